/*
 * Forwards an owner's lifecycle events to the matching NavigationView methods. It records each
 * handled event in a shared MutableState, so the next event can see the one before it. Only
 * ON_CREATE reads that record, skipping onCreate when the previous event was ON_STOP. ON_DESTROY
 * is recorded but not forwarded.
 */
package app.navmap;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.libraries.navigation.NavigationView;

public final class NavigationLifecycleObserver implements LifecycleEventObserver {
    public final MutableState previousState;
    public final NavigationView navigationView;

    public NavigationLifecycleObserver(MutableState previousState, NavigationView navigationView) {
        this.previousState = previousState;
        this.navigationView = navigationView;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        MutableState previousState = this.previousState;
        NavigationView navigationView = this.navigationView;
        switch (event) {
            case ON_CREATE: {
                // The view is only created again when it is not coming back from a stop
                if (previousState.getValue() != Lifecycle.Event.ON_STOP) {
                    // Passes no saved-state bundle, so the view starts without restored state.
                    navigationView.onCreate(null);
                }
                break;
            }
            case ON_START: {
                navigationView.onStart();
                break;
            }
            case ON_RESUME: {
                navigationView.onResume();
                break;
            }
            case ON_PAUSE: {
                navigationView.onPause();
                break;
            }
            case ON_STOP: {
                navigationView.onStop();
                break;
            }
            case ON_DESTROY: {
                break;
            }
            // ON_ANY lands here and throws before the state is updated.
            default: {
                throw new IllegalStateException("Unknown lifecycle event (" + event.name() + ')');
            }
        }

        // Written after the switch, so the ON_CREATE check above reads the event that came before.
        previousState.setValue(event);
    }
}
