/*
 * Image view built on BaseWebImageView that a binding framework drives through WebImageViewBinder.
 * createBinding ties a bound c_2 value to the WEB_IMAGE property through one shared binder. The
 * binder then calls applyImageSource, which hands the view to the source, or cancels loading when
 * the source is null.
 */
package com.google.android.apps.gmm.base.views.webimageview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.apps.gmm.util.webimageview.BaseWebImageView;
import com.google.android.libraries.navigation.internal.bu.a_2;
import com.google.android.libraries.navigation.internal.bu.c_2;
import com.google.android.libraries.navigation.internal.curvular.ca_2;
import com.google.android.libraries.navigation.internal.curvular.cb_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.cx;
import com.google.android.libraries.navigation.internal.curvular.db_2;
import com.google.android.libraries.navigation.internal.qm.aa_2;
import com.google.android.libraries.navigation.internal.qm.f_2;
import com.google.android.libraries.navigation.internal.qm.h_2;
import com.google.android.libraries.navigation.internal.qm.k;
import com.google.android.libraries.navigation.internal.icon.g_2;

public class WebImageView extends BaseWebImageView {
    /**
     * Every binding made through createBinding shares this instance, and the binder holds no
     * per-view state.
     */
    private static final cx imageBinder = new WebImageViewBinder();

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs, com.google.android.libraries.navigation.internal.jl.d.a(g_2.class).ak());
    }

    @SafeVarargs
    public static <T extends cq> h_2<T> createVarargBinding(k<T>... properties) {
        return new f_2<>(WebImageView.class, properties);
    }

    @Override
    public void setAlpha(int alpha) {
        // When cb_2.b is true, setting alpha directly is rejected, because fading this view can
        // show a ghost of the placeholder once the real image loads. Otherwise the call goes
        // through.
        if (cb_2.b) {
            throw new IllegalArgumentException("Don't use alpha directly with BaseWebImageView as this can show a ghost of the placeholder image when the real image loads. Instead use alpha on a parent view. See b/31384619");
        }
        super.setAlpha(alpha);
    }

    public static <T extends cq> aa_2<T> createBinding(db_2<T, c_2> boundValue) {
        return ca_2.a(com.google.android.libraries.navigation.internal.bf.d.WEB_IMAGE, boundValue, imageBinder);
    }

    public final boolean setImageCallback(a_2 imageCallback) {
        if (imageCallback != null) {
            getContext();
            throw new NoSuchMethodError();
        }
        // A null callback cancels any pending load and reports the property as handled.
        cancelLoad();
        return true;
    }

    public final boolean applyImageSource(c_2 imageSource) {
        if (imageSource == null) {
            cancelLoad();
            return true;
        }
        // A non-null source is passed this view through its a method, and both branches report the
        // property as handled.
        imageSource.a(this);
        return true;
    }
}
