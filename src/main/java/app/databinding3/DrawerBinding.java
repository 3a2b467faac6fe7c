/*
 * Abstract binding for a layout whose root is a DrawerLayout holding a FrameLayout content area.
 * Both views are handed in once and kept in final fields. The static bind returns the concrete
 * FragmentContainerBinding, which finds these views itself.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBinding extends ViewDataBinding
{
    public static final int defaultId = 0;
    
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final DrawerLayout drawerLayout;
    
    public DrawerBinding(final Object o, final View view, final FrameLayout contentFrame, final DrawerLayout drawerLayout) {
        // The third argument is the number of observed local fields, here none.
        super(o, view, 0);
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
    }

    /** Binds the home screen's drawer layout (fragment_home), whose binding is FragmentContainerBinding. */
    @NonNull
    public static DrawerBinding bind(@NonNull final View view) {
        // A null component selects the default DataBindingComponent; the subclass constructor maps
        // the views from the given root.
        return new FragmentContainerBinding(null, view);
    }
}
