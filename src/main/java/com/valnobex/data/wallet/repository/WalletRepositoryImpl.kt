/*
 * Implements the domain wallet repository by awaiting each REST call and turning its response body
 * into domain entities.
 */
package com.valnobex.data.wallet.repository

import com.valnobex.data.wallet.api.WalletRestApi
import com.valnobex.domain.wallet.entity.WalletMessageEntity
import com.valnobex.domain.wallet.entity.WalletSummaryEntity
import com.valnobex.domain.wallet.repository.WalletRepository

internal class WalletRepositoryImpl(private val walletRestApi: WalletRestApi) : WalletRepository {

    override suspend fun getWalletSummary(): WalletSummaryEntity {
        return walletRestApi.getWalletSummary().convert()
    }

    override suspend fun getWalletMessages(): List<WalletMessageEntity> {
        // Converts messages one by one and keeps the API order. An empty response gives an empty
        // list.
        return walletRestApi.getWalletMessages().map { it.convert() }
    }

}
