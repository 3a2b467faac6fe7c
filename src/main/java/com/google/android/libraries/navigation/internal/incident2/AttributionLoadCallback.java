/*
 * Turns the result of an incident RPC into the state shown on an IncidentCard. Both callback
 * methods feed one handler: a returned response leads to the LOADED state, and a status report
 * leads to ERROR. Either way the card is then told to redraw, unless its gate is disabled, in
 * which case nothing changes.
 */
package com.google.android.libraries.navigation.internal.incident2;

import com.google.android.libraries.navigation.internal.wb.ChangeSource;
import com.google.android.libraries.navigation.internal.curvular.CardUpdater;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.incidentmodel.IncidentCardModel;
import com.google.android.libraries.navigation.internal.navconfig2.IncidentRequest;
import com.google.android.libraries.navigation.internal.results.ResultHolder;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;

final class AttributionLoadCallback implements ResponseCallback {
    private final IncidentCard owner;

    @Override
    public final void onResponse(RpcRequest request, RpcStatus status) {
        // Always passes a null response, so a status report is handled as a failure: error title,
        // error icon and ERROR state.
        handleResponse((IncidentRequest.IncidentResponse) null, status.code);
    }

    @Override
    public final void onEventData(RpcRequest request, Object response) {
        handleResponse((IncidentRequest.IncidentResponse) response, null);
    }

    private final void handleResponse(IncidentRequest.IncidentResponse t, ResultHolder.ResultData data) {
        // A disabled gate drops the result entirely, including the final change notification, so
        // the card keeps its old contents.
        if (!IncidentCard.getGate(owner).isEnabled()) {
            return;
        }

        // Success needs a response and no status; a null response from onEventData also lands in
        // the error branch. Of several incidents only the first is shown, and an empty list means
        // the incident has cleared.
        if (t != null && data == null) {
            if (t.incidents.isEmpty()) {
                IncidentCard.setTitle2(owner, IncidentCard.getContext(owner).getString(com.google.android.libraries.navigation.internal.incidentresources.StringIds.incidentClearedUp));
            } else {
                IncidentRequest.Incident incident = t.incidents.get(0);
                ChangeSource changeSource = ChangeSource.fromIncident(incident);
                owner.bindIncident(changeSource);

                IncidentCard.LoadStateListener stateListener = owner.stateCallback;
                if (stateListener != null) {
                    stateListener.onStateChanged();
                }

                // Headline and subheadline are set only as a pair: an incident with a headline but
                // an empty subheadline leaves both fields as they were.
                if (!incident.headline.isEmpty() && !incident.subheadline.isEmpty()) {
                    IncidentCard.setHeadline(owner, incident.headline);
                    IncidentCard.setSubheadline(owner, incident.subheadline);
                }
            }
            IncidentCard.setLoadState(owner, IncidentCardModel.LoadState.LOADED);
        } else {
            IncidentCard.setTitle2(owner, IncidentCard.getContext(owner).getString(com.google.android.libraries.navigation.internal.incidentresources.StringIds.unableToLoadData));
            IncidentCard.setContent(owner, ButtonFactory.fromResource(com.google.android.libraries.navigation.internal.resources.ResourceIds.errorIcon));
            IncidentCard.setLoadState(owner, IncidentCardModel.LoadState.ERROR);
        }

        IncidentCard.getRefresher(owner);
        CardUpdater.notifyChanged(owner);
    }

    public AttributionLoadCallback(IncidentCard owner) {
        this.owner = owner;
    }
}
