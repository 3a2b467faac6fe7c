/*
 * Applies bound property values to an ArrowViewPager. It picks the setter from the marker's
 * ordinal together with the value's type, and returns true only when a pair matches. An unmatched
 * ordinal, a view that is not an ArrowViewPager, or a value of the wrong type returns false and
 * changes nothing.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

import com.google.android.libraries.navigation.internal.bf.d;
import com.google.android.libraries.navigation.internal.curvular.bk_2;
import com.google.android.libraries.navigation.internal.curvular.cf_2;
import com.google.android.libraries.navigation.internal.curvular.cs;
import com.google.android.libraries.navigation.internal.curvular.cx;

import java.util.List;

public final class ArrowViewPagerBinder implements cx {
    /**
     * Clearing a property is never handled here, because this form always returns false.
     */
    @Override
    public final boolean a(cs marker, cf_2<?> viewBinding) {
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
        // For example, ordinal 10 with Boolean.TRUE calls setArrowsEnabled(true), while ordinal 10
        // with a String falls through to false. Ordinal 8 has no type check, so any value, null
        // included, reaches setPagerData. Ordinals 77 and 75 accept null, which clears the pager's
        // state listener or overscroll listener.
        if (ordinal == 7 && (view instanceof ArrowViewPager) && (obj instanceof bk_2)) {
            ((ArrowViewPager) view).setPageLayout((bk_2) obj, viewBinding);
            return true;
        } else if (ordinal == 8 && (view instanceof ArrowViewPager)) {
            ((ArrowViewPager) view).setPagerData(obj);
            return true;
        } else if (ordinal == 9 && (view instanceof ArrowViewPager) && (obj instanceof List)) {
            ((ArrowViewPager) view).setPagerDataList((List) obj);
            return true;
        } else if (ordinal == 10 && (view instanceof ArrowViewPager) && (obj instanceof Boolean)) {
            ((ArrowViewPager) view).setArrowsEnabled((Boolean) obj);
            return true;
        } else if (ordinal == 109 && (view instanceof ArrowViewPager) && (obj instanceof Boolean)) {
            ((ArrowViewPager) view).setViewPagerFocusable((Boolean) obj);
            return true;
        } else if (ordinal == 77 && (view instanceof ArrowViewPager) && (obj == null || (obj instanceof PagerStateListener))) {
            ((ArrowViewPager) view).pagerStateListener = (PagerStateListener) obj;
            return true;
        } else if (ordinal == 75 && (view instanceof ArrowViewPager) && (obj == null || (obj instanceof ArrowViewPager.OverscrollListener))) {
            ((ArrowViewPager) view).overscrollListener = (ArrowViewPager.OverscrollListener) obj;
            return true;
        } else {
            return false;
        }
    }
}
