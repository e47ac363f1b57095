/*
 * Empty marker interface shared by every message type sent through the broker channel.
 */
package com.valnobex.data.base.architecture.message.entity

interface ViewModelMessageEntity
