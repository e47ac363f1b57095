/*
 * Holds a wallet message with an optional link and implements java.io.Serializable.
 */
package com.valnobex.domain.wallet.entity

import com.valnobex.domain.base.MessageLink

import java.io.Serializable

data class WalletMessageEntity(
    val title: String,
    val text: String,
    val link: MessageLink?,
    val linkTitle: String
) : Serializable
