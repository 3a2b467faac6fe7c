/*
 * Undoes TaskCallWrapper.register: once the tracked task completes, successfully or not, its
 * source is removed from the registry's taskListeners. The task passed in is ignored, and removing
 * a source that is already gone changes nothing.
 */
package app.dalvato;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.CompletionListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskListenerRemover implements CompletionListener {

    public final TaskCompletionSource source;
    public final PendingResultRegistry registry;

    public TaskListenerRemover(PendingResultRegistry registry, TaskCompletionSource source) {
        this.registry = registry;
        this.source = source;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        this.registry.taskListeners.remove(this.source);
    }
}
