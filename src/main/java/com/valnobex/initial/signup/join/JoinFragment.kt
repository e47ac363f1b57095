/*
 * Runs the sign-up screen. The email validator is handed to the layout binding, and the agreement
 * text gets colored, clickable terms and privacy-policy links. The go button is disabled while the
 * view model reports loading, and its outcome events are turned into navigation or error feedback.
 * A click passes a valid, trimmed email to viewModel.signUp; the result comes back on
 * viewModel.event. On success the screen navigates to the magic-link screen with the email; on
 * failure it shows a toast or dialog. The binding only exists between onCreateView and
 * onDestroyView, so every access uses safe calls.
 */
package com.valnobex.initial.signup.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valnobex.R
import com.valnobex.base.errorhandling.FragmentNetworkEventHandler
import com.valnobex.base.extensions.openUrl
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.extensions.showDialog
import com.valnobex.base.extensions.showToast
import com.valnobex.base.validation.InputValidator
import com.valnobex.base.validation.ValidatorFactory
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.FragmentJoinBinding
import com.valnobex.domain.auth.model.SignUpErrorType
import com.valnobex.utils.SpanBuilder
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class JoinFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: FragmentJoinBinding? = null
    internal val viewModel by viewModel<JoinFragmentViewModel>()

    private val validatorFactory: ValidatorFactory by inject()

    /**
     * Lazy because getString needs an attached context; the first use happens in onCreateView,
     * once the fragment is attached.
     */
    private val emailValidator: InputValidator<String> by lazy {
        validatorFactory.createEmailValidator(getString(R.string.email_validation_message_join_activity))
    }

    private val networkEventHandler = FragmentNetworkEventHandler(this)

    override fun onStart() {
        super.onStart()
        // 뒤로가기 시 온보딩 화면으로 이동
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
            findNavController().navigate(R.id.action_joinFragment_to_onboardingFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        FragmentJoinBinding.inflate(inflater, container, false).apply {
            // Makes the same validator instance available to the layout, so the validation state
            // the layout sees matches what the go button checks.
            setEmailValidator(this@JoinFragment.emailValidator)
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set default actionBar back action 적용
        setDefaultActionBarBackAction(binding?.actionBar)
        setupAgreementTextView()
        observeIsLoading()
        observeSignUpResult()
        setGoButtonOnClickListener()
    }

    private fun setupAgreementTextView() {
        binding?.agreementTextView?.let {
            createAgreementSpanBuilder().apply(it)
        }
    }

    private fun setGoButtonOnClickListener() {
        binding?.goButton?.setOnClickListener {
            emailValidator.ifValid({
                viewModel.signUp(it.trim())
            })
        }
    }

    private fun createAgreementSpanBuilder(): SpanBuilder {
        // Each of the two substrings is colored and then made clickable. Each span is located by
        // the substring's text within the agreement string.
        val agreementSpanBuilder = SpanBuilder(getString(R.string.join_agreement))
        return agreementSpanBuilder
            .color(getString(R.string.join_terms), ContextCompat.getColor(requireContext(), R.color.valnoBexDarkGreen))
            .link(getString(R.string.join_terms), this::termsClick)
            .color(getString(R.string.join_privacy_policy), ContextCompat.getColor(requireContext(), R.color.valnoBexDarkGreen))
            .link(getString(R.string.join_privacy_policy), this::privacyPolicyClick)
    }

    /**
     * 이용약관 클릭시
     */
    internal fun termsClick() {
        // 이용약관 페이지 연결
        context?.openUrl(getString(R.string.url_terms_of_service_valnobex))
    }

    /**
     * 개인정보처리방침 클릭시
     */
    internal fun privacyPolicyClick() {
        // 개인정보처리방침 페이지 연결
        context?.openUrl(getString(R.string.url_privacy_policy_valnobex))
    }

    private fun observeIsLoading() {
        // Disabling the button during a request blocks repeated sign-up submissions until loading
        // turns false.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding?.goButton?.isEnabled = !isLoading
        }
    }

    private fun observeSignUpResult() {
        val event = viewModel.event
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on the next start, so navigation and toasts never run while the view is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                event.collect { event ->
                    when (event) {
                        is JoinFragmentViewModel.Event.SignUpSuccess -> signUpSuccess(event.email.value)
                        is JoinFragmentViewModel.Event.SignUpFailure -> signUpError(event.signUpErrorType)
                    }
                }
            }
        }
    }

    private fun signUpSuccess(email: String?) {
        // 회원가입 성공시 MagicLinkFragment로 이동
        email?.let {
            val directions = JoinFragmentDirections.actionJoinFragmentToMagicLinkFragment(it)
            findNavController().navigate(directions)
        }
    }

    /**
     * 회원가입 Error 유형별 처리
     */
    internal fun signUpError(errorType: SignUpErrorType) {
        // Only the two listed error types produce UI feedback. Every other type falls into the
        // empty else branch and is ignored.
        when (errorType) {
            SignUpErrorType.TOO_MANY_REQUESTS -> {
                showToast(R.string.confirm_email_too_many_requests_message_join_activity)
            }

            SignUpErrorType.USER_BLOCKED -> {
                showBlockUserDialog()
            }

            else -> {}
        }
    }

    private fun showBlockUserDialog() {
        showDialog(
            DialogParams(
                title = R.string.user_blocked_message_title.toUiText(),
                message = R.string.user_blocked_message_content.toUiText(),
                confirmButtonText = R.string.dialog_confirmation.toUiText(),
            ),
        )
    }

    override fun onDestroyView() {
        // binding 참조 해제
        binding = null
        super.onDestroyView()
    }
}
