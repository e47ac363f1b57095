/*
 * Exposes the wallet summary and wallet messages to callers by delegating each suspending call to
 * the injected WalletRepository.
 */
package com.valnobex.domain.wallet.modal

import com.valnobex.domain.wallet.entity.WalletMessageEntity
import com.valnobex.domain.wallet.entity.WalletSummaryEntity
import com.valnobex.domain.wallet.repository.WalletRepository

class WalletModel(
    private val walletRepository: WalletRepository
) {
    suspend fun getWalletSummary(): WalletSummaryEntity {
        return walletRepository.getWalletSummary()
    }

    /**
     * Returns the repository list as is, with no caching, filtering or mapping.
     */
    suspend fun getWalletMessages(): List<WalletMessageEntity> {
        return walletRepository.getWalletMessages()
    }
}
