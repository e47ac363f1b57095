/*
 * Starts process-wide services at launch: attribution tracking, the Braze SDK with its push token,
 * and the Koin dependency graph. The steps run in a fixed order, followed by a default
 * data-binding component and a global RxJava error handler. The injected fields resolve lazily, so
 * they are read only after startKoin. A coroutine on the companion's main-thread scope sends each
 * non-empty stored email to the current Braze user.
 */
package com.valnobex.base

import android.app.Application
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso
import com.valnobex.base.databinding.base.DataBindingComponentImpl
import com.valnobex.base.koin.appModule
import com.valnobex.data.base.koin.apiModule
import com.valnobex.data.base.koin.dataModule
import com.valnobex.data.base.koin.repositoryModule
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.base.koin.domainModule
import com.valnobex.initial.LoginActivity
import com.valnobex.technical.noconnection.NoConnectionActivity
import com.valnobex.technical.technicalbreak.TechnicalBreakActivity
import com.valnobex.technical.updateapp.UpdateAppActivity
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class BaseApplication : Application() {

    /**
     * These delegates resolve on first access, so that access must come after startKoin, as it
     * does in the binding setup and in the email coroutine.
     */
    private val picasso: Picasso by inject()
    private val context: Context by inject()
    private val sharedPreferencesUtils: SharedPreferencesUtils by inject()

    override fun onCreate() {
        super.onCreate()
        initLogging()
        initAndStartAppsFlyer()
        initializeBraze()
        observeEmailInSharedPreferencesAndUpdateBrazeEmail()
        startKoin {
            androidContext(this@BaseApplication)
            modules(appModule)
            modules(dataModule)
            modules(domainModule)
            modules(repositoryModule)
            modules(apiModule)
        }

        // Bindings created after this point use this component by default, which supplies the
        // injected Picasso and context.
        DataBindingUtil.setDefaultComponent(DataBindingComponentImpl(picasso, context))
        // Without a handler, RxJava sends undeliverable errors to the thread's uncaught-exception
        // handler, which crashes the app; here they are only logged at debug level.
        RxJavaPlugins.setErrorHandler {
            Timber.d(it)
        }
    }

    private fun initLogging() {}

    private fun initAndStartAppsFlyer() {
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this)
        AppsFlyerLib.getInstance().setDebugLog(false)
    }

    private fun initializeBraze() {
        // The login activity and the three technical-screen activities are given to the listener
        // as its set of excluded classes.
        val listener = BrazeActivityLifecycleCallbackListener(
            setOf(
                LoginActivity::class.java,
                TechnicalBreakActivity::class.java,
                NoConnectionActivity::class.java,
                UpdateAppActivity::class.java,
            )
        )
        registerActivityLifecycleCallbacks(listener)
        registerFirebaseTokenForBrazePushNotifications()
    }

    private fun observeEmailInSharedPreferencesAndUpdateBrazeEmail() {
        // Dispatchers.Main posts this block rather than running it at once, so the lazy
        // SharedPreferencesUtils lookup happens after onCreate returns and Koin has started.
        applicationScope.launch {
            // Empty values are dropped, so clearing the stored email does not clear it in Braze; a
            // null current user skips the update.
            sharedPreferencesUtils.emailFlow
                .filter { it.isNotEmpty() }
                .collectLatest { email ->
                    Braze.getInstance(this@BaseApplication)
                        .currentUser
                        ?.setEmail(email)
                }
        }
    }

    private fun registerFirebaseTokenForBrazePushNotifications() {
        // The token arrives asynchronously: on success it becomes Braze's registered push token,
        // and on failure only the exception is logged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val currentFcmToken = task.result
                Braze.getInstance(this).registeredPushToken = currentFcmToken
            } else {
                Timber.d("Exception while registering FCM token with braze", task.exception)
            }
        }
    }

    companion object {
        private val applicationScope = MainScope()
    }
}
