/*
 * Empty marker type that any action payload for ActionMessageEntity can implement.
 */
package com.valnobex.data.base.architecture.message.entity

interface ActionMessage
