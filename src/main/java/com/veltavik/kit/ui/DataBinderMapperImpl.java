/*
 * Maps layout resources to binding classes for the data binding runtime. INTERNAL_LAYOUT_ID_LOOKUP
 * turns each of four layout resource ids into a local code from 1 to 4. getDataBinder switches on
 * that code and checks the root view's tag before it builds the binding. InnerLayoutIdLookup holds
 * the reverse mapping from tag string to layout id, and InnerBrLookup maps binding property ids to
 * their names. Layouts not listed here get null or 0, and collectDependencies returns three
 * library mappers that the runtime can consult as well.
 */
package com.veltavik.kit.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.IconTextBindingImpl;
import app.databinding.InputRowBindingImpl;
import app.databinding.RadioItemBindingImpl;
import app.databinding.TwoTextBindingImpl;

import com.eltavo.route_optimiser.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMPONENTCIRCUITDIALOG = 1;

  private static final int LAYOUT_COMPONENTCIRCUITDIALOGBULLETLISTITEM = 2;

  private static final int LAYOUT_COMPONENTCIRCUITDIALOGCHOICE = 3;

  private static final int LAYOUT_COMPONENTCIRCUITDIALOGNUMBEREDLISTITEM = 4;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_circuit_dialog, LAYOUT_COMPONENTCIRCUITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_circuit_dialog_bullet_list_item, LAYOUT_COMPONENTCIRCUITDIALOGBULLETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_circuit_dialog_choice, LAYOUT_COMPONENTCIRCUITDIALOGCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_circuit_dialog_numbered_list_item, LAYOUT_COMPONENTCIRCUITDIALOGNUMBEREDLISTITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.component_circuit_dialog_choice yields 3, and any unlisted layout yields 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be the exact string expected for that layout. A null tag throws
      // RuntimeException, and any other tag throws IllegalArgumentException that names the value
      // received.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTCIRCUITDIALOG: {
          if ("layout/component_circuit_dialog_0".equals(tag)) {
            return new InputRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_circuit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCIRCUITDIALOGBULLETLISTITEM: {
          if ("layout/component_circuit_dialog_bullet_list_item_0".equals(tag)) {
            return new IconTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_circuit_dialog_bullet_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCIRCUITDIALOGCHOICE: {
          if ("layout/component_circuit_dialog_choice_0".equals(tag)) {
            return new RadioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_circuit_dialog_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCIRCUITDIALOGNUMBEREDLISTITEM: {
          if ("layout/component_circuit_dialog_numbered_list_item_0".equals(tag)) {
            return new TwoTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_circuit_dialog_numbered_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Reverse lookup for when only the tag is known. A null or unlisted tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null at once. Otherwise only the first view's tag is checked:
    // a known layout whose first view has no tag throws, and every other path returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids 0 to 17 map to property names, with 0 as "_all". Any other id gives null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "description");
      sKeys.put(2, "header");
      sKeys.put(3, "lowerImage");
      sKeys.put(4, "number");
      sKeys.put(5, "primaryButtonText");
      sKeys.put(6, "secondaryButtonText");
      sKeys.put(7, "showDescription");
      sKeys.put(8, "showHeader");
      sKeys.put(9, "showInput");
      sKeys.put(10, "showLowerImage");
      sKeys.put(11, "showPrimaryButton");
      sKeys.put(12, "showProgress");
      sKeys.put(13, "showSecondaryButton");
      sKeys.put(14, "showTertiaryButton");
      sKeys.put(15, "tertiaryButtonText");
      sKeys.put(16, "text");
      sKeys.put(17, "title");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so a tag changed in one
     * place must be changed in the other for getLayoutId and getDataBinder to agree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/component_circuit_dialog_0", R.layout.component_circuit_dialog);
      sKeys.put("layout/component_circuit_dialog_bullet_list_item_0", R.layout.component_circuit_dialog_bullet_list_item);
      sKeys.put("layout/component_circuit_dialog_choice_0", R.layout.component_circuit_dialog_choice);
      sKeys.put("layout/component_circuit_dialog_numbered_list_item_0", R.layout.component_circuit_dialog_numbered_list_item);
    }
  }
}
