/*
 * Routes the two web-image properties to WebImageView: ordinal 111 goes to setImageCallback and
 * ordinal 110 goes to applyImageSource. Clearing either property calls the setter with null, the
 * same as binding a null value.
 */
package com.google.android.apps.gmm.base.views.webimageview;

import android.view.View;

import com.google.android.libraries.navigation.internal.bf.d;
import com.google.android.libraries.navigation.internal.bu.a_2;
import com.google.android.libraries.navigation.internal.bu.c_2;
import com.google.android.libraries.navigation.internal.curvular.cf_2;
import com.google.android.libraries.navigation.internal.curvular.cs;
import com.google.android.libraries.navigation.internal.curvular.cx;

public final class WebImageViewBinder implements cx {
    @Override
    public final boolean a(cs marker, cf_2<?> viewBinding) {
        View view = viewBinding.a;
        if (!(marker instanceof d)) {
            return false;
        }
        // Properties are matched by their ordinal in the binding property enum.
        int ordinal = ((d) marker).ordinal();
        // Clearing the source cancels the current load through applyImageSource.
        if (ordinal == 111 && (view instanceof WebImageView)) {
            ((WebImageView) view).setImageCallback(null);
            return true;
        } else if (ordinal == 110 && (view instanceof WebImageView)) {
            ((WebImageView) view).applyImageSource(null);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean a(cs marker, Object obj, cf_2<?> viewBinding) {
        View view = viewBinding.a;
        // Markers of any other type are never handled.
        if (!(marker instanceof d)) {
            return false;
        }
        int ordinal = ((d) marker).ordinal();
        // Null passes the type checks, so a null value takes the same path as clearing. A value of
        // any other type returns false and leaves the view unchanged.
        if (ordinal == 111 && (view instanceof WebImageView) && (obj == null || (obj instanceof a_2))) {
            ((WebImageView) view).setImageCallback((a_2) obj);
            return true;
        } else if (ordinal == 110 && (view instanceof WebImageView) && (obj == null || (obj instanceof c_2))) {
            ((WebImageView) view).applyImageSource((c_2) obj);
            return true;
        } else {
            return false;
        }
    }
}
