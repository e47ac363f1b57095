/*
 * Open IOException base that the connectivity, break and unauthorized errors extend.
 */
package com.valnobex.domain.base.error.entity

import java.io.IOException

open class TechnicalApiError : IOException()
