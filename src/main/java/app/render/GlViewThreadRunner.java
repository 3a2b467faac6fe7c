/*
 * Runs GlViewThread.runLoop on its own thread for one owner.
 */
package app.render;

import android.os.Process;

/**
 * The background Thread that runs the render loop for a GlViewThread.
 */
public final class GlViewThreadRunner extends Thread {
    public final GlViewThread owner;

    public GlViewThreadRunner(GlViewThread thread, String name) {
        super(name);
        this.owner = thread;
    }

    @Override
    public final void run() {
        try {
            // The starting priority comes from the owner. Without permission the failure is logged
            // and the loop runs anyway.
            Process.setThreadPriority(this.owner.priority);
        } catch (SecurityException e) {
            com.google.android.libraries.navigation.internal.lg.o_2.a(new IllegalArgumentException("You don't have permission to set thread GlViewThreadImpl to 0"));
        }
        try {
            GlViewThread.runLoop(this.owner);
        } catch (InterruptedException e2) {
            synchronized (this.owner) {
                GlViewThread thread2 = this.owner;
                thread2.exited = true;
                thread2.notifyAll();
                return;
            }
        } catch (Throwable th) {
            synchronized (this.owner) {
                GlViewThread thread3 = this.owner;
                thread3.exited = true;
                thread3.notifyAll();
            }
            throw th;
        }
        synchronized (this.owner) {
            GlViewThread thread = this.owner;
            thread.exited = true;
            thread.notifyAll();
        }
    }
}
