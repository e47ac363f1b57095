/*
 * Hosts the login navigation graph and routes the user into it from the launch intent, deep links
 * and view-model results. onCreate inflates the layout, tags crash reports, syncs the Braze user,
 * stores the installation token, then handles navigation requests and deep links. Deep links go
 * through InitialDeepLinkHandler into an InitialDeepLinkAction, which either calls the view model
 * or navigates directly. The view model answers through two flows: Event drives navigation or a
 * switch to the dashboard or update screen, and NetworkEvent drives error screens or toasts.
 */
package com.valnobex.initial

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.braze.Braze
import com.valnobex.LoginNavGraphDirections
import com.valnobex.R
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.errorhandling.NetworkEvent
import com.valnobex.base.extensions.finishAndStartNew
import com.valnobex.base.extensions.showToast
import com.valnobex.base.firebase.FirebaseUtil
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.auth.entity.ConfirmSignUpEntity
import com.valnobex.domain.auth.model.ConfirmSignUpErrorType
import com.valnobex.domain.configuration.model.BuildConfigurationModel
import com.valnobex.domain.version.model.VersionModel
import com.valnobex.initial.navigationrequest.NavigationRequest
import com.valnobex.technical.noconnection.NoConnectionActivity
import com.valnobex.technical.technicalbreak.TechnicalBreakActivity
import com.valnobex.technical.updateapp.UpdateAppActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LoginActivity : AppCompatActivity() {
    val viewModel: LoginActivityViewModel by viewModel()
    private val sharedPreferencesUtils: SharedPreferencesUtils by inject()
    private val buildConfigurationModel: BuildConfigurationModel by inject()
    private val eventLogger: EventLogger by inject()
    /**
     * Lazy because the NavHostFragment exists only after setContentView inflates activity_login;
     * reading this earlier makes findFragmentById return null and the cast throw.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // The first argument is the negation of isTestMode; the user id and API URL come from
        // stored preferences.
        FirebaseUtil.setupCrashlyticsCustomKeys(
            !buildConfigurationModel.isTestMode,
            sharedPreferencesUtils.getUserId(),
            sharedPreferencesUtils.getApiUrl(),
        )
        setBrazeUserId()
        saveFirebaseToken()
        // Runs before deep link handling, so when both apply the deep link's navigation is issued
        // last.
        checkIntentForNavigationRequest()
        handleIntentOnLaunch()
        // Both collectors are launched once here but only collect while the activity is at least
        // STARTED; collection is cancelled on stop and restarted on the next start.
        observeEvent()
        observeNetworkEvent()
    }

    /**
     * NoConnectivity and TechnicalBreak replace this activity with a full screen, while the other
     * cases keep it and show a toast. For example, HttpError with code 503 formats
     * server_respond_with_code with "503"; unlisted event types fall back to a generic error
     * toast.
     */
    private fun observeNetworkEvent() {
        with(viewModel.networkEvent) {
            lifecycleScope.launch {
                this@LoginActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Process items from flow as they arrive
                    this@with.collect {
                        when (it) {
                            is NetworkEvent.NoConnectivity -> this@LoginActivity.finishAndStartNew(NoConnectionActivity::class.java)
                            is NetworkEvent.TechnicalBreak -> this@LoginActivity.finishAndStartNew(TechnicalBreakActivity::class.java)
                            is NetworkEvent.UnknownHost -> this@LoginActivity.showToast(R.string.unknown_host_message)
                            is NetworkEvent.SocketTimeout -> this@LoginActivity.showToast(R.string.no_connection_message)
                            is NetworkEvent.HttpError -> {
                                this@LoginActivity.showToast(
                                    getString(R.string.server_respond_with_code, it.code.toString()),
                                    Toast.LENGTH_SHORT
                                )
                            }

                            else -> this@LoginActivity.showToast(R.string.unknown_error_message)
                        }
                    }
                }
            }
        }
    }

    private fun saveFirebaseToken() {
        // Any exception from getInstallationToken is swallowed by runCatching, and a null token
        // leaves the stored value untouched.
        this@LoginActivity.lifecycleScope.launchWhenCreated {
            runCatching { FirebaseUtil.getInstallationToken() }.getOrNull()?.let {
                sharedPreferencesUtils.setFcmToken(it)
            }
        }
    }

    /**
     * Only the launching intent is checked here; intents delivered to an existing instance arrive
     * through onNewIntent instead.
     */
    private fun handleIntentOnLaunch() {
        // Deep links reopened from the recents list are not handled again
        if (intent.action == Intent.ACTION_VIEW && (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Unlike the launch path, this does not check FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY; any
        // ACTION_VIEW intent is handled.
        intent?.let { thisIntent ->
            if (thisIntent.action == Intent.ACTION_VIEW) handleIntent(thisIntent)
        }
    }


    /**
     * The handler may return null for an intent it does not recognise, which handleDeepLinkAction
     * only logs.
     */
    private fun handleIntent(intentToHandle: Intent) {
        InitialDeepLinkHandler
            .handle(intentToHandle)
            .let(::handleDeepLinkAction)
    }

    /**
     * Sign-up, email change and test-session links need a server round trip through the view
     * model, whose results arrive via observeEvent; only ResetPin navigates immediately with its
     * token.
     */
    private fun handleDeepLinkAction(action: InitialDeepLinkAction?) {
        when (action) {
            is InitialDeepLinkAction.SignUp -> viewModel.confirmSignUp(action.token)
            is InitialDeepLinkAction.ChangeEmail -> viewModel.confirmChangeEmail(action.token)
            is InitialDeepLinkAction.ResetPin -> navigateToNewUserPin(action.token)
            is InitialDeepLinkAction.StartTestSession -> viewModel.setupTestCustomerSession(
                action.token,
                action.email,
                action.customerId.toString()
            )
            null -> Timber.d("InitialDeepLinkAction instance is null. Check your intent")
        }
    }


    private fun navigateToOpenMailbox(newEmail: String) {
        val directions = LoginNavGraphDirections.actionGlobalMagicLinkFragment(newEmail)
        navController.navigate(directions)
    }

    private fun navigateToNewUserPin(token: String) {
        val directions = LoginNavGraphDirections.actionGlobalNewUserPinFragment(token)
        navController.navigate(directions)
    }

    private fun navigateToConfiguredUser() {
        val directions = LoginNavGraphDirections.actionGlobalConfiguredUserPinFragment()
        navController.navigate(directions)
    }

    private fun observeEvent() {
        with(viewModel.event) {
            lifecycleScope.launch {
                this@LoginActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Process items from flow as they arrive
                    this@with.collect {
                        // Test session creation leaves the login flow entirely by replacing this
                        // activity with the dashboard.
                        when (it) {
                            is Event.SignUpConfirmationFailure -> handleSignUpConfirmationError(it.confirmSignUpErrorType)
                            is Event.ChangeEmailConfirmationSuccess -> navigateToConfiguredUser()
                            is Event.SignUpConfirmationSuccess -> handleSignUpConfirmationSuccess(it.confirmSignUpEntity)
                            is Event.TestSessionCreated -> this@LoginActivity.finishAndStartNew(
                                DashboardActivity::class.java
                            )
                            is Event.CheckAppVersionFailure -> onAppVersionCheckFailure(it.errorType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only VERSION_NOT_FOUND forces the update screen; every other version error is ignored here.
     */
    private fun onAppVersionCheckFailure(error: VersionModel.VersionError) {
        when (error) {
            VersionModel.VersionError.VERSION_NOT_FOUND -> {
                finishAndStartNew(UpdateAppActivity::class.java)
            }
            else -> Unit
        }
    }

    private fun handleSignUpConfirmationError(errorType: ConfirmSignUpErrorType) {
        // Only COULD_NOT_CONFIRM shows a message; other confirmation error types are silently
        // ignored.
        when (errorType) {
            ConfirmSignUpErrorType.COULD_NOT_CONFIRM -> showToast(
                getString(R.string.web_redirect_confirm_registration_error)
            )
            else -> Unit
        }
    }

    private fun handleSignUpConfirmationSuccess(confirmSignUpEntity: ConfirmSignUpEntity) {
        // Re-reads the stored user id so Braze reflects any id stored since onCreate.
        setBrazeUserId()
        // NEW and CONFIRMED both go to new-PIN setup with the returned pinToken; every other
        // status goes to the configured-user PIN screen.
        when (confirmSignUpEntity.userStatus) {
            ConfirmSignUpEntity.UserStatus.NEW -> navigateToNewUserPin(confirmSignUpEntity.pinToken)
            ConfirmSignUpEntity.UserStatus.CONFIRMED -> navigateToNewUserPin(confirmSignUpEntity.pinToken)
            else -> navigateToConfiguredUser()
        }
    }

    private fun setBrazeUserId() {
        val userId = sharedPreferencesUtils.getUserId()
        val braze = Braze.getInstance(applicationContext)
        val brazeUser = braze.currentUser
        // Changes the Braze user only for a non-empty stored id that differs from the current one.
        // With no current Braze user and a stored id "abc", changeUser("abc") runs; with an empty
        // stored id nothing happens.
        if (brazeUser?.userId != userId && userId.isNotEmpty()) {
            braze.changeUser(userId)
        }
    }

    private fun checkIntentForNavigationRequest() {
        // Reads the request from the launch intent; when it matches neither Mailbox nor Join, no
        // navigation happens.
        when (val request = NavigationRequest.fromIntent(intent)) {
            is NavigationRequest.Mailbox -> navigateToOpenMailbox(request.newEmail)
            is NavigationRequest.Join -> navigateToJoin()
            else -> Unit
        }
    }

    private fun navigateToJoin() {
        val directions = LoginNavGraphDirections.actionGlobalJoinFragment()
        navController.navigate(directions)
    }

    companion object
}
