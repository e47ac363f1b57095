/*
 * Wraps the photo files to process in one Serializable value.
 */
package com.valnobex.receipt.processing

import java.io.File
import java.io.Serializable

data class ReceiptProcessingBundle(
    val photosFiles: List<File>,
) : Serializable {

    fun isEmpty(): Boolean = photosFiles.isEmpty()
}
