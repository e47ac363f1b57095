/*
 * View model message carrying one text string for a toast.
 */
package com.valnobex.data.base.architecture.message.entity

data class ToastMessageEntity(val message: String) : ViewModelMessageEntity
