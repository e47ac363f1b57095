/*
 * Binds a purchase-details screen to its view model. The root frame holds an included loader
 * overlay, and an inner constraint layout holds the grace-header and waiting-details includes plus
 * the views that show the purchase. The two setters and the change callbacks from the observed
 * email, loading flag, image list, view params and view-type StateFlow each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, recomputes
 * only the values they cover, writes them into views and included bindings, and finally runs the
 * included bindings' own passes. Every read and write of mDirtyFlags after construction sits
 * inside synchronized(this), so bits set during a pass are kept for the next one.
 */
package com.valnobex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valnobex.R;
import com.valnobex.base.databinding.bindings.view.ViewBindingAdapters;
import com.valnobex.data.purchase.util.GraceMessage;
import com.valnobex.domain.receipt.entity.ReceiptPhotoEntity;
import com.valnobex.purchase.ValueAndLabelView;
import com.valnobex.purchase.details.PurchaseDetailsFragmentViewModel;
import com.valnobex.purchase.details.PurchaseDetailsViewParams;
import com.valnobex.purchase.details.PurchaseViewType;

import java.math.BigDecimal;

import kotlinx.coroutines.flow.StateFlow;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Concrete binding for the views declared by FragmentPurchaseDetailsBinding; the view fields and
 * the variables mViewModel and mCloseOnClickListener are inherited from that base class.
 */
public class FragmentPurchaseDetailsBindingImpl extends FragmentPurchaseDetailsBinding {

    /**
     * Tells mapBindings which slots receive included layouts and which layouts those are.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 23 slots match the count passed to mapBindings; slot 0 is the root frame and slot 1
        // the inner constraint layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The loader overlay is included directly under slot 0 and lands in slot 19, which the
        // constructor keeps as mboundView01.
        sIncludes.setIncludes(0, 
            new String[] {"view_material_loader_overlay"},
            new int[] {19},
            new int[] {R.layout.view_material_loader_overlay});
        // The grace header and waiting-details layouts are included inside slot 1 and land in
        // slots 17 and 18.
        sIncludes.setIncludes(1, 
            new String[] {"layout_grace_header", "layout_waiting_purchase_details"},
            new int[] {17, 18},
            new int[] {R.layout.layout_grace_header,
                R.layout.layout_waiting_purchase_details});
        // Views with an id but no binding expression get fixed slots 20 to 22, so mapBindings can
        // still hand the two guidelines and the separator to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 20);
        sViewsWithIds.put(R.id.end_guideline, 21);
        sViewsWithIds.put(R.id.details_separator, 22);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Binding of the loader overlay in slot 19; it is not passed to the base class, so it is held
     * here.
     */
    @NonNull
    private final ViewMaterialLoaderOverlayBinding mboundView01;
    /**
     * Inner layout in slot 1 that hosts the grace and waiting includes.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * Collects all 23 slots from the inflated tree, then hands them to the private constructor,
     * which casts them.
     */
    public FragmentPurchaseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable ids (0 to 6) that onFieldChange dispatches on. The
        // order of slots below must match the parameter order of the base constructor.
        super(bindingComponent, root, 7
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[22]
            , (Guideline) bindings[21]
            , (LayoutGraceHeaderBinding) bindings[17]
            , (ImageView) bindings[9]
            , (ImageView) bindings[14]
            , (ValueAndLabelView) bindings[13]
            , (ValueAndLabelView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[16]
            , (ValueAndLabelView) bindings[11]
            , (Guideline) bindings[20]
            , (ValueAndLabelView) bindings[12]
            , (TextView) bindings[15]
            , (ValueAndLabelView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (LayoutWaitingPurchaseDetailsBinding) bindings[18]
            );
        // Every visibility change in executeBindings goes through
        // mBindingComponent.getViewBindingAdapters(), so a component providing ViewBindingAdapters
        // is required, and this checks it at construction rather than at the first bind.
        ensureBindingComponentIsNotNull(ViewBindingAdapters.class);
        // The layout's binding tags are cleared once mapBindings has used them to find these
        // views.
        this.closeButton.setTag(null);
        this.complaint.setTag(null);
        // Contained bindings route their rebind requests through this binding.
        setContainedBinding(this.graceHeaderCardView);
        this.hintImageView.setTag(null);
        // Root frame in slot 0; it has no binding expressions of its own.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The overlay include is registered as contained like the other two.
        this.mboundView01 = (ViewMaterialLoaderOverlayBinding) bindings[19];
        setContainedBinding(this.mboundView01);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        this.onlineOffersImage.setTag(null);
        this.pending.setTag(null);
        this.purchaseDate.setTag(null);
        this.purchaseOnlineName.setTag(null);
        this.purchaseType.setTag(null);
        this.receiptPicture.setTag(null);
        this.returningUnits.setTag(null);
        this.status.setTag(null);
        this.tapToOpenTextView.setTag(null);
        this.total.setTag(null);
        this.totalReward.setTag(null);
        this.totalRewardValue.setTag(null);
        setContainedBinding(this.waitingPurchaseDetails);
        // The root is tagged so the binding can be retrieved from the root view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single INVALIDATE_ALL bit
        // and schedules the first full pass.
        invalidateAll();
    }

    /**
     * Setting only 0x200 is enough to run every branch of executeBindings, because every mask
     * tested there includes 0x200. The included bindings are invalidated too, since their own
     * passes run separately through executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        graceHeaderCardView.invalidateAll();
        waitingPurchaseDetails.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the three included bindings
     * does. Its own flags are checked first, under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (graceHeaderCardView.hasPendingBindings()) {
            return true;
        }
        if (waitingPurchaseDetails.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point: id 3 is the close listener and id 33 the view model, the same ids the
     * setters pass to notifyPropertyChanged. Any other id returns false to show that the variable
     * was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCloseOnClickListener((View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setViewModel((PurchaseDetailsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 only feeds the 0x280 mask, so a new listener rebinds nothing but the close button's
     * click handler.
     */
    @Override
    public void setCloseOnClickListener(@Nullable View.OnClickListener CloseOnClickListener) {
        this.mCloseOnClickListener = CloseOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is part of every view-model mask (0x301, 0x302, 0x304, 0x360, 0x340), so a new
     * view model re-reads every observable and moves each registration to its instances. Passing
     * null drops the old registrations and binds default values.
     */
    @Override
    public void setViewModel(@Nullable PurchaseDetailsFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * The included bindings get the same owner. The view-type StateFlow registered in
     * executeBindings is observed through the lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        graceHeaderCardView.setLifecycleOwner(lifecycleOwner);
        waitingPurchaseDetails.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateRegistration or updateStateFlowRegistration: 0
     * email, 1 loading, 2 images, 5 view params, 6 view type. It picks the handler that sets the
     * matching dirty bit, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailAddress((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelImages((ObservableList<ReceiptPhotoEntity>) object, fieldId);
            case 3 :
                return onChangeGraceHeaderCardView((LayoutGraceHeaderBinding) object, fieldId);
            case 4 :
                return onChangeWaitingPurchaseDetails((LayoutWaitingPurchaseDetailsBinding) object, fieldId);
            case 5 :
                return onChangeViewModelPurchaseDetailsViewParams((ObservableField<PurchaseDetailsViewParams>) object, fieldId);
            case 6 :
                return onChangeViewModelPurchaseViewType((StateFlow<PurchaseViewType>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notification, marks bit 0x1 and asks for a rebind; any
     * other property id returns false. The handlers below follow the same pattern, each with its
     * own bit.
     */
    private boolean onChangeViewModelEmailAddress(ObservableField<String> ViewModelEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImages(ObservableList<ReceiptPhotoEntity> ViewModelImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGraceHeaderCardView(LayoutGraceHeaderBinding GraceHeaderCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWaitingPurchaseDetails(LayoutWaitingPurchaseDetailsBinding WaitingPurchaseDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseDetailsViewParams(ObservableField<PurchaseDetailsViewParams> ViewModelPurchaseDetailsViewParams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseViewType(StateFlow<PurchaseViewType> ViewModelPurchaseViewType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes only what the snapshotted bits cover, then writes the views. Bits from 0x400 up
     * to 0x2000000 exist only in the local copy: they record which side of each condition was
     * taken, so later steps know which derived values to compute.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on the same pair of
        // values.
        View.OnClickListener closeOnClickListener = mCloseOnClickListener;
        PurchaseDetailsFragmentViewModel viewModel = mViewModel;
        String viewModelEmailAddressGet = null;
        boolean viewModelIsLoadingGet = false;
        ObservableList viewModelImages = null;
        ItemBinding viewModelImagesBinding = null;
        int statusRes = 0;
        boolean hasStatus = false;
        boolean showPendingDetails = false;
        String totalValue = null;
        String returningUnitsValue = null;
        String totalRewardValueText = null;
        String purchaseDetailsViewParamsName = null;
        String purchaseDetailsViewParamsGraceDateMessage = null;
        String purchaseDetailsViewParamsPurchaseDate = null;
        String graceMessageHeader = null;
        String graceMessageContent = null;
        boolean graceMessageNotEmpty = false;
        StateFlow<PurchaseViewType> viewModelPurchaseViewType = null;
        PurchaseViewType viewModelPurchaseViewTypeValue = null;
        boolean isUnknown = false;
        boolean isOnline = false;
        boolean isOffline = false;
        boolean isOnlineType = false;
        boolean isWaiting = false;
        boolean isComplaint = false;
        int purchaseTypeVisibility = 0;
        Drawable onlineOffersImageDrawable = null;

        // 0x367 is the union of all view-model masks; when only the close listener changed (0x80),
        // this whole block is skipped.
        if ((dirtyFlags & 0x367L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> viewModelEmailAddress = null;
                if (viewModel != null) {
                    viewModelEmailAddress = viewModel.getEmailAddress();
                }
                // Re-registering on each pass moves the listener off any earlier view model's
                // field. With a null view model this unregisters id 0 and the email stays null.
                updateRegistration(0, viewModelEmailAddress);
                if (viewModelEmailAddress != null) {
                    viewModelEmailAddressGet = viewModelEmailAddress.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableBoolean viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(1, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
            // The item binding is fetched together with the list, so the adapter below gets a
            // matching pair.
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    viewModelImages = viewModel.getImages();
                    viewModelImagesBinding = viewModel.getImagesBinding();
                }
                updateRegistration(2, viewModelImages);
            }
            // Entered when the view params or the view type changed, because grace-header
            // visibility needs both. The 0x320 sub-branch limits the text and number work to
            // changes that involve the params.
            if ((dirtyFlags & 0x360L) != 0) {
                ObservableField<PurchaseDetailsViewParams> viewModelPurchaseDetailsViewParams = null;
                if (viewModel != null) {
                    viewModelPurchaseDetailsViewParams = viewModel.getPurchaseDetailsViewParams();
                }
                updateRegistration(5, viewModelPurchaseDetailsViewParams);
                PurchaseDetailsViewParams purchaseDetailsViewParams = null;
                if (viewModelPurchaseDetailsViewParams != null) {
                    purchaseDetailsViewParams = viewModelPurchaseDetailsViewParams.get();
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    BigDecimal salesTotal = null;
                    BigDecimal units = null;
                    BigDecimal eligibleTotal = null;
                    if (purchaseDetailsViewParams != null) {
                        salesTotal = purchaseDetailsViewParams.getSalesTotal();
                        units = purchaseDetailsViewParams.getUnits();
                        eligibleTotal = purchaseDetailsViewParams.getEligibleTotal();
                        purchaseDetailsViewParamsName = purchaseDetailsViewParams.getName();
                        statusRes = purchaseDetailsViewParams.getStatus();
                        showPendingDetails = purchaseDetailsViewParams.getShowPendingDetails();
                        purchaseDetailsViewParamsGraceDateMessage = purchaseDetailsViewParams.getGraceDateMessage();
                        purchaseDetailsViewParamsPurchaseDate = purchaseDetailsViewParams.getPurchaseDate();
                    }
                    // Each total is formatted with the money_format string; without a params
                    // object, null BigDecimals are passed in.
                    totalValue = total.getResources().getString(R.string.money_format, salesTotal);
                    returningUnitsValue = returningUnits.getResources().getString(R.string.money_format, units);
                    totalRewardValueText = totalRewardValue.getResources().getString(R.string.money_format, eligibleTotal);
                    // A status id of 0 or below means no status. For example, status 0 gives
                    // hasStatus false, marks 0x1000 and leads to an empty status value.
                    hasStatus = statusRes > 0;
                    // 0x2000: the status text is read from the status string resource
                    if (hasStatus) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The grace message is read on any 0x360 change, even when only the view type
                // changed, because its emptiness drives header visibility.
                GraceMessage purchaseDetailsViewParamsGraceMessage = null;
                if (purchaseDetailsViewParams != null) {
                    purchaseDetailsViewParamsGraceMessage = purchaseDetailsViewParams.getGraceMessage();
                }
                if ((dirtyFlags & 0x320L) != 0 && purchaseDetailsViewParamsGraceMessage != null) {
                    graceMessageHeader = purchaseDetailsViewParamsGraceMessage.getHeader();
                    graceMessageContent = purchaseDetailsViewParamsGraceMessage.getContent();
                }
                // A null grace message counts as not empty: isEmpty is not called, so the
                // expression is !(false), which is true, and visibility then rests on the view
                // type alone.
                graceMessageNotEmpty = !(purchaseDetailsViewParamsGraceMessage != null ? purchaseDetailsViewParamsGraceMessage.isEmpty() : false);
                // 0x8000: the grace header visibility also depends on the purchase view type
                if (graceMessageNotEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // The StateFlow is registered under id 6, and its current value drives every
            // type-dependent flag. A null value makes each equality test here false.
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelPurchaseViewType = viewModel.getPurchaseViewType();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelPurchaseViewType);
                if (viewModelPurchaseViewType != null) {
                    viewModelPurchaseViewTypeValue = viewModelPurchaseViewType.getValue();
                }
                isUnknown = viewModelPurchaseViewTypeValue == PurchaseViewType.UNKNOWN;
                isOnline = PurchaseViewType.isOnline(viewModelPurchaseViewTypeValue);
                isOffline = viewModelPurchaseViewTypeValue == PurchaseViewType.OFFLINE;
                isOnlineType = viewModelPurchaseViewTypeValue == PurchaseViewType.ONLINE;
                isWaiting = viewModelPurchaseViewTypeValue == PurchaseViewType.WAITING;
                isComplaint = PurchaseViewType.isComplaint(viewModelPurchaseViewTypeValue);
                if (isUnknown) {
                    dirtyFlags |= 0x80000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x40000L | 0x100000L;
                }
                dirtyFlags |= isOnline ? 0x800000L : 0x400000L;
                dirtyFlags |= isComplaint ? 0x20000L : 0x10000L;
                // For an UNKNOWN type the label becomes INVISIBLE rather than GONE, so it keeps
                // its space in the layout.
                purchaseTypeVisibility = isUnknown ? View.INVISIBLE : View.VISIBLE;
                // Complaint types get the customer-service image and all others the
                // online-purchase image, resolved against the image view's context.
                onlineOffersImageDrawable = AppCompatResources.getDrawable(onlineOffersImage.getContext(),
                        isComplaint ? R.drawable.customer_service : R.drawable.purchase_online_base);
            }
        }
        // This is resolved only when the 0x2000 marker was set above, so getString only ever
        // receives a positive id.
        String statusResText = null;
        if ((dirtyFlags & 0x2000L) != 0) {
            statusResText = getRoot().getContext().getString(statusRes);
        }
        boolean notWaiting = false;
        // Needed when only the params changed: the 0x340 branch did not run and the type was never
        // read, so it is fetched here. For example, dirty 0x20 with a non-empty grace message sets
        // 0x8000, this block reads the type, and a WAITING type hides the header.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                viewModelPurchaseViewType = viewModel.getPurchaseViewType();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelPurchaseViewType);
            if (viewModelPurchaseViewType != null) {
                viewModelPurchaseViewTypeValue = viewModelPurchaseViewType.getValue();
            }
            notWaiting = viewModelPurchaseViewTypeValue != PurchaseViewType.WAITING;
        }
        // These combined flags are derived only when the view type was read. A WAITING purchase
        // gets the online label text, while UNKNOWN falls to the offline text.
        boolean unknownOrOffline = false;
        String purchaseTypeText = null;
        if ((dirtyFlags & 0x340L) != 0) {
            unknownOrOffline = isUnknown ? true : isOffline;
            boolean onlineOrWaiting = isOnline ? true : isWaiting;
            dirtyFlags |= unknownOrOffline ? 0x800L : 0x400L;
            dirtyFlags |= onlineOrWaiting ? 0x2000000L : 0x1000000L;
            if (onlineOrWaiting) {
                purchaseTypeText = purchaseType.getResources().getString(R.string.purchase_online_transaction);
            } else {
                purchaseTypeText = purchaseType.getResources().getString(R.string.purchase_offline_transaction);
            }
        }
        String statusValue = null;
        if ((dirtyFlags & 0x320L) != 0) {
            // With no status, empty text is bound rather than null.
            statusValue = hasStatus ? statusResText : "";
        }
        // The header shows only when the grace message is non-empty and the type is not WAITING.
        // When 0x360 is clear the value is unused, because its setter is skipped.
        boolean graceHeaderVisible = ((dirtyFlags & 0x360L) != 0 && graceMessageNotEmpty) ? notWaiting : false;
        // The offers image shows for any type except UNKNOWN, OFFLINE and WAITING; for example,
        // ONLINE gives !(false || false), which is true.
        boolean onlineOffersImageVisible = (dirtyFlags & 0x340L) != 0 ? !(unknownOrOffline ? true : isWaiting) : false;

        // Bound only when the listener changed or on a full invalidate.
        if ((dirtyFlags & 0x280L) != 0) {
            this.closeButton.setOnClickListener(closeOnClickListener);
        }
        // The receipt picture list shows only for OFFLINE, the hint and tap-to-open views (and
        // image clickability) only for ONLINE, the reward rows for whatever isOnline accepts, and
        // the waiting include only for WAITING.
        if ((dirtyFlags & 0x340L) != 0) {
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.complaint, isComplaint);
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.hintImageView, isOnlineType);
            this.onlineOffersImage.setClickable(isOnlineType);
            ImageViewBindingAdapter.setImageDrawable(this.onlineOffersImage, onlineOffersImageDrawable);
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.onlineOffersImage, onlineOffersImageVisible);
            TextViewBindingAdapter.setText(this.purchaseType, purchaseTypeText);
            this.purchaseType.setVisibility(purchaseTypeVisibility);
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.receiptPicture, isOffline);
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.tapToOpenTextView, isOnlineType);
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.totalReward, isOnline);
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.totalRewardValue, isOnline);
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.waitingPurchaseDetails.getRoot(), isWaiting);
        }
        // Every value derived from the view params is written together whenever the params, the
        // view model or a full invalidate is dirty.
        if ((dirtyFlags & 0x320L) != 0) {
            this.graceHeaderCardView.setGraceHeader(graceMessageHeader);
            this.graceHeaderCardView.setGraceHeaderMessage(graceMessageContent);
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.pending, showPendingDetails);
            this.pending.setValue(purchaseDetailsViewParamsGraceDateMessage);
            this.purchaseDate.setValue(purchaseDetailsViewParamsPurchaseDate);
            TextViewBindingAdapter.setText(this.purchaseOnlineName, purchaseDetailsViewParamsName);
            this.returningUnits.setValue(returningUnitsValue);
            this.status.setValue(statusValue);
            this.total.setValue(totalValue);
            TextViewBindingAdapter.setText(this.totalRewardValue, totalRewardValueText);
        }
        // Checked against the combined mask, because either the params or the type can flip it.
        if ((dirtyFlags & 0x360L) != 0) {
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.graceHeaderCardView.getRoot(), graceHeaderVisible);
        }
        // The loader overlay include is visible exactly while the isLoading flag is true.
        if ((dirtyFlags & 0x302L) != 0) {
            this.mBindingComponent.getViewBindingAdapters().isVisible(this.mboundView01.getRoot(), viewModelIsLoadingGet);
        }
        // The receipt list adapter is set from the item binding and the observable list; the
        // remaining adapter options are passed as null.
        if ((dirtyFlags & 0x304L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.receiptPicture, viewModelImagesBinding, viewModelImages, null, null, null, null);
        }
        // The email goes to the waiting-details include, which writes it in its own pass.
        if ((dirtyFlags & 0x301L) != 0) {
            this.waitingPurchaseDetails.setEmailAddress(viewModelEmailAddressGet);
        }
        // The included bindings run after their variables were set above, so they see this pass's
        // values.
        executeBindingsOn(graceHeaderCardView);
        executeBindingsOn(waitingPurchaseDetails);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emailAddress
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.images
        flag 3 (0x8L): graceHeaderCardView
        flag 4 (0x10L): waitingPurchaseDetails
        flag 5 (0x20L): viewModel.purchaseDetailsViewParams
        flag 6 (0x40L): viewModel.purchaseViewType
        flag 7 (0x80L): closeOnClickListener
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): INVALIDATE_ALL
    flag mapping end*/
}
