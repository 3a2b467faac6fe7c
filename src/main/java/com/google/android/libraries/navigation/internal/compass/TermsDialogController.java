/*
 * Shows the navigation terms dialog on the shared executor, replacing any dialog this controller
 * showed earlier. Each call builds a fresh dialog from the factory and wires it to a
 * TermsResponseListener. That listener records acceptance on the session, forwards the answer and
 * clears termsFragment, so the field is state shared between the dialog task and the listener.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.app.Activity;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.TermsAndConditionsUIParams;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.dispatch.EventListener;
import com.google.android.libraries.navigation.internal.terms.TermsSession;
import com.google.android.libraries.navigation.internal.concurrent.ExecutorHolder;

import java.util.concurrent.Executor;

public class TermsDialogController {
    private static final Logger2 logger;
    public final DialogFactory2 fragmentFactory;
    private final Executor executor;
    /**
     * Dialog currently shown by this controller, or null. It is set only inside the executor task
     * and cleared by TermsResponseListener once a decision arrives.
     */
    public TermsDialogFragment termsFragment;

    private TermsDialogController(DialogFactory2 dialogFactory2, Executor executor) {
        this.fragmentFactory = Checks.checkNotNull(dialogFactory2);
        this.executor = Checks.checkNotNull(executor);
    }

    public final DecisionCallback createListener(TermsSession termsSession, final NavigationApi.OnTermsResponseListener responseListener) {
        return new TermsResponseListener(this, termsSession, responseListener);
    }

    /**
     * Builds the controller with the dialog fragment's factory and the executor from
     * ExecutorHolder.
     */
    public static TermsDialogController create() {
        DialogFactory2 factory = TermsDialogFragment.factory;
        return new TermsDialogController(factory, ExecutorHolder.executor);
    }

    public final void showTermsDialog(final Activity activity, final EventListener eventListener, final TermsSession session, final String title, final String message, final TermsAndConditionsUIParams terms_and_conditions_ui_params, final NavigationApi.OnTermsResponseListener navigationApiListener, final TermsAndConditionsCheckOption terms_and_conditions_check_option) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A still-attached earlier dialog is dismissed first, so a repeated call replaces
                // the dialog rather than stacking a second one.
                if (termsFragment != null && termsFragment.isAdded()) {
                    termsFragment.dismiss();
                }

                // Title, message and UI parameters are set after creation and before show.
                termsFragment = fragmentFactory.create(eventListener, createListener(session, navigationApiListener), terms_and_conditions_check_option);
                termsFragment.title = title;
                termsFragment.message = message;
                termsFragment.uiParams = terms_and_conditions_ui_params;
                // show throws IllegalStateException when the fragment manager can no longer
                // commit, as after the activity has saved its state; termsFragment then still
                // points at the dialog that was never shown.
                try {
                    termsFragment.show(activity.getFragmentManager(), "navigation-terms");
                } catch (IllegalStateException ignored) {
                    // The activity can no longer show the dialog; it is skipped.
                }

            }
        });
    }

    static {
        logger = Logger2.forName("com/google/android/libraries/navigation/internal/xi/eh");
    }
}
