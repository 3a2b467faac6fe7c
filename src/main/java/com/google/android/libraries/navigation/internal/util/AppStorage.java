/*
 * Resolves the app's storage directories and reports free and total space through StatFs.
 * Subdirectories come from ensureSubDir via baseDir. baseDir picks the parent of the external
 * files directory when external storage is mounted and z is false, and uses context.getDir
 * otherwise, including when that external directory is unavailable. One shared FutureTask running
 * TestDataCreator, made by testDataSetupTask, creates the test data and cache directories;
 * testDataDir, backupTestDataDir and cacheDirOf block on it. Sync markers are empty files under a
 * no_backup directory beside the files directory.
 */
package com.google.android.libraries.navigation.internal.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import com.google.android.libraries.navigation.internal.aae.aj_2;
import com.google.android.libraries.navigation.internal.aae.az;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class AppStorage {
    private static final com.google.android.libraries.navigation.internal.aai.d LOG = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/lg/i");
    private static FutureTask<Void> initTask = null;

    static {
        new StorageInit();
    }

    public static final class StorageInit {
    }

    public static long availableBytes(Context context) {
        return availableBytesAt(context.getFilesDir());
    }

    public static long totalBytes(Context context) {
        return totalBytesAt(context.getFilesDir());
    }

    /**
     * Gives 0 for a null directory and when StatFs rejects the path with IllegalArgumentException,
     * so 0 can also mean no readable volume; totalBytesAt does the same.
     */
    private static long availableBytesAt(File file) {
        if (file == null) {
            return 0L;
        }
        try {
            return new StatFs(file.getPath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0L;
        }
    }

    private static long totalBytesAt(File file) {
        if (file == null) {
            return 0L;
        }
        try {
            return new StatFs(file.getPath()).getTotalBytes();
        } catch (IllegalArgumentException e) {
            return 0L;
        }
    }

    public static File testDataDir(Context context) {
        return ensureSubDir(context, false, "testdata", true);
    }

    /**
     * Some thread must run the returned Runnable before the waiting getters can return; it is
     * always the one FutureTask, so running it more than once does the work once.
     */
    public static Runnable testDataSetupTask(Context context) {
        if (initTask == null) {
            initTask = new FutureTask<>(new TestDataCreator(context), null);
        }
        return initTask;
    }

    /**
     * When getFilesDir gives null, builds and creates dataDir/files from the app's own package
     * info; that lookup cannot miss for the running package, so its exception is turned into an
     * AssertionError.
     */
    private static File filesDir(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            try {
                File file = new File(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.dataDir, "files");
                file.mkdirs();
                return file;
            } catch (PackageManager.NameNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return filesDir;
    }

    /**
     * Creates a directory beside the files directory: with /d/files, "no_backup" gives
     * /d/no_backup.
     */
    private static File siblingDir(Context context, String str) {
        File file = new File(dataDir(context).getParentFile(), str);
        file.mkdirs();
        return file;
    }

    private static File noBackupFile(Context context, String str, String str2) {
        return new File(siblingDir(context, "no_backup"), aj_2.b(File.separator).a(str, str2));
    }

    private static void deleteChildren(File file) {
        File[] files;
        if (!file.exists() || !file.isDirectory() || (files = file.listFiles()) == null) {
            return;
        }
        for (File file2 : files) {
            delete(file2);
        }
    }

    public static File cacheDir(Context context) {
        return context.getCacheDir();
    }

    public static File backupTestDataDir(Context context) {
        return ensureSubDir(context, true, "testdata", true);
    }

    public static File cacheDirOf(Context context, boolean z) {
        return ensureSubDir(context, z, "cache", true);
    }

    /**
     * Strips only a final files component: /d/files gives /d, while /d/cache and null pass through
     * unchanged.
     */
    public static File dataRootOf(File file) {
        return (file == null || !file.getName().equals("files")) ? file : file.getParentFile();
    }

    private static File baseDir(Context context, boolean z) {
        File root;
        if (!z && isExternalStorageMounted()) {
            root = dataRootOf(externalFilesDir(context));
        } else {
            root = null;
        }
        return root == null ? context.getDir("", 0) : root;
    }

    /**
     * Creates the marker with its parent directories when z is true and deletes it otherwise, then
     * throws unless the file's existence matches z. Repeating a call passes, since an existing or
     * already missing file still matches. Synchronized so concurrent setSyncMarker calls do not
     * interleave.
     */
    public static synchronized void setSyncMarker(Context context, String str, String str2, boolean z) throws IOException {
        File markerFile = noBackupFile(context, str, str2);
        if (!z) {
            markerFile.delete();
        } else {
            az.a(markerFile.getParentFile()).mkdirs();
            markerFile.createNewFile();
        }
        if (markerFile.exists() != z) {
            throw new IOException(String.format("syncMarkerFile failed to write  %s  to  %s/%s", Boolean.valueOf(z), str, str2));
        }
    }

    // When z2 is set, waits for the setup task to finish before resolving the directory.
    private static File ensureSubDir(Context context, boolean z, String str, boolean z2) {
        // initTask must already exist via testDataSetupTask, or get throws NullPointerException;
        // an interrupt or a failed task is swallowed and the path is returned anyway, so the
        // directory may not exist yet.
        if (z2) {
            try {
                initTask.get();
            } catch (InterruptedException | ExecutionException unused) {
            }
        }
        return new File(baseDir(context, z), str);
    }

    /**
     * Empties a directory before deleting it, depth first, because File.delete leaves a non-empty
     * directory in place; failures are not reported.
     */
    public static void delete(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            deleteChildren(file);
        }
        file.delete();
    }

    public static boolean syncMarkerExists(Context context, String str, String str2) {
        return noBackupFile(context, str, str2).exists();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Never waits on the setup task, so TestDataCreator can call it from inside that task, where
     * waiting on its own unfinished FutureTask would never return.
     */
    public static File subDirNoCreate(Context context, boolean z, String str, boolean z2) {
        return ensureSubDir(context, z, str, false);
    }

    public static File dataDir(Context context) {
        return az.a(filesDir(context));
    }

    public static File noBackupDir(Context context) {
        return siblingDir(context, "no_backup");
    }

    private static File externalFilesDir(Context context) {
        try {
            return context.getExternalFilesDir(null);
        } catch (Exception e) {
            return null;
        }
    }
}
