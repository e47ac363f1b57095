/*
 * Shows the user's older bills and turns the view model's one-shot BillsAction events into
 * navigation, a toast or a delete-confirmation dialog. The layout binding gets both this
 * fragment's view model and the activity-scoped dashboard view model. Swiping a row passes it to
 * the view model's deleteBillAt. The dialog opened for a ConfirmDeleteBill action then calls
 * either removeBill or revertBill with that bill. Each resume asks the view model to refresh, so
 * the list is reloaded after returning from another screen.
 */
package com.valnobex.dashboard.fragment.bills.old

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.R
import com.valnobex.base.analytics.EventLogger
import com.valnobex.base.analytics.configureForLoggingEvents
import com.valnobex.base.dialog.Dialog
import com.valnobex.base.extensions.showToast
import com.valnobex.base.loader.LoaderUtil
import com.valnobex.base.navigation.safeNavigate
import com.valnobex.dashboard.base.DashboardActivityViewModel
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.FragmentBillsOldBinding
import com.valnobex.domain.bill.entity.BillEntity
import com.valnobex.payment.make.BillPaymentInput
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class OldBillsFragment : Fragment() {

    val viewModel: OldBillsFragmentViewModel by viewModel()

    private val parentViewModel: DashboardActivityViewModel by activityViewModel()
    private val eventLogger: EventLogger by inject()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after its
     * view is destroyed; read it only through safe calls.
     */
    private var binding: FragmentBillsOldBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is passed only for layout parameters; attachToParent is false because the
        // fragment manager adds the returned root itself.
        return FragmentBillsOldBinding.inflate(inflater, container, false).let {
            it.viewModel = viewModel
            it.parentViewModel = parentViewModel
            binding = it
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swipe handling and the loader are set up before collection starts, so they are in place
        // before any action arrives.
        attachSwipeToDelete(view)
        initLoader(view)
        val billsAction = viewModel.billsAction
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view's lifecycle rather than the fragment's: collection is cancelled
            // when the view stops, restarted when it starts again, and ends with the view.
            // Navigation is therefore only attempted while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                billsAction.collect { action ->
                    when (action) {
                        is BillsAction.AddBill -> {
                            navigateToAddBill()
                        }
                        is BillsAction.BillRemoved -> {
                            showToast(R.string.bill_removed_successfully)
                        }
                        is BillsAction.PaymentHistory -> {
                            navigateToPaymentHistory()
                        }
                        is BillsAction.PayBill -> {
                            navigateToPayment(action.billPaymentInput)
                        }
                        is BillsAction.ConfirmDeleteBill -> {
                            openBillConfirmationDialog(action.bill)
                        }
                    }
                }
            }
        }
        // Done after the collector is launched; the launch returns at once, so the coroutine does
        // not hold up this call.
        binding?.bottomBar?.configureForLoggingEvents(eventLogger)
    }

    private fun initLoader(view: View) {
        // The loader is looked up by id in the inflated view rather than through the binding.
        val loader = view.findViewById<ImageView>(R.id.loader_icon)
        LoaderUtil.start(loader)
    }

    private fun attachSwipeToDelete(view: View) {
        val bills = view.findViewById<RecyclerView>(R.id.bills_list)
        // Delete icon
        val deleteIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_delete, null) ?: return
        // Background color
        val colorDrawableBackground = ColorDrawable(resources.getColor(R.color.valnoBexOrange, null))
        // Callback for swiping
        val swipeHandler = BillSwipeToDeleteCallback(
            deleteIcon,
            colorDrawableBackground,
            viewModel::deleteBillAt
        )
        // Attach the swipe handler to the RecyclerView
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        // The callback receives deleteBillAt as a function reference, so it needs no reference to
        // this fragment.
        itemTouchHelper.attachToRecyclerView(bills)
    }

    internal fun navigateToAddBill() {
        // apply passes the generated directions to safeNavigate; the directions object that apply
        // returns is not used.
        OldBillsFragmentDirections.actionOldBillsFragmentToAddBillFragment()
            .apply(findNavController()::safeNavigate)
    }

    internal fun navigateToPaymentHistory() {
        OldBillsFragmentDirections.actionOldBillsFragmentToPaymentHistoryFragment()
            .apply(findNavController()::safeNavigate)
    }

    internal fun navigateToPayment(billPaymentInput: BillPaymentInput) {
        OldBillsFragmentDirections.actionOldBillsFragmentToPaymentNavigation(billPaymentInput)
            .apply(findNavController()::safeNavigate)
    }

    internal fun openBillConfirmationDialog(bill: BillEntity) {
        // Confirming calls removeBill, and rejecting calls revertBill, with the same bill whose
        // name appears in the message.
        Dialog.show(
            requireContext(),
            DialogParams(
                message = (R.string.you_want_to_remove_bill).toUiText(bill.name),
                confirmButtonText = (R.string.delete_yes).toUiText(),
                onConfirmClick = { _, _ -> viewModel.removeBill(bill) },
                rejectButtonText = (R.string.delete_no).toUiText(),
                onRejectClick = { _, _ -> viewModel.revertBill(bill) },
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so a load also happens when the screen
        // first opens.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView so nothing reaches views that are being destroyed.
        binding = null
        super.onDestroyView()
    }
}
