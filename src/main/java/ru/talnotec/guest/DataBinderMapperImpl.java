/*
 * Maps the app's 71 layout resource ids and view tags to their binding classes, so an inflated
 * root view can be turned into its typed binding. getDataBinder turns the resource id into a dense
 * internal id from 1 to 71 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view
 * carries a tag and hands off to one of two switch methods, each covering a block of up to 50
 * internal ids. The matching case checks the tag string against the one expected for that layout
 * before it constructs the binding. getLayoutId runs the reverse path from tag string to resource
 * id, and convertBrIdToString turns a variable index into its name. All tables are static, filled
 * once in static initializers, and nothing in this class writes to them afterwards.
 */
package ru.talnotec.guest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.talnotec.guest.databinding.ActMainNavigationBindingImpl;
import ru.talnotec.guest.databinding.ActNewsBindingImpl;
import ru.talnotec.guest.databinding.ActProductBindingImpl;
import ru.talnotec.guest.databinding.ActQrCaptureZxingBindingImpl;
import ru.talnotec.guest.databinding.ActSingleFragmentBindingImpl;
import ru.talnotec.guest.databinding.BottomTabBadgeBindingImpl;
import ru.talnotec.guest.databinding.DAddressEditBindingImpl;
import ru.talnotec.guest.databinding.DAppReviewBindingImpl;
import ru.talnotec.guest.databinding.DBottomSheetRateBindingImpl;
import ru.talnotec.guest.databinding.DDatePickerBindingImpl;
import ru.talnotec.guest.databinding.DNearestRestaurantOfferBindingImpl;
import ru.talnotec.guest.databinding.DOrderModeBindingImpl;
import ru.talnotec.guest.databinding.DReviewBindingImpl;
import ru.talnotec.guest.databinding.DSearchBindingImpl;
import ru.talnotec.guest.databinding.DTimePickerBindingImpl;
import ru.talnotec.guest.databinding.FAboutAppBindingImpl;
import ru.talnotec.guest.databinding.FAboutRestaurantBindingImpl;
import ru.talnotec.guest.databinding.FBookingBindingImpl;
import ru.talnotec.guest.databinding.FClientDetailsBindingImpl;
import ru.talnotec.guest.databinding.FCreateClientBindingImpl;
import ru.talnotec.guest.databinding.FDeliveryInfoBindingImpl;
import ru.talnotec.guest.databinding.FDeliveryStepFirstBindingImpl;
import ru.talnotec.guest.databinding.FDeliveryStepSecondBindingImpl;
import ru.talnotec.guest.databinding.FDeliveryStepThirdBindingImpl;
import ru.talnotec.guest.databinding.FNewsListBindingImpl;
import ru.talnotec.guest.databinding.FOnlinePaymentBindingImpl;
import ru.talnotec.guest.databinding.FOrderBindingImpl;
import ru.talnotec.guest.databinding.FOrdersHistoryBindingImpl;
import ru.talnotec.guest.databinding.FProductsBindingImpl;
import ru.talnotec.guest.databinding.FRestaurantRatingBindingImpl;
import ru.talnotec.guest.databinding.FRestaurantsBindingImpl;
import ru.talnotec.guest.databinding.FSearchProductsBindingImpl;
import ru.talnotec.guest.databinding.FSettingsBindingImpl;
import ru.talnotec.guest.databinding.FrSpecificitiesBindingImpl;
import ru.talnotec.guest.databinding.ItemAboutAppBindingImpl;
import ru.talnotec.guest.databinding.ItemAttachedImageBindingImpl;
import ru.talnotec.guest.databinding.ItemBrandBindingImpl;
import ru.talnotec.guest.databinding.ItemFilterBindingImpl;
import ru.talnotec.guest.databinding.ItemNewsBindingImpl;
import ru.talnotec.guest.databinding.ItemOrderConnectionBindingImpl;
import ru.talnotec.guest.databinding.ItemOrderHistoryBindingImpl;
import ru.talnotec.guest.databinding.ItemOrderItemBindingImpl;
import ru.talnotec.guest.databinding.ItemOrderItemSwipableBindingImpl;
import ru.talnotec.guest.databinding.ItemOrderMinSumBindingImpl;
import ru.talnotec.guest.databinding.ItemProductBindingImpl;
import ru.talnotec.guest.databinding.ItemProductGroupBindingImpl;
import ru.talnotec.guest.databinding.ItemProductHistoryBindingImpl;
import ru.talnotec.guest.databinding.ItemProfileCardBindingImpl;
import ru.talnotec.guest.databinding.ItemPromoBindingImpl;
import ru.talnotec.guest.databinding.ItemRatingBindingImpl;
import ru.talnotec.guest.databinding.ItemRecommendationBindingImpl;
import ru.talnotec.guest.databinding.ItemRecommendationsBindingImpl;
import ru.talnotec.guest.databinding.ItemRestaurantBindingImpl;
import ru.talnotec.guest.databinding.ItemRestaurantHorizontalBindingImpl;
import ru.talnotec.guest.databinding.ItemSocialNetworkBindingImpl;
import ru.talnotec.guest.databinding.ItemSpecCheckboxBindingImpl;
import ru.talnotec.guest.databinding.ItemSpecCounterBindingImpl;
import ru.talnotec.guest.databinding.ItemSpecGroupBindingImpl;
import ru.talnotec.guest.databinding.ItemSpecRadiobuttonBindingImpl;
import ru.talnotec.guest.databinding.ItemTagBindingImpl;
import ru.talnotec.guest.databinding.LaClientProfileBarBindingImpl;
import ru.talnotec.guest.databinding.LaRestaurantBarBindingImpl;
import ru.talnotec.guest.databinding.LayoutMapMarkerBindingImpl;
import ru.talnotec.guest.databinding.SideMenuCardsBindingImpl;
import ru.talnotec.guest.databinding.ViewAboutRestaurantContactsBindingImpl;
import ru.talnotec.guest.databinding.ViewBonusCardBindingImpl;
import ru.talnotec.guest.databinding.ViewEmailInputBindingImpl;
import ru.talnotec.guest.databinding.ViewOrderCodeInputBindingImpl;
import ru.talnotec.guest.databinding.ViewOrderItemCommentInputBindingImpl;
import ru.talnotec.guest.databinding.ViewQrCodeCardBindingImpl;
import ru.talnotec.guest.databinding.ViewSelectableTagBindingImpl;

/**
 * Has no instance fields. Every override reads only the static tables below, so separate instances
 * of this mapper behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Internal ids start at 1 and run without gaps to 71, in the alphabetical order of the layout
   * file names; the lookup block and both switch methods repeat that order. 0 is never used as an
   * id because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads
   * any result not above 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTMAINNAVIGATION = 1;

  private static final int LAYOUT_ACTNEWS = 2;

  private static final int LAYOUT_ACTPRODUCT = 3;

  private static final int LAYOUT_ACTQRCAPTUREZXING = 4;

  private static final int LAYOUT_ACTSINGLEFRAGMENT = 5;

  private static final int LAYOUT_BOTTOMTABBADGE = 6;

  private static final int LAYOUT_DADDRESSEDIT = 7;

  private static final int LAYOUT_DAPPREVIEW = 8;

  private static final int LAYOUT_DBOTTOMSHEETRATE = 9;

  private static final int LAYOUT_DDATEPICKER = 10;

  private static final int LAYOUT_DNEARESTRESTAURANTOFFER = 11;

  private static final int LAYOUT_DORDERMODE = 12;

  private static final int LAYOUT_DREVIEW = 13;

  private static final int LAYOUT_DSEARCH = 14;

  private static final int LAYOUT_DTIMEPICKER = 15;

  private static final int LAYOUT_FABOUTAPP = 16;

  private static final int LAYOUT_FABOUTRESTAURANT = 17;

  private static final int LAYOUT_FBOOKING = 18;

  private static final int LAYOUT_FCLIENTDETAILS = 19;

  private static final int LAYOUT_FCREATECLIENT = 20;

  private static final int LAYOUT_FDELIVERYINFO = 21;

  private static final int LAYOUT_FDELIVERYSTEPFIRST = 22;

  private static final int LAYOUT_FDELIVERYSTEPSECOND = 23;

  private static final int LAYOUT_FDELIVERYSTEPTHIRD = 24;

  private static final int LAYOUT_FNEWSLIST = 25;

  private static final int LAYOUT_FONLINEPAYMENT = 26;

  private static final int LAYOUT_FORDER = 27;

  private static final int LAYOUT_FORDERSHISTORY = 28;

  private static final int LAYOUT_FPRODUCTS = 29;

  private static final int LAYOUT_FRESTAURANTRATING = 30;

  private static final int LAYOUT_FRESTAURANTS = 31;

  private static final int LAYOUT_FSEARCHPRODUCTS = 32;

  private static final int LAYOUT_FSETTINGS = 33;

  private static final int LAYOUT_FRSPECIFICITIES = 34;

  private static final int LAYOUT_ITEMABOUTAPP = 35;

  private static final int LAYOUT_ITEMATTACHEDIMAGE = 36;

  private static final int LAYOUT_ITEMBRAND = 37;

  private static final int LAYOUT_ITEMFILTER = 38;

  private static final int LAYOUT_ITEMNEWS = 39;

  private static final int LAYOUT_ITEMORDERCONNECTION = 40;

  private static final int LAYOUT_ITEMORDERHISTORY = 41;

  private static final int LAYOUT_ITEMORDERITEM = 42;

  private static final int LAYOUT_ITEMORDERITEMSWIPABLE = 43;

  private static final int LAYOUT_ITEMORDERMINSUM = 44;

  private static final int LAYOUT_ITEMPRODUCT = 45;

  private static final int LAYOUT_ITEMPRODUCTGROUP = 46;

  private static final int LAYOUT_ITEMPRODUCTHISTORY = 47;

  private static final int LAYOUT_ITEMPROFILECARD = 48;

  private static final int LAYOUT_ITEMPROMO = 49;

  /**
   * Id 50 is the last one served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMRATING = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so this layout and every later one is built
   * by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMRECOMMENDATION = 51;

  private static final int LAYOUT_ITEMRECOMMENDATIONS = 52;

  private static final int LAYOUT_ITEMRESTAURANT = 53;

  private static final int LAYOUT_ITEMRESTAURANTHORIZONTAL = 54;

  private static final int LAYOUT_ITEMSOCIALNETWORK = 55;

  private static final int LAYOUT_ITEMSPECCHECKBOX = 56;

  private static final int LAYOUT_ITEMSPECCOUNTER = 57;

  private static final int LAYOUT_ITEMSPECGROUP = 58;

  private static final int LAYOUT_ITEMSPECRADIOBUTTON = 59;

  private static final int LAYOUT_ITEMTAG = 60;

  private static final int LAYOUT_LACLIENTPROFILEBAR = 61;

  private static final int LAYOUT_LARESTAURANTBAR = 62;

  private static final int LAYOUT_LAYOUTMAPMARKER = 63;

  private static final int LAYOUT_SIDEMENUCARDS = 64;

  private static final int LAYOUT_VIEWABOUTRESTAURANTCONTACTS = 65;

  private static final int LAYOUT_VIEWBONUSCARD = 66;

  private static final int LAYOUT_VIEWEMAILINPUT = 67;

  private static final int LAYOUT_VIEWORDERCODEINPUT = 68;

  private static final int LAYOUT_VIEWORDERITEMCOMMENTINPUT = 69;

  private static final int LAYOUT_VIEWQRCODECARD = 70;

  /**
   * Highest internal id, matching the capacity of 71 given to both layout tables. (71 - 1) / 50 =
   * 1 keeps it in the second block, which can hold ids up to 100 before getDataBinder would need a
   * third case and a third switch method.
   */
  private static final int LAYOUT_VIEWSELECTABLETAG = 71;

  /**
   * Translates an R.layout resource id into the small internal id that the switch methods branch
   * on. The initial capacity of 71 matches the number of entries put in the block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Each internal id from 1 to 71 is put exactly once. A layout constant with no entry here is
    // never reached: its resource id would look up as 0, and getDataBinder would return null for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main_navigation, LAYOUT_ACTMAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_news, LAYOUT_ACTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_product, LAYOUT_ACTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qr_capture_zxing, LAYOUT_ACTQRCAPTUREZXING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_single_fragment, LAYOUT_ACTSINGLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_tab_badge, LAYOUT_BOTTOMTABBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_address_edit, LAYOUT_DADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_app_review, LAYOUT_DAPPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_bottom_sheet_rate, LAYOUT_DBOTTOMSHEETRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_date_picker, LAYOUT_DDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_nearest_restaurant_offer, LAYOUT_DNEARESTRESTAURANTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_order_mode, LAYOUT_DORDERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_review, LAYOUT_DREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_search, LAYOUT_DSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_time_picker, LAYOUT_DTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_about_app, LAYOUT_FABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_about_restaurant, LAYOUT_FABOUTRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_booking, LAYOUT_FBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_client_details, LAYOUT_FCLIENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_create_client, LAYOUT_FCREATECLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_delivery_info, LAYOUT_FDELIVERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_delivery_step_first, LAYOUT_FDELIVERYSTEPFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_delivery_step_second, LAYOUT_FDELIVERYSTEPSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_delivery_step_third, LAYOUT_FDELIVERYSTEPTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_news_list, LAYOUT_FNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_online_payment, LAYOUT_FONLINEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_order, LAYOUT_FORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_orders_history, LAYOUT_FORDERSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_products, LAYOUT_FPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_restaurant_rating, LAYOUT_FRESTAURANTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_restaurants, LAYOUT_FRESTAURANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_search_products, LAYOUT_FSEARCHPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_settings, LAYOUT_FSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_specificities, LAYOUT_FRSPECIFICITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_app, LAYOUT_ITEMABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attached_image, LAYOUT_ITEMATTACHEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand, LAYOUT_ITEMBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_connection, LAYOUT_ITEMORDERCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_history, LAYOUT_ITEMORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_item, LAYOUT_ITEMORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_item_swipable, LAYOUT_ITEMORDERITEMSWIPABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_min_sum, LAYOUT_ITEMORDERMINSUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_group, LAYOUT_ITEMPRODUCTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_history, LAYOUT_ITEMPRODUCTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_card, LAYOUT_ITEMPROFILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promo, LAYOUT_ITEMPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating, LAYOUT_ITEMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommendation, LAYOUT_ITEMRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommendations, LAYOUT_ITEMRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restaurant, LAYOUT_ITEMRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restaurant_horizontal, LAYOUT_ITEMRESTAURANTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_network, LAYOUT_ITEMSOCIALNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spec_checkbox, LAYOUT_ITEMSPECCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spec_counter, LAYOUT_ITEMSPECCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spec_group, LAYOUT_ITEMSPECGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spec_radiobutton, LAYOUT_ITEMSPECRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.la_client_profile_bar, LAYOUT_LACLIENTPROFILEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.la_restaurant_bar, LAYOUT_LARESTAURANTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_map_marker, LAYOUT_LAYOUTMAPMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_cards, LAYOUT_SIDEMENUCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_about_restaurant_contacts, LAYOUT_VIEWABOUTRESTAURANTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bonus_card, LAYOUT_VIEWBONUSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_email_input, LAYOUT_VIEWEMAILINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_code_input, LAYOUT_VIEWORDERCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_item_comment_input, LAYOUT_VIEWORDERITEMCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qr_code_card, LAYOUT_VIEWQRCODECARD);
    // A layout added here also needs its tag in InnerLayoutIdLookup and a case in the switch
    // method for its block. Without those, getLayoutId and getDataBinder disagree about it, or the
    // lookup succeeds and the switch falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selectable_tag, LAYOUT_VIEWSELECTABLETAG);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts the view only when its tag
   * equals the exact string for that layout. A view inflated from a different layout but looked up
   * under this id is rejected with an IllegalArgumentException that names the expected layout and
   * the tag actually received.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: a view tagged "layout/act_main_navigation_0" and looked up under
      // R.layout.act_main_navigation arrives here with internal id 1 and gets a new
      // ActMainNavigationBindingImpl wrapping that view. The same view tagged "layout/act_news_0"
      // throws instead.
      case  LAYOUT_ACTMAINNAVIGATION: {
        // equals is called on the literal rather than on the tag, so a tag of another type, such
        // as an Integer, fails the test instead of causing a ClassCastException. A null tag never
        // arrives here because getDataBinder rejects it first.
        if ("layout/act_main_navigation_0".equals(tag)) {
          return new ActMainNavigationBindingImpl(component, view);
        }
        // Message example: a view tagged "layout/act_news_0" produces "The tag for
        // act_main_navigation is invalid. Received: layout/act_news_0". The tag's toString is
        // appended through string concatenation.
        throw new IllegalArgumentException("The tag for act_main_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTNEWS: {
        if ("layout/act_news_0".equals(tag)) {
          return new ActNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTPRODUCT: {
        if ("layout/act_product_0".equals(tag)) {
          return new ActProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTQRCAPTUREZXING: {
        if ("layout/act_qr_capture_zxing_0".equals(tag)) {
          return new ActQrCaptureZxingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_qr_capture_zxing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSINGLEFRAGMENT: {
        if ("layout/act_single_fragment_0".equals(tag)) {
          return new ActSingleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_single_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMTABBADGE: {
        if ("layout/bottom_tab_badge_0".equals(tag)) {
          return new BottomTabBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_tab_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_DADDRESSEDIT: {
        if ("layout/d_address_edit_0".equals(tag)) {
          return new DAddressEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_address_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DAPPREVIEW: {
        if ("layout/d_app_review_0".equals(tag)) {
          return new DAppReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_app_review is invalid. Received: " + tag);
      }
      case  LAYOUT_DBOTTOMSHEETRATE: {
        if ("layout/d_bottom_sheet_rate_0".equals(tag)) {
          return new DBottomSheetRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_bottom_sheet_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_DDATEPICKER: {
        if ("layout/d_date_picker_0".equals(tag)) {
          return new DDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DNEARESTRESTAURANTOFFER: {
        if ("layout/d_nearest_restaurant_offer_0".equals(tag)) {
          return new DNearestRestaurantOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_nearest_restaurant_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_DORDERMODE: {
        if ("layout/d_order_mode_0".equals(tag)) {
          return new DOrderModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_order_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DREVIEW: {
        if ("layout/d_review_0".equals(tag)) {
          return new DReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_review is invalid. Received: " + tag);
      }
      case  LAYOUT_DSEARCH: {
        if ("layout/d_search_0".equals(tag)) {
          return new DSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DTIMEPICKER: {
        if ("layout/d_time_picker_0".equals(tag)) {
          return new DTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for d_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FABOUTAPP: {
        if ("layout/f_about_app_0".equals(tag)) {
          return new FAboutAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_about_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FABOUTRESTAURANT: {
        if ("layout/f_about_restaurant_0".equals(tag)) {
          return new FAboutRestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_about_restaurant is invalid. Received: " + tag);
      }
      case  LAYOUT_FBOOKING: {
        if ("layout/f_booking_0".equals(tag)) {
          return new FBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_FCLIENTDETAILS: {
        if ("layout/f_client_details_0".equals(tag)) {
          return new FClientDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_client_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FCREATECLIENT: {
        if ("layout/f_create_client_0".equals(tag)) {
          return new FCreateClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_create_client is invalid. Received: " + tag);
      }
      case  LAYOUT_FDELIVERYINFO: {
        if ("layout/f_delivery_info_0".equals(tag)) {
          return new FDeliveryInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_delivery_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FDELIVERYSTEPFIRST: {
        if ("layout/f_delivery_step_first_0".equals(tag)) {
          return new FDeliveryStepFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_delivery_step_first is invalid. Received: " + tag);
      }
      case  LAYOUT_FDELIVERYSTEPSECOND: {
        if ("layout/f_delivery_step_second_0".equals(tag)) {
          return new FDeliveryStepSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_delivery_step_second is invalid. Received: " + tag);
      }
      case  LAYOUT_FDELIVERYSTEPTHIRD: {
        if ("layout/f_delivery_step_third_0".equals(tag)) {
          return new FDeliveryStepThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_delivery_step_third is invalid. Received: " + tag);
      }
      case  LAYOUT_FNEWSLIST: {
        if ("layout/f_news_list_0".equals(tag)) {
          return new FNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FONLINEPAYMENT: {
        if ("layout/f_online_payment_0".equals(tag)) {
          return new FOnlinePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_online_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FORDER: {
        if ("layout/f_order_0".equals(tag)) {
          return new FOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FORDERSHISTORY: {
        if ("layout/f_orders_history_0".equals(tag)) {
          return new FOrdersHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_orders_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FPRODUCTS: {
        if ("layout/f_products_0".equals(tag)) {
          return new FProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRESTAURANTRATING: {
        if ("layout/f_restaurant_rating_0".equals(tag)) {
          return new FRestaurantRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_restaurant_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRESTAURANTS: {
        if ("layout/f_restaurants_0".equals(tag)) {
          return new FRestaurantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_restaurants is invalid. Received: " + tag);
      }
      case  LAYOUT_FSEARCHPRODUCTS: {
        if ("layout/f_search_products_0".equals(tag)) {
          return new FSearchProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_search_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FSETTINGS: {
        if ("layout/f_settings_0".equals(tag)) {
          return new FSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRSPECIFICITIES: {
        if ("layout/fr_specificities_0".equals(tag)) {
          return new FrSpecificitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_specificities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABOUTAPP: {
        if ("layout/item_about_app_0".equals(tag)) {
          return new ItemAboutAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTACHEDIMAGE: {
        if ("layout/item_attached_image_0".equals(tag)) {
          return new ItemAttachedImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attached_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRAND: {
        if ("layout/item_brand_0".equals(tag)) {
          return new ItemBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWS: {
        if ("layout/item_news_0".equals(tag)) {
          return new ItemNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERCONNECTION: {
        if ("layout/item_order_connection_0".equals(tag)) {
          return new ItemOrderConnectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERHISTORY: {
        if ("layout/item_order_history_0".equals(tag)) {
          return new ItemOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
      }
      // item_order_item and item_order_item_swipable are separate layouts with separate tags. A
      // swipable row view must be looked up under its own resource id, or this case rejects it.
      case  LAYOUT_ITEMORDERITEM: {
        if ("layout/item_order_item_0".equals(tag)) {
          return new ItemOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERITEMSWIPABLE: {
        if ("layout/item_order_item_swipable_0".equals(tag)) {
          return new ItemOrderItemSwipableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_item_swipable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERMINSUM: {
        if ("layout/item_order_min_sum_0".equals(tag)) {
          return new ItemOrderMinSumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_min_sum is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCT: {
        if ("layout/item_product_0".equals(tag)) {
          return new ItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTGROUP: {
        if ("layout/item_product_group_0".equals(tag)) {
          return new ItemProductGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTHISTORY: {
        if ("layout/item_product_history_0".equals(tag)) {
          return new ItemProductHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILECARD: {
        if ("layout/item_profile_card_0".equals(tag)) {
          return new ItemProfileCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMO: {
        if ("layout/item_promo_0".equals(tag)) {
          return new ItemPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promo is invalid. Received: " + tag);
      }
      // Last case of this block. Ids above 50 never arrive here because getDataBinder sends them
      // to internalGetViewDataBinding1.
      case  LAYOUT_ITEMRATING: {
        if ("layout/item_rating_0".equals(tag)) {
          return new ItemRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rating is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case in this method. getDataBinder routes only ids 1 to
    // 50 here, and each of those has a case that either returns or throws.
    return null;
  }

  /**
   * Applies the same tag check and construction as internalGetViewDataBinding0, for internal ids
   * 51 to 71.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the same constants as the first block but lists only those above 50. An id below
    // 51 matches no case and falls through to the null at the end.
    switch(internalId) {
      case  LAYOUT_ITEMRECOMMENDATION: {
        if ("layout/item_recommendation_0".equals(tag)) {
          return new ItemRecommendationBindingImpl(component, view);
        }
        // Ids 51 and 52 differ only by a trailing s in the layout name. The exact string
        // comparison keeps a view of one layout from being bound as the other.
        throw new IllegalArgumentException("The tag for item_recommendation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDATIONS: {
        if ("layout/item_recommendations_0".equals(tag)) {
          return new ItemRecommendationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommendations is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESTAURANT: {
        if ("layout/item_restaurant_0".equals(tag)) {
          return new ItemRestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_restaurant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESTAURANTHORIZONTAL: {
        if ("layout/item_restaurant_horizontal_0".equals(tag)) {
          return new ItemRestaurantHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_restaurant_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOCIALNETWORK: {
        if ("layout/item_social_network_0".equals(tag)) {
          return new ItemSocialNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_social_network is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECCHECKBOX: {
        if ("layout/item_spec_checkbox_0".equals(tag)) {
          return new ItemSpecCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spec_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECCOUNTER: {
        if ("layout/item_spec_counter_0".equals(tag)) {
          return new ItemSpecCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spec_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECGROUP: {
        if ("layout/item_spec_group_0".equals(tag)) {
          return new ItemSpecGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spec_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECRADIOBUTTON: {
        if ("layout/item_spec_radiobutton_0".equals(tag)) {
          return new ItemSpecRadiobuttonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spec_radiobutton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAG: {
        if ("layout/item_tag_0".equals(tag)) {
          return new ItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LACLIENTPROFILEBAR: {
        if ("layout/la_client_profile_bar_0".equals(tag)) {
          return new LaClientProfileBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for la_client_profile_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LARESTAURANTBAR: {
        if ("layout/la_restaurant_bar_0".equals(tag)) {
          return new LaRestaurantBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for la_restaurant_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAPMARKER: {
        if ("layout/layout_map_marker_0".equals(tag)) {
          return new LayoutMapMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEMENUCARDS: {
        if ("layout/side_menu_cards_0".equals(tag)) {
          return new SideMenuCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWABOUTRESTAURANTCONTACTS: {
        if ("layout/view_about_restaurant_contacts_0".equals(tag)) {
          return new ViewAboutRestaurantContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_about_restaurant_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBONUSCARD: {
        if ("layout/view_bonus_card_0".equals(tag)) {
          return new ViewBonusCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bonus_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMAILINPUT: {
        if ("layout/view_email_input_0".equals(tag)) {
          return new ViewEmailInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_email_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDERCODEINPUT: {
        if ("layout/view_order_code_input_0".equals(tag)) {
          return new ViewOrderCodeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_code_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDERITEMCOMMENTINPUT: {
        if ("layout/view_order_item_comment_input_0".equals(tag)) {
          return new ViewOrderItemCommentInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_item_comment_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQRCODECARD: {
        if ("layout/view_qr_code_card_0".equals(tag)) {
          return new ViewQrCodeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qr_code_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTABLETAG: {
        if ("layout/view_selectable_tag_0".equals(tag)) {
          return new ViewSelectableTagBindingImpl(component, view);
        }
        // Highest id (71). A view that reaches here with any tag other than
        // "layout/view_selectable_tag_0" fails with the message naming view_selectable_tag.
        throw new IllegalArgumentException("The tag for view_selectable_tag is invalid. Received: " + tag);
      }
    }
    // Only reached for ids outside 51 to 71, which getDataBinder never sends here.
    return null;
  }

  /**
   * Resolves a single-root binding in three steps: resource id to internal id, tag presence check,
   * then block dispatch. When the layout id is not in the table, it returns null without reading
   * the view's tag at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key. The check below reads that 0 as "not a layout
    // of this mapper".
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only once the layout is known. A view with no tag fails here with a single
      // generic message. A tag that is present but wrong fails later, inside that layout's case,
      // with an IllegalArgumentException.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per lookup method
      switch((internalId - 1) / 50) {
        // Example: internal id 29 gives (29 - 1) / 50 = 0 and goes to the first block; id 63 gives
        // 62 / 50 = 1 and goes to the second. Integer division keeps ids 1 to 50 in case 0 and 51
        // to 100 in case 1.
        case 0: {
          // Passes along the tag already read, so the case compares that value rather than calling
          // getTag again.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP. With ids 1 to 71 in the
    // table, the block switch always returns or throws from one of its two cases.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null before any lookup. For a known layout it
   * requires a tag on the first view and throws if there is none. No path here constructs a
   * binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload. An unknown layout skips the tag check
    // entirely.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 rather than throwing, which is the same value returned for a tag that
    // is not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_tag_0" returns R.layout.item_tag, while "layout/item_tag_1" is not a
    // key, so get returns null and the method answers 0. The first access to InnerLayoutIdLookup
    // runs its static initializer, so the map is filled only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key never causes a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Ids 0 to 22 each give a name, for example 10
    // gives "item" and 22 gives "specif". Any other id, such as 23 or -1, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The returned list holds the base adapters' mapper first, then the mapper of the ru.talnotec
    // package. A new instance is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.talnotec.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the index-to-name table in a nested class, so the table is built when
   * convertBrIdToString first reads it rather than when DataBinderMapperImpl loads. Indices run
   * from 0 to 22 without gaps, matching the capacity of 23.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Index 0 holds "_all". The other 22 names follow in alphabetical order, so adding a name in
      // the middle would shift every later index, and index and name must change together.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "appReview");
      sKeys.put(3, "callback");
      sKeys.put(4, "client");
      sKeys.put(5, "currency");
      sKeys.put(6, "deliveryInfo");
      sKeys.put(7, "dopInfo");
      sKeys.put(8, "filter");
      sKeys.put(9, "host");
      sKeys.put(10, "item");
      sKeys.put(11, "news");
      sKeys.put(12, "order");
      sKeys.put(13, "orderMinSum");
      sKeys.put(14, "product");
      sKeys.put(15, "productWithSpecificities");
      sKeys.put(16, "rating");
      sKeys.put(17, "restaurant");
      sKeys.put(18, "restaurantAddress");
      sKeys.put(19, "restaurantName");
      sKeys.put(20, "review");
      sKeys.put(21, "search");
      sKeys.put(22, "specif");
    }
  }

  /**
   * Reverse of the tag checks in the two switch methods: each key is the exact tag string that a
   * case accepts, mapped to that layout's resource id. Like InnerBrLookup, it is filled on first
   * use, here by getLayoutId. Keys must stay identical to the switch literals, or getLayoutId
   * would report a layout whose tag the switch then rejects.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP, 71 in all, matching the capacity
     * given here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Entries follow the order of the internal ids, so this first key belongs to internal id 1
      // and the last key to id 71.
      sKeys.put("layout/act_main_navigation_0", R.layout.act_main_navigation);
      sKeys.put("layout/act_news_0", R.layout.act_news);
      sKeys.put("layout/act_product_0", R.layout.act_product);
      sKeys.put("layout/act_qr_capture_zxing_0", R.layout.act_qr_capture_zxing);
      sKeys.put("layout/act_single_fragment_0", R.layout.act_single_fragment);
      sKeys.put("layout/bottom_tab_badge_0", R.layout.bottom_tab_badge);
      sKeys.put("layout/d_address_edit_0", R.layout.d_address_edit);
      sKeys.put("layout/d_app_review_0", R.layout.d_app_review);
      sKeys.put("layout/d_bottom_sheet_rate_0", R.layout.d_bottom_sheet_rate);
      sKeys.put("layout/d_date_picker_0", R.layout.d_date_picker);
      sKeys.put("layout/d_nearest_restaurant_offer_0", R.layout.d_nearest_restaurant_offer);
      sKeys.put("layout/d_order_mode_0", R.layout.d_order_mode);
      sKeys.put("layout/d_review_0", R.layout.d_review);
      sKeys.put("layout/d_search_0", R.layout.d_search);
      sKeys.put("layout/d_time_picker_0", R.layout.d_time_picker);
      sKeys.put("layout/f_about_app_0", R.layout.f_about_app);
      sKeys.put("layout/f_about_restaurant_0", R.layout.f_about_restaurant);
      sKeys.put("layout/f_booking_0", R.layout.f_booking);
      sKeys.put("layout/f_client_details_0", R.layout.f_client_details);
      sKeys.put("layout/f_create_client_0", R.layout.f_create_client);
      sKeys.put("layout/f_delivery_info_0", R.layout.f_delivery_info);
      sKeys.put("layout/f_delivery_step_first_0", R.layout.f_delivery_step_first);
      sKeys.put("layout/f_delivery_step_second_0", R.layout.f_delivery_step_second);
      sKeys.put("layout/f_delivery_step_third_0", R.layout.f_delivery_step_third);
      sKeys.put("layout/f_news_list_0", R.layout.f_news_list);
      sKeys.put("layout/f_online_payment_0", R.layout.f_online_payment);
      sKeys.put("layout/f_order_0", R.layout.f_order);
      sKeys.put("layout/f_orders_history_0", R.layout.f_orders_history);
      sKeys.put("layout/f_products_0", R.layout.f_products);
      sKeys.put("layout/f_restaurant_rating_0", R.layout.f_restaurant_rating);
      sKeys.put("layout/f_restaurants_0", R.layout.f_restaurants);
      sKeys.put("layout/f_search_products_0", R.layout.f_search_products);
      sKeys.put("layout/f_settings_0", R.layout.f_settings);
      sKeys.put("layout/fr_specificities_0", R.layout.fr_specificities);
      sKeys.put("layout/item_about_app_0", R.layout.item_about_app);
      sKeys.put("layout/item_attached_image_0", R.layout.item_attached_image);
      sKeys.put("layout/item_brand_0", R.layout.item_brand);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_order_connection_0", R.layout.item_order_connection);
      sKeys.put("layout/item_order_history_0", R.layout.item_order_history);
      sKeys.put("layout/item_order_item_0", R.layout.item_order_item);
      sKeys.put("layout/item_order_item_swipable_0", R.layout.item_order_item_swipable);
      sKeys.put("layout/item_order_min_sum_0", R.layout.item_order_min_sum);
      sKeys.put("layout/item_product_0", R.layout.item_product);
      sKeys.put("layout/item_product_group_0", R.layout.item_product_group);
      sKeys.put("layout/item_product_history_0", R.layout.item_product_history);
      sKeys.put("layout/item_profile_card_0", R.layout.item_profile_card);
      sKeys.put("layout/item_promo_0", R.layout.item_promo);
      sKeys.put("layout/item_rating_0", R.layout.item_rating);
      sKeys.put("layout/item_recommendation_0", R.layout.item_recommendation);
      sKeys.put("layout/item_recommendations_0", R.layout.item_recommendations);
      sKeys.put("layout/item_restaurant_0", R.layout.item_restaurant);
      sKeys.put("layout/item_restaurant_horizontal_0", R.layout.item_restaurant_horizontal);
      sKeys.put("layout/item_social_network_0", R.layout.item_social_network);
      sKeys.put("layout/item_spec_checkbox_0", R.layout.item_spec_checkbox);
      sKeys.put("layout/item_spec_counter_0", R.layout.item_spec_counter);
      sKeys.put("layout/item_spec_group_0", R.layout.item_spec_group);
      sKeys.put("layout/item_spec_radiobutton_0", R.layout.item_spec_radiobutton);
      sKeys.put("layout/item_tag_0", R.layout.item_tag);
      sKeys.put("layout/la_client_profile_bar_0", R.layout.la_client_profile_bar);
      sKeys.put("layout/la_restaurant_bar_0", R.layout.la_restaurant_bar);
      sKeys.put("layout/layout_map_marker_0", R.layout.layout_map_marker);
      sKeys.put("layout/side_menu_cards_0", R.layout.side_menu_cards);
      sKeys.put("layout/view_about_restaurant_contacts_0", R.layout.view_about_restaurant_contacts);
      sKeys.put("layout/view_bonus_card_0", R.layout.view_bonus_card);
      sKeys.put("layout/view_email_input_0", R.layout.view_email_input);
      sKeys.put("layout/view_order_code_input_0", R.layout.view_order_code_input);
      sKeys.put("layout/view_order_item_comment_input_0", R.layout.view_order_item_comment_input);
      sKeys.put("layout/view_qr_code_card_0", R.layout.view_qr_code_card);
      // Last of the 71 keys. A layout added elsewhere without a key here makes getLayoutId return
      // 0 for its tag.
      sKeys.put("layout/view_selectable_tag_0", R.layout.view_selectable_tag);
    }
  }
}
