/*
 * Shows the initial login screen, binds its view model into the layout, and turns the view model's
 * events into navigation. onViewCreated wires the two buttons and starts observing. A logged-in
 * user goes to fingerprint or PIN login after a short delay, and a user who is not logged in goes
 * straight to join. An update request finishes the task and opens the update screen. The binding
 * is held only between onCreateView and onDestroyView, so every use goes through a null-safe call.
 */
package com.valnobex.initial.logininitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jakewharton.processphoenix.ProcessPhoenix
import com.valnobex.base.extensions.launchActivity
import com.valnobex.base.navigation.safeNavigate
import com.valnobex.databinding.FragmentLoginInitialBinding
import com.valnobex.technical.updateapp.UpdateAppActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

internal class LoginInitialFragment : Fragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
   */
  private var binding: FragmentLoginInitialBinding? = null
  /**
   * Koin's viewModel delegate resolves this lazily on first access, which here is inside
   * onCreateView.
   */
  private val viewModel: LoginInitialFragmentViewModel by viewModel()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    return FragmentLoginInitialBinding.inflate(inflater, container, false).also {
      it.viewModel = viewModel
      binding = it
    }.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // All three steps need the binding and the view lifecycle owner, both of which exist from this
    // point.
    setNextButtonOnClickListener()
    setConfirmButtonOnClickListener()
    observeEvent()
  }

  /**
   * Called from onViewCreated so the button has its listener once the view exists.
   */
  private fun setNextButtonOnClickListener() {
    binding?.nextButton?.setOnClickListener {
      viewModel.proceedNext()
    }
  }

  /**
   * Saving starts first, and the restart runs 500 ms later in lifecycleScope, so it is cancelled
   * if the fragment is destroyed before then.
   */
  private fun setConfirmButtonOnClickListener() {
    binding?.confirmApiButton?.setOnClickListener {
      viewModel.saveApiConfiguration()
      // Restart the process shortly after saving the API configuration
      lifecycleScope.launch {
        delay(500L)
        // The application context is passed, so the restart does not depend on this activity
        // staying alive.
        ProcessPhoenix.triggerRebirth(requireActivity().applicationContext)
      }
    }
  }

  /**
   * Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a recreated
   * view does not stack duplicate observers.
   */
  private fun observeEvent() = viewModel.event.observe(viewLifecycleOwner) { event ->
    when (event) {
      is Event.UserLogged -> withDelay { navigateToLoginDestination(event) }
      is Event.UserNotLogged -> navigateToJoin()
      is Event.UpdateApp -> withDelay { finishActivityAndNavigateToUpdate() }
    }
  }

  /**
   * This uses the fragment's lifecycleScope rather than the view's, so the block is dropped only
   * if the fragment is destroyed during the wait; an event at t=0 runs its block at about t=400
   * ms.
   */
  private fun withDelay(delayMs: Long = 400L, block: () -> Unit) = lifecycleScope.launch {
    delay(delayMs)
    block()
  }

  private fun navigateToLoginDestination(event: Event.UserLogged) {
    // A true isFingerprintEnabled picks the fingerprint login action, and false picks the PIN
    // action.
    val directions = if (event.isFingerprintEnabled) {
      LoginInitialFragmentDirections.actionLoginInitialFragmentToFingerprintLoginFragment()
    } else {
      LoginInitialFragmentDirections.actionLoginInitialFragmentToPinLoginFragment()
    }
    findNavController().safeNavigate(directions)
  }

  private fun navigateToJoin() {
    findNavController().navigate(LoginInitialFragmentDirections.actionLoginInitialFragmentToJoinFragment())
  }

  private fun finishActivityAndNavigateToUpdate() {
    // activity is null when the fragment is detached, and then nothing is finished or launched;
    // only a debug log is written.
    activity
      ?.apply {
        // The task is finished and removed first, and then UpdateAppActivity is started from the
        // same activity reference.
        finishAndRemoveTask()
        launchActivity(UpdateAppActivity::class.java)
      }
      ?: run {
        Timber.d("Fragment not attached to activity")
      }
  }

  override fun onDestroyView() {
    // Cleared before super so the destroyed view is not kept reachable; later binding uses see
    // null.
    binding = null
    super.onDestroyView()
  }
}
