/*
 * Adapts the navigation library's UI-change callback to an androidx Consumer, passing the enabled
 * flag straight through as a boxed Boolean.
 */
package app.navmap;

import com.google.android.libraries.navigation.OnNavigationUiChangedListener;

import androidx.core.util.Consumer;

public final class NavigationUiListener implements OnNavigationUiChangedListener {
    public final Consumer<Boolean> listener;

    public NavigationUiListener(Consumer<Boolean> listener) {
        this.listener = listener;
    }

    @Override
    public final void onNavigationUiChanged(boolean navigationUiEnabled) {
        this.listener.accept(navigationUiEnabled);
    }
}
