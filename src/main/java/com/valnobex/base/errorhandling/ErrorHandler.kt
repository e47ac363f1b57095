/*
 * Contract for components that react to a thrown error.
 */
package com.valnobex.base.errorhandling

interface ErrorHandler {

    fun handle(error: Throwable)
}
