/*
 * Handles the navigator's arrival callback through the InternalNavigationManager. It resumes
 * navigation unless the manager's state flow already holds an ArrivingEvent. It then logs and
 * tracks the arrival. If there is an active stop, it passes that stop, the manager and its scope
 * to InternalNavigationManager$launchArrival$1 through bn.g_2.c.
 */
package com.veltavik.ui.home.editroute.internalnavigation;

import com.google.android.libraries.navigation.ArrivalEvent;
import com.google.android.libraries.navigation.Navigator;

import app.editroute.InAppNavArrivedEvent;

import app.model.Stop;

import navigation.terms.NavigationEvent;

public final class InternalArrivalListener implements Navigator.ArrivalListener {
    public final InternalNavigationManager navigationManager;

    public InternalArrivalListener(InternalNavigationManager internalNavigationManager) {
        this.navigationManager = internalNavigationManager;
    }

    @Override // com.google.android.libraries.navigation.Navigator.ArrivalListener
    public final void onArrival(ArrivalEvent arrivalEvent) {
        InternalNavigationManager internalNavigationManager = this.navigationManager;
        // A repeated arrival while the state is already arriving skips the resume. Logging and
        // tracking still happen on every callback.
        if (!(internalNavigationManager.navigationStateFlow.getValue() instanceof NavigationEvent.StopEvent.ArrivingEvent)) {
            internalNavigationManager.resumeNavigation();
        }
        internalNavigationManager.logger.log("Navigator arrived");
        internalNavigationManager.analyticsTracker.track(InAppNavArrivedEvent.INSTANCE);
        Stop stop = internalNavigationManager.activeSession;
        // With no active session, nothing is launched. The stop is read into a local once, so the
        // launched block gets the stop that was checked.
        if (stop != null) {
            bn.g_2.c(internalNavigationManager.scope, null, null, new InternalNavigationManager$launchArrival$1(internalNavigationManager, stop, null), 3);
        }
    }
}
