/*
 * Shows a settings screen that mirrors the view model's settings stream into toggle switches and
 * sends each toggle change back to the view model. Push and location toggles are gated on runtime
 * permissions. onCreateView inflates the binding, and onViewCreated wires navigation clicks and
 * check listeners, then starts collecting settings. onStart asks the view model to refresh. The
 * nullable binding is shared by all of these and cleared in onDestroyView, which is why every
 * access goes through a safe call.
 */
package com.valnobex.menu.settings

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import com.valnobex.base.dialog.Dialog
import com.valnobex.base.extensions.hasPermission
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.databinding.FragmentSettingsBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : Fragment() {

    private val viewModel: SettingsFragmentViewModel by viewModel()

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that arrive outside that
     * window hit the safe calls and do nothing.
     */
    var binding: FragmentSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSettingsBinding.inflate(inflater).also { this.binding = it }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible again, such as after returning from another
        // screen, so the collector can pick up fresh values.
        viewModel.updateSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultActionBarBackAction(binding?.actionBar)
        binding?.apply {
            changeEmail.setOnClickListener { navigateToChangeEmail() }
            changePasscode.setOnClickListener { navigateToChangePin() }
            deleteAccount.setOnClickListener { navigateToDeleteAccount() }
        }
        setupOnCheckedListeners()
        observePreferencesChanges()
    }

    /**
     * Collection is tied to the view's lifecycle rather than the fragment's. It is suspended when
     * the view drops below STARTED, resumes on the next start, and is cancelled for good when the
     * view is destroyed.
     */
    private fun observePreferencesChanges() {
        val scope = viewLifecycleOwner.lifecycleScope
        val lifecycle = viewLifecycleOwner.lifecycle
        scope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.settings.collect { settings ->
                    binding?.apply {
                        communicationEmailSetting.setChecked(settings.emailNotificationEnabled)
                        // Show the fingerprint setting only when fingerprint authentication is available.
                        fingerprintSetting.visibility =
                            if (settings.isFingerprintAuthenticationAvailable) View.VISIBLE else View.GONE
                        fingerprintSetting.setChecked(settings.fingerprintAuthenticationEnabled)
                        lotterySetting.setChecked(settings.lotteryAgreementStatus)
                        // The switch shows the AND of permission and stored preference. For
                        // example, a stored true with notification permission revoked is displayed
                        // as off.
                        pushNotificationsSetting.setChecked(hasNotificationPermission() && settings.pushNotificationEnabled)
                        locationSetting.setChecked(hasLocationPermission() && settings.locationUpdatesEnabled)
                    }
                }
            }
        }
    }

    private fun setupOnCheckedListeners() {
        binding?.apply {
            communicationEmailSetting.setOnCheckedListener { checked -> viewModel.saveEmailNotification(checked) }
            fingerprintSetting.setOnCheckedListener { checked -> viewModel.changeFingerprintPreference(checked) }
            lotterySetting.setOnCheckedListener { checked -> viewModel.changeLotteryAgreement(checked) }
            // With permission granted, the choice goes to both Braze and the view model. Without
            // permission, switching on is reverted and a dialog explains what to enable, while
            // switching off saves nothing.
            pushNotificationsSetting.setOnCheckedListener { checked ->
                if (hasNotificationPermission()) {
                    // Update Braze notifications subscription type.
                    Braze.getInstance(requireContext()).currentUser?.setPushNotificationSubscriptionType(
                        if (checked) NotificationSubscriptionType.SUBSCRIBED
                        else NotificationSubscriptionType.UNSUBSCRIBED
                    )
                    // Update push notifications settings.
                    viewModel.savePushPreference(checked)
                } else if (checked) {
                    // Prevent attempting to turn on push notifications without permissions granted first.
                    binding?.pushNotificationsSetting?.setChecked(false)
                    Dialog.showEnableNotificationPermissionsDialog(requireContext())
                }
            }

            // Follows the same gating pattern as push notifications, but has no Braze call.
            locationSetting.setOnCheckedListener { checked ->
                if (hasLocationPermission()) {
                    // Update preferences.
                    viewModel.changeLocationUpdatesPreference(checked)
                } else if (checked) {
                    // Prevent attempting to turn on location updates without permissions first.
                    binding?.locationSetting?.setChecked(false)
                    Dialog.showLocationPermissionDialog(requireContext())
                }
            }
        }
    }

    internal fun hasNotificationPermission(): Boolean {
        // Before Android 13 (TIRAMISU) there is no runtime notification permission to request, so
        // posting is treated as allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            true
        }
    }

    internal fun hasLocationPermission(): Boolean {
        val context = requireContext()
        val fineLocation = context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocation = context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both grants are required. A user who allows only approximate location has coarse but not
        // fine, so this returns false and the location switch stays off.
        return fineLocation && coarseLocation
    }

    private fun navigateToChangeEmail() {
        // The action comes from the generated SettingsFragmentDirections and must match an action
        // defined for this destination in the navigation graph.
        val action = SettingsFragmentDirections.actionSettingsFragmentToChangeEmailFragment()
        findNavController().navigate(action)
    }

    private fun navigateToDeleteAccount() {
        val action = SettingsFragmentDirections.actionSettingsFragmentToDeleteAccountFragment()
        findNavController().navigate(action)
    }

    private fun navigateToChangePin() {
        val action = SettingsFragmentDirections.actionSettingsFragmentToChangePinFragment()
        findNavController().navigate(action)
    }

    override fun onDestroyView() {
        // The binding is dropped so the fragment holds no reference to views that are being
        // destroyed. The collector stops on its own because its scope belongs to the view
        // lifecycle owner.
        binding = null
        super.onDestroyView()
    }
}
