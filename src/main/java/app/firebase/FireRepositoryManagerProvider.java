package app.firebase;

import app.dispatch.DispatcherProvider;
import app.error.logging.LogBroadcaster;
import app.registration.RegistrationTracker;
import app.registration.RegistrationTrackerImpl;
import com.veltavik.kit.fire.FireBatchWriter;
import com.veltavik.kit.fire.FireRepositoryManager;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Wires the repository manager; the batch writer provider itself is passed on, unlike the others,
 * so writers are resolved lazily by the manager.
 */
public final class FireRepositoryManagerProvider implements zi.c_2 {

    public final fk.a_2<FirebaseFirestore> firestoreProvider;
    public final fk.a_2<FireBatchWriter> writerProvider;
    public final fk.a_2<LogBroadcaster> loggerProvider;
    public final fk.a_2<DispatcherProvider> dispatcherProviderProvider;
    public final fk.a_2<PageReadTracker> fireTrackingLoggerProvider;
    public final fk.a_2<RegistrationTracker> registrationTrackerProvider;

    public FireRepositoryManagerProvider(fk.a_2<FirebaseFirestore> firestoreProvider, fk.a_2<FireBatchWriter> writerProvider, fk.a_2<LogBroadcaster> loggerProvider, fk.a_2<DispatcherProvider> dispatcherProviderProvider, fk.a_2<PageReadTracker> fireTrackingLoggerProvider) {
        // The registration tracker is not injected; it is always the shared singleton.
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
        // Only the provider is kept here; no writer is created at this point.
        fk.a_2<FireBatchWriter> batchWriterProvider = this.writerProvider;
        LogBroadcaster logger = this.loggerProvider.get();
        DispatcherProvider dispatcherProvider = this.dispatcherProviderProvider.get();
        PageReadTracker fireTrackingLogger = this.fireTrackingLoggerProvider.get();
        RegistrationTracker registrationTracker = this.registrationTrackerProvider.get();
        return new FireRepositoryManager(firebaseFirestore, batchWriterProvider, logger, dispatcherProvider, fireTrackingLogger, registrationTracker);
    }
}
