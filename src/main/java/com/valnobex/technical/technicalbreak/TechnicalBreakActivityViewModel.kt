/*
 * Declares a ViewModel that holds no state and defines no behaviour.
 */
package com.valnobex.technical.technicalbreak

import androidx.lifecycle.ViewModel

class TechnicalBreakActivityViewModel : ViewModel() {}
