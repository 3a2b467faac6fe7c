/*
 * Builds the tri-state mute button as a view spec for a MuteControl model. createLayout wraps a
 * TriStateMuteView in a wrap-content linear layout at end gravity. The mute view carries its size,
 * bound and state bindings, a UE3_PARAMS value keyed by the mute button feature key, and three
 * icon groups. Each icon group binds its image through a getter that calls back into
 * buildFullSpec, buildCompactSpec or buildWideSpec, so every drawable follows the model's
 * isSmallScreen().
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.apps.gmm.navigation.ui.common.views.TriStateMuteIconProperties;
import com.google.android.apps.gmm.navigation.ui.common.views.TriStateMuteIconView;
import com.google.android.apps.gmm.navigation.ui.common.views.TriStateMuteView;
import com.google.android.libraries.navigation.internal.animation.LayoutBindings;
import com.google.android.libraries.navigation.internal.ur.VolumeLevel;
import com.google.android.libraries.navigation.internal.ne.ButtonSize;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.drawables.MarkerIconBuilder;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.flags.FeatureKeys;
import com.google.android.libraries.navigation.internal.guidanceres.NavRaw;
import com.google.android.libraries.navigation.internal.guidanceres.NavStrings;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.properties.ParamKeys;
import com.google.android.libraries.navigation.internal.resources2.ColorRes2;
import com.google.android.libraries.navigation.internal.navigationuiapi.MuteControl;
import com.google.android.libraries.navigation.internal.viewspec.ViewProperty;
import com.google.android.libraries.navigation.internal.viewspec.ViewSpec;

public class MuteLayoutFactory extends LayoutTemplate<MuteControl> {
	@Override
	public final ViewSpec<MuteControl> createLayout() {
    // Four slots for the outer layout: height, width, gravity, then the mute view group at index
    // 3.
    ViewProperty<MuteControl>[] propertiesArray = (ViewProperty<MuteControl>[])new ViewProperty[4];
    // -2 is Android's wrap-content layout size, used for both height and width.
    Integer wrapContent = -2;
    propertiesArray[0] = PropertyBinder2.createValueProperty(LayoutProperty.LAYOUT_HEIGHT, wrapContent);
    propertiesArray[1] = PropertyBinder2.createValueProperty(LayoutProperty.LAYOUT_WIDTH, wrapContent);
    Integer layoutParamsGravityEnd = 8388613;
    propertiesArray[2] = PropertyBinder2.createValueProperty(LayoutProperty.LAYOUT_GRAVITY, layoutParamsGravityEnd);
    // Eight properties for the mute view, in index order: end margin, size, bound value, state,
    // the tagged child view, then the muted, minimal and unmuted icon groups.
    ViewProperty<MuteControl>[] propertiesArray1 = (ViewProperty<MuteControl>[])new ViewProperty[8];
    // The end margin reuses the same default padding as the FAB layout in ClippedLayoutFactory.
    Dimension dimension = LayoutBindings.getDefaultPadding();
    propertiesArray1[0] = PropertyBinder2.createValueProperty(LayoutProperty.LAYOUT_MARGIN_END, dimension);
    propertiesArray1[1] = TriStateMuteView.sizeProperty(ButtonSize.EXTRA_LARGE);
    propertiesArray1[2] = TriStateMuteView.boundProperty(ExtractorHc.INSTANCE);
    // StateGetter reads getMuteView() from the model for the state binding.
    propertiesArray1[3] = TriStateMuteView.stateProperty(StateGetter.INSTANCE);
    ViewProperty<MuteControl>[] params = (ViewProperty<MuteControl>[])new ViewProperty[1];
    // The mute button feature key is wrapped in a GeoPoint and attached under UE3_PARAMS on a
    // nested view; each icon group below repeats this with its own key.
    GeoPoint geoPoint = GeoPoint.forKey(FeatureKeys.muteButton);
    ParamKeys ue3Params = ParamKeys.UE3_PARAMS;
    params[0] = PropertyBinder2.createValueProperty(ue3Params, geoPoint);
    propertiesArray1[4] = ViewBindings.view(params);
    // One icon per volume level: muted, minimal and unmuted.
    ViewProperty<MuteControl>[] viewSpec = (ViewProperty<MuteControl>[])new ViewProperty[3];
    FullSpecGetter fullSpecGetter = FullSpecGetter.INSTANCE;
    LayoutProperty src = LayoutProperty.SRC;
    // The image source is a bound property: FullSpecGetter calls buildFullSpec on the model,
    // giving the volume-off icon.
    viewSpec[0] = PropertyBinder2.createDbProperty(src, fullSpecGetter);
    viewSpec[1] = PropertyBinder2.createValueProperty(ue3Params, GeoPoint.forKey(FeatureKeys.mutedIcon));
    // The properties carry the level followed by three string resources: the level's label, its
    // content description and its selected content description, each resolved through
    // ButtonFactory.
    viewSpec[2] = TriStateMuteIconView.iconProperty(new TriStateMuteIconProperties(VolumeLevel.MUTED,
        ButtonFactory.getStringResource(NavStrings.muteLevelMute),
        ButtonFactory.getStringResource(NavStrings.muteLevelMuteContentDescription),
        ButtonFactory.getStringResource(NavStrings.muteButtonMuteSelectedContentDescription)));
    propertiesArray1[5] = TriStateMuteIconView.iconGroup(viewSpec);
    // Minimal group: CompactSpecGetter routes to buildCompactSpec for the volume-alert icon, keyed
    // by the minimal icon feature key.
    propertiesArray1[6] = TriStateMuteIconView.iconGroup(PropertyBinder2.createDbProperty(src, CompactSpecGetter.INSTANCE),
        PropertyBinder2.createValueProperty(ue3Params, GeoPoint.forKey(FeatureKeys.minimalIcon)),
        TriStateMuteIconView.iconProperty(new TriStateMuteIconProperties(VolumeLevel.MINIMAL,
        ButtonFactory.getStringResource(NavStrings.muteLevelMinimal),
        ButtonFactory.getStringResource(NavStrings.muteLevelMinimalContentDescription),
        ButtonFactory.getStringResource(NavStrings.muteButtonMinimalSelectedContentDescription))));
    // Unmuted group: WideSpecGetter routes to buildWideSpec for the volume-up icon, keyed by the
    // unmuted icon feature key.
    propertiesArray1[7] = TriStateMuteIconView.iconGroup(PropertyBinder2.createDbProperty(src, WideSpecGetter.INSTANCE),
        PropertyBinder2.createValueProperty(ue3Params, GeoPoint.forKey(FeatureKeys.unmutedIcon)),
        TriStateMuteIconView.iconProperty(new TriStateMuteIconProperties(VolumeLevel.UNMUTED,
        ButtonFactory.getStringResource(NavStrings.muteLevelUnmuted),
        ButtonFactory.getStringResource(NavStrings.muteLevelUnmutedContentDescription),
        ButtonFactory.getStringResource(NavStrings.muteButtonUnmutedSelectedContentDescription))));
    // The filled eight-slot array becomes the mute view group in the outer layout's last slot.
    propertiesArray[3] = TriStateMuteView.viewGroup(propertiesArray1);
    ViewSpec<MuteControl> linearLayout = (ViewSpec<MuteControl>)ViewBindings.linearLayout(propertiesArray);
    return linearLayout;
  }
  
  // Small screens get the 24dp icon, others the 32dp one.
  public static Object buildWideSpec(MuteControl model) {
    if (model.isSmallScreen()) {
      return MarkerIconBuilder.build(NavRaw.icModVolumeUp24dp, ButtonFactory.getColorResource(ColorRes2.GOOGLE_GREY800));
    }
    return MarkerIconBuilder.build(NavRaw.icModVolumeUp32dp, ButtonFactory.getColorResource(ColorRes2.GOOGLE_GREY800));
  }
  
  /**
   * Muted icon, a volume-off drawable tinted GOOGLE_GREY800: isSmallScreen() true gives the 24dp
   * variant, false the 32dp one; called through FullSpecGetter.
   */
  public static Object buildFullSpec(MuteControl model) {
    if (model.isSmallScreen()) {
      return MarkerIconBuilder.build(NavRaw.icModVolumeOff24dp, ButtonFactory.getColorResource(ColorRes2.GOOGLE_GREY800));
    }
    return MarkerIconBuilder.build(NavRaw.icModVolumeOff32dp, ButtonFactory.getColorResource(ColorRes2.GOOGLE_GREY800));
  }
  
  /**
   * Minimal-level icon, a volume-alert drawable in the same grey, picked by the same small-screen
   * test; called through CompactSpecGetter.
   */
  public static Object buildCompactSpec(MuteControl model) {
    if (model.isSmallScreen()) {
      return MarkerIconBuilder.build(NavRaw.icModVolumeAlert24dp, ButtonFactory.getColorResource(ColorRes2.GOOGLE_GREY800));
    }
    return MarkerIconBuilder.build(NavRaw.icModVolumeAlert32dp, ButtonFactory.getColorResource(ColorRes2.GOOGLE_GREY800));
  }
}
