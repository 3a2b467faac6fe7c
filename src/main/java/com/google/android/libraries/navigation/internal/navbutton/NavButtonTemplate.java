/*
 * Describes the nav button layout for a NavButtonModel. createSpec builds a full-size clickable
 * frame whose click listener comes from DefaultsValue and whose content description comes from
 * DescriptionValue. Inside it sit an optional image layer sized by SizeFromModel and a centered
 * IconView bound through ButtonBinder. The compact flag fixed at construction drops the image
 * layer, and the public constructor always passes false. sizeFor picks the image layer's dimension
 * from the model's own isCompact value, separately from the template's compact flag.
 */
package com.google.android.libraries.navigation.internal.navbutton;

import android.view.View;

import com.google.android.libraries.navigation.internal.config.ConfigurationChecks;
import com.google.android.libraries.navigation.internal.curvular.Conditions;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Marker;
import com.google.android.libraries.navigation.internal.flags.FeatureKeys;
import com.google.android.libraries.navigation.internal.guidanceres.NavIds;
import com.google.android.libraries.navigation.internal.navbuttonmodel.NavButtonModel;
import com.google.android.libraries.navigation.internal.res.Drawables;
import com.google.android.libraries.navigation.internal.styling2.ShapeStyles;
import com.google.android.libraries.navigation.internal.tracking.TrackingProperties;
import com.google.android.libraries.navigation.internal.views.IconView;
import com.google.android.libraries.navigation.internal.viewspecs.Binding;
import com.google.android.libraries.navigation.internal.viewspecs.BindingFactory;
import com.google.android.libraries.navigation.internal.viewspecs.CustomViewSpec;
import com.google.android.libraries.navigation.internal.viewspecs.NoViewProperty;
import com.google.android.libraries.navigation.internal.viewspecs.ViewSpec;

public class NavButtonTemplate extends LayoutTemplate<NavButtonModel> {
    /**
     * Fixed at construction; when true, createSpec puts NoViewProperty where the image layer would
     * be.
     */
    private final boolean compact;

    public NavButtonTemplate() {
        this(false);
    }

    public static final class ButtonBinder extends BindingFactory<NavButtonModel> {
        /**
         * Starts null; createBinding overwrites it only when ConfigurationChecks applies, with
         * null if the view is not an IconView, and ButtonBinding reads it.
         */
        public IconView navView = null;

        @Override
        public final Binding<NavButtonModel> createBinding(ViewBinding<NavButtonModel> viewBinding) {
            View view = viewBinding.view;
            if (ConfigurationChecks.applies(view.getContext().getResources().getConfiguration())) {
                this.navView = view instanceof IconView ? (IconView) view : null;
            }
            return new ButtonBinding(this, view);
        }
    }

    private NavButtonTemplate(boolean compact) {
        super(Boolean.FALSE);
        this.compact = compact;
    }

    public static Marker sizeFor(NavButtonModel navButtonModel) {
        // isCompact returns a boxed Boolean, so a null result throws NullPointerException on
        // unboxing; compact models get 56, others 64.
        if (navButtonModel.isCompact()) {
            return ConstantDimension.of(56.0d);
        }
        return ConstantDimension.of(64.0d);
    }

    @Override
    public final ViewSpec<NavButtonModel> createSpec() {
        // Width and height of -1 are MATCH_PARENT and gravity 17 is Gravity.CENTER. The
        // conditional chooses between the accent and shadowed accent layers for the image source
        // using a condition that is constant false. The IconView gets a fixed size of 31.
        return ViewBindings.frameLayout(PropertyBinder2.bind(LayoutProperty.ID, NavIds.navigationMicrophone), PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, -1), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, -1), PropertyBinder2.bind(LayoutProperty.ON_CLICK, ViewBindings.clickListenerOf(DefaultsValue.INSTANCE)), PropertyBinder2.bind(LayoutProperty.CLICKABLE, Boolean.TRUE), TrackingProperties.forKey(FeatureKeys.NAV_BUTTON), PropertyBinder2.bind(LayoutProperty.CONTENT_DESCRIPTION, DescriptionValue.INSTANCE), this.compact ? NoViewProperty.get() : ViewBindings.imageView(ViewBindings.layoutSize(SizeFromModel.INSTANCE), PropertyBinder2.bind(LayoutProperty.LAYOUT_GRAVITY, 17), PropertyBinder2.conditional(Conditions.constant(false), PropertyBinder2.bind(LayoutProperty.SRC, ShapeStyles.accentLayer), PropertyBinder2.bind(LayoutProperty.SRC, ShapeStyles.shadowedAccentLayer)), PropertyBinder2.bind(LayoutProperty.BACKGROUND, Drawables.buttonBackground)), new CustomViewSpec<>(IconView.class, ViewBindings.sizeFromValue(ConstantDimension.of(31.0d)), PropertyBinder2.bind(LayoutProperty.LAYOUT_GRAVITY, 17), new ButtonBinder()));
    }
}
