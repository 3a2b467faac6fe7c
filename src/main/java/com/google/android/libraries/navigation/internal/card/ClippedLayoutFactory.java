/*
 * Builds the view spec for a navigation host as a frame layout with child clipping turned off,
 * holding a nested card frame and a floating action button layout. buildClipSpec wraps a
 * CardLayoutSpec whose content ContentGetter reads from the host's map model, and createLayout
 * puts that frame in the second slot and the FAB layout in the third. The FAB layout takes its
 * layer from ClipLayoutGetter, which routes back to asBaseLayer, and its visibility from
 * ChildrenGetter.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.animation.LayoutBindings;
import com.google.android.libraries.navigation.internal.mi.CardLayoutSpec;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ValueFactory;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.layers.BaseLayer;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationViewHost;
import com.google.android.libraries.navigation.internal.viewspec.ViewProperty;
import com.google.android.libraries.navigation.internal.viewspec.ViewSpec;

public class ClippedLayoutFactory extends LayoutTemplate<NavigationViewHost> {
  /**
   * Two properties in index order: clipping disabled on this inner frame, then the card layout
   * whose content is read from the host through ContentGetter.
   */
  private static ViewProperty<NavigationViewHost> buildClipSpec() {
    ViewProperty[] arrayOfViewProperty = new ViewProperty[2];
    Boolean bool = Boolean.FALSE;
    ViewProperty<NavigationViewHost> viewProperty = PropertyBinder2.createValueProperty(LayoutProperty.CLIP_CHILDREN, bool);
    arrayOfViewProperty[0] = viewProperty;
    CardLayoutSpec cardLayoutSpec = new CardLayoutSpec();
    viewProperty = ViewBindings.layoutOf(cardLayoutSpec, ContentGetter.INSTANCE);
    arrayOfViewProperty[1] = viewProperty;
    return ViewBindings.frameLayout(arrayOfViewProperty);
  }
  
  // The host itself serves as the layer.
  public static BaseLayer asBaseLayer(NavigationViewHost model) {
    return model;
  }
  
  @Override
  public final ViewSpec<NavigationViewHost> createLayout() {
    ViewProperty[] arrayOfViewProperty = new ViewProperty[3];
    Boolean bool = Boolean.FALSE;
    // The outer frame also turns clipping off, matching the inner frame from buildClipSpec.
    ViewProperty<NavigationViewHost> viewProperty1 = PropertyBinder2.createValueProperty(LayoutProperty.CLIP_CHILDREN, bool);
    arrayOfViewProperty[0] = viewProperty1;
    viewProperty1 = buildClipSpec();
    arrayOfViewProperty[1] = viewProperty1;
    BoundValue boundValue = ClipLayoutGetter.INSTANCE;
    boolean bool1 = true;
    boolean bool2 = true;
    ValueFactory<Dimension> valueFactory2 = ValueFactory.constant(LayoutBindings.getDefaultPadding());
    Dimension dimension = ConstantDimension.of(0.0D);
    ValueFactory<Dimension> valueFactory1 = ValueFactory.constant(dimension);
    // Arguments in the order buildFabLayout takes them: the layer getter, two true flags, two null
    // slots, the default padding and a zero dimension.
    ViewSpec<NavigationViewHost> viewProperty6 = LayoutBindings.buildFabLayout(boundValue, bool1, bool2, null, null, valueFactory2, valueFactory1);
    ViewProperty[] viewPropertyArray = new ViewProperty[3];
    Integer integer = 1;
    ViewProperty<NavigationViewHost> viewProperty3 = PropertyBinder2.createValueProperty(LayoutProperty.LAYER_TYPE, integer);
    viewPropertyArray[0] = viewProperty3;
    // Visibility is bound through invisibleUnlessTrue to the host's getChildren() value.
    viewProperty3 = ViewBindings.invisibleUnlessTrue(ChildrenGetter.INSTANCE);
    viewPropertyArray[1] = viewProperty3;
    // 8388613 is the same end-gravity value that MuteLayoutFactory names layoutParamsGravityEnd.
    integer = Integer.valueOf(8388613);
    ViewProperty<NavigationViewHost> viewProperty2 = PropertyBinder2.createValueProperty(LayoutProperty.LAYOUT_GRAVITY, integer);
    viewPropertyArray[2] = viewProperty2;
    // withProperties adds layer type, visibility and gravity to the FAB spec, and the result fills
    // the last slot of the outer frame.
    arrayOfViewProperty[2] = (ViewSpec)viewProperty6.withProperties(viewPropertyArray);
    ViewSpec<NavigationViewHost> viewSpec = (ViewSpec<NavigationViewHost>)ViewBindings.frameLayout(arrayOfViewProperty);
    return viewSpec;
  }
}
