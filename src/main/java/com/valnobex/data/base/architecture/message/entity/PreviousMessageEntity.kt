/*
 * Message with no fields; its meaning comes only from its type.
 */
package com.valnobex.data.base.architecture.message.entity

class PreviousMessageEntity : ViewModelMessageEntity
