/*
 * Extends the base bindings registry so that guided-navigation views get two extra binding
 * visitors. The route, settings and step-cue objects passed to the constructor are kept only to
 * build a GuidanceBindingVisitor. Each call to addBindingVisitors appends a ViewPropertyBinder and
 * that guidance visitor, and then lets the superclass append its own visitors. Both visitors are
 * created fresh on each call rather than shared.
 */
package com.google.android.libraries.navigation.internal.ua;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bd.StepCue;
import com.google.android.libraries.navigation.internal.viewbinding.GuidanceBindingVisitor;
import com.google.android.libraries.navigation.internal.kw.ClientFactory;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.curvular.BindingVisitor;
import com.google.android.libraries.navigation.internal.curvular.HandleRegistry;
import com.google.android.libraries.navigation.internal.qj.ValueResolver;
import com.google.android.libraries.navigation.internal.qo.BindingsRegistry;

import java.util.List;

public final class GuidedNavBindingsRegistry extends BindingsRegistry {

    /**
     * Held only to be handed to each new GuidanceBindingVisitor.
     */
    private final PropertyHelper routeStore;
    private final ClientFactory settingsStore;
    private final StepCue.Factory stepCueFactory;

    public GuidedNavBindingsRegistry(
            Context applicationContext,
            HandleRegistry handleRegistry,
            PropertyHelper routeStore,
            ClientFactory settingsStore,
            StepCue.Factory stepCueFactory) {
        super(applicationContext, handleRegistry);
        this.routeStore = routeStore;
        this.settingsStore = settingsStore;
        this.stepCueFactory = stepCueFactory;
    }

    /**
     * The two visitors added here go into the list before the superclass adds anything, so they
     * come ahead of the base visitors in the list it receives.
     */
    @Override
    public final void addBindingVisitors(List<BindingVisitor> bindingVisitors) {
        bindingVisitors.add(new ViewPropertyBinder(new ValueResolver()));
        bindingVisitors.add(new GuidanceBindingVisitor(routeStore, settingsStore, stepCueFactory));
        // Calling super last keeps the superclass visitors after the two guided-navigation ones in
        // the list.
        super.addBindingVisitors(bindingVisitors);
    }
}
