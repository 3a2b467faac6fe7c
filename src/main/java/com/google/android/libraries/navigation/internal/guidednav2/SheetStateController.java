/*
 * Requests collapse of the held sheet when it isn't already collapsed, and reports a stored
 * fraction where exactly zero means collapsed.
 */
package com.google.android.libraries.navigation.internal.guidednav2;

public class SheetStateController implements com.google.android.libraries.navigation.internal.gt.d {
    private float fraction;
    private com.google.android.libraries.navigation.internal.bv.a_2 sheet;

    public void collapse() {
        // Returns quietly when no sheet is held.
        com.google.android.libraries.navigation.internal.bv.a_2 holder = sheet;
        if (holder == null) {
            return;
        }
        // Skips the request when the sheet already reports COLLAPSED.
        if (holder.a().a() != com.google.android.libraries.navigation.internal.bv.b_2.COLLAPSED) {
            sheet.a(com.google.android.libraries.navigation.internal.bv.b_2.COLLAPSED);
        }
    }

    public Boolean isCollapsed() {
        // Exact float comparison: any fraction above zero, however small, counts as not collapsed.
        return fraction == 0.0F;
    }

    public Float getFraction() {
        return fraction;
    }
}
