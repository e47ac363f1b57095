/*
 * Suspending Retrofit GET endpoints for the wallet summary and the list of custom wallet messages.
 * Both return Gson-mapped response bodies.
 */
package com.valnobex.data.wallet.api

import com.valnobex.data.wallet.responsebody.WalletMessageResponseBody
import com.valnobex.data.wallet.responsebody.WalletSummaryResponseBody

import retrofit2.http.GET

interface WalletApi {
  @GET("wallet/summary")
  suspend fun getWalletSummary(): WalletSummaryResponseBody

  @GET("purchase/messages/custom/wallet")
  suspend fun getWalletMessages(): List<WalletMessageResponseBody>
}
