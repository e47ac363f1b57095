/*
 * Shows one receipt processing error taken from its navigation argument and sends the user to the
 * wallet screen when they confirm. The view binding exists only between onCreateView and
 * onDestroyView, so the click listener and message are set in onViewCreated.
 */
package com.valnobex.receipt.processing.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valnobex.base.navigation.safeNavigate
import com.valnobex.databinding.FragmentReceiptProcessingErrorBinding

class ReceiptProcessingErrorFragment : Fragment() {

    private val args by navArgs<ReceiptProcessingErrorFragmentArgs>()

    /**
     * Null outside the view's lifetime, and cleared in onDestroyView so the fragment keeps no
     * reference to a destroyed view.
     */
    private var binding: FragmentReceiptProcessingErrorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReceiptProcessingErrorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.okButton?.setOnClickListener { navigateToWalletFragment() }
        // The message comes from the argument's string resource. If no argument was passed,
        // UNKNOWN's text is shown.
        binding?.messageTextView?.setText(args.processingErrorType.stringResource)
    }

    private fun navigateToWalletFragment() {
        val action = ReceiptProcessingErrorFragmentDirections.actionReceiptProcessingErrorFragmentToWalletFragment()
        findNavController().safeNavigate(action)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
