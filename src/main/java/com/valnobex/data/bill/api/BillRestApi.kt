/*
 * Forwards bill calls unchanged to a BillApi service, which is created lazily from the network
 * repository's Retrofit. HttpExceptions pass through to BillRepositoryImpl.
 */
package com.valnobex.data.bill.api

import com.valnobex.data.base.network.repository.NetworkRepository
import com.valnobex.data.bill.requestbody.OldAddBillRequestBody

class BillRestApi(private val networkRepository: NetworkRepository) {

    /**
     * Created on first use; every later call reuses it.
     */
    private val billApi: BillApi by lazy {
        networkRepository.retrofit.create(BillApi::class.java)
    }

    suspend fun addBill(oldAddBillRequestBody: OldAddBillRequestBody) =
        billApi.addBill(oldAddBillRequestBody)

    suspend fun getBills() =
        billApi.getBills()

    suspend fun removeBill(billId: String) =
        billApi.removeBill(billId)
}
