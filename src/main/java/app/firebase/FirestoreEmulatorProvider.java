/*
 * Returns the default FirebaseFirestore instance, routed to an emulator when the developer
 * settings hold a Firestore host. Before any instance is fetched, the application context is
 * handed to ee.d.h and the Firestore log level is set to WARN. Without a host, or when the host
 * does not parse, the default instance comes back untouched. Otherwise the emulator host and port
 * are stored on the instance and its settings are rebuilt to include them.
 */
package app.firebase;

import android.app.Application;
import android.net.Uri;

import com.veltavik.kit.extensions.ExtensionsKt;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.util.Logger;

import devsettings.DevSettings;

import java.util.Objects;

public final class FirestoreEmulatorProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<DevSettings> devSettingsProvider;

    public FirestoreEmulatorProvider(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<DevSettings> devSettingsProvider) {
        this.applicationProvider = applicationProvider;
        this.devSettingsProvider = devSettingsProvider;
    }

    @Override
    public final Object get() {
        Application application = this.applicationProvider.get();
        DevSettings developerTools = this.devSettingsProvider.get();
        ee.d.h(application.getApplicationContext());
        Logger.a = Logger.Level.WARN;
        String emulatorHost = (String) developerTools.firestoreHost.getValue(developerTools, DevSettings.delegatedProperties[1]);
        if (emulatorHost == null) {
            return ee.a_2.H();
        }
        Uri uri = ExtensionsKt.parseUri("http://".concat(emulatorHost));
        if (uri == null) {
            return ee.a_2.H();
        }
        // Both checks below reject an instance whose field j is already set, which per their
        // messages means it has already been started. This path must therefore run before other
        // code uses the default Firestore.
        FirebaseFirestore firestore = ee.a_2.H();
        String host = uri.getHost();
        Objects.requireNonNull(host);
        int port = uri.getPort();
        if (firestore.j != null) {
            throw new IllegalStateException("Cannot call useEmulator() after instance has already been initialized.");
        }
        ff.a_2 emulatorSettings = firestore.h = new ff.a_2(host, port);
        firestore.i = firestore.c(firestore.i, emulatorSettings);
        com.google.firebase.firestore.c_2.a_2 settingsBuilder = new com.google.firebase.firestore.c_2.a_2();
        settingsBuilder.c = false;
        com.google.firebase.firestore.c_2 settings = firestore.c(settingsBuilder.a(), firestore.h);
        // The settings are swapped while holding firestore.b, and the instance is returned from
        // inside that block.
        synchronized (firestore.b) {
            bn.h_2.u(settings, "Provided settings must not be null.");
            if (firestore.j != null && !firestore.i.equals(settings)) {
                throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed. You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.");
            }
            firestore.i = settings;
            return firestore;
        }
    }
}
