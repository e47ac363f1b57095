/*
 * Message with an optional serializable result and an error flag that defaults to false.
 */
package com.valnobex.data.base.architecture.message.entity

import java.io.Serializable

data class ActivityResultEntity(
    val bundle: Serializable? = null,
    val isError: Boolean = false
) : ViewModelMessageEntity
