/*
 * A Runnable that, when run, turns profiling on through the ProfilingController passed to its
 * constructor.
 */
package com.google.android.libraries.navigation.internal.profiling;

public final class EnableProfilingTask implements Runnable {
    private ProfilingController target;

    public EnableProfilingTask(ProfilingController profilingController) {
        this.target = profilingController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.target.setEnabled(true);
    }
}
