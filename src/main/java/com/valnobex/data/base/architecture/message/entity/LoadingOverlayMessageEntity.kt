/*
 * Message with a single isStart flag for the loading overlay and no other data.
 */
package com.valnobex.data.base.architecture.message.entity

data class LoadingOverlayMessageEntity(val isStart: Boolean) : ViewModelMessageEntity
