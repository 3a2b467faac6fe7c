/*
 * Builds one of four objects, chosen by the id fixed at construction, each from the values of the
 * same two injected providers. Every get() asks both providers anew and returns a new instance.
 * The casts assume the providers were wired to match the id, and a mismatch shows up as a
 * ClassCastException on the first get().
 */
package app.factory2;

import analytics.EventDispatcher;
import app.error.logging.LogBroadcaster;
import app.location.LocationSource;
import app.settings.SnapshotSource;
import app.di5.MapViewModelFactory;
import com.veltavik.components.dialog.DialogFactory;
import com.veltavik.domain.interactors.GetPagedRoutes;
import com.veltavik.domain.privileges.UserPrivilegesManager;
import com.veltavik.ui.dialogs.location.EnableLocationFragment;
import com.veltavik.ui.login.LoginFragment;

public final class ScreenProvider implements dagger.internal.Factory {

    public final int id;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    @Override
    public final Object get() {
        int i = this.id;
        javax.inject.Provider second = this.secondProvider;
        javax.inject.Provider first = this.firstProvider;
        switch (i) {
            case 0:
                return new app.factory2.TrackingDependencies((EventDispatcher) first.get(), (LogBroadcaster) second.get());
            case 1:
                return new UserPrivilegesManager((GetPagedRoutes) first.get(), (SnapshotSource) second.get());
            case 2:
                return new EnableLocationFragment((LocationSource) first.get(), (DialogFactory) second.get());
            // Every id other than 0, 1 and 2 lands here, so for example id 3 or -1 yields a
            // LoginFragment rather than an error.
            default:
                return new LoginFragment((MapViewModelFactory) first.get(), (DialogFactory) second.get());
        }
    }

    public ScreenProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
