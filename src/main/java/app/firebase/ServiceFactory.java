/*
 * Builds one of four objects, chosen by the id fixed at construction, each from the values of the
 * same two injected providers. Every get() resolves both providers anew and returns a new
 * instance. The casts assume the providers match the id.
 */
package app.firebase;

import app.di2.RouteRepositoryHolder;
import app.di2.UserDataHolder;
import app.di2.UserInteractor;
import app.factory.AddedOrderComparator;
import app.factory.OptimizedOrderComparator;
import app.factory.StopComparators;
// import app.map.marker.MarkerDrawer;
import app.map.marker.MarkerIconRenderer;
import app.dispatch.DispatcherProvider;
import app.error.logging.LogBroadcaster;
import app.repository.AccountRepository;
import app.repository.RouteRepository;
import com.veltavik.data.FirebaseAuthenticator;
import com.veltavik.domain.interactors.CreateSharedRoute;
import com.google.firebase.auth.FirebaseAuth;

public final class ServiceFactory implements dagger.internal.Factory {

    public final int id;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    @Override
    public final Object get() {
        javax.inject.Provider second = this.secondProvider;
        javax.inject.Provider first = this.firstProvider;
        // For example, new ServiceFactory(a, b, 3).get() returns new StopComparators(a.get(),
        // b.get()).
        switch (id) {
            case 0:
                return new FirebaseAuthenticator((FirebaseAuth) first.get(), (LogBroadcaster) second.get());
            case 1:
                return new CreateSharedRoute((RouteRepositoryHolder) first.get(), (RouteRepository) second.get());
            case 2:
                return new UserDataHolder((UserInteractor) first.get(), (AccountRepository) second.get());
            case 3:
                return new StopComparators((AddedOrderComparator) first.get(), (OptimizedOrderComparator) second.get());
            // Id 4 builds the map's marker drawer, which this tree lacks; it comes back with it:
            // default:
            //     // Any id other than 0 to 3 lands here, so an unknown id silently yields a
            //     // MarkerDrawer.
            //     return new MarkerDrawer((MarkerIconRenderer) first.get(), (DispatcherProvider) second.get());
            default:
                // Any id outside 0 to 3 fails here with an AssertionError holding that id, so a
                // wrong id is caught on the first get() rather than at construction.
                throw new AssertionError(id);
        }
    }

    /**
     * The id comes last in the parameter list, after the two providers whose use it selects.
     */
    public ServiceFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
