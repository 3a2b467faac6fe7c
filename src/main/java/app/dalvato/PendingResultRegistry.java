/*
 * Tracks in-flight calls so they can be failed together. ApiCallRunner and TaskCallWrapper add
 * entries through their register methods, and PendingResultRemover and TaskListenerRemover take
 * entries out when a call or task completes. cancelAll fails the entries that remain, applying
 * each entry's flag.
 */
package app.dalvato;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultRegistry {

    /**
     * Weak keys let an entry drop out once its call is no longer referenced elsewhere; the Boolean
     * is the alwaysCancel flag given at registration.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<TaskCompletionSource<?>, Boolean> taskListeners = Collections.synchronizedMap(new WeakHashMap<>());

    // Fails every tracked call; entries stored with false are skipped unless all is set.
    public final void cancelAll(boolean all, Status status) {
        HashMap hashMap;
        HashMap hashMap2;
        // Each map is copied under its own monitor, as iterating a synchronized map requires, so
        // the loops below run without holding the lock and removals made during completion cannot
        // disturb them.
        synchronized (this.pendingResults) {
            hashMap = new HashMap(this.pendingResults);
        }
        synchronized (this.taskListeners) {
            hashMap2 = new HashMap(this.taskListeners);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // With all false and entries {A: true, B: false}, only A gets c(status); B is left
            // untouched.
            if (all || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).c(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (all || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry2.getKey()).setException(new ApiException(status));
            }
        }
    }
}
