package com.valnobex.dashboard.base.receiptprocessing

/**
 * Thrown when the camera scanning flow is cancelled.
 */
class CameraScanCancelled : Throwable()
