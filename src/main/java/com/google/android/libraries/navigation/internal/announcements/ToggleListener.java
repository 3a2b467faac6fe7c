package com.google.android.libraries.navigation.internal.announcements;

import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.prompts.RouteData;

/**
 * State listener attached to a {@link RouteInfoCard}.
 */
final class ToggleListener implements PanelAction.StateListener {
    /**
     * Set once at construction; onChanged reads this card's eventBus and its data, cast to
     * RouteData.
     */
    private final RouteInfoCard card;

    /**
     * Reacts to an on-off toggle being selected or deselected.
     */
    @Override
    public final void onChanged(boolean newValue) {
        BaseCardPresenter presenter = this.card;
        ConfigProvider eventBus = presenter.eventBus;
        RouteData routeData = (RouteData) presenter.data;
        throw new NoSuchMethodError();
    }

    ToggleListener(RouteInfoCard card) {
        this.card = card;
    }
}
