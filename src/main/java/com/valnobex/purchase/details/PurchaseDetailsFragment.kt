/*
 * Shows a purchase's details through a data-bound layout whose ViewModel comes from Koin, and
 * sends taps on that layout to a help URL, a web view screen or a hint dialog. The hint and offers
 * images call mutable lambdas that start as no-ops. Observers in onViewCreated replace those
 * lambdas when the ViewModel's values arrive, so taps before then do nothing. The binding is held
 * only between onCreateView and onDestroyView.
 */
package com.valnobex.purchase.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnobex.R
import com.valnobex.base.extensions.openUrl
import com.valnobex.base.extensions.showDialog
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.FragmentPurchaseDetailsBinding
import com.valnobex.domain.purchase.entity.HintMessage
import com.valnobex.utils.SpanBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchaseDetailsFragment : Fragment() {

    /**
     * Non-null only while the view exists, because onDestroyView sets it back to null.
     */
    private var binding: FragmentPurchaseDetailsBinding? = null
    private val viewModel by viewModel<PurchaseDetailsFragmentViewModel>()
    /**
     * The observers in onViewCreated swap in both listeners. The click handlers read these fields
     * at tap time, so the latest observed value wins.
     */
    private var hintImageOnClickListener: () -> Unit = {}
    private var offersImageOnClickListener: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentPurchaseDetailsBinding.inflate(inflater, container, false).apply {
            viewModel = this@PurchaseDetailsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            waitingPurchaseDetails.setEmailConfirmationSpanBuilder(
                createEmailConfirmationLinkSpanBuilder()
            )
            // Close goes through the activity's back dispatcher, so it acts like a back press. If
            // the fragment is detached, activity is null and nothing happens.
            setCloseOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handlers invoke the field rather than a captured lambda, so later replacements take
        // effect without registering the listener again.
        binding?.hintImageView?.setOnClickListener {
            hintImageOnClickListener.invoke()
        }
        binding?.onlineOffersImage?.setOnClickListener {
            offersImageOnClickListener.invoke()
        }

        viewModel.eligibleHintMessage.observe(viewLifecycleOwner) { eligibleTotalHint ->
            hintImageOnClickListener = { openEligibleTotalHintDialog(eligibleTotalHint) }
        }
        // A null URL keeps the previous listener. Until a non-null URL arrives, that is the
        // initial no-op.
        viewModel.confirmationEmailUrl.observe(viewLifecycleOwner) { webUrl ->
            webUrl?.let {
                offersImageOnClickListener = { openWebView(webUrl) }
            }
        }
    }

    /**
     * Applies the dark green color, a link to openPurchaseHelpUrl and an underline to the "here"
     * text within the dedicated-email message.
     */
    private fun createEmailConfirmationLinkSpanBuilder() =
        SpanBuilder(getString(R.string.offer_details_important_your_dedicated_email))
            .color(
                getString(R.string.offer_details_here),
                ContextCompat.getColor(requireContext(), R.color.valnoBexDarkGreen)
            )
            .link(getString(R.string.offer_details_here), ::openPurchaseHelpUrl)
            .underline(getString(R.string.offer_details_here))

    internal fun openPurchaseHelpUrl() {
        // context is null once the fragment is detached, and then no URL is opened.
        context?.openUrl(getString(R.string.purchase_online_help_url))
    }

    internal fun openWebView(url: String) {
        val directions =
            PurchaseDetailsFragmentDirections.actionPurchaseDetailsFragmentToWebViewFragment(url = url)
        // findNavController throws if this fragment is not hosted in a NavHostFragment.
        findNavController().navigate(directions)
    }

    internal fun openEligibleTotalHintDialog(eligibleTotalHint: HintMessage) {
        // The dialog can be dismissed by cancelling as well as by its single confirm button.
        val dialog = DialogParams(
            title = eligibleTotalHint.title.toUiText(),
            message = eligibleTotalHint.text.toUiText(),
            confirmButtonText = R.string.dialog_confirmation.toUiText(),
            isCancelable = true
        )
        showDialog(dialog)
    }

    override fun onDestroyView() {
        // Dropped before super.onDestroyView so that no later code reaches the destroyed views
        // through this field.
        binding = null
        super.onDestroyView()
    }
}
