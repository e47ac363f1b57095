/*
 * Declares a ViewModel that holds no state and defines no behaviour.
 */
package com.valnobex.technical.noconnection

import androidx.lifecycle.ViewModel

class NoConnectionActivityViewModel : ViewModel() {}
