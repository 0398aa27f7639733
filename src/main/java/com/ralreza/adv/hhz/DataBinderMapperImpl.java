/*
 * Maps Android layout resource ids to the generated binding classes, and tag strings and
 * binding-variable ids back to ids and names. getDataBinder turns a layout id into a small code
 * from 1 to 19 through layoutIdCodes. That code selects a switch case, which checks the root
 * view's tag string before constructing the matching binding. getLayoutId goes the other way, from
 * such a tag string to the layout id, using InnerLayoutIdLookup, and convertBrIdToString reads
 * names from InnerBrLookup. collectDependencies returns one further mapper from the androidx base
 * adapters library.
 */
package com.ralreza.adv.hhz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.databinding.ActivityLoginBindingImpl;
import com.ralreza.adv.hhz.databinding.ActivityMainBindingImpl;
import com.ralreza.adv.hhz.databinding.ActivityRewardBindingImpl;
import com.ralreza.adv.hhz.databinding.ActivitySpalshBindingImpl;
import com.ralreza.adv.hhz.databinding.DialogAlertBindingImpl;
import com.ralreza.adv.hhz.databinding.DialogHbBindingImpl;
import com.ralreza.adv.hhz.databinding.DialogLoadRewardBindingImpl;
import com.ralreza.adv.hhz.databinding.DialogLoginGiftBindingImpl;
import com.ralreza.adv.hhz.databinding.DialogPosterBindingImpl;
import com.ralreza.adv.hhz.databinding.DialogShareBindingImpl;
import com.ralreza.adv.hhz.databinding.FragmentArtcleGroupBindingImpl;
import com.ralreza.adv.hhz.databinding.FragmentArticleListBindingImpl;
import com.ralreza.adv.hhz.databinding.FragmentHbTimeBindingImpl;
import com.ralreza.adv.hhz.databinding.FragmentHongBaoBindingImpl;
import com.ralreza.adv.hhz.databinding.FragmentUserBindingImpl;
import com.ralreza.adv.hhz.databinding.FragmentWebBindingImpl;
// LayoutBaseFragmentBindingImpl (pojo.BottomBar, IAdLoader) and
// LayoutFragmentBannerBindingImpl (ConvenientBanner) join the build with the classes they name; until
// then their two cases below are commented out.
import com.ralreza.adv.hhz.databinding.LayoutHbCashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the local codes used as case labels in getDataBinder.
   * SparseIntArray.get returns 0 for a missing key, so 0 is never assigned as a code and both
   * getDataBinder overloads test for a value above 0 to tell a registered layout from an unknown
   * one.
   */
  public static final SparseIntArray layoutIdCodes = new SparseIntArray(19);

  static {
    // Codes follow the alphabetical order of the layout names, from activity_login as 1 to
    // layout_hb_cash as 19. Each code must equal the case number in getDataBinder that builds that
    // layout's binding, so renumbering here means renumbering the switch too.
    layoutIdCodes.put(R.layout.activity_login, 1);
    layoutIdCodes.put(R.layout.activity_main, 2);
    layoutIdCodes.put(R.layout.activity_reward, 3);
    layoutIdCodes.put(R.layout.activity_spalsh, 4);
    layoutIdCodes.put(R.layout.dialog_alert, 5);
    layoutIdCodes.put(R.layout.dialog_hb, 6);
    layoutIdCodes.put(R.layout.dialog_load_reward, 7);
    layoutIdCodes.put(R.layout.dialog_login_gift, 8);
    layoutIdCodes.put(R.layout.dialog_poster, 9);
    layoutIdCodes.put(R.layout.dialog_share, 10);
    layoutIdCodes.put(R.layout.fragment_artcle_group, 11);
    layoutIdCodes.put(R.layout.fragment_article_list, 12);
    layoutIdCodes.put(R.layout.fragment_hb_time, 13);
    layoutIdCodes.put(R.layout.fragment_hong_bao, 14);
    layoutIdCodes.put(R.layout.fragment_user, 15);
    layoutIdCodes.put(R.layout.fragment_web, 16);
    layoutIdCodes.put(R.layout.layout_base_fragment, 17);
    layoutIdCodes.put(R.layout.layout_fragment_banner, 18);
    layoutIdCodes.put(R.layout.layout_hb_cash, 19);
  }

  /**
   * Builds the binding for a single inflated root view. For example, R.layout.layout_hb_cash maps
   * to code 19, and a view tagged "layout/layout_hb_cash_0" yields a new LayoutHbCashBindingImpl.
   * The same view with any other tag throws IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0 here, so the tag is never read and the method falls
    // through to return null.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered. A missing tag throws
      // RuntimeException before any case runs, so that message is the same for every layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Writing the constant first as constant.equals(tag) accepts a tag of any type. A tag
          // that is not a String, or is another layout's string, fails the match and reaches the
          // throw below.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_reward_0".equals(tag)) {
            return new ActivityRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_spalsh_0".equals(tag)) {
            return new ActivitySpalshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spalsh is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_hb_0".equals(tag)) {
            return new DialogHbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hb is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_load_reward_0".equals(tag)) {
            return new DialogLoadRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_load_reward is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_login_gift_0".equals(tag)) {
            return new DialogLoginGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_gift is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_poster_0".equals(tag)) {
            return new DialogPosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_poster is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_artcle_group_0".equals(tag)) {
            return new FragmentArtcleGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artcle_group is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_article_list_0".equals(tag)) {
            return new FragmentArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_hb_time_0".equals(tag)) {
            return new FragmentHbTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hb_time is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_hong_bao_0".equals(tag)) {
            return new FragmentHongBaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hong_bao is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/layout_base_fragment_0".equals(tag)) {
            // return new com.ralreza.adv.hhz.databinding.LayoutBaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_fragment is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/layout_fragment_banner_0".equals(tag)) {
            // return new com.ralreza.adv.hhz.databinding.LayoutFragmentBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_banner is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/layout_hb_cash_0".equals(tag)) {
            return new LayoutHbCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hb_cash is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIdCodes, because every case from 1 to 19
    // either returns a binding or throws.
    return null;
  }

  /**
   * Overload for a binding built from several root views. A null or empty array returns null
   * before views[0] is read, which would otherwise throw. For a registered layout, only the first
   * view's tag is checked for null. No case constructs a binding here, so every call that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switch in getDataBinder: a tag such as "layout/fragment_web_0" returns
   * R.layout.fragment_web. A null tag or a tag not in the table returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown key, and the ternary turns that into 0 rather than
    // unboxing null, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for a BR id, for example 1 gives "corner".
   * SparseArray.get returns null for an id that is not in the table, so callers can receive null.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.brNames.get(id);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call. It holds a fresh instance of the base adapters
   * library's DataBinderMapperImpl, which shares the class name but lives in another package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name table, where id 0 is "_all". As a nested class, its static block runs
   * on first use, which is the first convertBrIdToString call, not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(4);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "corner");
      brNames.put(2, "bottom");
    }

    public InnerBrLookup() {}
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against. Its static block also runs
   * lazily, on the first getLayoutId call. A layout added here must also be added to layoutIdCodes
   * and to the switch before its binding can be built.
   */
  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(19);
    static {
      // Every key ends in "_0", the only suffix getDataBinder accepts for a root view's tag.
      layoutIdMap.put("layout/activity_login_0", com.ralreza.adv.hhz.R.layout.activity_login);
      layoutIdMap.put("layout/activity_main_0", com.ralreza.adv.hhz.R.layout.activity_main);
      layoutIdMap.put("layout/activity_reward_0", com.ralreza.adv.hhz.R.layout.activity_reward);
      layoutIdMap.put("layout/activity_spalsh_0", com.ralreza.adv.hhz.R.layout.activity_spalsh);
      layoutIdMap.put("layout/dialog_alert_0", com.ralreza.adv.hhz.R.layout.dialog_alert);
      layoutIdMap.put("layout/dialog_hb_0", com.ralreza.adv.hhz.R.layout.dialog_hb);
      layoutIdMap.put("layout/dialog_load_reward_0", com.ralreza.adv.hhz.R.layout.dialog_load_reward);
      layoutIdMap.put("layout/dialog_login_gift_0", com.ralreza.adv.hhz.R.layout.dialog_login_gift);
      layoutIdMap.put("layout/dialog_poster_0", com.ralreza.adv.hhz.R.layout.dialog_poster);
      layoutIdMap.put("layout/dialog_share_0", com.ralreza.adv.hhz.R.layout.dialog_share);
      layoutIdMap.put("layout/fragment_artcle_group_0", com.ralreza.adv.hhz.R.layout.fragment_artcle_group);
      layoutIdMap.put("layout/fragment_article_list_0", com.ralreza.adv.hhz.R.layout.fragment_article_list);
      layoutIdMap.put("layout/fragment_hb_time_0", com.ralreza.adv.hhz.R.layout.fragment_hb_time);
      layoutIdMap.put("layout/fragment_hong_bao_0", com.ralreza.adv.hhz.R.layout.fragment_hong_bao);
      layoutIdMap.put("layout/fragment_user_0", com.ralreza.adv.hhz.R.layout.fragment_user);
      layoutIdMap.put("layout/fragment_web_0", com.ralreza.adv.hhz.R.layout.fragment_web);
      layoutIdMap.put("layout/layout_base_fragment_0", com.ralreza.adv.hhz.R.layout.layout_base_fragment);
      layoutIdMap.put("layout/layout_fragment_banner_0", com.ralreza.adv.hhz.R.layout.layout_fragment_banner);
      layoutIdMap.put("layout/layout_hb_cash_0", com.ralreza.adv.hhz.R.layout.layout_hb_cash);
    }

    public InnerLayoutIdLookup() {}
  }
}
