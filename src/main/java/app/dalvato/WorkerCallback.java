/*
 * Interface with no methods, annotated @WorkerThread; callers cast instances to StopIcon before
 * use.
 */
package app.dalvato;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerCallback {
}
