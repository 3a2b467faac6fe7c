/*
 * Holds the three bitmap styles that a route polyline chooses from, and loads them asynchronously.
 * create turns each handle into a future, combines the three, and passes a callback that builds a
 * StyleSet from the results in argument order. The StyleSet is handed to out. accept lets a
 * StyleVisitor pick the PolylineRenderer for this set.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.futures.FutureHelpers;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

import java.util.List;

/** Container for style bitmaps for a route polyline. */
public class StyleSet implements RouteStyleSet {
    private static final com.google.android.libraries.navigation.internal.aai.d logger = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/dg/bf");
    /**
     * Returned by getPrimaryStyles.
     */
    private final BitmapHandle defaultStyle;
    /**
     * Returned by getStopAndGoStyles.
     */
    private final BitmapHandle focusedStyle;
    /**
     * Returned by getSlowStyles.
     */
    private final BitmapHandle disabledStyle;

    public StyleSet(BitmapHandle primaryStyle, BitmapHandle stopAndGoStyle, BitmapHandle slowStyle) {
        this.defaultStyle = primaryStyle;
        this.focusedStyle = stopAndGoStyle;
        this.disabledStyle = slowStyle;
    }

    @Override
    public final PolylineRenderer accept(StyleVisitor visitor) {
        // Double dispatch: the visitor's visit receives this set and returns the renderer.
        return visitor.visit(this);
    }

    @Override
    public final BitmapHandle getPrimaryStyles() {
        return this.defaultStyle;
    }

    public static com.google.android.libraries.navigation.internal.abh.ba_2<RouteStyleSet> create(
            BitmapHandle primaryStyle,
            BitmapHandle stopAndGoStyle,
            BitmapHandle slowStyle
    ) {
        com.google.android.libraries.navigation.internal.abh.ba_2<BitmapHandle> primaryFuture = BitmapFutures.toFuture(primaryStyle);
        com.google.android.libraries.navigation.internal.abh.ba_2<BitmapHandle> stopAndGoFuture = BitmapFutures.toFuture(stopAndGoStyle);
        com.google.android.libraries.navigation.internal.abh.ba_2<BitmapHandle> slowFuture = BitmapFutures.toFuture(slowStyle);

        com.google.android.libraries.navigation.internal.abh.br out = new com.google.android.libraries.navigation.internal.abh.br<>();

        com.google.android.libraries.navigation.internal.abh.ap_2 cb = new com.google.android.libraries.navigation.internal.abh.ap_2() {
            @Override
            public void a(Object result) {
                onStylesLoaded((List) result);
            }

            @Override
            public void a(Throwable t) {
            }

            private void onStylesLoaded(List<BitmapHandle> styles) {
                // Indices 0, 1 and 2 must follow the order of the futures given to ao_2.b:
                // primary, stop-and-go, slow.
                out.a(new StyleSet(styles.get(0), styles.get(1), styles.get(2)));
            }
        };

        com.google.android.libraries.navigation.internal.abh.ba_2 allStyles = com.google.android.libraries.navigation.internal.abh.ao_2.b(primaryFuture, stopAndGoFuture, slowFuture);

        FutureHelpers.addCallback(allStyles, cb, com.google.android.libraries.navigation.internal.abh.ab_2.INSTANCE);

        // out is returned at once. The StyleSet is passed to out.a only when the callback runs
        // with the loaded styles.
        return out;
    }

    @Override
    public final BitmapHandle getStopAndGoStyles() {
        return this.focusedStyle;
    }

    @Override
    public final BitmapHandle getSlowStyles() {
        return this.disabledStyle;
    }
}
