/*
 * Binds the settings layout: inflate builds the view tree from the layout resource, and bind finds
 * the account header text, the action bar and eight MenuSettingView rows by id, then passes them
 * all to the private constructor. A single absent view stops the bind with an exception naming
 * that view, so the layout must keep every one of these ids. The result exposes each view as a
 * public final field and the root through getRoot.
 */
package com.valnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.R;
import com.valnobex.base.view.actionbar.ActionBarView;
import com.valnobex.base.view.menusetting.MenuSettingView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountHeader;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final MenuSettingView changeEmail;

  @NonNull
  public final MenuSettingView changePasscode;

  @NonNull
  public final MenuSettingView communicationEmailSetting;

  @NonNull
  public final MenuSettingView deleteAccount;

  @NonNull
  public final MenuSettingView fingerprintSetting;

  @NonNull
  public final MenuSettingView locationSetting;

  @NonNull
  public final MenuSettingView lotterySetting;

  @NonNull
  public final MenuSettingView pushNotificationsSetting;

  /**
   * Private, so instances exist only through bind, which supplies every argument only after
   * finding it non-null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountHeader, @NonNull ActionBarView actionBar,
      @NonNull MenuSettingView changeEmail, @NonNull MenuSettingView changePasscode,
      @NonNull MenuSettingView communicationEmailSetting, @NonNull MenuSettingView deleteAccount,
      @NonNull MenuSettingView fingerprintSetting, @NonNull MenuSettingView locationSetting,
      @NonNull MenuSettingView lotterySetting,
      @NonNull MenuSettingView pushNotificationsSetting) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.actionBar = actionBar;
    this.changeEmail = changeEmail;
    this.changePasscode = changePasscode;
    this.communicationEmailSetting = communicationEmailSetting;
    this.deleteAccount = deleteAccount;
    this.fingerprintSetting = fingerprintSetting;
    this.locationSetting = locationSetting;
    this.lotterySetting = lotterySetting;
    this.pushNotificationsSetting = pushNotificationsSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to derive layout parameters; attach stays false so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in field order. Because id is overwritten before each search, the block
    // exits holding the id of the first missing view; for example, if accountHeader and action_bar
    // are found but changeEmail is not, id still equals R.id.changeEmail.
    missingId: {
      id = R.id.accountHeader;
      TextView accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.action_bar;
      // The view found under action_bar must be an ActionBarView, and each MenuSettingView lookup
      // needs the matching custom view type.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.changeEmail;
      MenuSettingView changeEmail = ViewBindings.findChildViewById(rootView, id);
      if (changeEmail == null) {
        break missingId;
      }

      id = R.id.changePasscode;
      MenuSettingView changePasscode = ViewBindings.findChildViewById(rootView, id);
      if (changePasscode == null) {
        break missingId;
      }

      id = R.id.communicationEmailSetting;
      MenuSettingView communicationEmailSetting = ViewBindings.findChildViewById(rootView, id);
      if (communicationEmailSetting == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      MenuSettingView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.fingerprintSetting;
      MenuSettingView fingerprintSetting = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintSetting == null) {
        break missingId;
      }

      // The ids from here on use underscores while the fields use camelCase, so renaming must
      // touch both the layout ids and these lines.
      id = R.id.location_setting;
      MenuSettingView locationSetting = ViewBindings.findChildViewById(rootView, id);
      if (locationSetting == null) {
        break missingId;
      }

      id = R.id.lottery_setting;
      MenuSettingView lotterySetting = ViewBindings.findChildViewById(rootView, id);
      if (lotterySetting == null) {
        break missingId;
      }

      id = R.id.push_notifications_setting;
      MenuSettingView pushNotificationsSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsSetting == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root itself must be a ConstraintLayout or
      // the cast throws.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, accountHeader, actionBar,
          changeEmail, changePasscode, communicationEmailSetting, deleteAccount,
          fingerprintSetting, locationSetting, lotterySetting, pushNotificationsSetting);
    }
    // Turns the remembered numeric id into its full resource name for the message, then throws
    // NullPointerException, which callers of inflate or bind must expect when the layout lacks a
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
