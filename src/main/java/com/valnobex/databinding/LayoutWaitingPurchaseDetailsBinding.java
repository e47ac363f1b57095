/*
 * Declares the typed handle for the waiting-purchase details layout: four required views (three
 * text views and an EmailDisplayView), plus two bindable values, an email address and a
 * SpanBuilder. A subclass implements the abstract setters; it writes the protected fields and
 * refreshes the views, while the getters only return the stored references. Static inflate and
 * bind overloads without a component argument pass the library's default component to the
 * deprecated overloads that take one.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnobex.R;
import com.valnobex.base.view.zipzeroemail.EmailDisplayView;
import com.valnobex.utils.SpanBuilder;

/**
 * Data binding for the layout file {@code layout_waiting_purchase_details.xml}.
 */
public abstract class LayoutWaitingPurchaseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView importantPartTwo;

  @NonNull
  public final TextView importantStepToReceiveUnits;

  @NonNull
  public final TextView purchaseOnlineIncompleteImportantStepContent;

  @NonNull
  public final EmailDisplayView waitingPurchaseDetailsZiperoEmail;

  /**
   * This stays null until setEmailAddress runs, and getEmailAddress returns whatever reference the
   * subclass last stored.
   */
  @Bindable
  protected String mEmailAddress;

  @Bindable
  protected SpanBuilder mEmailConfirmationSpanBuilder;

  /**
   * Every view argument has already been located by the caller, which is why the public view
   * fields can be final and non-null.
   */
  protected LayoutWaitingPurchaseDetailsBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull TextView importantPartTwo,
      @NonNull TextView importantStepToReceiveUnits,
      @NonNull TextView purchaseOnlineIncompleteImportantStepContent,
      @NonNull EmailDisplayView waitingPurchaseDetailsZiperoEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importantPartTwo = importantPartTwo;
    this.importantStepToReceiveUnits = importantStepToReceiveUnits;
    this.purchaseOnlineIncompleteImportantStepContent = purchaseOnlineIncompleteImportantStepContent;
    this.waitingPurchaseDetailsZiperoEmail = waitingPurchaseDetailsZiperoEmail;
  }

  public abstract void setEmailAddress(@Nullable String emailAddress);

  @Nullable
  public String getEmailAddress() {
    return mEmailAddress;
  }

  public abstract void setEmailConfirmationSpanBuilder(
      @Nullable SpanBuilder emailConfirmationSpanBuilder);

  @Nullable
  public SpanBuilder getEmailConfirmationSpanBuilder() {
    return mEmailConfirmationSpanBuilder;
  }

  @NonNull
  public static LayoutWaitingPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWaitingPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached view tree that the caller must add to a parent
    // itself.
    return ViewDataBinding.<LayoutWaitingPurchaseDetailsBinding>inflateInternal(inflater, R.layout.layout_waiting_purchase_details, null, false, component);
  }

  @NonNull
  public static LayoutWaitingPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWaitingPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutWaitingPurchaseDetailsBinding>inflateInternal(inflater, R.layout.layout_waiting_purchase_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWaitingPurchaseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWaitingPurchaseDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, because the lookup is keyed
    // by the layout id.
    return (LayoutWaitingPurchaseDetailsBinding)bind(component, view, R.layout.layout_waiting_purchase_details);
  }
}
