/*
 * Gives typed access to a ConstraintLayout-rooted layout with a header text and three
 * ConstraintLayout groups (location, purchase, receipt), each holding a header text, a description
 * text and an icon. inflate builds the tree and hands it to bind. bind looks up all thirteen
 * children by id from the root in a fixed order and returns a binding only when every one is
 * found; otherwise it throws NullPointerException naming the first missing id. Each group and its
 * contents are separate fields, so callers can reach a group's text without going through the
 * group.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;

@SuppressWarnings("unused")
public final class FragmentOnboarding2PageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout location;

  @NonNull
  public final TextView locationDescription;

  @NonNull
  public final TextView locationHeader;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ConstraintLayout purchase;

  @NonNull
  public final TextView purchaseDescription;

  @NonNull
  public final TextView purchaseHeader;

  @NonNull
  public final ImageView purchaseIcon;

  @NonNull
  public final ConstraintLayout receipt;

  @NonNull
  public final TextView receiptDescription;

  @NonNull
  public final TextView receiptHeader;

  @NonNull
  public final ImageView receiptIcon;

  private FragmentOnboarding2PageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header, @NonNull ConstraintLayout location,
      @NonNull TextView locationDescription, @NonNull TextView locationHeader,
      @NonNull ImageView locationIcon, @NonNull ConstraintLayout purchase,
      @NonNull TextView purchaseDescription, @NonNull TextView purchaseHeader,
      @NonNull ImageView purchaseIcon, @NonNull ConstraintLayout receipt,
      @NonNull TextView receiptDescription, @NonNull TextView receiptHeader,
      @NonNull ImageView receiptIcon) {
    this.rootView = rootView;
    this.header = header;
    this.location = location;
    this.locationDescription = locationDescription;
    this.locationHeader = locationHeader;
    this.locationIcon = locationIcon;
    this.purchase = purchase;
    this.purchaseDescription = purchaseDescription;
    this.purchaseHeader = purchaseHeader;
    this.purchaseIcon = purchaseIcon;
    this.receipt = receipt;
    this.receiptDescription = receiptDescription;
    this.receiptHeader = receiptHeader;
    this.receiptIcon = receiptIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboarding2PageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarding2PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView is called afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_2_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarding2PageBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves it
    // holding exactly that view's id for the message below.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Group views are looked up from rootView just like the views nested inside them; the order
      // here (header, then location, purchase and receipt, each group before its own children)
      // decides which id is reported when several are missing.
      id = R.id.location;
      ConstraintLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_description;
      TextView locationDescription = ViewBindings.findChildViewById(rootView, id);
      if (locationDescription == null) {
        break missingId;
      }

      id = R.id.location_header;
      TextView locationHeader = ViewBindings.findChildViewById(rootView, id);
      if (locationHeader == null) {
        break missingId;
      }

      id = R.id.location_icon;
      // Example: if location_icon is absent but everything before it exists, bind stops here and
      // the message names location_icon without checking the purchase or receipt views.
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.purchase;
      ConstraintLayout purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.purchase_description;
      TextView purchaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDescription == null) {
        break missingId;
      }

      id = R.id.purchase_header;
      TextView purchaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHeader == null) {
        break missingId;
      }

      id = R.id.purchase_icon;
      ImageView purchaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIcon == null) {
        break missingId;
      }

      id = R.id.receipt;
      ConstraintLayout receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.receipt_description;
      TextView receiptDescription = ViewBindings.findChildViewById(rootView, id);
      if (receiptDescription == null) {
        break missingId;
      }

      id = R.id.receipt_header;
      TextView receiptHeader = ViewBindings.findChildViewById(rootView, id);
      if (receiptHeader == null) {
        break missingId;
      }

      id = R.id.receipt_icon;
      ImageView receiptIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiptIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast to ConstraintLayout,
      // which throws ClassCastException for any other root type.
      return new FragmentOnboarding2PageBinding((ConstraintLayout) rootView, header, location,
          locationDescription, locationHeader, locationIcon, purchase, purchaseDescription,
          purchaseHeader, purchaseIcon, receipt, receiptDescription, receiptHeader, receiptIcon);
    }
    // Reached only through a break; getResourceName converts the failing numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
