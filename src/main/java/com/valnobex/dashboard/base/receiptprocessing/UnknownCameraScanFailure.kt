/*
 * Marks a camera scan that failed for a reason other than cancellation, including a successful
 * result that has no images.
 */
package com.valnobex.dashboard.base.receiptprocessing

class UnknownCameraScanFailure : Throwable()
