/*
 * Registers each domain-layer model with Koin as a single shared instance, so every injection
 * point receives the same object. Each get() call is resolved by Koin from the constructor's
 * parameter type, using the definitions in the modules loaded alongside this one.
 */
package com.valnobex.domain.base.koin

import com.valnobex.domain.analytics.model.AnalyticsModel
import com.valnobex.domain.auth.model.AuthModel
import com.valnobex.domain.base.authentication.FingerprintAuthenticationModel
import com.valnobex.domain.bill.model.BillModel
import com.valnobex.domain.configuration.model.BuildConfigurationModel
import com.valnobex.domain.customer.model.CustomerModel
import com.valnobex.domain.health.model.HealthModel
import com.valnobex.domain.inboxmessages.model.InboxMessagesModel
import com.valnobex.domain.offers.model.OffersModel
import com.valnobex.domain.payment.model.PaymentModel
import com.valnobex.domain.pin.model.PinModel
import com.valnobex.domain.promocodes.model.PromoCodesModel
import com.valnobex.domain.purchase.model.PurchaseModel
import com.valnobex.domain.purchase.model.PurchaseRewardModel
import com.valnobex.domain.receipt.model.ReceiptModel
import com.valnobex.domain.session.model.CustomerSessionModel
import com.valnobex.domain.splash.model.SplashModel
import com.valnobex.domain.version.model.VersionModel
import com.valnobex.domain.wallet.modal.WalletModel

import org.koin.dsl.module

/**
 * Load this module together with modules that define the models' dependencies; a missing
 * definition only surfaces as an error when the model needing it is first resolved.
 */
val domainModule = module {
    // Declaration order is irrelevant, because each lambda runs at first request, after all loaded
    // definitions are known.
    single { SplashModel(get(), get(), get()) }
    single { AnalyticsModel(get()) }
    single { AuthModel(get(), get()) }
    single { PinModel(get()) }
    single { ReceiptModel(get()) }
    single { PurchaseModel(get()) }
    // Needs no injected dependencies, so it resolves without any other module.
    single { PurchaseRewardModel() }
    single { WalletModel(get()) }
    single { VersionModel(get()) }
    single { FingerprintAuthenticationModel(get(), get()) }
    single { PromoCodesModel(get()) }
    single { OffersModel(get()) }
    single { CustomerModel(get()) }
    single { PaymentModel(get()) }
    single { CustomerSessionModel(get()) }
    single { BuildConfigurationModel(get()) }
    single { HealthModel(get()) }
    single { BillModel(get()) }
    single { InboxMessagesModel(get()) }
}
