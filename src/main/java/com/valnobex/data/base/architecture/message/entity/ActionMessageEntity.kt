/*
 * Wraps any ActionMessage so it can travel as a ViewModelMessageEntity.
 */
package com.valnobex.data.base.architecture.message.entity

data class ActionMessageEntity(val actionMessage: ActionMessage) : ViewModelMessageEntity
