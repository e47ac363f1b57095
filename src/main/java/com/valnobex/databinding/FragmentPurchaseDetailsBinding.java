/*
 * Holds the views of the purchase-details layout, including two nested bindings for included
 * layouts, plus two bindable variables: a PurchaseDetailsFragmentViewModel and a close click
 * listener. A subclass implements the two setters that store those variables. The getters here
 * only return the stored fields. The static inflate and bind methods all work with
 * R.layout.fragment_purchase_details and obtain the concrete binding through the data binding
 * library, so callers only ever see this abstract type.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnobex.R;
import com.valnobex.purchase.ValueAndLabelView;
import com.valnobex.purchase.details.PurchaseDetailsFragmentViewModel;

public abstract class FragmentPurchaseDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView complaint;
    @NonNull
    public final View detailsSeparator;
    @NonNull
    public final Guideline endGuideline;
    /**
     * Binding of an included layout, exposed as its own binding object rather than as a plain
     * view.
     */
    @NonNull
    public final LayoutGraceHeaderBinding graceHeaderCardView;
    @NonNull
    public final ImageView hintImageView;
    @NonNull
    public final ImageView onlineOffersImage;
    @NonNull
    public final ValueAndLabelView pending;
    @NonNull
    public final ValueAndLabelView purchaseDate;
    @NonNull
    public final TextView purchaseOnlineName;
    @NonNull
    public final TextView purchaseType;
    @NonNull
    public final RecyclerView receiptPicture;
    @NonNull
    public final ValueAndLabelView returningUnits;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final ValueAndLabelView status;
    @NonNull
    public final TextView tapToOpenTextView;
    @NonNull
    public final ValueAndLabelView total;
    @NonNull
    public final TextView totalReward;
    @NonNull
    public final TextView totalRewardValue;
    @NonNull
    public final LayoutWaitingPurchaseDetailsBinding waitingPurchaseDetails;
    /**
     * Read back by getViewModel. Only the subclass's setViewModel writes it.
     */
    @Bindable
    protected PurchaseDetailsFragmentViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mCloseOnClickListener;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed fields the subclass
     * tracks. The view arguments arrive in the same order as the fields they fill.
     */
    protected FragmentPurchaseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeButton, TextView complaint, View detailsSeparator, Guideline endGuideline,
        LayoutGraceHeaderBinding graceHeaderCardView, ImageView hintImageView, ImageView onlineOffersImage,
        ValueAndLabelView pending, ValueAndLabelView purchaseDate, TextView purchaseOnlineName,
        TextView purchaseType, RecyclerView receiptPicture, ValueAndLabelView returningUnits,
        Guideline startGuideline, ValueAndLabelView status, TextView tapToOpenTextView, ValueAndLabelView total,
        TextView totalReward, TextView totalRewardValue,
        LayoutWaitingPurchaseDetailsBinding waitingPurchaseDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.complaint = complaint;
        this.detailsSeparator = detailsSeparator;
        this.endGuideline = endGuideline;
        this.graceHeaderCardView = graceHeaderCardView;
        this.hintImageView = hintImageView;
        this.onlineOffersImage = onlineOffersImage;
        this.pending = pending;
        this.purchaseDate = purchaseDate;
        this.purchaseOnlineName = purchaseOnlineName;
        this.purchaseType = purchaseType;
        this.receiptPicture = receiptPicture;
        this.returningUnits = returningUnits;
        this.startGuideline = startGuideline;
        this.status = status;
        this.tapToOpenTextView = tapToOpenTextView;
        this.total = total;
        this.totalReward = totalReward;
        this.totalRewardValue = totalRewardValue;
        this.waitingPurchaseDetails = waitingPurchaseDetails;

    }

    /**
     * The implementation stores the value in mViewModel. A null view model is allowed.
     */
    public abstract void setViewModel(@Nullable PurchaseDetailsFragmentViewModel viewModel);

    @Nullable
    public PurchaseDetailsFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setCloseOnClickListener(@Nullable View.OnClickListener closeOnClickListener);

    @Nullable
    public View.OnClickListener getCloseOnClickListener() {
        return mCloseOnClickListener;
    }

    /**
     * Uses the default component. attachToRoot follows LayoutInflater: when it is true, the
     * inflated layout is added to root.
     */
    @NonNull
    public static FragmentPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_purchase_details and returns its binding. The component is passed on
        // unchanged.
        return ViewDataBinding.<FragmentPurchaseDetailsBinding>inflateInternal(inflater, R.layout.fragment_purchase_details, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and does not attach the result. The caller must add the root view
     * to a container itself.
     */
    @NonNull
    public static FragmentPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument overload, with root fixed to null and attachToRoot fixed to
        // false.
        return ViewDataBinding.<FragmentPurchaseDetailsBinding>inflateInternal(inflater, R.layout.fragment_purchase_details, null, false, component);
    }
    /**
     * For a view already inflated from fragment_purchase_details. It uses the default component.
     */
    @NonNull
    public static FragmentPurchaseDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPurchaseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this view through the layout id and casts it to this
        // type.
        return (FragmentPurchaseDetailsBinding)bind(component, view, R.layout.fragment_purchase_details);
    }
}
