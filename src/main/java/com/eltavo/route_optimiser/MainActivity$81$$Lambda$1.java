/*
 * Bridges a task completion callback to MainActivity$81. It forwards the string captured at
 * creation and the completed task to _lambda$null$0$MainActivity$81, whatever the task's outcome.
 */
package com.eltavo.route_optimiser;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final /* synthetic */ class MainActivity$81$$Lambda$1 implements OnCompleteListener {
    private final /* synthetic */ MainActivity$81 arg$1;
    private final /* synthetic */ String arg$2;

    MainActivity$81$$Lambda$1(MainActivity$81 outer, String captured) {
        this.arg$1 = outer;
        this.arg$2 = captured;
    }

    @Override
    public void onComplete(Task task) {
        this.arg$1._lambda$null$0$MainActivity$81(this.arg$2, task);
    }
}
