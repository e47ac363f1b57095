/*
 * Shows a list of inbox messages and opens a message's detail screen on tap. The view model is
 * scoped to the inboxNavigation graph, so destinations in that graph share one instance and it
 * survives moving to the message screen. Its messages LiveData feeds the adapter, which is given
 * loadPage and navigateToMessage to call back. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.valnobex.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnobex.R
import com.valnobex.base.extensions.setDefaultActionBarBackAction
import com.valnobex.base.navigation.safeNavigate
import com.valnobex.databinding.FragmentInboxBinding
import org.koin.androidx.navigation.koinNavGraphViewModel

class InboxFragment : Fragment() {

    private var binding: FragmentInboxBinding? = null

    private val viewModel: InboxMessagesViewModel by koinNavGraphViewModel(R.id.inboxNavigation)

    /**
     * Lazy, so the adapter is built on first use; it lives on the fragment and is reattached to
     * each new RecyclerView after view recreation.
     */
    private val adapter: InboxMessagesAdapter by lazy {
        InboxMessagesAdapter(5, viewModel::loadPage, this::navigateToMessage)
    }

    private fun navigateToMessage(messageId: Long) {
        // Runs on the graph-scoped view model, which outlives this screen, so the request is not
        // tied to this fragment's view.
        viewModel.getMessageDetails(messageId)
        val action = InboxFragmentDirections.actionInboxFragmentToMessageFragment(messageId)
        findNavController().safeNavigate(action)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInboxBinding.inflate(layoutInflater, container, false)
        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDefaultActionBarBackAction(binding?.actionBar)

        setupMessagesListAdapter()

        viewModel.messages.observe(viewLifecycleOwner) {
            // The callback runs after the new list is applied. It scrolls to the top only when the
            // update is marked refreshed, so other updates keep the current position.
            adapter.submitList(it.messages) {
                if (it.refreshed) {
                    binding?.messagesList?.scrollToPosition(0)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Only the binding is dropped; the adapter stays on the fragment for the next view.
        binding = null
        super.onDestroyView()
    }

    private fun setupMessagesListAdapter() {
        binding?.messagesList?.adapter = adapter
    }


}
