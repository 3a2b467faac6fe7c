/*
 * Applies or clears bound properties on a GmmViewPager by marker ordinal. Ordinal 39 sets or
 * clears the dispatch-draw listener, 40 sets the pager data, and 97 and 98 set the paging and
 * swipe flags from Boolean values.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

import com.google.android.libraries.navigation.internal.bf.d;
import com.google.android.libraries.navigation.internal.bn.a_2;
import com.google.android.libraries.navigation.internal.curvular.cf_2;
import com.google.android.libraries.navigation.internal.curvular.cs;
import com.google.android.libraries.navigation.internal.curvular.cx;

public final class GmmViewPagerBinder implements cx {
    @Override
    public final boolean a(cs marker, cf_2<?> viewBinding) {
        View view = viewBinding.a;
        // Only ordinal 39 can be cleared, which is done by setting a null listener. Every other
        // marker returns false.
        if ((marker instanceof d) && ((d) marker).ordinal() == 39 && (view instanceof GmmViewPager)) {
            ((GmmViewPager) view).setDispatchDrawListener(null);
            return true;
        }
        return false;
    }

    @Override
    public final boolean a(cs marker, Object obj, cf_2<?> viewBinding) {
        View view = viewBinding.a;
        if (!(marker instanceof d)) {
            return false;
        }
        // Properties are matched by their ordinal in the binding property enum.
        int ordinal = ((d) marker).ordinal();
        // A null value passes the check for ordinal 39, so binding null acts like clearing.
        // Ordinal 40 has no type check, so any value reaches setPagerData. A non-Boolean value for
        // 97 or 98 returns false and leaves the flag unchanged.
        if (ordinal == 39 && (view instanceof GmmViewPager) && (obj == null || (obj instanceof a_2))) {
            ((GmmViewPager) view).setDispatchDrawListener((a_2) obj);
            return true;
        } else if (ordinal == 40 && (view instanceof GmmViewPager)) {
            ((GmmViewPager) view).setPagerData(obj);
            return true;
        } else if (ordinal == 98 && (view instanceof GmmViewPager) && (obj instanceof Boolean)) {
            ((GmmViewPager) view).swipeEnabled = (Boolean) obj;
            return true;
        } else if (ordinal == 97 && (view instanceof GmmViewPager) && (obj instanceof Boolean)) {
            ((GmmViewPager) view).pagingEnabled = (Boolean) obj;
            return true;
        } else {
            return false;
        }
    }
}
