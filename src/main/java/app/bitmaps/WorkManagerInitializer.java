/*
 * When run, builds a c_2 work object from the app's WorkManager and an az.a_2 component obtained
 * through jl.d.a. It then starts the work with a() and blocks the calling thread until the
 * returned future completes.
 */
package app.bitmaps;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.android.libraries.geo.mapcore.internal.store.resource.GmmGlideModule;

import java.util.concurrent.ExecutionException;

public final class WorkManagerInitializer
implements Runnable {
    public Context context;

    public WorkManagerInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        int n = GmmGlideModule.c;
        com.google.android.libraries.navigation.internal.az.a_2 component = com.google.android.libraries.navigation.internal.jl.d.a(com.google.android.libraries.navigation.internal.az.a_2.a_3.class).a();
        com.google.android.libraries.navigation.internal.jb.c_2 work = new com.google.android.libraries.navigation.internal.jb.c_2(WorkManager.getInstance(context), component);
        try {
            // get() blocks the running thread until the future returned by a() completes.
            work.a().get();
            return;
        }
        catch (ExecutionException | InterruptedException executionException) {
            return;
        }
    }
}
