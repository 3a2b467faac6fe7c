/*
 * Returns the default FirebaseAuth instance, first pointing it at an emulator when the developer
 * settings hold an auth host. With no host, or one that does not parse, the instance comes back
 * unchanged. Otherwise the host and port are recorded under the app's id in the shared map tb_2.a,
 * and h() is called on the listeners registered for that id in tb_2.b. Each map is locked while it
 * is touched.
 */
package app.firebase;

import android.net.Uri;

import androidx.collection.ArrayMap;

import com.veltavik.kit.extensions.ExtensionsKt;
import com.google.firebase.auth.FirebaseAuth;

import devsettings.DevSettings;

import app.auth.crypto.rb_2;
import app.auth.crypto.sb_2;
import app.auth.crypto.tb_2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AuthEmulatorSetup implements dagger.internal.Factory {

    public final javax.inject.Provider<DevSettings> devSettingsProvider;

    public AuthEmulatorSetup(javax.inject.Provider<DevSettings> devSettingsProvider) {
        this.devSettingsProvider = devSettingsProvider;
    }

    @Override
    public final Object get() {
        DevSettings developerTools = this.devSettingsProvider.get();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        String emulatorHost = (String) developerTools.firebaseAuthHost.getValue(developerTools, DevSettings.delegatedProperties[2]);
        if (emulatorHost == null) {
            return firebaseAuth;
        }
        // The scheme is prefixed so a value like "localhost:9099" parses as host localhost and
        // port 9099.
        Uri uri = ExtensionsKt.parseUri("http://".concat(emulatorHost));
        if (uri == null) {
            return firebaseAuth;
        }
        String host = uri.getHost();
        Objects.requireNonNull(host);
        // Uri.getPort gives -1 when no port is written, so a bare host makes the range condition
        // on the next line false.
        int port = uri.getPort();
        pa.l_2.e(host);
        pa.l_2.b(port >= 0 && port <= 65535, "Port number must be in the range 0-65535");
        ee.d appInfo = firebaseAuth.a;
        ArrayMap settingsMap = tb_2.a;
        appInfo.a();
        String appId = appInfo.c.a;
        Map emulatorSettings = tb_2.a;
        synchronized (emulatorSettings) {
            emulatorSettings.put(appId, new rb_2(host, port));
        }
        Map listeners = tb_2.b;
        synchronized (listeners) {
            if (listeners.containsKey(appId)) {
                boolean notified = false;
                // Cleared weak references are skipped, and notified records whether any listener
                // was still alive.
                for (WeakReference weakReference : (List<WeakReference>) listeners.get(appId)) {
                    sb_2 emulatorListener = (sb_2) weakReference.get();
                    if (emulatorListener != null) {
                        emulatorListener.h();
                        notified = true;
                    }
                }
                if (!notified) {
                    tb_2.a.remove(appId);
                }
            }
        }
        return firebaseAuth;
    }
}
