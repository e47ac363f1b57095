/*
 * Registers the app's data-layer repositories and configuration objects with Koin as singletons.
 * Each entry's lambda builds its object once, the first time it is requested, and that instance is
 * reused afterwards. Most constructor arguments are filled by get(), which Koin resolves by the
 * parameter's type from this module or from another loaded module. Entries written as
 * single<Interface> are bound under that domain interface, so callers request the interface. The
 * order of declarations does not decide the order of construction.
 */
package com.valnobex.data.base.koin

import com.valnobex.data.auth.repository.AuthRepositoryImpl
import com.valnobex.data.auth.repository.changeemail.EmailRepository
import com.valnobex.data.auth.repository.signup.SignUpRepository
import com.valnobex.data.base.authentication.FingerprintAuthenticationRepositoryImpl
import com.valnobex.data.base.network.repository.NetworkRepository
import com.valnobex.data.bill.repository.BillRepositoryImpl
import com.valnobex.data.analytics.repository.AmplitudeAnalyticsRepositoryImpl
import com.valnobex.data.configuration.ApiUrlConfiguration
import com.valnobex.data.configuration.BuildConfigurationRepositoryImpl
import com.valnobex.data.configuration.DataBuildConfiguration
import com.valnobex.data.customer.repository.CustomerRepositoryImpl
import com.valnobex.data.health.repository.HealthRepositoryImpl
import com.valnobex.data.inboxmessages.repository.InboxMessagesRepositoryImpl
import com.valnobex.data.offers.repository.OffersRepositoryImpl
import com.valnobex.data.payment.repository.PaymentRepositoryImpl
import com.valnobex.data.pin.repository.PinRepositoryImpl
import com.valnobex.data.purchase.repository.PurchaseRepositoryImpl
import com.valnobex.data.receipt.repository.ReceiptRepositoryImpl
import com.valnobex.data.session.repository.CustomerSessionRepositoryImpl
import com.valnobex.data.user.repository.UserRepositoryImpl
import com.valnobex.data.version.repository.VersionRepositoryImpl
import com.valnobex.data.wallet.repository.WalletRepositoryImpl
import com.valnobex.domain.analytics.repository.AnalyticsRepository
import com.valnobex.domain.auth.repository.AuthRepository
import com.valnobex.domain.base.authentication.FingerprintAuthenticationRepository
import com.valnobex.domain.bill.repository.BillRepository
import com.valnobex.domain.configuration.repository.BuildConfigurationRepository
import com.valnobex.domain.customer.repository.CustomerRepository
import com.valnobex.domain.health.repository.HealthRepository
import com.valnobex.domain.inboxmessages.repository.InboxMessagesRepository
import com.valnobex.domain.offers.repository.OffersRepository
import com.valnobex.domain.payment.repository.PaymentRepository
import com.valnobex.domain.pin.repository.PinRepository
import com.valnobex.domain.purchase.repository.PurchaseRepository
import com.valnobex.domain.receipt.repository.ReceiptRepository
import com.valnobex.domain.session.repository.CustomerSessionRepository
import com.valnobex.domain.user.repository.UserRepository
import com.valnobex.domain.version.repository.VersionRepository
import com.valnobex.domain.wallet.repository.WalletRepository

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Load this value in startKoin together with the modules that supply the types these get() calls
 * resolve. If a type is missing, the failure appears only when an entry needing it is first
 * requested.
 */
val repositoryModule = module {

    // This entry is bound under its concrete class, so callers look it up as NetworkRepository.
    // Each get() takes its type from the matching constructor parameter.
    single { NetworkRepository(get(), get(), get()) }

    single { ApiUrlConfiguration(get(), get()) }

    // This is the only entry here that has no lookups.
    single { DataBuildConfiguration() }

    single { SignUpRepository(get(), get()) }

    single { EmailRepository(get()) }

    // Adding a parameter to AuthRepositoryImpl needs another get() here. Reordering its parameters
    // of distinct types needs no change.
    single<AuthRepository> { AuthRepositoryImpl(
        get(),
        get(),
        get(),
        get()
    ) }

    single<UserRepository> { UserRepositoryImpl(get()) }

    single<PinRepository> { PinRepositoryImpl(get()) }

    single<ReceiptRepository> { ReceiptRepositoryImpl(get()) }

    single<PurchaseRepository> { PurchaseRepositoryImpl(get()) }

    single<CustomerRepository> { CustomerRepositoryImpl(get(), get()) }

    single<OffersRepository> { OffersRepositoryImpl(get(), get()) }

    single<PaymentRepository> { PaymentRepositoryImpl(get()) }

    single<BuildConfigurationRepository> { BuildConfigurationRepositoryImpl(get(), get()) }

    single<CustomerSessionRepository> { CustomerSessionRepositoryImpl(get(), get()) }

    single<HealthRepository> { HealthRepositoryImpl(get()) }

    single<WalletRepository> { WalletRepositoryImpl(get()) }

    single<BillRepository> { BillRepositoryImpl(get(), get()) }

    single<VersionRepository> { VersionRepositoryImpl(get()) }

    // This entry uses androidContext() and androidApplication() instead of get(). Both fail unless
    // Koin start-up registered the Android context.
    single<AnalyticsRepository> { AmplitudeAnalyticsRepositoryImpl(androidContext(), androidApplication()) }

    single<FingerprintAuthenticationRepository> { FingerprintAuthenticationRepositoryImpl(get()) }

    single<InboxMessagesRepository> { InboxMessagesRepositoryImpl(get(), get()) }
}
