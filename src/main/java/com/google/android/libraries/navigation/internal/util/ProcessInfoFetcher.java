/*
 * Answers questions about the running app process: its name, whether it is the package's main
 * process, whether it is in the foreground, and when the package was last updated. The process
 * name is resolved once and stored in a static volatile cache using double-checked locking. The
 * name comes from the platform API on API 28+, otherwise from /proc/<pid>/cmdline, and finally
 * from a pid scan of the ActivityManager's running-process list. The foreground check looks up
 * that cached name in the running list. The update time is cached per instance. Trace sections
 * wrap the lookups and are closed on both normal and exception paths, with close errors attached
 * as suppressed.
 */
package com.google.android.libraries.navigation.internal.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

public class ProcessInfoFetcher {
    private static final Logger2 LOG = Logger2.create("com/google/android/libraries/navigation/internal/lg/w");
    /**
     * Serializes the first resolution so that racing threads fill cachedProcessName only once.
     */
    private static final Object cachedProcessNameLock = new Object();
    public final Context context;
    /**
     * Stays null until a lookup succeeds; failed lookups throw without caching, so the next call
     * tries again.
     */
    private Long cachedLastUpdateTime = null;
    /**
     * Volatile so that the unlocked null check in getCurrentProcessName sees a name another thread
     * wrote inside the lock.
     */
    private static volatile String cachedProcessName = null;

    /**
     * Thrown when the package or the current process cannot be found, or when ActivityManager is
     * unavailable.
     */
    public static final class ProcessInfoException extends Exception {
        public ProcessInfoException(String message) {
            super(message);
        }
    }

    public ProcessInfoFetcher(Context context) {
        this.context = context;
    }

    /**
     * Last-resort lookup that returns the name of the running entry whose pid matches this
     * process. It returns "<?>" when the list is null or nothing matches.
     */
    private static String processNameFromRunningApps(Context context) {
        String processName;
        TraceSection section = Trace.beginSection("ProcessInfoFetcher.getCurrentProcessNameFromRunningAppProcesses");
        try {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = getRunningAppProcesses(context);
            if (runningAppProcesses == null) {
                processName = "<?>";
            } else {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        processName = "<?>";
                        break;
                    }
                    ActivityManager.RunningAppProcessInfo info = iterator.next();
                    // Null entries in the list are skipped instead of ending the scan.
                    if (info != null && info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // The section is closed before rethrowing so tracing stays balanced. A failure in
            // close is attached to the original error instead of replacing it.
            if (section != null) {
                try {
                    section.close();
                } catch (Throwable closeError) {
                    ThrowableUtil.addSuppressedQuietly(e, closeError);
                }
            }
            throw e;
        }
        if (section != null) {
            section.close();
        }
        return processName;
    }

    /**
     * Needs no /proc access on API 28 and above. On older releases, any failure reading cmdline,
     * including an empty file, falls back to the running-process scan.
     */
    private static String resolveProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName();
        }
        try {
            return readProcessCmdline("/proc/");
        } catch (Throwable unused) {
            return processNameFromRunningApps(context);
        }
    }

    private static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(Context context) {
        // "activity" is the value of Context.ACTIVITY_SERVICE, and the service may come back null.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager != null) {
            return activityManager.getRunningAppProcesses();
        }
        return null;
    }

    public final boolean isAppForeground() throws ProcessInfoException {
        // A null ActivityManager is passed through, and the callee then throws
        // ProcessInfoException.
        return isCurrentProcessForeground(this.context, (ActivityManager) this.context.getSystemService("activity"));
    }

    public final long getLastUpdateTime() throws ProcessInfoException {
        PackageInfo packageInfo;
        Long cached = this.cachedLastUpdateTime;
        // After the first successful lookup, the PackageManager is not queried again for this
        // instance.
        if (cached != null) {
            return cached.longValue();
        }
        try {
            packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package and a null PackageInfo both give the same exception message.
            throw new ProcessInfoException("Package not found in PackageManager");
        }
        if (packageInfo == null) {
            throw new ProcessInfoException("Package not found in PackageManager");
        }
        long lastUpdateTime = packageInfo.lastUpdateTime;
        this.cachedLastUpdateTime = Long.valueOf(lastUpdateTime);
        return lastUpdateTime;
    }

    public final boolean isMainProcess() {
        // True only when the process name equals the package name exactly. A process declared with
        // a suffix, such as pkg:remote, gives false.
        return getCurrentProcessName(this.context).equals(this.context.getPackageName());
    }

    /**
     * The cache is static, so it is shared across all instances. The context passed on the first
     * successful call determines the name for the rest of the process.
     */
    public static String getCurrentProcessName(Context context) {
        String processName;
        TraceSection section = Trace.beginSection("ProcessInfoFetcher.getCurrentProcessName");
        try {
            // The first check avoids taking the lock on the common cached path, and the second
            // check stops a thread that waited on the lock from resolving the name again.
            if (cachedProcessName == null) {
                synchronized (cachedProcessNameLock) {
                    if (cachedProcessName == null) {
                        cachedProcessName = resolveProcessName(context);
                    }
                }
            }
            processName = cachedProcessName;
        } catch (Throwable e) {
            if (section != null) {
                try {
                    section.close();
                } catch (Throwable closeError) {
                    ThrowableUtil.addSuppressedQuietly(e, closeError);
                }
            }
            throw e;
        }
        if (section != null) {
            section.close();
        }
        return processName;
    }

    // Foreground means importance FOREGROUND (100) or VISIBLE (200).
    private static boolean isCurrentProcessForeground(Context context, ActivityManager activityManager) throws ProcessInfoException {
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                String currentProcessName = getCurrentProcessName(context);
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    ActivityManager.RunningAppProcessInfo info = iterator.next();
                    // Entries are matched by name, not pid, and the first entry with that name
                    // decides the result.
                    if (info.processName.equals(currentProcessName)) {
                        int importance = info.importance;
                        // Any other importance gives false; for example, 125 (foreground service)
                        // is not counted.
                        return importance == 100 || importance == 200;
                    }
                }
            }
            // Reached both when the running list is null and when no entry carries this process's
            // name.
            throw new ProcessInfoException("Process not found in running list");
        }
        throw new ProcessInfoException("ActivityManager is not available.");
    }

    /**
     * cmdline holds NUL-separated arguments. readLine stops only at a line break, and trim removes
     * characters at or below U+0020, so "com.example.app" followed by NUL bytes becomes
     * "com.example.app".
     */
    private static String readProcessCmdline(String procDir) throws IOException {
        String processName;
        TraceSection section = Trace.beginSection("ProcessInfoFetcher.getCurrentProcessNameFromProcCmdLine");
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(procDir);
            sb.append(android.os.Process.myPid());
            sb.append("/cmdline");
            BufferedReader bufferedReader = new BufferedReader(new FileReader(sb.toString()));
            try {
                String line = bufferedReader.readLine();
                if (line != null) {
                    processName = line.trim();
                } else {
                    // An empty file is reported as an error so that resolveProcessName falls back
                    // to the running-process scan.
                    throw new IOException("Unexpected eof");
                }
            } catch (Throwable e) {
                // The reader is closed before the error propagates, and a close failure is
                // recorded as suppressed.
                try {
                    bufferedReader.close();
                } catch (Throwable closeError) {
                    ThrowableUtil.addSuppressedQuietly(e, closeError);
                }
                throw e;
            }
            bufferedReader.close();
        } catch (Throwable e) {
            if (section != null) {
                try {
                    section.close();
                } catch (Throwable closeError) {
                    ThrowableUtil.addSuppressedQuietly(e, closeError);
                }
            }
            throw e;
        }
        if (section != null) {
            section.close();
        }
        return processName;
    }
}
