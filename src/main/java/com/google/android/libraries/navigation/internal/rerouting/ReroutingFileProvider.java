/*
 * Computes the rerouting storage path for the current user. It starts from the app's private files
 * directory, adds a prefix built once at class load joined with "rerouting", then adds a
 * subdirectory named for the current user.
 */
package com.google.android.libraries.navigation.internal.rerouting;

import util.HashUtils;

import android.content.Context;

import com.google.android.libraries.navigation.internal.preferences.Preferences;
import com.google.android.libraries.navigation.internal.typography.AppTypography;

import java.io.File;

public class ReroutingFileProvider {
    private final Context context;
    private static final String usersPath = androidx.compose.foundation.b_2.b("users", File.separator);

    public ReroutingFileProvider(Context context, AppTypography appTypography, Preferences preferences) {
        this.context = context;
    }

    public final File getReroutingFile() {
        File filesDir = this.context.getFilesDir();
        File file = new File(filesDir, HashUtils.concat(usersPath, "rerouting"));
        // The current user is looked up on every call, so switching users changes the returned
        // path without a new provider being built.
        return new File(file, com.google.android.libraries.navigation.internal.users.UserRegistry.instance.current().directoryName);
    }
}
