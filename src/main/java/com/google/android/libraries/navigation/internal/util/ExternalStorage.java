/*
 * Wraps the Environment checks for emulated and removable storage, answering false when the
 * platform throws IllegalArgumentException for the given path, and builds files under the app's
 * files directory.
 */
package com.google.android.libraries.navigation.internal.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class ExternalStorage {
    public final boolean isEmulated(File file) {
        try {
            return Environment.isExternalStorageEmulated(file);
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }

    public final boolean isRemovable(File file) {
        try {
            return Environment.isExternalStorageRemovable(file);
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }

    public static File filesFile(Context context, String str) {
        return new File(context.getFilesDir(), str);
    }
}
