/*
 * Builds a new FireRepositoryManager on each get() from Firestore, a batch-writer provider, a
 * logger, a dispatcher provider, a page-read tracker and a registration tracker. Five providers
 * come in through the constructor. The registration tracker is fixed to the shared
 * RegistrationTrackerImpl instance rather than injected, so callers cannot swap it.
 */
package app.firebase;

import app.dispatch.DispatcherProvider;
import app.error.logging.LogBroadcaster;
import com.veltavik.kit.fire.RegistrationTracker;
import app.registration.RegistrationTrackerImpl;
import com.veltavik.kit.fire.FireBatchWriter;
import com.veltavik.kit.fire.FireRepositoryManager;
import com.google.firebase.firestore.FirebaseFirestore;

public final class FireRepositoryManagerProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<FirebaseFirestore> firestoreProvider;
    public final javax.inject.Provider<FireBatchWriter> writerProvider;
    public final javax.inject.Provider<LogBroadcaster> loggerProvider;
    public final javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider;
    public final javax.inject.Provider<PageReadTracker> fireTrackingLoggerProvider;
    public final javax.inject.Provider<RegistrationTracker> registrationTrackerProvider;

    public FireRepositoryManagerProvider(javax.inject.Provider<FirebaseFirestore> firestoreProvider, javax.inject.Provider<FireBatchWriter> writerProvider, javax.inject.Provider<LogBroadcaster> loggerProvider, javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider, javax.inject.Provider<PageReadTracker> fireTrackingLoggerProvider) {
        // The singleton is stored in the Provider-typed field, so get() below resolves the tracker
        // through its own get().
        RegistrationTrackerImpl registrationTracker = RegistrationTrackerImpl.InstanceHolder.instance;
        this.firestoreProvider = firestoreProvider;
        this.writerProvider = writerProvider;
        this.loggerProvider = loggerProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.fireTrackingLoggerProvider = fireTrackingLoggerProvider;
        this.registrationTrackerProvider = registrationTracker;
    }

    @Override
    public final Object get() {
        FirebaseFirestore firebaseFirestore = this.firestoreProvider.get();
        // The writer provider is passed on unresolved, which leaves it to FireRepositoryManager to
        // decide when and how often a writer is obtained. The other five dependencies are resolved
        // once per get().
        javax.inject.Provider<FireBatchWriter> batchWriterProvider = this.writerProvider;
        LogBroadcaster logger = this.loggerProvider.get();
        DispatcherProvider dispatcherProvider = this.dispatcherProviderProvider.get();
        PageReadTracker fireTrackingLogger = this.fireTrackingLoggerProvider.get();
        RegistrationTracker registrationTracker = this.registrationTrackerProvider.get();
        return new FireRepositoryManager(firebaseFirestore, batchWriterProvider, logger, dispatcherProvider, fireTrackingLogger, registrationTracker);
    }
}
