/*
 * Serves as a Play services task continuation over two stored values. then() casts the first value
 * to TimeWindowEdit and the second to Bundle, so only an instance built with those types works
 * there; any other instance throws ClassCastException. The result is either the incoming task or a
 * newly fetched one.
 */
package com.veltavik.billing.providers;

import android.app.AlertDialog;
import android.os.Bundle;

import cd.TimeWindowEdit;
import cd.SuccessContinuationHolder;
import cd.ExecutorHolder;

import com.google.android.gms.common.api.internal.r1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class SubscriptionPersisterProvider_Factory implements Continuation, wh.Factory {
    public final Object preferencesDataSourceProvider;
    public final Object clockProvider;

    /**
     * A value of 5 gives two new empty HashMaps; any other value stores the fixed strings "p" and
     * "q".
     */
    public SubscriptionPersisterProvider_Factory(int i) {
        if (i != 5) {
            this.preferencesDataSourceProvider = "p";
            this.clockProvider = "q";
        } else {
            this.preferencesDataSourceProvider = new HashMap();
            this.clockProvider = new HashMap();
        }
    }

    /**
     * Argument order is the reverse of field order: the first argument goes to clockProvider.
     */
    public SubscriptionPersisterProvider_Factory(r1_2 clockProvider, AlertDialog preferencesDataSourceProvider) {
        this.clockProvider = clockProvider;
        this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    }

    public SubscriptionPersisterProvider_Factory(Object preferencesDataSourceProvider, Object clockProvider) {
        this.preferencesDataSourceProvider = preferencesDataSourceProvider;
        this.clockProvider = clockProvider;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TimeWindowEdit preferencesDataSourceProvider = (TimeWindowEdit) this.preferencesDataSourceProvider;
        Bundle clockProvider = (Bundle) this.clockProvider;
        preferencesDataSourceProvider.getClass();
        if (task.isSuccessful()) {
            Bundle result = (Bundle) task.getResult();
            // A messenger in the result means the request has to be sent again through it
            if (result != null && result.containsKey("google.messenger")) {
                // The stored Bundle is fetched again and its task is chained with onSuccessTask on
                // the shared executor and continuation instances; that chained task replaces the
                // original.
                return preferencesDataSourceProvider.fetchTask(clockProvider).onSuccessTask(ExecutorHolder.instance, SuccessContinuationHolder.instance);
            }
        }
        // A failed task, a null result, or a result without the messenger key comes back
        // unchanged.
        return task;
    }
}
