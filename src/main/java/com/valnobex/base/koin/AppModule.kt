/*
 * Declares the app's object graph for Koin. Each single entry is built once, on first request, and
 * then shared. Each viewModel entry builds a fresh view model for its owner and fills every get()
 * from the declared parameter type. A parameter whose type is not declared here, such as
 * PurchaseModel, has to come from another loaded module, or creating that view model fails. The
 * DASHBOARD name is the only qualifier, and it picks the second NetworkErrorHandler.
 */
package com.valnobex.base.koin

import com.google.android.gms.location.LocationServices
import com.squareup.picasso.Picasso
import com.valnobex.base.analytics.CompositeEventLogger
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.braze.BrazeEventLogger
import com.valnobex.base.appsflyer.AppsFlyerEventLogger
import com.valnobex.base.braze.ContentCardsSubscriber
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.location.IsLocationAvailableUseCase
import com.valnobex.base.location.LocationEnabledRepository
import com.valnobex.base.location.SendLocationUseCase
import com.valnobex.base.rx.SchedulersFacade
import com.valnobex.base.validation.ValidatorFactory
import com.valnobex.base.validation.utils.TextValidationUtils
import com.valnobex.base.validation.utils.ValidationMapFactory
import com.valnobex.bill.add.AddBillFragmentViewModel
import com.valnobex.dashboard.base.DashboardActivityViewModel
import com.valnobex.dashboard.fragment.bills.old.OldBillsFragmentViewModel
import com.valnobex.dashboard.fragment.purchase.PurchaseFragmentViewModel
import com.valnobex.dashboard.fragment.wallet.WalletFragmentViewModel
import com.valnobex.inbox.InboxMessagesViewModel
import com.valnobex.initial.LoginActivityViewModel
import com.valnobex.initial.logininitial.LoginInitialFragmentViewModel
import com.valnobex.initial.magiclink.MagicLinkFragmentViewModel
import com.valnobex.initial.signin.pin.PinLoginViewModel
import com.valnobex.initial.signup.fingerprint.EnableFingerprintFragmentViewModel
import com.valnobex.initial.signup.join.JoinFragmentViewModel
import com.valnobex.initial.signup.pin.configureduser.ConfiguredUserPinFragmentViewModel
import com.valnobex.initial.signup.pin.newuser.NewUserPinFragmentViewModel
import com.valnobex.menu.help.contact.ContactFragmentViewModel
import com.valnobex.menu.settings.SettingsFragmentViewModel
import com.valnobex.menu.settings.changeemail.ChangeEmailFragmentViewModel
import com.valnobex.menu.settings.changepin.ChangePinFragmentViewModel
import com.valnobex.menu.settings.deleteaccount.DeleteAccountFragmentViewModel
import com.valnobex.menu.settings.forgetpin.ForgetPinFragmentViewModel
import com.valnobex.offers.details.OfferDetailsFragmentViewModel
import com.valnobex.offers.offersList.AllOffersMyOffersViewModel
import com.valnobex.payment.details.PaymentDetailsViewModel
import com.valnobex.payment.history.PaymentHistoryFragmentViewModel
import com.valnobex.payment.history.list.PaymentHistoryItemParser
import com.valnobex.payment.make.PaymentNavigationViewModel
import com.valnobex.purchase.details.PurchaseDetailsFragmentViewModel
import com.valnobex.purchase.filter.PurchaseFilterDialogFragmentViewModel
import com.valnobex.purchase.promocodes.add.AddPromoCodeFragmentViewModel
import com.valnobex.receipt.AddReceiptFragmentViewModel
import com.valnobex.receipt.processing.ReceiptProcessingFragmentViewModel
import com.valnobex.technical.about.AboutFragmentViewModel
import com.valnobex.utils.ExternalIntentUtils
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The app layer koin module: the view models and the UI-side singletons. The login screens share
 * the unnamed NetworkErrorHandler, whose events LoginActivity shows; the dashboard screens share
 * the "dashboard" one, whose events DashboardActivity handles.
 */
val appModule: Module = module {

    // One Picasso instance for the whole app, built from the application context, so every image
    // load shares one memory cache and one set of request threads.
    single { Picasso.Builder(androidContext()).build() }
    // The Braze and AppsFlyer loggers sit behind one EventLogger binding, so a get() of
    // EventLogger returns the composite and never either logger alone; the AppsFlyer one takes one
    // more dependency by type.
    single<EventLogger> {
        CompositeEventLogger.create(
            BrazeEventLogger(androidContext()),
            AppsFlyerEventLogger(androidContext(), get())
        )
    }
    // These are two separate instances. This unqualified one goes to every plain get() of
    // NetworkErrorHandler, so a view model that must report to the dashboard has to ask with
    // get(named(DASHBOARD)), or its errors reach the login handler.
    single { NetworkErrorHandler() }
    single(named(DASHBOARD)) { NetworkErrorHandler() }
    // The validation chain is built by hand, so ValidationMapFactory and TextValidationUtils are
    // not declared in this module and cannot be got on their own from it.
    single { ValidatorFactory(ValidationMapFactory(TextValidationUtils())) }
    single { ExternalIntentUtils(androidContext().packageManager) }
    single { ContentCardsSubscriber(androidContext()) }
    // Each of these three location singletons takes one more dependency by type; the fused
    // location client is created once, inside the SendLocationUseCase singleton.
    single { LocationEnabledRepository(get()) }
    single { IsLocationAvailableUseCase(androidContext(), get()) }
    single { SendLocationUseCase(get(), LocationServices.getFusedLocationProviderClient(androidContext())) }
    single { PaymentHistoryItemParser() }
    single { SchedulersFacade() }

    // Login graph
    viewModel { LoginActivityViewModel(get(), get(), get(), get(), get(), get()) }
    // Each get() is resolved from the type of its constructor parameter when the view model is
    // first created. Reordering constructor parameters needs no change here, but adding a
    // parameter of a new type needs that type declared somewhere.
    viewModel { LoginInitialFragmentViewModel(get(), get(), get()) }
    viewModel { PinLoginViewModel(get(), get(), get(), get()) }
    viewModel { ConfiguredUserPinFragmentViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { NewUserPinFragmentViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { EnableFingerprintFragmentViewModel(get()) }
    viewModel { JoinFragmentViewModel(get(), get()) }
    viewModel { MagicLinkFragmentViewModel(get(), get(), get()) }
    viewModel { ForgetPinFragmentViewModel(get(), get(), get()) }

    // Dashboard graph
    viewModel { DashboardActivityViewModel(get(), get(), get(), get()) }
    viewModel { WalletFragmentViewModel(get(), get(), get(), get(), get(named(DASHBOARD))) }
    viewModel { PurchaseFragmentViewModel(get(), get(named(DASHBOARD))) }
    viewModel { PurchaseDetailsFragmentViewModel(get(), get(), get(), get(), get(named(DASHBOARD))) }
    viewModel { OfferDetailsFragmentViewModel(get(), get(), get(), get(), get(named(DASHBOARD))) }
    // These take no arguments, so they report to neither network error handler.
    viewModel { PurchaseFilterDialogFragmentViewModel() }
    viewModel { AddPromoCodeFragmentViewModel() }
    viewModel { AllOffersMyOffersViewModel(get(), get(), get(), get(), get(named(DASHBOARD))) }
    viewModel { OldBillsFragmentViewModel(get(), get(), get(named(DASHBOARD))) }
    viewModel { AddBillFragmentViewModel(get(), get(), get(), get(named(DASHBOARD))) }
    viewModel { PaymentNavigationViewModel(get(), get(), get(named(DASHBOARD))) }
    viewModel { PaymentHistoryFragmentViewModel(get(), get(), get(named(DASHBOARD))) }
    viewModel { PaymentDetailsViewModel(get(), get(), get(named(DASHBOARD))) }
    viewModel { AddReceiptFragmentViewModel() }
    viewModel { ReceiptProcessingFragmentViewModel(get(), get(), get(), get()) }
    viewModel { InboxMessagesViewModel(get(), get(named(DASHBOARD))) }
    viewModel { SettingsFragmentViewModel(get(), get(), get(), get(named(DASHBOARD))) }
    viewModel { ChangePinFragmentViewModel(get(), get(named(DASHBOARD))) }
    viewModel { ChangeEmailFragmentViewModel(get(), get(), get(named(DASHBOARD))) }
    viewModel { DeleteAccountFragmentViewModel(get(), get(), get(named(DASHBOARD))) }
    viewModel { ContactFragmentViewModel(get(), get(named(DASHBOARD))) }
    viewModel { AboutFragmentViewModel() }
}

/**
 * Both the declaration and every lookup of the named handler use this constant, so changing the
 * string keeps them matched.
 */
private const val DASHBOARD = "dashboard"
