/*
 * Shows the forgotten-PIN screen through data binding and sets up the action bar's back action. It
 * opens the magic-link screen with the email once the view model emits a successful reset event.
 * Events are collected on the view's lifecycle, so collection ends when the view is destroyed.
 */
package com.valnobex.menu.settings.forgetpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.databinding.FragmentForgetPinBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgetPinFragment : Fragment() {

    private val viewModel: ForgetPinFragmentViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentForgetPinBinding.inflate(inflater, container, false).run {
        // Inside run the receiver is the binding, so the qualified this is needed to pass the
        // fragment's view model into the layout.
        viewModel = this@ForgetPinFragment.viewModel
        setDefaultActionBarBackAction(actionBar)
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val eventFlow = viewModel.eventFlow
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // navigation never runs while the fragment is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect { event ->
                    if (event is ForgetPinFragmentViewModel.Event.ResetPinSuccess) {
                        navigateToMagicLink(event.email)
                    }
                }
            }
        }
    }

    fun navigateToMagicLink(email: String) {
        val direction =
            ForgetPinFragmentDirections.actionForgetPinFragmentToMagicLinkFragment(email)
        findNavController().navigate(direction)
    }
}
