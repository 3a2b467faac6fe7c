/*
 * Stores keysets in SharedPreferences under the key GenericIdpKeyset. It uses the default
 * preferences when no file name is given and the named file otherwise. Plain and encrypted keysets
 * share that key, so each write replaces whatever was stored before.
 */
package app.auth.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;

import shared.Utils;

public final class SharedPrefsKeysetWriter implements KeysetWriter {
    public final SharedPreferences.Editor editor;

    public SharedPrefsKeysetWriter(Context context, String prefFileName) {
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            this.editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            // Mode 0 is Context.MODE_PRIVATE.
            this.editor = applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
    }

    @Override // app.auth.crypto.KeysetWriter
    public final void writeEncryptedKeyset(com.google.android.gms.internal.firebase_auth_api.c0_2 encryptedKeyset) throws IOException {
        // commit() writes synchronously and returns false on failure; that is turned into an
        // IOException so callers do not assume the keyset was saved.
        if (!this.editor.putString("GenericIdpKeyset", Utils.encodeBytes(encryptedKeyset.e())).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }

    @Override // app.auth.crypto.KeysetWriter
    public final void writeKeyset(com.google.android.gms.internal.firebase_auth_api.o0_2 keyset) throws IOException {
        if (!this.editor.putString("GenericIdpKeyset", Utils.encodeBytes(keyset.e())).commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }
}
