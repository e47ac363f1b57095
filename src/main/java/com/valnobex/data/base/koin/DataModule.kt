/*
 * Registers data-layer singletons with Koin, so each is built once, on first request, and then
 * shared. Most are given the Android context through androidContext(). This needs the context to
 * have been set when Koin was started.
 */
package com.valnobex.data.base.koin

import com.google.gson.Gson
import com.valnobex.data.base.architecture.message.model.ViewModelMessageBrokerModel
import com.valnobex.data.base.authentication.FingerprintAuthentication
import com.valnobex.data.base.utils.InternetUtils
import com.valnobex.data.base.utils.ResourcesUtils
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.data.bill.AddBillErrorFactory
import com.valnobex.domain.base.authentication.FingerprintAuthenticationSensor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This property is the data layer koin module.
 */
val dataModule: Module = module {

    single { Gson() }
    single { ViewModelMessageBrokerModel() }

    single {
        InternetUtils(androidContext())
    }
    single {
        SharedPreferencesUtils(androidContext())
    }
    single {
        ResourcesUtils(androidContext())
    }
    single {
        // get() resolves the constructor argument by its type from the loaded modules. That type
        // must be registered, or creation fails.
        AddBillErrorFactory(get())
    }
    // Typed as the domain interface, so anything asking for FingerprintAuthenticationSensor
    // receives this implementation.
    single<FingerprintAuthenticationSensor> {
        FingerprintAuthentication(androidContext())
    }
}
