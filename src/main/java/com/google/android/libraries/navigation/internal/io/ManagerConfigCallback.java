/*
 * Bridges the navigation context future to EventTrackManager: a successful result is cast to
 * NavigationContext and passed to applyConfig. Failure is ignored, which leaves the manager's
 * current delegate in place.
 */
package com.google.android.libraries.navigation.internal.io;

import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;

final class ManagerConfigCallback implements FutureCallback {
    private final EventTrackManager manager;

    @Override // com.google.android.libraries.navigation.internal.concurrent.FutureCallback
    public final void onSuccess(Object obj) {
        // A result of any other type fails here with ClassCastException.
        handleConfig((NavigationContext) obj);
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.FutureCallback
    public final void onFailure(Throwable th) {
    }

    public ManagerConfigCallback(EventTrackManager eventTrackManager) {
        this.manager = eventTrackManager;
    }

    private final void handleConfig(NavigationContext navigationContext) {
        this.manager.applyConfig(navigationContext);
    }
}
