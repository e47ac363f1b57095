/*
 * Shows build version, a build date and the API base URL, and copies gathered app info to the
 * clipboard on request. A button tap calls gatherData on the view model; the result comes back as
 * an emission of appInfoGatheredEvent, which initObservers collects and writes to the clipboard.
 * The button's visibility, enabled flag and text follow the copyToClipboardButtonState LiveData.
 * The view binding lives only from onCreateView to onDestroyView, so every later access goes
 * through a null check.
 */
package com.valnobex.technical.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnobex.base.extensions.copyToClipboard
import com.valnobex.base.extensions.format
import com.valnobex.data.configuration.ApiUrlConfiguration
import com.valnobex.databinding.FragmentAboutBinding
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AboutFragment : Fragment(), KoinComponent {

    /**
     * Non-null only between onCreateView and onDestroyView, so any callback that runs after the
     * view is gone becomes a no-op through the ?. accesses.
     */
    private var binding: FragmentAboutBinding? = null
    private val viewModel: AboutFragmentViewModel by viewModel()
    private val apiUrlConfiguration: ApiUrlConfiguration by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the !! only unwraps the nullable property
        // type.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            actionBar.onBack = { activity?.onBackPressedDispatcher?.onBackPressed() }
            androidBuildVersion.text = "2.2.2"
            // The fixed epoch-millisecond timestamp is formatted as year-month-day through the
            // project's format extension.
            androidBuildDate.text = Date(1698648510088L).format("yyyy-MM-dd")
            apiUrl.text = apiUrlConfiguration.getBaseUrl()
            copyToClipboardButton.setOnClickListener {
                // Nothing is returned here; the gathered data arrives asynchronously through
                // appInfoGatheredEvent in initObservers.
                viewModel.gatherData()
            }
        }
        initObservers()
    }

    private fun initObservers() {
        val appInfoGatheredEvent = viewModel.appInfoGatheredEvent
        // The view lifecycle is used rather than the fragment's, so collection and observation end
        // with the view and do not leak into a destroyed binding.
        val lifecycleOwner = viewLifecycleOwner
        // Collect only while the view is at least STARTED
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted appInfo is copied as its toString text; if the fragment is
                // detached, context is null and the copy is skipped.
                appInfoGatheredEvent.collect { appInfo ->
                    context?.copyToClipboard(label = "app info", textToClip = appInfo.toString())
                }
            }
        }
        // The LiveData observer is removed automatically when the view lifecycle is destroyed.
        viewModel.copyToClipboardButtonState.observe(viewLifecycleOwner) { buttonState ->
            bindCopyToClipboardButtonParams(buttonState.buttonParams)
        }
    }

    private fun bindCopyToClipboardButtonParams(buttonParams: CopyToClipboardButtonParams) {
        binding?.copyToClipboardButton?.apply {
            visibility = if (buttonParams.isVisible) View.VISIBLE else View.GONE
            isEnabled = buttonParams.isEnabled
            // A null resource id leaves the button's current text unchanged.
            buttonParams.textStringRes?.let { textStringRes ->
                setText(textStringRes)
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the binding before super lets the views be collected while the fragment
        // instance itself may be retained.
        binding = null
        super.onDestroyView()
    }
}
