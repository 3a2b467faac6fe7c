/*
 * Fetches incident data for one change source and folds the reply back into an IncidentPrompt.
 * When the base onFinished sees the prompt enabled, onReady sends a forced-refresh
 * IncidentRequestMessage for the prompt's source, with this object as the callback. A non-empty
 * reply replaces the source with its first item and disables the prompt. An empty reply sets
 * noResults and disables it, and an error sets the prompt back to AUTO.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.wb.ChangeSource;
import com.google.android.libraries.navigation.internal.dispatch.DispatcherFactory;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.navconfig2.IncidentMessages;
import com.google.android.libraries.navigation.internal.prompts.IncidentPrompt;
import com.google.android.libraries.navigation.internal.prompts.ModePrompt;
import com.google.android.libraries.navigation.internal.results.ResultHolder;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.uv.TaskScheduler;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class IncidentController extends AbstractRequestController implements ResponseCallback {
    private final DispatcherFactory dispatcherFactory;
    private final IncidentPrompt modePrompt;

    public IncidentController(ConfigProvider configProvider, DispatcherFactory dispatcherFactory, TaskScheduler taskScheduler, ItemCache itemCache, ChangeSource changeSource) {
        super(itemCache, configProvider);
        this.dispatcherFactory = dispatcherFactory;
        // The second IncidentPrompt argument is false when no TaskScheduler was supplied, which
        // IncidentControllerFactory allows because it does not null-check the scheduler.
        this.modePrompt = new IncidentPrompt(changeSource, taskScheduler != null && taskScheduler.isNear(changeSource));
    }

    /**
     * Passes the status code as the result data, so handleResponse takes its error branch.
     */
    @Override
    public final void onError(RpcRequest rpcRequest, RpcStatus rpcStatus) {
        handleResponse(null, rpcStatus.code);
    }

    @Override
    public final void onReady() {
        ap_2.b_2 builder = ((IncidentMessages.IncidentRequestMessage.IncidentRequestMessageBuilder) IncidentMessages.IncidentRequestMessage.DEFAULT_INSTANCE.q()).setSource(this.modePrompt.source.toProto());
        if (!builder.b.B()) {
            builder.r();
        }
        IncidentMessages.IncidentRequestMessage message = (IncidentMessages.IncidentRequestMessage) builder.b;
        // forceRefresh is written into the builder's message together with bit 1 of bitField,
        // before the request is taken from the builder below.
        message.bitField |= 1;
        message.forceRefresh = true;
        IncidentMessages.IncidentRequestMessage request = (IncidentMessages.IncidentRequestMessage) builder.p();
        this.dispatcherFactory.send(request, this, ExecutorHook.UI_THREAD);
    }

    private final void handleResponse(IncidentMessages.IncidentResponse incidentResponse, ResultHolder.ResultData resultData) {
        // Only a reply with no result data counts as success; onError always arrives with a null
        // reply and so reaches startRequest.
        if (incidentResponse != null && resultData == null) {
            if (incidentResponse.items.isEmpty()) {
                this.modePrompt.noResults = true;
                stopRequest();
                return;
            }
            // Only the first item is used: a reply with three items keeps item 0, marked not
            // stale, and ignores the rest.
            this.modePrompt.source = ChangeSource.fromProto(incidentResponse.items.get(0)).toBuilder().setStale(false).build();
            stopRequest();
            return;
        }
        startRequest();
    }

    @Override
    public final void onResponse(RpcRequest rpcRequest, Object obj) {
        handleResponse((IncidentMessages.IncidentResponse) obj, null);
    }

    @Override
    public final ModePrompt getState() {
        return this.modePrompt;
    }
}
