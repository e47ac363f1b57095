/*
 * Registers twelve REST API wrappers as Koin singletons, each built on first request with one
 * constructor dependency that Koin resolves by type.
 */
package com.valnobex.data.base.koin

import com.valnobex.data.auth.api.AuthRestApi
import com.valnobex.data.bill.api.BillRestApi
import com.valnobex.data.customer.api.CustomerRestApi
import com.valnobex.data.health.api.HealthRestApi
import com.valnobex.data.inboxmessages.api.InboxMessagesRestApi
import com.valnobex.data.offers.api.OffersRestApi
import com.valnobex.data.payment.api.PaymentRestApi
import com.valnobex.data.pin.api.PinRestApi
import com.valnobex.data.purchase.api.PurchaseRestApi
import com.valnobex.data.receipt.api.ReceiptRestApi
import com.valnobex.data.version.api.VersionRestApi
import com.valnobex.data.wallet.api.WalletRestApi

import org.koin.dsl.module

/**
 * Load this together with a module that provides the types these get() calls ask for, or
 * resolution fails when an API is first requested.
 */
val apiModule = module {

    // get() takes its requested type from the constructor parameter.
    single { AuthRestApi(get()) }

    single {PinRestApi(get())}

    single { ReceiptRestApi(get()) }

    single { PurchaseRestApi(get()) }

    single { CustomerRestApi(get()) }

    single { OffersRestApi(get()) }

    single { WalletRestApi(get()) }

    single { BillRestApi(get()) }

    single { VersionRestApi(get()) }

    single { PaymentRestApi(get()) }

    single { HealthRestApi(get()) }

    // With single, every injection point receives the same instance for the container's lifetime.
    single { InboxMessagesRestApi(get()) }

}
