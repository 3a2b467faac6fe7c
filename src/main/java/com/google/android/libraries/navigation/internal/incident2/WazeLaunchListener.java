/*
 * Handles a dialog button click by launching an external app through an intent, and reports
 * failure with a short toast. The flag given at construction picks the intent: an
 * incident-specific intent with a fallback, or a third intent that IncidentCard builds.
 */
package com.google.android.libraries.navigation.internal.incident2;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.session.SessionStore;

final class WazeLaunchListener implements DialogInterface.OnClickListener {
    private final IncidentCard activity;
    private final boolean useWazeIntent;

    public WazeLaunchListener(IncidentCard activity, boolean useWazeIntent) {
        this.activity = activity;
        this.useWazeIntent = useWazeIntent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent;
            if (this.useWazeIntent) {
                // The card's incident info must be present here. If createIntent returns null for
                // it, the code falls back to a second intent built with no arguments.
                intent = IncidentCard.createIntent(Checks.checkNotNull(IncidentCard.getIncidentInfo(activity)));
                if (intent == null) {
                    intent = IncidentCard.createWazeIntent();
                }
            } else {
                intent = IncidentCard.createWazeMarketIntent();
            }

            // With no session available the intent is started directly; otherwise the session is
            // released and the intent is then started.
            if (!((Optional<Object>) IncidentCard.getSessionProvider(activity).get()).isPresent()) {
                IncidentCard.getContext(activity).startActivity(intent);
            } else {
                SessionStore session = (SessionStore) ((Optional<Object>) IncidentCard.getSessionProvider(activity).get()).get();
                session.release();
                IncidentCard.getContext(activity).startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            String string = IncidentCard.getContext(activity).getString(com.google.android.libraries.navigation.internal.incidentresources.StringIds.wazeNotAvailable);
            Toast.makeText(IncidentCard.getContext(activity), string, Toast.LENGTH_SHORT).show();
        }
    }
}
