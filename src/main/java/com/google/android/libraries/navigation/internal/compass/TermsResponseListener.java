/*
 * Receives the terms dialog's decision and records acceptance on the terms session. It passes the
 * answer to the caller's listener when one was given, then clears the controller's current dialog.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.internal.terms.TermsSession;

final class TermsResponseListener implements DecisionCallback {
    private final TermsDialogController controller;
    private final TermsSession session;
    private final NavigationApi.OnTermsResponseListener listener;

    @Override
    public final void onDecision(boolean accepted) {
        // A decline leaves the session untouched; only acceptance is recorded.
        if (accepted) {
            session.accept();
        }

        if (listener != null) {
            listener.onTermsResponse(accepted);
        }

        controller.termsFragment = null;
    }

    public TermsResponseListener(TermsDialogController fragmentController, TermsSession session, NavigationApi.OnTermsResponseListener listener) {
        controller = fragmentController;
        this.session = session;
        this.listener = listener;
    }
}
