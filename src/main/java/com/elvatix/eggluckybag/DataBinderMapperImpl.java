/*
 * Maps this module's Android layout resource ids and view tags to its binding classes. A static
 * SparseIntArray turns each R.layout id into a local number from 1 to 46. getDataBinder looks up
 * that number, checks that the root view's tag names the same layout, and constructs the matching
 * binding class. getLayoutId runs the other way, from a tag string back to the R.layout id,
 * through a hash map that is built the first time it is used. convertBrIdToString reads a
 * one-entry table of property names, and collectDependencies returns newly created mappers for
 * three other packages on each call.
 */
package com.elvatix.eggluckybag;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvatix.eggluckybag.databinding.ActivityAboutBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityAgreementBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityCollectBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityComplaintBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityEggBlindBoxBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityEggPrizePreviewBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityEggPrizePreviewTaskBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityFellowBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityLogoutBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityMainBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityMyFriendsBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityOrderBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityProtocolBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivitySettingBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityShopDetailBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivityShopSearchBindingImpl;
import com.elvatix.eggluckybag.databinding.ActivitySplashBindingImpl;
import com.elvatix.eggluckybag.databinding.CustomProgressBarBindingImpl;
import com.elvatix.eggluckybag.databinding.DialogBaseBindingImpl;
import com.elvatix.eggluckybag.databinding.DialogBlindBoxBindingImpl;
import com.elvatix.eggluckybag.databinding.DialogEggGameTypeBindingImpl;
import com.elvatix.eggluckybag.databinding.DialogEggNoGoldCoinBindingImpl;
import com.elvatix.eggluckybag.databinding.DialogExchangeBindingImpl;
import com.elvatix.eggluckybag.databinding.DialogLoginBindingImpl;
import com.elvatix.eggluckybag.databinding.DialogMyprizeEggBindingImpl;
import com.elvatix.eggluckybag.databinding.DialogProtocolBindingImpl;
import com.elvatix.eggluckybag.databinding.DialogProtocolCancelBindingImpl;
import com.elvatix.eggluckybag.databinding.DialogSimpleBindingImpl;
import com.elvatix.eggluckybag.databinding.DialogUpdateBindingImpl;
import com.elvatix.eggluckybag.databinding.FragmentBlindBoxLayoutBindingImpl;
import com.elvatix.eggluckybag.databinding.FragmentEdenLayoutBindingImpl;
import com.elvatix.eggluckybag.databinding.FragmentEggLayoutBindingImpl;
import com.elvatix.eggluckybag.databinding.FragmentShopChildMiniWorldBindingImpl;
import com.elvatix.eggluckybag.databinding.FragmentShopLayoutBindingImpl;
import com.elvatix.eggluckybag.databinding.ItemBlindBoxTaskBindingImpl;
import com.elvatix.eggluckybag.databinding.ItemCollectBindingImpl;
import com.elvatix.eggluckybag.databinding.ItemCollectEmptyBindingImpl;
import com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBindingImpl;
import com.elvatix.eggluckybag.databinding.ItemEggPrezePreviewBindingImpl;
import com.elvatix.eggluckybag.databinding.ItemEggTopBindingImpl;
import com.elvatix.eggluckybag.databinding.ItemFriendBindingImpl;
import com.elvatix.eggluckybag.databinding.ItemOrderBindingImpl;
import com.elvatix.eggluckybag.databinding.ItemShopWorldBindingImpl;
import com.elvatix.eggluckybag.databinding.ItemSignDayBindingImpl;
import com.elvatix.eggluckybag.databinding.TitleBarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled once during class initialization, so
 * any two instances behave the same and each method's result depends only on its arguments and
 * those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 46, one per layout, in the same order as the lookup table
   * and the switch cases. They must stay distinct and above zero, because the lookup returns 0 for
   * an unknown id and a layout numbered 0 would never be bound. Adding a layout takes four steps:
   * a constant, a put in the static block, a case in getDataBinder, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 2;

  private static final int LAYOUT_ACTIVITYCOLLECT = 3;

  private static final int LAYOUT_ACTIVITYCOMPLAINT = 4;

  private static final int LAYOUT_ACTIVITYEGGBLINDBOX = 5;

  private static final int LAYOUT_ACTIVITYEGGPRIZEPREVIEW = 6;

  private static final int LAYOUT_ACTIVITYEGGPRIZEPREVIEWTASK = 7;

  private static final int LAYOUT_ACTIVITYFELLOW = 8;

  private static final int LAYOUT_ACTIVITYLOGOUT = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMYFRIENDS = 11;

  private static final int LAYOUT_ACTIVITYORDER = 12;

  private static final int LAYOUT_ACTIVITYPROTOCOL = 13;

  private static final int LAYOUT_ACTIVITYSETTING = 14;

  private static final int LAYOUT_ACTIVITYSHOPDETAIL = 15;

  private static final int LAYOUT_ACTIVITYSHOPSEARCH = 16;

  private static final int LAYOUT_ACTIVITYSPLASH = 17;

  private static final int LAYOUT_CUSTOMPROGRESSBAR = 18;

  private static final int LAYOUT_DIALOGBASE = 19;

  private static final int LAYOUT_DIALOGBLINDBOX = 20;

  private static final int LAYOUT_DIALOGEGGGAMETYPE = 21;

  private static final int LAYOUT_DIALOGEGGNOGOLDCOIN = 22;

  private static final int LAYOUT_DIALOGEXCHANGE = 23;

  private static final int LAYOUT_DIALOGGAMETYPE = 24;

  private static final int LAYOUT_DIALOGLOGIN = 25;

  private static final int LAYOUT_DIALOGMYPRIZEEGG = 26;

  private static final int LAYOUT_DIALOGPROTOCOL = 27;

  private static final int LAYOUT_DIALOGPROTOCOLCANCEL = 28;

  private static final int LAYOUT_DIALOGSIMPLE = 29;

  private static final int LAYOUT_DIALOGUPDATE = 30;

  private static final int LAYOUT_FRAGMENTBLINDBOXLAYOUT = 31;

  private static final int LAYOUT_FRAGMENTEDENLAYOUT = 32;

  private static final int LAYOUT_FRAGMENTEGGLAYOUT = 33;

  private static final int LAYOUT_FRAGMENTSHOPCHILDMINIWORLD = 34;

  private static final int LAYOUT_FRAGMENTSHOPLAYOUT = 35;

  private static final int LAYOUT_ITEMBLINDBOXTASK = 36;

  private static final int LAYOUT_ITEMCOLLECT = 37;

  private static final int LAYOUT_ITEMCOLLECTEMPTY = 38;

  private static final int LAYOUT_ITEMDIALOGMYPRIZE = 39;

  private static final int LAYOUT_ITEMEGGPREZEPREVIEW = 40;

  private static final int LAYOUT_ITEMEGGTOP = 41;

  private static final int LAYOUT_ITEMFRIEND = 42;

  private static final int LAYOUT_ITEMORDER = 43;

  private static final int LAYOUT_ITEMSHOPWORLD = 44;

  private static final int LAYOUT_ITEMSIGNDAY = 45;

  /**
   * This is the highest local number. It equals the number of layouts and the initial capacity
   * given to both lookup tables.
   */
  private static final int LAYOUT_TITLEBARLAYOUT = 46;

  /**
   * Keyed by R.layout resource id, with the local number as the value. SparseIntArray keeps its
   * keys sorted and finds them by binary search, and its get returns 0 for a missing key, which is
   * why no local number uses 0. A capacity of 46 matches the entry count, so filling the array
   * never grows it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Android gives each layout resource its own R id, so each of these 46 puts adds a new entry
    // rather than overwriting an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_egg_blind_box, LAYOUT_ACTIVITYEGGBLINDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_egg_prize_preview, LAYOUT_ACTIVITYEGGPRIZEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_egg_prize_preview_task, LAYOUT_ACTIVITYEGGPRIZEPREVIEWTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fellow, LAYOUT_ACTIVITYFELLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_friends, LAYOUT_ACTIVITYMYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_detail, LAYOUT_ACTIVITYSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_search, LAYOUT_ACTIVITYSHOPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_progress_bar, LAYOUT_CUSTOMPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base, LAYOUT_DIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blind_box, LAYOUT_DIALOGBLINDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_egg_game_type, LAYOUT_DIALOGEGGGAMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_egg_no_gold_coin, LAYOUT_DIALOGEGGNOGOLDCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exchange, LAYOUT_DIALOGEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_type, LAYOUT_DIALOGGAMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_myprize_egg, LAYOUT_DIALOGMYPRIZEEGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol_cancel, LAYOUT_DIALOGPROTOCOLCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple, LAYOUT_DIALOGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blind_box_layout, LAYOUT_FRAGMENTBLINDBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eden_layout, LAYOUT_FRAGMENTEDENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_egg_layout, LAYOUT_FRAGMENTEGGLAYOUT);
    // The resource name contains a double underscore. The tag string checked in the matching case
    // carries it too and must match character for character.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop__child_mini_world, LAYOUT_FRAGMENTSHOPCHILDMINIWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_layout, LAYOUT_FRAGMENTSHOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blind_box_task, LAYOUT_ITEMBLINDBOXTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_empty, LAYOUT_ITEMCOLLECTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_myprize, LAYOUT_ITEMDIALOGMYPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_egg_preze_preview, LAYOUT_ITEMEGGPREZEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_egg_top, LAYOUT_ITEMEGGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend, LAYOUT_ITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_world, LAYOUT_ITEMSHOPWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_day, LAYOUT_ITEMSIGNDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar_layout, LAYOUT_TITLEBARLAYOUT);
  }

  /**
   * Single-root lookup in two stages: R id to local number, then a tag check inside the chosen
   * case. For example, R.layout.activity_order yields 12. Case LAYOUT_ACTIVITYORDER then requires
   * the tag "layout/activity_order_0" and returns a new ActivityOrderBindingImpl over the given
   * view and component. A new binding object is created on every successful call, and nothing is
   * cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0. That skips straight to the final return null, so
    // the view's tag is never read for layouts this mapper does not list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known. A view without a tag fails here with a
      // RuntimeException, even though its layout id was valid and before any case is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with "literal".equals(tag), so any tag object is accepted as input. A
      // non-String tag, or a String for another layout, compares unequal and reaches that case's
      // throw. As a result, a known id paired with a mismatched tag never returns null; it throws
      // IllegalArgumentException naming the expected layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Suppose a view passed with R.layout.activity_about carries
          // "layout/activity_agreement_0". That tag belongs to another layout this mapper knows,
          // but equals is false here, so the next line throws instead of building an agreement
          // binding.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINT: {
          if ("layout/activity_complaint_0".equals(tag)) {
            return new ActivityComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEGGBLINDBOX: {
          if ("layout/activity_egg_blind_box_0".equals(tag)) {
            return new ActivityEggBlindBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_egg_blind_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEGGPRIZEPREVIEW: {
          if ("layout/activity_egg_prize_preview_0".equals(tag)) {
            return new ActivityEggPrizePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_egg_prize_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEGGPRIZEPREVIEWTASK: {
          if ("layout/activity_egg_prize_preview_task_0".equals(tag)) {
            return new ActivityEggPrizePreviewTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_egg_prize_preview_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFELLOW: {
          if ("layout/activity_fellow_0".equals(tag)) {
            return new ActivityFellowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fellow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFRIENDS: {
          if ("layout/activity_my_friends_0".equals(tag)) {
            return new ActivityMyFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOL: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPDETAIL: {
          if ("layout/activity_shop_detail_0".equals(tag)) {
            return new ActivityShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPSEARCH: {
          if ("layout/activity_shop_search_0".equals(tag)) {
            return new ActivityShopSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPROGRESSBAR: {
          if ("layout/custom_progress_bar_0".equals(tag)) {
            return new CustomProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASE: {
          if ("layout/dialog_base_0".equals(tag)) {
            return new DialogBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLINDBOX: {
          if ("layout/dialog_blind_box_0".equals(tag)) {
            return new DialogBlindBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blind_box is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEGGGAMETYPE: {
          if ("layout/dialog_egg_game_type_0".equals(tag)) {
            return new DialogEggGameTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_egg_game_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEGGNOGOLDCOIN: {
          if ("layout/dialog_egg_no_gold_coin_0".equals(tag)) {
            return new DialogEggNoGoldCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_egg_no_gold_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXCHANGE: {
          if ("layout/dialog_exchange_0".equals(tag)) {
            return new DialogExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMETYPE: {
          if ("layout/dialog_game_type_0".equals(tag)) {
            // The same dialog as dialog_egg_game_type, so it shares that binding.
            return new DialogEggGameTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYPRIZEEGG: {
          if ("layout/dialog_myprize_egg_0".equals(tag)) {
            return new DialogMyprizeEggBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_myprize_egg is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOL: {
          if ("layout/dialog_protocol_0".equals(tag)) {
            return new DialogProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOLCANCEL: {
          if ("layout/dialog_protocol_cancel_0".equals(tag)) {
            return new DialogProtocolCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLE: {
          if ("layout/dialog_simple_0".equals(tag)) {
            return new DialogSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLINDBOXLAYOUT: {
          if ("layout/fragment_blind_box_layout_0".equals(tag)) {
            return new FragmentBlindBoxLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blind_box_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDENLAYOUT: {
          if ("layout/fragment_eden_layout_0".equals(tag)) {
            return new FragmentEdenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eden_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEGGLAYOUT: {
          if ("layout/fragment_egg_layout_0".equals(tag)) {
            return new FragmentEggLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_egg_layout is invalid. Received: " + tag);
        }
        // The literal repeats the double underscore from the resource name. The same string
        // appears as the key in InnerLayoutIdLookup, so the two lookups agree on this layout.
        case  LAYOUT_FRAGMENTSHOPCHILDMINIWORLD: {
          if ("layout/fragment_shop__child_mini_world_0".equals(tag)) {
            return new FragmentShopChildMiniWorldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop__child_mini_world is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPLAYOUT: {
          if ("layout/fragment_shop_layout_0".equals(tag)) {
            return new FragmentShopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLINDBOXTASK: {
          if ("layout/item_blind_box_task_0".equals(tag)) {
            return new ItemBlindBoxTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blind_box_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECT: {
          if ("layout/item_collect_0".equals(tag)) {
            return new ItemCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTEMPTY: {
          if ("layout/item_collect_empty_0".equals(tag)) {
            return new ItemCollectEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGMYPRIZE: {
          if ("layout/item_dialog_myprize_0".equals(tag)) {
            return new ItemDialogMyprizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_myprize is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEGGPREZEPREVIEW: {
          if ("layout/item_egg_preze_preview_0".equals(tag)) {
            return new ItemEggPrezePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_egg_preze_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEGGTOP: {
          if ("layout/item_egg_top_0".equals(tag)) {
            return new ItemEggTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_egg_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIEND: {
          if ("layout/item_friend_0".equals(tag)) {
            return new ItemFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPWORLD: {
          if ("layout/item_shop_world_0".equals(tag)) {
            return new ItemShopWorldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_world is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNDAY: {
          if ("layout/item_sign_day_0".equals(tag)) {
            return new ItemSignDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_day is invalid. Received: " + tag);
        }
        // The final case, local number 46. There is no default branch: each number the table can
        // produce has its own case, and a positive number with no case would fall out of the
        // switch to return null.
        case  LAYOUT_TITLEBARLAYOUT: {
          if ("layout/title_bar_layout_0".equals(tag)) {
            return new TitleBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every listed id either
    // returns a binding or throws. Null tells the caller this mapper has no binding for the
    // layout.
    return null;
  }

  /**
   * Overload for a layout that produced several root views. The tag is taken from views[0] only,
   * and the other views are never examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. An unknown id gives 0 and goes directly to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known id. A missing tag throws the
      // same RuntimeException as the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. After the tag check, every path ends in return null: a known id
      // whose first view has no tag throws, and every other input yields null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: takes a tag string and returns the R.layout id. For
   * example, "layout/item_order_0" gives R.layout.item_order. A null tag, or a tag missing from
   * InnerLayoutIdLookup, returns 0, so 0 is the "not found" value here as well.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check avoids passing null into the map lookup and returns the same 0 a caller gets
    // for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is the first use of that nested class, so under
    // Java's class-initialization rules its 46-entry map is built on the first getLayoutId call,
    // not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly for an unknown tag would
    // throw a NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only local id 0 has an entry, mapping to "_all". SparseArray.get returns null for any other
   * id, and this method passes that null straight through.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and new mapper instances on every call. The capacity of 3 matches the three
   * adds below, and the list keeps them in the order shown.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A sized list of the exact count avoids growing the backing array for these three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.quavavo.base_module.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a nested static class, it is initialized, and its single
   * put runs, only when sKeys is first read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 1 matches the one entry below. Any other id is absent and reads back as null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-id table for getLayoutId, built on first access rather than with the outer class. Each
   * key must equal the tag literal checked in getDataBinder, and each value the R id listed in
   * INTERNAL_LAYOUT_ID_LOOKUP, or the two lookups would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 46 rounds up to a 64-bucket table with a resize threshold of 48 at
     * the default load factor of 0.75. All 46 puts therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Every key follows the form "layout/" plus the resource name plus "_0", matching the
      // literals tested in getDataBinder. A key entered here in any other form would make
      // getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_complaint_0", R.layout.activity_complaint);
      sKeys.put("layout/activity_egg_blind_box_0", R.layout.activity_egg_blind_box);
      sKeys.put("layout/activity_egg_prize_preview_0", R.layout.activity_egg_prize_preview);
      sKeys.put("layout/activity_egg_prize_preview_task_0", R.layout.activity_egg_prize_preview_task);
      sKeys.put("layout/activity_fellow_0", R.layout.activity_fellow);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_friends_0", R.layout.activity_my_friends);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_protocol_0", R.layout.activity_protocol);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_shop_detail_0", R.layout.activity_shop_detail);
      sKeys.put("layout/activity_shop_search_0", R.layout.activity_shop_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/custom_progress_bar_0", R.layout.custom_progress_bar);
      sKeys.put("layout/dialog_base_0", R.layout.dialog_base);
      sKeys.put("layout/dialog_blind_box_0", R.layout.dialog_blind_box);
      sKeys.put("layout/dialog_egg_game_type_0", R.layout.dialog_egg_game_type);
      sKeys.put("layout/dialog_egg_no_gold_coin_0", R.layout.dialog_egg_no_gold_coin);
      sKeys.put("layout/dialog_exchange_0", R.layout.dialog_exchange);
      // This tag maps to R.layout.dialog_game_type, an id separate from the dialog_egg_game_type
      // entry above. The two ids get different local numbers, 21 and 24, and each has its own case
      // in getDataBinder.
      sKeys.put("layout/dialog_game_type_0", R.layout.dialog_game_type);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_myprize_egg_0", R.layout.dialog_myprize_egg);
      sKeys.put("layout/dialog_protocol_0", R.layout.dialog_protocol);
      sKeys.put("layout/dialog_protocol_cancel_0", R.layout.dialog_protocol_cancel);
      sKeys.put("layout/dialog_simple_0", R.layout.dialog_simple);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_blind_box_layout_0", R.layout.fragment_blind_box_layout);
      sKeys.put("layout/fragment_eden_layout_0", R.layout.fragment_eden_layout);
      sKeys.put("layout/fragment_egg_layout_0", R.layout.fragment_egg_layout);
      // The key keeps the double underscore, exactly as in the literal tested by the
      // LAYOUT_FRAGMENTSHOPCHILDMINIWORLD case.
      sKeys.put("layout/fragment_shop__child_mini_world_0", R.layout.fragment_shop__child_mini_world);
      sKeys.put("layout/fragment_shop_layout_0", R.layout.fragment_shop_layout);
      sKeys.put("layout/item_blind_box_task_0", R.layout.item_blind_box_task);
      sKeys.put("layout/item_collect_0", R.layout.item_collect);
      sKeys.put("layout/item_collect_empty_0", R.layout.item_collect_empty);
      sKeys.put("layout/item_dialog_myprize_0", R.layout.item_dialog_myprize);
      sKeys.put("layout/item_egg_preze_preview_0", R.layout.item_egg_preze_preview);
      sKeys.put("layout/item_egg_top_0", R.layout.item_egg_top);
      sKeys.put("layout/item_friend_0", R.layout.item_friend);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_shop_world_0", R.layout.item_shop_world);
      sKeys.put("layout/item_sign_day_0", R.layout.item_sign_day);
      // The last of the 46 entries. Keeping this count in step with INTERNAL_LAYOUT_ID_LOOKUP
      // means every tag getLayoutId recognizes also has a case in getDataBinder.
      sKeys.put("layout/title_bar_layout_0", R.layout.title_bar_layout);
    }
  }
}
