/*
 * ListenableWorker subclass that is built with a null context and null worker parameters. It holds
 * one class-level tracer created from its own class path.
 */
package com.google.android.apps.gmm.base.service.workmanager;

import androidx.work.ListenableWorker;

import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.abh.ba_2;

public class GmmWorkerWrapper extends ListenableWorker {
    private static final d tracer = d.a("com/google/android/apps/gmm/base/service/workmanager/GmmWorkerWrapper");

    protected GmmWorkerWrapper() {
        super(null, null);
    }

    @Override
    public final void onStopped() {
        throw null;
    }

    public final ba_2<ListenableWorker.Result> startWorkFuture() {
        throw new NoSuchMethodError();
    }
}
