/*
 * A map state controller that also listens for state changes. It hands the interaction listener
 * and config provider to its superclass and does nothing on a mode change, because its override
 * has an empty body.
 */
package com.google.android.libraries.navigation.internal.mapcontrol2;

import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.fz.MapStateController;
import com.google.android.libraries.navigation.internal.mapviews.InteractiveListener;
import com.google.android.libraries.navigation.internal.mapviews.StateChangeListener;
import com.google.android.libraries.navigation.internal.navstate.NavState;

public final class CompassPresenter extends MapStateController implements StateChangeListener {

    public CompassPresenter(InteractiveListener interactionListener, ConfigProvider configProvider) {
        super(interactionListener, configProvider);
    }

    @Override
    public final void onModeChanged(NavState oldMode, NavState newMode) {}
}
