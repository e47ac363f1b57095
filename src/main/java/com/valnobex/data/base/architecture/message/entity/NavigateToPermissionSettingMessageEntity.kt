/*
 * Message with no fields, so its type alone is the whole signal.
 */
package com.valnobex.data.base.architecture.message.entity

class NavigateToPermissionSettingMessageEntity : ViewModelMessageEntity
