package app.navmap;

import com.google.android.libraries.navigation.OnNavigationUiChangedListener;

import callbacks.BooleanCallback;

/**
 * Passes each navigation UI enabled or disabled change to the callback unchanged.
 */
public final class NavigationUiListener implements OnNavigationUiChangedListener {
    public final BooleanCallback listener;

    public NavigationUiListener(BooleanCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onNavigationUiChanged(boolean navigationUiEnabled) {
        this.listener.accept(navigationUiEnabled);
    }
}
