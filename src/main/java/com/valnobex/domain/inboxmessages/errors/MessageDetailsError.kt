/*
 * Reasons a message's details cannot be shown; the only one is a deleted message.
 */
package com.valnobex.domain.inboxmessages.errors

enum class MessageDetailsError {
    MESSAGE_DELETED
}
