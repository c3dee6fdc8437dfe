/*
 * Maps layout resource ids and root-view tags to this app's eight binding classes. getDataBinder
 * first turns a resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root's tag against the one string that layout carries before it constructs the binding.
 * getLayoutId goes the other way, from tag to resource id. The two nested lookup classes fill
 * their tables in static initialisers, so each table is built the first time its class is used.
 * This mapper declares no dependent mappers.
 */
package com.pelvolio.colorcatch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvolio.colorcatch.databinding.ActivityMainBindingImpl;
import com.pelvolio.colorcatch.databinding.BottomSheetSubscriptionBindingImpl;
import com.pelvolio.colorcatch.databinding.FragmentGameBindingImpl;
import com.pelvolio.colorcatch.databinding.FragmentGetHintsBindingImpl;
import com.pelvolio.colorcatch.databinding.FragmentHomeBindingImpl;
import com.pelvolio.colorcatch.databinding.FragmentSettingBindingImpl;
import com.pelvolio.colorcatch.databinding.FragmentShapeBindingImpl;
import com.pelvolio.colorcatch.databinding.ItemLanguageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app's mapper from layout ids and root tags to binding classes, as the data-binding compiler writes it. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder 0 can only mean a layout this mapper doesn't know.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_BOTTOMSHEETSUBSCRIPTION = 2;
  private static final int LAYOUT_FRAGMENTGAME = 3;
  private static final int LAYOUT_FRAGMENTGETHINTS = 4;
  private static final int LAYOUT_FRAGMENTHOME = 5;
  private static final int LAYOUT_FRAGMENTSETTING = 6;
  private static final int LAYOUT_FRAGMENTSHAPE = 7;
  private static final int LAYOUT_ITEMLANGUAGE = 8;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants above, sized for the eight entries
   * put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_subscription, LAYOUT_BOTTOMSHEETSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_hints, LAYOUT_FRAGMENTGETHINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shape, LAYOUT_FRAGMENTSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table reads as 0, which skips the switch and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for known layouts; a known layout whose root has no tag is an error
      // rather than a null result.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag, e.g. a view inflated from fragment_game must
      // carry "layout/fragment_game_0"; any other tag throws IllegalArgumentException naming the
      // tag it received.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case LAYOUT_BOTTOMSHEETSUBSCRIPTION: {
          if ("layout/bottom_sheet_subscription_0".equals(tag)) {
            return new BottomSheetSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_subscription is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGETHINTS: {
          if ("layout/fragment_get_hints_0".equals(tag)) {
            return new FragmentGetHintsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_hints is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSHAPE: {
          if ("layout/fragment_shape_0".equals(tag)) {
            return new FragmentShapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shape is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that isn't listed.
    if (tag == null) {
      return 0;
    }
    // A miss gives a null Integer, which is checked before unboxing, so an unknown tag returns 0
    // rather than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives a variable's name for its BR id, e.g. BR.handler (2) gives "handler"; SparseArray.get
    // returns null for an id that isn't listed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An empty list: this mapper pulls in no other mappers.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * The reverse of BR, in its own class so it is built only when convertBrIdToString first needs
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.fragment, "fragment");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.item, "item");
    }
  }

  /**
   * Holds the same tag strings that getDataBinder's switch compares against, each mapped to its
   * R.layout id, so a tag changed in one place must change in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/bottom_sheet_subscription_0", R.layout.bottom_sheet_subscription);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_get_hints_0", R.layout.fragment_get_hints);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_shape_0", R.layout.fragment_shape);
      sKeys.put("layout/item_language_0", R.layout.item_language);
    }
  }
}
