/*
 * View handler that sets a view's height to a whole number of item rows: it takes the measured
 * height, subtracts the bottom bar height in portrait only, snaps that down to a multiple of item
 * height plus spacing, and adds a fixed 4 dp.
 */
package com.google.android.libraries.navigation.internal.card;

import android.content.Context;
import android.view.View;

import com.google.android.libraries.navigation.internal.config.DisplayConfig;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.dimens.Dimens;
import com.google.android.libraries.navigation.internal.display.ScreenDimensions;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;

final class BottomSheetLayouter implements LayoutProperty.ViewHandler {
    @Override
    public final boolean handle(View view) {
        Context context = view.getContext();
        int spacing = ScreenDimensions.DEFAULT.itemSpacing(context);
        int itemHeight = PlaceCardLayout.getDefaultPadding(context);
        int measuredHeight = view.getMeasuredHeight();
        int availableHeight = !DisplayConfig.of(context).landscape
                ? measuredHeight - context.getResources().getDimensionPixelOffset(Dimens.bottomBarHeight)
                : measuredHeight;
        // Shrinks the height to a whole number of rows, then adds a small extra margin.
        int rowHeight = itemHeight + spacing;
        // Example: available 1000 px, spacing 8 and item height 48 give rows of 56, so (1000 - 8)
        // / 56 = 17 and 17 * 56 + 8 = 960. Integer division truncates, so an available height of
        // less than spacing plus one full row leaves only the spacing.
        int snappedHeight = (availableHeight - spacing) / rowHeight * rowHeight + spacing;
        int height = ConstantDimension.of(4.0d).resolvePixelOffset(context) + snappedHeight;
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getTop() + height);
        return true;
    }

    public BottomSheetLayouter() {
    }
}
