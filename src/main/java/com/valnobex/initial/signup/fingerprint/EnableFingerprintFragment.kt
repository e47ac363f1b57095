/*
 * Shows the fingerprint-enabling screen, binds its view model to the inflated layout, then waits
 * for the view model's next-step event. Each event logs a login event and then closes the current
 * task and opens the dashboard. Whether the login event counts as a first login is read from the
 * navigation argument. Collection is tied to the view's lifecycle, so events are handled only
 * while the view is at least started.
 */
package com.valnobex.initial.signup.fingerprint

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.InAppEvent
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.dashboard.base.DashboardActivity
import com.valnobex.databinding.FragmentEnableFinerprintBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EnableFingerprintFragment : Fragment() {
    private val viewModel by viewModel<EnableFingerprintFragmentViewModel>()
    private val eventLogger by inject<EventLogger>()
    private val args by navArgs<EnableFingerprintFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentEnableFinerprintBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@EnableFingerprintFragment.viewModel
            setDefaultActionBarBackAction(this.actionBar)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNextEvent()
    }

    private fun observeNextEvent() {
        // The flow is read once here, and the same instance is collected each time the lifecycle
        // block restarts.
        val nextStepEvent = viewModel.nextStepEvent
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and relaunched when it
            // returns, so no navigation is attempted while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                nextStepEvent.collect {
                    // Logging comes before leaving, so the event is recorded even when no activity
                    // is attached to navigate with.
                    logLogInEvent()
                    finishActivityAndNavigateToDashboard()
                }
            }
        }
    }

    private fun logLogInEvent() {
        // For example, isFirstLogin = true logs FIRST_LOG_IN, and the default false logs LOG_IN.
        eventLogger.logEvent(if (args.isFirstLogin) InAppEvent.FIRST_LOG_IN else InAppEvent.LOG_IN)
    }

    private fun finishActivityAndNavigateToDashboard() {
        val activity = activity
        // A detached fragment has no activity, so this returns without navigating.
        if (activity == null) {
            Timber.d("Fragment not attached to activity")
            return
        }
        // The task is finished first, and the dashboard is then started from the same activity
        // object.
        activity.finishAndRemoveTask()
        activity.startActivity(Intent(activity, DashboardActivity::class.java))
    }
}
