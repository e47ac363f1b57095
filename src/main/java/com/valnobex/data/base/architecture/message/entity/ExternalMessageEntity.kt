/*
 * Message that wraps a single Android Intent as a ViewModelMessageEntity.
 */
package com.valnobex.data.base.architecture.message.entity

import android.content.Intent

data class ExternalMessageEntity(val intent: Intent) : ViewModelMessageEntity
