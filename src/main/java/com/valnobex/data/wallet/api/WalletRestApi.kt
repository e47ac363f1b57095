/*
 * Forwards wallet calls to a WalletApi proxy built from networkRepository.retrofit, with return
 * values and exceptions passed through unchanged. HTTP errors therefore reach callers as thrown
 * exceptions, not as Either values.
 */
package com.valnobex.data.wallet.api

import com.valnobex.data.base.network.repository.NetworkRepository
import com.valnobex.data.wallet.responsebody.WalletMessageResponseBody
import com.valnobex.data.wallet.responsebody.WalletSummaryResponseBody

internal class WalletRestApi(private val networkRepository: NetworkRepository) {
  /**
   * Lazy creation reads networkRepository.retrofit only once, on first use. The proxy stays bound
   * to that instance afterwards.
   */
  private val walletApi: WalletApi by lazy { networkRepository.retrofit.create(WalletApi::class.java) }

  suspend fun getWalletSummary(): WalletSummaryResponseBody {
    return this.walletApi.getWalletSummary()
  }

  suspend fun getWalletMessages(): List<WalletMessageResponseBody> {
    return this.walletApi.getWalletMessages()
  }
}
