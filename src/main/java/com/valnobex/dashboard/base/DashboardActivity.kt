/*
 * Hosts the dashboard screen: it inflates the data-bound layout, wires the navigation drawer to
 * the nav host's controller, asks for the notification and location permissions and turns VIEW
 * intents into deeplink navigation. Deeplink destinations that map to nav directions go to the
 * view model, and external URLs open in a browser. Screen changes come back from the view model's
 * event flow, which is collected only while the activity is at least STARTED. Network error events
 * from the injected handler go to the activity's own network event handler in the same
 * lifecycle-bound way.
 */
package com.valnobex.dashboard.base

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat.END
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import arrow.core.Either
import com.microblink.ReceiptSdk
import com.valnobex.R
import com.valnobex.base.dialog.Dialog
import com.valnobex.base.errorhandling.ActivityNetworkEventHandler
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.extensions.hasPermission
import com.valnobex.base.extensions.openUrl
import com.valnobex.dashboard.base.adapter.MenuNavDrawerAdapter
import com.valnobex.dashboard.base.deeplink.DashboardDeeplinkDestination
import com.valnobex.dashboard.base.deeplink.DashboardDeeplinkHandler
import com.valnobex.databinding.ActivityDashboardBinding
import com.valnobex.domain.session.model.CustomerSessionModel
import com.valnobex.initial.LoginActivity
import com.valnobex.initial.navigationrequest.NavigationRequest
import com.valnobex.initial.navigationrequest.startWithNavigationRequest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import timber.log.Timber

class DashboardActivity : AppCompatActivity() {
  internal lateinit var binding: ActivityDashboardBinding

  private val viewModel: DashboardActivityViewModel by viewModel()
  private val customerSessionModel: CustomerSessionModel by inject()

  /**
   * Created on first use, which is the first network error event collected in onCreate.
   */
  internal val networkEventHandler by lazy {
    ActivityNetworkEventHandler(this, true)
  }

  /**
   * Resolved through Koin with the "dashboard" qualifier, so a definition under that name must
   * exist.
   */
  private val networkErrorHandler: NetworkErrorHandler by inject(named("dashboard"))

  /**
   * Lazy because the NavHostFragment exists only after setContentView; reading it earlier would
   * fail the lookup or the cast.
   */
  internal val navController: NavController by lazy {
    (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
  }

  /**
   * The email is read from the current session once, on first access, and is not refreshed
   * afterwards.
   */
  private val menuNavDrawerAdapter by lazy {
    MenuNavDrawerAdapter(
      navController,
      customerSessionModel.getCurrentCustomerSession().email,
      viewModel::signOut,
      this::closeDrawer
    )
  }

  /**
   * Registered as a field initializer, so the launcher exists before the activity is started, as
   * the Activity Result API requires.
   */
  private val permissionsResultContract =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
      // Handle Permission granted/rejected
      val isFineLocationPermGranted = it[ACCESS_FINE_LOCATION] ?: false
      val isCoarseLocationPermGranted = it[ACCESS_COARSE_LOCATION] ?: false
      // The result map holds only the permissions that were requested, so a missing notification
      // entry falls back to the current grant state.
      val isNotificationPermGranted = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it[POST_NOTIFICATIONS] ?: hasNotificationPermission()
      } else {
        // Below API 33 notifications need no runtime permission.
        true
      }

      if(!isNotificationPermGranted) {
        Dialog.showEnableNotificationPermissionsDialog(this)
      }

      // Either location grant is enough to send the location.
      if(isFineLocationPermGranted || isCoarseLocationPermGranted) {
        viewModel.sendLocation()
      }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Skip deeplinks when the activity is relaunched from the recent apps list
    if(intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0)
      // This runs before the binding exists. It only hands the destination to the view model or
      // opens a URL, and in-app navigation happens later, once event collection starts.
      checkDeeplinkAndNavigateIfPossible(intent)

    binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
    binding.viewModel = viewModel

    // Initialize the Microblink Receipt Scanning SDK
    ReceiptSdk.sdkInitialize(this)

    // setupNavigation needs the binding, so it must follow setContentView.
    setupNavigation()
    observeDashboardEvent()
    checkAndRequestPermissions()

    // Forward the events of the NetworkErrorHandler to the ActivityNetworkEventHandler
    lifecycleScope.launch {
      // Collection stops below STARTED and restarts on each return to STARTED.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        networkErrorHandler.eventFlow.collect {
          networkEventHandler.processEvent(it)
        }
      }
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Unlike onCreate, this path does not check the launched-from-history flag.
    checkDeeplinkAndNavigateIfPossible(intent)
  }

  private fun checkAndRequestPermissions() {
    // Only missing permissions are added. For example, on API 32 with fine location granted and
    // coarse location not granted, the array is just ACCESS_COARSE_LOCATION.
    val permissionsToRequest = buildList {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasNotificationPermission()) {
        add(POST_NOTIFICATIONS)
      }
      if (!hasPermission(ACCESS_FINE_LOCATION)) {
        add(ACCESS_FINE_LOCATION)
      }
      if (!hasPermission(ACCESS_COARSE_LOCATION)) {
        add(ACCESS_COARSE_LOCATION)
      }
    }.toTypedArray()

    // When nothing is missing, no request is made and the result callback does not run.
    if(permissionsToRequest.isNotEmpty()) permissionsResultContract.launch(permissionsToRequest)
  }

  private fun observeDashboardEvent() {
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.event.collect {
          // The when has no else branch, so any other event type is ignored.
          when {
            it is DashboardEvent.ShowNavigation -> binding.dashboardDrawer.openDrawer(END)
            it is DashboardEvent.SignoutSuccess -> finishActivityAndNavigateUserToJoin()
            it is DashboardEvent.SignoutFailure -> Timber.d("Signout failed")
            // A deeplink destination that becomes nav directions in handleDeeplink arrives here as
            // a DeeplinkNavigation event.
            it is DashboardEvent.DeeplinkNavigation -> navController.navigate(it.navDirections)
          }
        }
      }
    }
  }

  private fun setupNavigation() {
    // Closing drawer on destination change
    navController.addOnDestinationChangedListener { _, _, _ ->
      closeDrawer()
    }

    // Set up the navigation drawer
    binding.menuNavDrawerAdapter = menuNavDrawerAdapter
  }

  internal fun closeDrawer() {
    binding.dashboardDrawer.closeDrawer(END)
  }

  internal fun finishActivityAndNavigateUserToJoin() {
    // The task is finished before the login screen is started, so Back cannot return to the
    // dashboard.
    finishAndRemoveTask()
    LoginActivity.startWithNavigationRequest(this, NavigationRequest.Join)
  }

  private fun hasNotificationPermission(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      this.hasPermission(POST_NOTIFICATIONS)
    } else {
      true
    }
  }

  private fun checkDeeplinkAndNavigateIfPossible(deeplinkIntent: Intent?) {
    // Only ACTION_VIEW intents that carry a data URI are treated as deeplinks. Anything else
    // returns without doing anything.
    if (deeplinkIntent == null) return
    if (deeplinkIntent.action != Intent.ACTION_VIEW) return
    val uri = deeplinkIntent.data ?: return
    val url = uri.toString()
    handleDeeplink(url)
  }

  /**
   * Public, so a URI string can be routed here directly without wrapping it in an intent.
   */
  fun handleDeeplink(uri: String) {
    // Creates a sealed class from the URI containing details about the requested destination
    val deeplinkDestination = DashboardDeeplinkHandler.handle(uri)

    // Convert the Sealed class from the last step into a NavDirections object
    // or potentially into a URL if the type of destination is that
    val destinationInfo = DashboardDeeplinkDestination.toNavDirections(deeplinkDestination)

    // Navigate using the nav directions object into the right screen.
    // Or if it was a URL to any external web page, then open it the phone's
    // default browser
    when (destinationInfo) {
      is Either.Left ->
        viewModel.setDeeplinkNavigation(destinationInfo.value)

      is Either.Right ->
        openUrl(destinationInfo.value)
    }
  }
}
