/*
 * Wraps the inflated account-header layout. inflate builds it with no parent, the constructor
 * finds its five child views once, and callers then push the title, subtitle, avatar, plan icon
 * and arrow state through the setters. Callers add getRoot() to their own view tree.
 */
package app.databinding3;

import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import coil.Coil;
import coil.request.ImageRequest;

import com.eltavo.route_optimiser.R;

/**
 * Binding for drawer_account_header, the routes drawer's account header. Each setter writes its
 * value straight to the views it shows in.
 */
public final class DrawerAccountHeaderBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView expand;

    private DrawerAccountHeaderBinding(@NonNull final LinearLayout root) {
        this.root = root;
        this.image = root.findViewById(R.id.drawer_header_image);
        this.title = root.findViewById(R.id.drawer_header_title);
        this.subtitle = root.findViewById(R.id.drawer_header_subtitle);
        this.icon = root.findViewById(R.id.drawer_header_icon);
        this.expand = root.findViewById(R.id.drawer_header_expand);
    }

    @NonNull
    public static DrawerAccountHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent given, the root's layout_width and layout_height from the XML are not
        // applied. They only take effect from whatever params the container gives when the caller
        // adds the view.
        return new DrawerAccountHeaderBinding(
            (LinearLayout) inflater.inflate(R.layout.drawer_account_header, null, false));
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    public void setClickListener(@Nullable final View.OnClickListener listener) {
        root.setOnClickListener(listener);
    }

    /** The arrow points up while the header's menu is expanded. */
    public void setExpanded(final boolean expanded) {
        // Rotation is absolute rather than added, so repeating a call leaves the arrow where it
        // is: true gives 180 and false gives 0.
        expand.setRotation(expanded ? 180f : 0f);
    }

    public void setTitle(@Nullable final String value) {
        title.setText(value);
    }

    /** A user with a name shows it in bold. */
    public void setHighlighted(final boolean highlighted) {
        // A null typeface with a style selects the default family in that style.
        title.setTypeface(null, highlighted ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setSubtitle(@Nullable final String value) {
        subtitle.setText(value);
    }

    public void setImageUri(@NonNull final Uri uri) {
        // Loading is asynchronous through the shared Coil loader, so the image appears once the
        // request completes. Each call enqueues another request aimed at the same view.
        Coil.imageLoader(image.getContext()).enqueue(
            new ImageRequest.Builder(image.getContext()).data(uri).target(image).build());
    }

    /** The plan icon beside the name; hidden when there is none. */
    public void setIconModel(@Nullable @DrawableRes final Integer iconRes) {
        if (iconRes == null) {
            // GONE rather than INVISIBLE, so the icon takes no space in the layout.
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        }
    }
}
