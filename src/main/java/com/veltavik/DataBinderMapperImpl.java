/*
 * Maps this module's layout resources to their generated data-binding classes and back. A resource
 * id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then switches on that constant, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the binding. getLayoutId runs the other way, from tag
 * string to resource id, and convertBrIdToString turns binding variable ids into names.
 * collectDependencies supplies other libraries' mappers, and the two layout lookups and the switch
 * must list the same layouts.
 */
package com.veltavik;

import androidx.databinding.DataBinderMapper;

import com.eltavo.route_optimiser.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method here overrides DataBinderMapper; the class holds no instance state, only static
 * tables that are filled once when the class loads.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value not above 0 as unmapped. Each constant must be distinct and
   * match a case in the switch.
   */
  private static final int LAYOUT_FRAGMENTADDRESSPICKERDIALOG = 1;

  private static final int LAYOUT_FRAGMENTCANCELSUBSCRIPTION = 2;

  private static final int LAYOUT_FRAGMENTDELIVERYPROOF = 3;

  private static final int LAYOUT_FRAGMENTEDITSTOP = 4;

  private static final int LAYOUT_FRAGMENTEDITSTOPCARD = 5;

  private static final int LAYOUT_FRAGMENTEDITSTOPSHEET = 6;

  private static final int LAYOUT_FRAGMENTFEEDBACKSHEET = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_FRAGMENTLOGIN = 9;

  private static final int LAYOUT_FRAGMENTMAP = 10;

  private static final int LAYOUT_FRAGMENTROUTESETUP = 11;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 12;

  private static final int LAYOUT_ROWSHEETDROPDOWN = 13;

  private static final int LAYOUT_ROWSHEETOPTION = 14;

  private static final int LAYOUT_ROWSHEETTITLESUBTITLE = 15;

  private static final int LAYOUT_ROWSPACER = 16;

  // The speech dialog's layout (app.dialog.SpeechDialog inflates it through DataBindingUtil).
  private static final int LAYOUT_COMPONENTCIRCUITSPEECHDIALOG = 17;

  /**
   * Sized for exactly the sixteen layouts registered below.
   */
  public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(16);

  static {
    // Keys are R.layout resource ids and values are the local constants; a layout not put here
    // never reaches the switch, even if it has a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_picker_dialog, LAYOUT_FRAGMENTADDRESSPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel, LAYOUT_FRAGMENTCANCELSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_sheet, LAYOUT_FRAGMENTDELIVERYPROOF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_stop, LAYOUT_FRAGMENTEDITSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_stop_card, LAYOUT_FRAGMENTEDITSTOPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_stop_sheet, LAYOUT_FRAGMENTEDITSTOPSHEET);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_sheet, LAYOUT_FRAGMENTFEEDBACKSHEET); (its binding is not built, see below)
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_setup, LAYOUT_FRAGMENTROUTESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sheet_dropdown, LAYOUT_ROWSHEETDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sheet_option, LAYOUT_ROWSHEETOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sheet_title_subtitle, LAYOUT_ROWSHEETTITLESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_spacer, LAYOUT_ROWSPACER);
    // That makes sixteen entries with values 1 to 17 except 7, so every stored value has a
    // matching case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_circuit_speech_dialog, LAYOUT_COMPONENTCIRCUITSPEECHDIALOG);
  }

  /**
   * Called with the inflated root view and its layout resource id; the result depends on both the
   * id table and the view's tag.
   */
  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // For any id not put in the table, get gives 0, the check fails and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout's root view must carry a tag; a missing tag throws RuntimeException
      // instead of returning null, so the failure is not taken for an unmapped layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns or throws, so no path inside the switch reaches the final return. Each
      // tag must equal the exact string: for fragment_home, "layout/fragment_home_0" builds the
      // binding, while "layout/fragment_home_1" throws IllegalArgumentException naming the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADDRESSPICKERDIALOG: {
          if ("layout/fragment_address_picker_dialog_0".equals(tag)) {
            // Binding class names do not follow the layout names, so when a layout changes, check
            // the class paired here. This layout builds FragmentContainerBindingImpl, while
            // fragment_home builds the separate class FragmentContainerBinding.
            return new app.databinding3.FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_picker_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELSUBSCRIPTION: {
          if ("layout/fragment_cancel_0".equals(tag)) {
            return new app.databinding3.CancelSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYPROOF: {
          if ("layout/fragment_delivery_sheet_0".equals(tag)) {
            return new app.databinding3.DeliveryProofBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSTOP: {
          if ("layout/fragment_edit_stop_0".equals(tag)) {
            // This binding comes from the com.veltavik.databinding package, unlike most here,
            // which come from app.databinding3 or app.databinding2.
            return new com.veltavik.databinding.FragmentEditStopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSTOPCARD: {
          if ("layout/fragment_edit_stop_card_0".equals(tag)) {
            return new app.databinding3.PackageStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_stop_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSTOPSHEET: {
          if ("layout/fragment_edit_stop_sheet_0".equals(tag)) {
            return new app.databinding3.PackageSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_stop_sheet is invalid. Received: " + tag);
        }
        // Not built: its binding, app.databinding3.FeedbackFragmentBinding2 (the tree's only FeedbackFragmentBinding),
        // binds members that app/feedback/ui's model does not have.
        //case  LAYOUT_FRAGMENTFEEDBACKSHEET: {
        //  if ("layout/fragment_feedback_sheet_0".equals(tag)) {
        //    return new databinding.FeedbackFragmentBinding(component, view);
        //  }
        //  throw new IllegalArgumentException("The tag for fragment_feedback_sheet is invalid. Received: " + tag);
        //}
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new app.databinding3.FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new com.veltavik.databinding.FragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new app.databinding3.OverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESETUP: {
          if ("layout/fragment_route_setup_0".equals(tag)) {
            return new app.databinding3.MelmeVanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new app.databinding3.TutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSHEETDROPDOWN: {
          if ("layout/row_sheet_dropdown_0".equals(tag)) {
            return new app.databinding2.ButtonPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sheet_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSHEETOPTION: {
          if ("layout/row_sheet_option_0".equals(tag)) {
            return new app.databinding2.IconButtonPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sheet_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSHEETTITLESUBTITLE: {
          if ("layout/row_sheet_title_subtitle_0".equals(tag)) {
            return new app.databinding2.SummaryTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sheet_title_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSPACER: {
          if ("layout/row_spacer_0".equals(tag)) {
            return new app.databinding2.MinHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_spacer is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCIRCUITSPEECHDIALOG: {
          if ("layout/component_circuit_speech_dialog_0".equals(tag)) {
            return new app.databinding2.VolumeButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_circuit_speech_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is not above 0, that is, for a layout id this mapper
    // does not register.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag; 0 is never a valid resource id, so it
    // means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, which would otherwise throw NullPointerException for
    // any tag not put in InnerLayoutIdLookup.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // This multi-view form never builds a binding; a null or empty array returns null before
    // views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout the first view must still carry a tag, or RuntimeException is
    // thrown; with a tag, or for an unregistered layout, the result is null.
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
    // SparseArray.get gives null for an id not stored; for example, 53 gives "viewModel" and 54
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Every call builds a fresh list with new mapper instances, so a caller may keep or change it
   * without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5: the five mappers of the build, of which the components module's is missing (below).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Four mappers are added, in this order, one for each listed library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    // com.veltavik.components.DataBinderMapperImpl (the components module's mapper) is declared nowhere.
    result.add(new com.veltavik.kit.ui.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Ids run densely from 0 to 53 in alphabetical order of name, so capacity 54 holds all of them
     * without growth.
     */
    public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(54);

    static {
      // Id 0 is "_all", the name data binding uses for a change to every property rather than to a
      // single variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "accessoryIcon");
      sKeys.put(2, "chipDescriptions");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "description");
      sKeys.put(5, "doneText");
      sKeys.put(6, "header");
      sKeys.put(7, "heightDp");
      sKeys.put(8, "icon");
      sKeys.put(9, "iconClickListener");
      sKeys.put(10, "iconClickable");
      sKeys.put(11, "iconRippleColor");
      sKeys.put(12, "iconTint");
      sKeys.put(13, "isExpanded");
      sKeys.put(14, "line1");
      sKeys.put(15, "line2");
      sKeys.put(16, "listener");
      sKeys.put(17, "lowerImage");
      sKeys.put(18, "name");
      sKeys.put(19, "number");
      sKeys.put(20, "onClickListener");
      sKeys.put(21, "payload");
      sKeys.put(22, "primaryButtonText");
      sKeys.put(23, "properties");
      sKeys.put(24, "secondaryButtonText");
      sKeys.put(25, "secondaryLine");
      sKeys.put(26, "showClock");
      sKeys.put(27, "showDeliveryOptions");
      sKeys.put(28, "showDescription");
      sKeys.put(29, "showHeader");
      sKeys.put(30, "showInput");
      sKeys.put(31, "showLowerImage");
      sKeys.put(32, "showName");
      sKeys.put(33, "showNormalOptions");
      sKeys.put(34, "showPrimaryButton");
      sKeys.put(35, "showProgress");
      sKeys.put(36, "showProperties");
      sKeys.put(37, "showSecondaryButton");
      sKeys.put(38, "showSubtitle");
      sKeys.put(39, "showTertiaryButton");
      sKeys.put(40, "showTitle");
      sKeys.put(41, "state");
      sKeys.put(42, "stopNumber");
      sKeys.put(43, "stopNumberTint");
      sKeys.put(44, "subtitle");
      sKeys.put(45, "successfulText");
      sKeys.put(46, "tertiaryButtonText");
      sKeys.put(47, "tertiaryClickable");
      sKeys.put(48, "tertiaryLine");
      sKeys.put(49, "text");
      sKeys.put(50, "textCreators");
      sKeys.put(51, "title");
      sKeys.put(52, "titleTextColor");
      sKeys.put(53, "viewModel");
    }
  }

  /**
   * Reverses the tag check in getDataBinder: it maps each expected root tag string to its layout
   * resource id for getLayoutId.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Capacity 16: one entry for each layout registered below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Keys must be exactly the tag strings that getDataBinder compares against; a layout added
      // to one list but not the other resolves in only one direction. For example,
      // "layout/row_spacer_0" gives R.layout.row_spacer.
      sKeys.put("layout/fragment_address_picker_dialog_0", R.layout.fragment_address_picker_dialog);
      sKeys.put("layout/fragment_cancel_0", R.layout.fragment_cancel);
      sKeys.put("layout/fragment_delivery_sheet_0", R.layout.fragment_delivery_sheet);
      sKeys.put("layout/fragment_edit_stop_0", R.layout.fragment_edit_stop);
      sKeys.put("layout/fragment_edit_stop_card_0", R.layout.fragment_edit_stop_card);
      sKeys.put("layout/fragment_edit_stop_sheet_0", R.layout.fragment_edit_stop_sheet);
      // sKeys.put("layout/fragment_feedback_sheet_0", R.layout.fragment_feedback_sheet); (its binding is not built)
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_route_setup_0", R.layout.fragment_route_setup);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/row_sheet_dropdown_0", R.layout.row_sheet_dropdown);
      sKeys.put("layout/row_sheet_option_0", R.layout.row_sheet_option);
      sKeys.put("layout/row_sheet_title_subtitle_0", R.layout.row_sheet_title_subtitle);
      sKeys.put("layout/row_spacer_0", R.layout.row_spacer);
      sKeys.put("layout/component_circuit_speech_dialog_0", R.layout.component_circuit_speech_dialog);
    }
  }
}
