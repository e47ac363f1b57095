/*
 * Maps Android layout resource ids and view tags to data-binding classes for the app's 35 bound
 * layouts, and maps binding-variable ids to their names. A call to getDataBinder first turns the
 * resource id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag against the one expected tag for that layout, then builds the matching *BindingImpl.
 * getLayoutId runs the other way, from a tag string to a resource id, through InnerLayoutIdLookup.
 * All tables are static and filled once when their class is initialised; after that they are only
 * read.
 */
package com.valnobex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnobex.databinding.ActivityDashboardBindingImpl;
import com.valnobex.databinding.DialogFragmentPurchasesFilterBindingImpl;
import com.valnobex.databinding.FragmentAddBillBindingImpl;
import com.valnobex.databinding.FragmentAddPromoCodeBindingImpl;
import com.valnobex.databinding.FragmentAddReceiptBindingImpl;
import com.valnobex.databinding.FragmentAllOffersMyOffersBindingImpl;
import com.valnobex.databinding.FragmentBillsOldBindingImpl;
import com.valnobex.databinding.FragmentEnableFinerprintBindingImpl;
import com.valnobex.databinding.FragmentForgetPinBindingImpl;
import com.valnobex.databinding.FragmentJoinBindingImpl;
import com.valnobex.databinding.FragmentLoginInitialBindingImpl;
import com.valnobex.databinding.FragmentMagicLinkBindingImpl;
import com.valnobex.databinding.FragmentOfferDetailsBindingImpl;
import com.valnobex.databinding.FragmentPaymentDetailsBindingImpl;
import com.valnobex.databinding.FragmentPaymentStepAvailableBindingImpl;
import com.valnobex.databinding.FragmentPaymentStepConfirmBindingImpl;
import com.valnobex.databinding.FragmentPaymentStepVerifyBindingImpl;
import com.valnobex.databinding.FragmentPurchaseBindingImpl;
import com.valnobex.databinding.FragmentPurchaseDetailsBindingImpl;
import com.valnobex.databinding.FragmentWalletBindingImpl;
import com.valnobex.databinding.ItemBillOldBindingImpl;
import com.valnobex.databinding.ItemOfferHeaderBindingImpl;
import com.valnobex.databinding.ItemOfferRewardBindingImpl;
import com.valnobex.databinding.ItemReceiptImageBindingImpl;
import com.valnobex.databinding.LayoutCardHeaderAndContentBindingImpl;
import com.valnobex.databinding.LayoutGraceHeaderBindingImpl;
import com.valnobex.databinding.LayoutMessagesNotificationIndicatorBindingImpl;
import com.valnobex.databinding.LayoutWaitingPurchaseDetailsBindingImpl;
import com.valnobex.databinding.ViewActionbarBindingImpl;
import com.valnobex.databinding.ViewMaterialLoaderOverlayBindingImpl;
import com.valnobex.databinding.ViewMenuBindingImpl;
import com.valnobex.databinding.ViewOfferDetailsDescriptionBindingImpl;
import com.valnobex.databinding.ViewOfferDetailsFragmentDescriptionBindingImpl;
import com.valnobex.databinding.ViewOfferDetailsFragmentHeaderBindingImpl;
import com.valnobex.databinding.ViewWhiteActionbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout is recorded in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. A layout added to only some of them either yields null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids run from 1 to 35 with no gaps and start at 1, not 0, because
   * SparseIntArray.get returns 0 for a missing key. In getDataBinder, 0 therefore means "not one
   * of this module's layouts", so a new constant must be positive and distinct from the others.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  private static final int LAYOUT_DIALOGFRAGMENTPURCHASESFILTER = 2;

  private static final int LAYOUT_FRAGMENTADDBILL = 3;

  private static final int LAYOUT_FRAGMENTADDPROMOCODE = 4;

  private static final int LAYOUT_FRAGMENTADDRECEIPT = 5;

  private static final int LAYOUT_FRAGMENTALLOFFERSMYOFFERS = 6;

  private static final int LAYOUT_FRAGMENTBILLSOLD = 7;

  private static final int LAYOUT_FRAGMENTENABLEFINERPRINT = 8;

  private static final int LAYOUT_FRAGMENTFORGETPIN = 9;

  private static final int LAYOUT_FRAGMENTJOIN = 10;

  private static final int LAYOUT_FRAGMENTLOGININITIAL = 11;

  private static final int LAYOUT_FRAGMENTMAGICLINK = 12;

  private static final int LAYOUT_FRAGMENTOFFERDETAILS = 13;

  private static final int LAYOUT_FRAGMENTPAYMENTDETAILS = 14;

  private static final int LAYOUT_FRAGMENTPAYMENTSTEPAVAILABLE = 15;

  private static final int LAYOUT_FRAGMENTPAYMENTSTEPCONFIRM = 16;

  private static final int LAYOUT_FRAGMENTPAYMENTSTEPVERIFY = 17;

  private static final int LAYOUT_FRAGMENTPURCHASE = 18;

  private static final int LAYOUT_FRAGMENTPURCHASEDETAILS = 19;

  private static final int LAYOUT_FRAGMENTWALLET = 20;

  private static final int LAYOUT_ITEMBILLOLD = 21;

  private static final int LAYOUT_ITEMOFFERHEADER = 22;

  private static final int LAYOUT_ITEMOFFERREWARD = 23;

  private static final int LAYOUT_ITEMRECEIPTIMAGE = 24;

  private static final int LAYOUT_LAYOUTCARDHEADERANDCONTENT = 25;

  private static final int LAYOUT_LAYOUTGRACEHEADER = 26;

  private static final int LAYOUT_LAYOUTMESSAGESNOTIFICATIONINDICATOR = 27;

  private static final int LAYOUT_LAYOUTWAITINGPURCHASEDETAILS = 28;

  private static final int LAYOUT_VIEWACTIONBAR = 29;

  private static final int LAYOUT_VIEWMATERIALLOADEROVERLAY = 30;

  private static final int LAYOUT_VIEWMENU = 31;

  private static final int LAYOUT_VIEWOFFERDETAILSDESCRIPTION = 32;

  private static final int LAYOUT_VIEWOFFERDETAILSFRAGMENTDESCRIPTION = 33;

  private static final int LAYOUT_VIEWOFFERDETAILSFRAGMENTHEADER = 34;

  private static final int LAYOUT_VIEWWHITEACTIONBAR = 35;

  /**
   * Holds resource id → internal id, sized for the 35 entries it gets. A SparseIntArray keeps int
   * keys without boxing them, and its lookups are binary searches over the sorted keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Keys are the resource ids from R.layout and values are the constants above. For example,
    // R.layout.fragment_join maps to 10, and the switch below uses that 10 to choose
    // FragmentJoinBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_purchases_filter, LAYOUT_DIALOGFRAGMENTPURCHASESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_bill, LAYOUT_FRAGMENTADDBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_promo_code, LAYOUT_FRAGMENTADDPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_receipt, LAYOUT_FRAGMENTADDRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_offers_my_offers, LAYOUT_FRAGMENTALLOFFERSMYOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bills_old, LAYOUT_FRAGMENTBILLSOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enable_finerprint, LAYOUT_FRAGMENTENABLEFINERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_pin, LAYOUT_FRAGMENTFORGETPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_join, LAYOUT_FRAGMENTJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_initial, LAYOUT_FRAGMENTLOGININITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_magic_link, LAYOUT_FRAGMENTMAGICLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_details, LAYOUT_FRAGMENTOFFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_details, LAYOUT_FRAGMENTPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_step_available, LAYOUT_FRAGMENTPAYMENTSTEPAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_step_confirm, LAYOUT_FRAGMENTPAYMENTSTEPCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_step_verify, LAYOUT_FRAGMENTPAYMENTSTEPVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_details, LAYOUT_FRAGMENTPURCHASEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_old, LAYOUT_ITEMBILLOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_header, LAYOUT_ITEMOFFERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_reward, LAYOUT_ITEMOFFERREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receipt_image, LAYOUT_ITEMRECEIPTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_header_and_content, LAYOUT_LAYOUTCARDHEADERANDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_grace_header, LAYOUT_LAYOUTGRACEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_messages_notification_indicator, LAYOUT_LAYOUTMESSAGESNOTIFICATIONINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_waiting_purchase_details, LAYOUT_LAYOUTWAITINGPURCHASEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_actionbar, LAYOUT_VIEWACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_material_loader_overlay, LAYOUT_VIEWMATERIALLOADEROVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu, LAYOUT_VIEWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_offer_details_description, LAYOUT_VIEWOFFERDETAILSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_offer_details_fragment_description, LAYOUT_VIEWOFFERDETAILSFRAGMENTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_offer_details_fragment_header, LAYOUT_VIEWOFFERDETAILSFRAGMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_white_actionbar, LAYOUT_VIEWWHITEACTIONBAR);
  }

  /**
   * Returns null for a resource id this table does not hold, throws if the view has no tag, and
   * throws IllegalArgumentException if the tag is not the one expected for that layout. Otherwise
   * it returns a new binding built over the given view and component. Each call builds a new
   * binding object, and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key comes back as 0, not as an error, so an unknown layoutId falls through to the
    // final return null without the view ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so views from unrelated
      // layouts may carry no tag at all. Once the layout is known, a null tag is treated as a hard
      // error, not as a mismatch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name wrapped as "layout/<name>_0",
      // and compares it with equals. If the tag is any other object, even one whose text is
      // similar, the case throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDASHBOARD: {
          // Worked case: layoutId R.layout.activity_dashboard gives internal id 1. The tag must
          // then equal "layout/activity_dashboard_0" for an ActivityDashboardBindingImpl to be
          // returned. A tag of "layout/activity_dashboard_1" would reach the throw below instead.
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          // The message includes the received tag, so a failure shows which tag arrived. The throw
          // also keeps the case from falling through into the next one.
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPURCHASESFILTER: {
          if ("layout/dialog_fragment_purchases_filter_0".equals(tag)) {
            return new DialogFragmentPurchasesFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_purchases_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBILL: {
          if ("layout/fragment_add_bill_0".equals(tag)) {
            return new FragmentAddBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPROMOCODE: {
          if ("layout/fragment_add_promo_code_0".equals(tag)) {
            return new FragmentAddPromoCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_promo_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRECEIPT: {
          if ("layout/fragment_add_receipt_0".equals(tag)) {
            return new FragmentAddReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLOFFERSMYOFFERS: {
          if ("layout/fragment_all_offers_my_offers_0".equals(tag)) {
            return new FragmentAllOffersMyOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_offers_my_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLSOLD: {
          if ("layout/fragment_bills_old_0".equals(tag)) {
            return new FragmentBillsOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bills_old is invalid. Received: " + tag);
        }
        // The names here keep the layout's own spelling, "finerprint". The case compares against
        // R.layout.fragment_enable_finerprint and its tag as written, so a rename must change all
        // four places in step.
        case  LAYOUT_FRAGMENTENABLEFINERPRINT: {
          if ("layout/fragment_enable_finerprint_0".equals(tag)) {
            return new FragmentEnableFinerprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enable_finerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPIN: {
          if ("layout/fragment_forget_pin_0".equals(tag)) {
            return new FragmentForgetPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOIN: {
          if ("layout/fragment_join_0".equals(tag)) {
            return new FragmentJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_join is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGININITIAL: {
          if ("layout/fragment_login_initial_0".equals(tag)) {
            return new FragmentLoginInitialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_initial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAGICLINK: {
          if ("layout/fragment_magic_link_0".equals(tag)) {
            return new FragmentMagicLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_magic_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERDETAILS: {
          if ("layout/fragment_offer_details_0".equals(tag)) {
            return new FragmentOfferDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTDETAILS: {
          if ("layout/fragment_payment_details_0".equals(tag)) {
            return new FragmentPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSTEPAVAILABLE: {
          if ("layout/fragment_payment_step_available_0".equals(tag)) {
            return new FragmentPaymentStepAvailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_step_available is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSTEPCONFIRM: {
          if ("layout/fragment_payment_step_confirm_0".equals(tag)) {
            return new FragmentPaymentStepConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_step_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSTEPVERIFY: {
          if ("layout/fragment_payment_step_verify_0".equals(tag)) {
            return new FragmentPaymentStepVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_step_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASE: {
          if ("layout/fragment_purchase_0".equals(tag)) {
            return new FragmentPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEDETAILS: {
          if ("layout/fragment_purchase_details_0".equals(tag)) {
            return new FragmentPurchaseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_details is invalid. Received: " + tag);
        }
        // Same pattern as the cases above: internal id 20 accepts only "layout/fragment_wallet_0"
        // and builds FragmentWalletBindingImpl over the view.
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLOLD: {
          if ("layout/item_bill_old_0".equals(tag)) {
            return new ItemBillOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bill_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERHEADER: {
          if ("layout/item_offer_header_0".equals(tag)) {
            return new ItemOfferHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERREWARD: {
          if ("layout/item_offer_reward_0".equals(tag)) {
            return new ItemOfferRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offer_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECEIPTIMAGE: {
          if ("layout/item_receipt_image_0".equals(tag)) {
            return new ItemReceiptImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_receipt_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDHEADERANDCONTENT: {
          if ("layout/layout_card_header_and_content_0".equals(tag)) {
            return new LayoutCardHeaderAndContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_header_and_content is invalid. Received: " + tag);
        }
        // Internal id 26. The tag "layout/layout_grace_header_0" carries the doubled "layout"
        // prefix, because the layout file's own name already begins with "layout_".
        case  LAYOUT_LAYOUTGRACEHEADER: {
          if ("layout/layout_grace_header_0".equals(tag)) {
            return new LayoutGraceHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_grace_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMESSAGESNOTIFICATIONINDICATOR: {
          if ("layout/layout_messages_notification_indicator_0".equals(tag)) {
            return new LayoutMessagesNotificationIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_messages_notification_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWAITINGPURCHASEDETAILS: {
          if ("layout/layout_waiting_purchase_details_0".equals(tag)) {
            return new LayoutWaitingPurchaseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_waiting_purchase_details is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIONBAR: {
          if ("layout/view_actionbar_0".equals(tag)) {
            return new ViewActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMATERIALLOADEROVERLAY: {
          if ("layout/view_material_loader_overlay_0".equals(tag)) {
            return new ViewMaterialLoaderOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_material_loader_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMENU: {
          if ("layout/view_menu_0".equals(tag)) {
            return new ViewMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOFFERDETAILSDESCRIPTION: {
          if ("layout/view_offer_details_description_0".equals(tag)) {
            return new ViewOfferDetailsDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_offer_details_description is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOFFERDETAILSFRAGMENTDESCRIPTION: {
          if ("layout/view_offer_details_fragment_description_0".equals(tag)) {
            return new ViewOfferDetailsFragmentDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_offer_details_fragment_description is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOFFERDETAILSFRAGMENTHEADER: {
          if ("layout/view_offer_details_fragment_header_0".equals(tag)) {
            return new ViewOfferDetailsFragmentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_offer_details_fragment_header is invalid. Received: " + tag);
        }
        // This is the last case, internal id 35, the highest value in the lookup. No default
        // branch follows, so an internal id without a case would also reach return null.
        case  LAYOUT_VIEWWHITEACTIONBAR: {
          if ("layout/view_white_actionbar_0".equals(tag)) {
            return new ViewWhiteActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_white_actionbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP, or when its
    // internal id matches no case.
    return null;
  }

  /**
   * Array form of the lookup, where the tag is read from the first view only. In the code shown,
   * no layout id leads to a binding here: every path either returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-internal-id lookup as the single-view form, with 0 again meaning the
    // layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, views[0] must carry a tag, and a null tag throws the same
      // RuntimeException as the single-view form. The other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so a known layout with a tagged first view also
    // yields null.
    return null;
  }

  /**
   * Turns a view tag back into its layout resource id. For example, "layout/view_menu_0" gives
   * R.layout.view_menu, and an unknown tag such as "layout/view_menu_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return is what makes null map to 0 rather than
    // being looked up. The answer matches that of any unknown tag.
    if(tag == null) {
      return 0;
    }
    // The map lives in a nested holder class, so the Java runtime fills it on the first access
    // here and not when DataBinderMapperImpl itself loads. A missing tag yields null, which the
    // next line turns into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable by its numeric id. For example, 0 gives "_all", 33
   * gives "viewModel", and any id outside 0 to 34 gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is applied, so a caller must handle null for ids this module does not define.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the three other mappers whose layouts and variables sit outside this class. Each call
   * creates a new list and new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The other two entries come from the bindingcollectionadapter2 library, its core mapper and
    // its RecyclerView mapper. Their layouts are not in any table here, so this class returns null
    // or 0 for them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds variable id → name, kept in its own nested class so that the table is filled only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 35 entries put below, ids 0 to 34.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      // Id 0, "_all", is the only entry with a leading underscore. The remaining names run
      // alphabetically from 1 upward, so a new variable name inserted in that order moves the ids
      // of every later name. Any code that stores these numbers must then use the new values.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionBarParams");
      sKeys.put(2, "adapter");
      sKeys.put(3, "closeOnClickListener");
      sKeys.put(4, "contactSpan");
      sKeys.put(5, "contentText");
      sKeys.put(6, "emailAddress");
      sKeys.put(7, "emailConfirmationSpanBuilder");
      sKeys.put(8, "emailValidator");
      sKeys.put(9, "entity");
      sKeys.put(10, "filtersOnClickListener");
      sKeys.put(11, "findOutMoreHereSpan");
      sKeys.put(12, "graceHeader");
      sKeys.put(13, "graceHeaderMessage");
      sKeys.put(14, "headerText");
      sKeys.put(15, "importantStepSpan");
      sKeys.put(16, "menuIconOnClickListener");
      sKeys.put(17, "menuNavDrawerAdapter");
      sKeys.put(18, "messagesInfo");
      sKeys.put(19, "offerDetailsDescription");
      sKeys.put(20, "offerDetailsHeader");
      sKeys.put(21, "offerReward");
      sKeys.put(22, "onAddReceipt");
      sKeys.put(23, "onAvailableUnitsClicked");
      sKeys.put(24, "onClickListener");
      sKeys.put(25, "onCloseClickListener");
      sKeys.put(26, "onHistoryClicked");
      sKeys.put(27, "onMessageNotificationIndicatorClicked");
      sKeys.put(28, "onPendingUnitsClicked");
      sKeys.put(29, "parentViewModel");
      sKeys.put(30, "paymentAmountInputFilter");
      sKeys.put(31, "receiptPhotoEntity");
      sKeys.put(32, "searchActionWatcher");
      sKeys.put(33, "viewModel");
      sKeys.put(34, "whenIWillSeeContentSpan");
    }
  }

  /**
   * Holds tag string → layout resource id, the reverse of the tag checks in the single-view
   * getDataBinder. It is filled on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with an initial capacity of 35 holds 35 keys. Because of the default load factor,
     * the table may resize once while it is being filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // The R class is fully qualified here, while the class body uses plain R. Both name the same
      // com.valnobex.R, so the ids in this table and in INTERNAL_LAYOUT_ID_LOOKUP agree.
      sKeys.put("layout/activity_dashboard_0", com.valnobex.R.layout.activity_dashboard);
      // Every key has the same form as the string compared in the matching switch case. A tag
      // accepted by getDataBinder for a layout maps back here to that same layout's resource id.
      sKeys.put("layout/dialog_fragment_purchases_filter_0", com.valnobex.R.layout.dialog_fragment_purchases_filter);
      sKeys.put("layout/fragment_add_bill_0", com.valnobex.R.layout.fragment_add_bill);
      sKeys.put("layout/fragment_add_promo_code_0", com.valnobex.R.layout.fragment_add_promo_code);
      sKeys.put("layout/fragment_add_receipt_0", com.valnobex.R.layout.fragment_add_receipt);
      sKeys.put("layout/fragment_all_offers_my_offers_0", com.valnobex.R.layout.fragment_all_offers_my_offers);
      sKeys.put("layout/fragment_bills_old_0", com.valnobex.R.layout.fragment_bills_old);
      sKeys.put("layout/fragment_enable_finerprint_0", com.valnobex.R.layout.fragment_enable_finerprint);
      sKeys.put("layout/fragment_forget_pin_0", com.valnobex.R.layout.fragment_forget_pin);
      sKeys.put("layout/fragment_join_0", com.valnobex.R.layout.fragment_join);
      sKeys.put("layout/fragment_login_initial_0", com.valnobex.R.layout.fragment_login_initial);
      sKeys.put("layout/fragment_magic_link_0", com.valnobex.R.layout.fragment_magic_link);
      sKeys.put("layout/fragment_offer_details_0", com.valnobex.R.layout.fragment_offer_details);
      sKeys.put("layout/fragment_payment_details_0", com.valnobex.R.layout.fragment_payment_details);
      sKeys.put("layout/fragment_payment_step_available_0", com.valnobex.R.layout.fragment_payment_step_available);
      sKeys.put("layout/fragment_payment_step_confirm_0", com.valnobex.R.layout.fragment_payment_step_confirm);
      sKeys.put("layout/fragment_payment_step_verify_0", com.valnobex.R.layout.fragment_payment_step_verify);
      sKeys.put("layout/fragment_purchase_0", com.valnobex.R.layout.fragment_purchase);
      sKeys.put("layout/fragment_purchase_details_0", com.valnobex.R.layout.fragment_purchase_details);
      sKeys.put("layout/fragment_wallet_0", com.valnobex.R.layout.fragment_wallet);
      sKeys.put("layout/item_bill_old_0", com.valnobex.R.layout.item_bill_old);
      sKeys.put("layout/item_offer_header_0", com.valnobex.R.layout.item_offer_header);
      sKeys.put("layout/item_offer_reward_0", com.valnobex.R.layout.item_offer_reward);
      sKeys.put("layout/item_receipt_image_0", com.valnobex.R.layout.item_receipt_image);
      sKeys.put("layout/layout_card_header_and_content_0", com.valnobex.R.layout.layout_card_header_and_content);
      sKeys.put("layout/layout_grace_header_0", com.valnobex.R.layout.layout_grace_header);
      sKeys.put("layout/layout_messages_notification_indicator_0", com.valnobex.R.layout.layout_messages_notification_indicator);
      sKeys.put("layout/layout_waiting_purchase_details_0", com.valnobex.R.layout.layout_waiting_purchase_details);
      sKeys.put("layout/view_actionbar_0", com.valnobex.R.layout.view_actionbar);
      sKeys.put("layout/view_material_loader_overlay_0", com.valnobex.R.layout.view_material_loader_overlay);
      sKeys.put("layout/view_menu_0", com.valnobex.R.layout.view_menu);
      sKeys.put("layout/view_offer_details_description_0", com.valnobex.R.layout.view_offer_details_description);
      sKeys.put("layout/view_offer_details_fragment_description_0", com.valnobex.R.layout.view_offer_details_fragment_description);
      sKeys.put("layout/view_offer_details_fragment_header_0", com.valnobex.R.layout.view_offer_details_fragment_header);
      // This is the final entry, which pairs "layout/view_white_actionbar_0" with the same
      // R.layout.view_white_actionbar that INTERNAL_LAYOUT_ID_LOOKUP maps to internal id 35. The
      // two tables therefore agree end to end.
      sKeys.put("layout/view_white_actionbar_0", com.valnobex.R.layout.view_white_actionbar);
    }
  }
}
