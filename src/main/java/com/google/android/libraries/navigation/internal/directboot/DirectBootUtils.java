package com.google.android.libraries.navigation.internal.directboot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.UserManager;

import androidx.annotation.GuardedBy;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.libraries.navigation.internal.abh.ab_2;
import com.google.android.libraries.navigation.internal.abh.aw;
import com.google.android.libraries.navigation.internal.abh.ba_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reports whether the current user is unlocked on API 24 and above, caching a positive answer, and
 * defers work until unlock. isUserUnlockedCached does double-checked locking on the volatile
 * unlocked flag, while queryUserUnlocked and getUserManager share the UserManager field under the
 * class lock. runWhenUnlocked either runs the task at once or registers a UserUnlockedReceiver; an
 * AtomicBoolean shared by the receiver, the re-check and the cancellation listener lets only one
 * of them unregister and finish. Below API 24 every query reports unlocked.
 */
public class DirectBootUtils {

    @GuardedBy("DirectBootUtils.class")
    private static UserManager userManager;

    @GuardedBy("DirectBootUtils.class")
    private static boolean checkedLocked = false;
    /**
     * Starts true below API 24 so the cache short-circuits there; once set true it is never set
     * back to false.
     */
    private static volatile boolean unlocked = !isDirectBootSupported();

    private DirectBootUtils() {
    }

    public static boolean isUserUnlocked(Context context) {
        return !isDirectBootSupported() || isUserUnlockedCached(context);
    }

    public static boolean isInDirectBootMode(Context context) {
        return isDirectBootSupported() && !isUserUnlockedCached(context);
    }

    @RequiresApi(api = 24)
    private static boolean isUserUnlockedCached(Context context) {
        // Lock-free fast path; volatile makes a true written under the lock visible to other
        // threads.
        if (unlocked) {
            return true;
        }
        synchronized (DirectBootUtils.class) {
            if (unlocked) {
                return true;
            }
            boolean queryUserUnlocked = queryUserUnlocked(context);
            // A false answer is not cached, so later calls query the system again until unlock is
            // seen.
            if (queryUserUnlocked) {
                unlocked = queryUserUnlocked;
            }
            return queryUserUnlocked;
        }
    }

    @GuardedBy("DirectBootUtils.class")
    @RequiresApi(api = 24)
    private static boolean queryUserUnlocked(Context context) {
        boolean userUnlocked = true;
        int attempt = 1;
        boolean result;
        while (true) {
            result = false;
            // At most two attempts; if both throw, result stays false and the user is reported as
            // locked.
            if (attempt > 2) {
                break;
            }
            UserManager manager = getUserManager(context);
            // With no UserManager available the user is treated as unlocked.
            if (manager == null) {
                return true;
            }
            try {
                // The user counts as locked only if not unlocked and also running; a user that is
                // not running reads as unlocked.
                if (!manager.isUserUnlocked() && manager.isUserRunning(android.os.Process.myUserHandle())) {
                    userUnlocked = false;
                }
                result = userUnlocked;
            } catch (NullPointerException e) {
                // Drop the cached service and retry with a fresh one.
                userManager = null;
                attempt++;
                continue;
            }
            break;
        }
        // After a true answer the caller caches unlocked, so the manager is no longer needed and
        // is released.
        if (result) {
            userManager = null;
        }
        return result;
    }

    @GuardedBy("DirectBootUtils.class")
    @RequiresApi(api = 24)
    @VisibleForTesting
    private static UserManager getUserManager(Context context) {
        if (userManager == null) {
            userManager = context.getSystemService(UserManager.class);
        }
        return userManager;
    }

    public static ba_2<Void> runWhenUnlocked(final Context context, final Runnable runnable) {
        if (isUserUnlocked(context)) {
            runnable.run();
            // Runs inline on the caller's thread and registers nothing.
            return (ba_2<Void>) aw.a;
        }
        return CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver() {
            @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
            public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
                final AtomicBoolean atomicBoolean = new AtomicBoolean();
                final BroadcastReceiver userUnlockedReceiver = new UserUnlockedReceiver(atomicBoolean, runnable, completer);
                context.registerReceiver(userUnlockedReceiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
                // Re-checking after registration covers an unlock that happened between the first
                // check and registering; compareAndSet stops this path and the receiver from both
                // running the task.
                if (DirectBootUtils.isUserUnlocked(context) && atomicBoolean.compareAndSet(false, true)) {
                    context.unregisterReceiver(userUnlockedReceiver);
                    runnable.run();
                    completer.set(null);
                } else {
                    completer.addCancellationListener(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            // Unregisters on cancellation only if neither the receiver nor the
                            // re-check has already claimed the flag, avoiding a second unregister.
                            if (atomicBoolean.compareAndSet(false, true)) {
                                context.unregisterReceiver(userUnlockedReceiver);
                            }
                        }
                    }, ab_2.INSTANCE);
                }
                // CallbackToFutureAdapter uses this return value as a debug label for the future.
                return "DirectBootUtils.runWhenUnlocked";
            }
        });
    }

    public static Context getDeviceProtectedContext(Context context) {
        // Below API 24 the given context is returned unchanged.
        return isDirectBootSupported() ? ensureDeviceProtectedStorage(context) : context;
    }

    @RequiresApi(api = 24)
    private static Context ensureDeviceProtectedStorage(Context context) {
        // Avoids creating a new context when this one already uses device-protected storage.
        return context.isDeviceProtectedStorage() ? context : context.createDeviceProtectedStorageContext();
    }

    public static boolean isDirectBootSupported() {
        return Build.VERSION.SDK_INT >= 24;
    }
}
