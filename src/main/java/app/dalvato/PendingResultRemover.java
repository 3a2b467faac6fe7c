/*
 * Undoes ApiCallRunner.register: when its call delivers a status, the call's entry is removed from
 * the registry's pendingResults. The status itself is ignored, and removing a call that has
 * already been removed changes nothing.
 */
package app.dalvato;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.results.PendingApiResult;

public final class PendingResultRemover implements PendingApiResult.StatusListener {

    public final BasePendingResult pendingResult;
    public final PendingResultRegistry registry;

    public PendingResultRemover(PendingResultRegistry registry, BasePendingResult pendingResult) {
        this.registry = registry;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onStatus(Status status) {
        this.registry.pendingResults.remove(this.pendingResult);
    }
}
