/*
 * Styles the system navigation bar behind the edit-route screen each time window insets are
 * applied. It picks light icons outside night mode, and a transparent or filled background based
 * on the bar's current height. Nothing changes below API 26. The insets are returned unchanged, so
 * child views still receive them.
 */
package app.editroute;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import app.window.NavigationBarDividerProperty;
import app.window.WindowBarsKt;
import com.veltavik.kit.extensions.ExtensionsKt;
import com.veltavik.kit.ui.extensions.ViewExtensionsKt;
import androidx.fragment.app.Fragment;
import com.eltavo.route_optimiser.R;

public final class EditRouteInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Fragment fragment;
    public final View view;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Fragment editRouteFragment = this.fragment;
        View view2 = this.view;
        if (Build.VERSION.SDK_INT >= 26) {
            if (Build.VERSION.SDK_INT >= 26) {
                Context context = view2.getContext();
                if (!ViewExtensionsKt.isNightMode(context)) {
                    // The flag is only ever added here, never cleared.
                    ViewExtensionsKt.addSystemUiFlags(view2, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
            }
            Insets insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets).getInsets(WindowInsetsCompat.Type.navigationBars());
            // A thin navigation bar stays transparent
            if (insets.bottom < ExtensionsKt.dpToPx(40)) {
                // Colour 0 is fully transparent in Android ARGB. For example, if dpToPx(40) gives
                // 120, a 63 px inset counts as thin and a 144 px inset does not.
                WindowBarsKt.setNavigationBarColor(view2, 0);
            } else {
                int dividerColor = ViewExtensionsKt.resolveColor(editRouteFragment.requireContext(), R.attr.borderDefaultNeutral);
                // On API 26 and 27 a tall bar gets the fill colour but no divider.
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowBarsKt.applyWindowProperty(view2, R.id.window_soft_input_holder, new NavigationBarDividerProperty(), dividerColor);
                }
                WindowBarsKt.setNavigationBarColor(view2, ViewExtensionsKt.resolveColor(editRouteFragment.requireContext(), R.attr.bgDefaultSubdued));
            }
        }
        return windowInsets;
    }

    public EditRouteInsetsListener(Fragment editRouteFragment, View view) {
        this.fragment = editRouteFragment;
        this.view = view;
    }
}
