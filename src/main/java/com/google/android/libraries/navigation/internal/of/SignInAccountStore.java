/*
 * Reads a signed-in account that was saved to a private SharedPreferences file. getInstance lazily
 * creates one shared store under a static lock. getDefaultAccount first reads the id stored under
 * a fixed default key, then reads the JSON saved under a per-account key and parses it. A missing
 * id, a missing entry or JSON that fails to parse each yields null rather than an exception. Each
 * preference read is serialized by an instance lock.
 */
package com.google.android.libraries.navigation.internal.of;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.od.GoogleSignInAccount2;
import com.google.android.libraries.navigation.internal.oo.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * This class reads persisted SignIn accounts from SharedPreferences.
 */
public final class SignInAccountStore {

    /**
     * Guards the lazy creation of the shared instance, so concurrent first calls build only one
     * store.
     */
    private static final Lock instanceLock = new ReentrantLock();
    @Nullable
    private static SignInAccountStore instance;

    /**
     * Serializes preference reads on this instance, and is separate from the static lock used for
     * creation.
     */
    private final Lock prefsLock = new ReentrantLock();
    private final SharedPreferences prefs;

    /**
     * getAccount passes the fixed prefix as the first argument and the account id as the last,
     * with a colon between them, so the key is built in that argument order.
     */
    private static String buildKey(String accountId, String key) {
        return androidx.browser.browseractions.a_2.b(accountId, ":", key);
    }

    @Nullable
    private final String readString(String key) {
        // The lock is released in finally, so a failing read cannot leave it held.
        prefsLock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            prefsLock.unlock();
        }
    }

    /**
     * Initializes the SharedPreferences.
     */
    private SignInAccountStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only the calling app can read this file.
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    @Nullable
    public final GoogleSignInAccount2 getDefaultAccount() {
        // The first read yields the id of the default account, and that id then selects the
        // per-account JSON entry; if the first read returns null, the lookup below returns null
        // without a second read.
        return getAccount(readString("defaultGoogleSignInAccount"));
    }

    @Nullable
    private final GoogleSignInAccount2 getAccount(@Nullable String accountId) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither triggers a preference
        // read.
        if (!TextUtils.isEmpty(accountId)) {
            String string = readString(buildKey("googleSignInAccount", accountId));
            if (string != null) {
                try {
                    // A JSONException is swallowed, so a corrupt entry falls through to the null
                    // return below, just like a missing entry.
                    return GoogleSignInAccount2.fromJson(string);
                } catch (JSONException unused) {
                }
            }
        }
        return null;
    }

    /**
     * Gets the shared instance of {@link SignInAccountStore}, bound to the application context.
     */
    public static SignInAccountStore getInstance(Context context) {
        // A null context fails here, before any lock is taken.
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Only the first caller's context is used; it is reduced to the application
                // context so the shared instance does not keep an Activity or other short-lived
                // context alive, and later context arguments are ignored.
                instance = new SignInAccountStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }
}
