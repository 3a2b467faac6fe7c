/*
 * Builds one of six object types chosen by index, each from the values of three providers. Every
 * case resolves all three providers once per get call, in order first, second, third, casts their
 * values and constructs a new instance, so nothing is cached between calls. Callers must pair each
 * index with providers of the types that case casts to; a mismatch only surfaces as
 * ClassCastException when get runs, not at construction.
 */
package app.di;

import android.app.Application;

import analytics.EventDispatcher;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import app.ui.context.AddressFormatter;
import app.importer.CreateRouteDependencies;
import app.firestore.mapper.ConfigSnapshotMapper;
import javax.inject.Provider;
import app.repository.ProfileRepository;
import com.veltavik.components.formatters.UiFormatters;
import app.analytics2.AmplitudeTracker;
import app.di5.MapViewModelFactory;
import app.ui.text.ActivityUiFormatters;

import com.veltavik.analytics.chat.IntercomChatTracker;
import com.veltavik.components.dialog.DialogFactory;
import com.veltavik.data.repository.FireSetupRepository;
import com.veltavik.domain.interactors.CreateWholeRoute;
import com.veltavik.domain.interactors.GetAppUpdates;
import com.veltavik.kit.fire.FireRepositoryManager;
import com.veltavik.ui.edit.EditStopFragment;

import io.intercom.android.sdk.Intercom;

// Creates the binding selected by index from three dependencies.
public final class RepositoryServiceFactory implements Factory {
    /**
     * Fixed at construction; 0 to 4 pick their own case, and every other value, negative included,
     * builds EditStopFragment.
     */
    public final int index;

    /**
     * What each of the three providers must yield depends on index; the same position holds an
     * Intercom for 0 but a ConfigSnapshotMapper for 1.
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    @Override
    public Object get() {
        switch (index) {
            case 0: {
                Intercom intercom = (Intercom) firstProvider.get();
                EventDispatcher eventDispatcher = (EventDispatcher) secondProvider.get();
                IntercomAttributes userSync = (IntercomAttributes) thirdProvider.get();
                return new IntercomChatTracker(intercom, eventDispatcher, userSync);
            }
            case 1: {
                ConfigSnapshotMapper mapper = (ConfigSnapshotMapper) firstProvider.get();
                FireRepositoryManager manager = (FireRepositoryManager) secondProvider.get();
                // The configuration document; the provider must yield a DocumentReference.
                com.google.firebase.firestore.DocumentReference firestore = (com.google.firebase.firestore.DocumentReference) thirdProvider.get();
                return new FireSetupRepository(mapper, manager, firestore);
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) firstProvider.get();
                ProfileRepository updatesRepository = (ProfileRepository) secondProvider.get();
                // The boxed Integer is unboxed here, so a null from the third provider throws
                // NullPointerException before GetAppUpdates is built.
                int intValue = (Integer) thirdProvider.get();
                return new GetAppUpdates(scope, updatesRepository, intValue);
            }
            case 3: {
                CreateWholeRoute createWholeRoute = (CreateWholeRoute) firstProvider.get();
                EventDispatcher eventTracking = (EventDispatcher) secondProvider.get();
                // The scope comes from the third provider here but from the first in case 2, so
                // the two bindings need their providers in different orders.
                CoroutineScope scope = (CoroutineScope) thirdProvider.get();
                return new CreateRouteDependencies(createWholeRoute, eventTracking, scope);
            }
            case 4: {
                com.amplitude.api.AmplitudeClient client = (com.amplitude.api.AmplitudeClient) firstProvider.get();
                String value = (String) secondProvider.get();
                Application application = (Application) thirdProvider.get();
                return new AmplitudeTracker(client, value, application);
            }
            // Reached for index 5 and any other unmatched value; for example, index 7 also returns
            // a new EditStopFragment rather than failing.
            default: {
                MapViewModelFactory viewModelFactory = (MapViewModelFactory) firstProvider.get();
                ActivityUiFormatters addressFormatter = (ActivityUiFormatters) secondProvider.get();
                DialogFactory dialogFactory = (DialogFactory) thirdProvider.get();
                return new EditStopFragment(viewModelFactory, addressFormatter, dialogFactory);
            }
        }
    }

    /**
     * Index is passed last but stored first; the argument order fixes which provider counts as
     * first, second and third for every case.
     */
    public RepositoryServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }
  
}
