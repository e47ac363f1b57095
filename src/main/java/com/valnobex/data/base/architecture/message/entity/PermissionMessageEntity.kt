/*
 * Message asking the view layer to request one permission, named by a string.
 */
package com.valnobex.data.base.architecture.message.entity

data class PermissionMessageEntity(
    val permission: String
) : ViewModelMessageEntity
