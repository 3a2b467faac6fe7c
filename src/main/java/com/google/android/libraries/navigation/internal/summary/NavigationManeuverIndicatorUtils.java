/*
 * Turns route steps into maneuver icons and bitmaps. getStepManeuver picks an icon spec for a
 * step, and in reverse mode it can swap in a straight maneuver; getManeuverBitmap renders a spec
 * into a square, immutable ARGB_8888 bitmap. Both public methods open a trace section and close it
 * on success and on failure. On failure they rethrow the original error and attach any close error
 * to it as suppressed.
 */
package com.google.android.libraries.navigation.internal.summary;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.directions.RouteStep;
import com.google.android.libraries.navigation.internal.graphics.DrawableBitmaps;
import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverIcons;
import com.google.android.libraries.navigation.internal.maneuvers.ManeuverType;
import com.google.android.libraries.navigation.internal.routing2.Guidance;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

public final class NavigationManeuverIndicatorUtils {

    /**
     * Renders the drawable into a size-by-size bitmap. A null drawable, or a size of zero or less,
     * fails the checks before anything is drawn.
     */
    private static Bitmap renderBitmap(Drawable drawable, int size) {
        Bitmap asShared;
        Checks.checkNotNull(drawable);
        Checks.checkArgument(size > 0);
        Bitmap bitmap = DrawableBitmaps.toBitmap(drawable, size, size, Bitmap.Config.ARGB_8888);
        // On API 31 and later, asShared gives an immutable bitmap backed by shared memory; older
        // versions get an immutable copy instead.
        if (Build.VERSION.SDK_INT >= 31) {
            asShared = bitmap.asShared();
            return asShared;
        }
        // Falls back to the original bitmap when no immutable copy can be made.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        return copy == null ? bitmap : copy;
    }

    public static Bitmap getManeuverBitmap(ManeuverIcons.IconSpec spec, int size) {
        // The section may be null, so every close is guarded.
        TraceSection section = Trace.beginSection("NavigationManeuverIndicatorUtils.getManeuverBitmap");
        Bitmap renderBitmap;
        try {
            renderBitmap = renderBitmap(ManeuverIcons.getSizedIcon(spec, -1), size);
        } catch (Throwable error) {
            if (section != null) {
                try {
                    section.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressedSafely(error, closeError);
                }
            }
            throw error;
        }
        if (section != null) {
            section.close();
        }
        return renderBitmap;
    }

    public static ManeuverIcons.IconSpec getStepManeuver(RouteStep step, boolean isReverse) {
        TraceSection section = Trace.beginSection("NavigationManeuverIndicatorUtils.getStepManeuver");
        ManeuverIcons.IconSpec spec;
        try {
            RouteStep nextStep = step.nextStep;
            // Applies only in reverse mode, and only when a following step exists and has a
            // maneuver; in every other case the step is used as given.
            if (isReverse && nextStep != null && nextStep.getManeuver() != null) {
                // Replaces the step's maneuver with a plain straight one.
                RouteStep.Builder builder = step.toBuilder();
                builder.maneuverType = ManeuverType.STRAIGHT;
                builder.side = Guidance.Side.SIDE_UNSPECIFIED;
                builder.turnType = Guidance.TurnType.TURN_STRAIGHT;
                step = builder.build();
            }
            spec = ManeuverIcons.getSpecOrDefault(step);
        } catch (Throwable error) {
            if (section != null) {
                try {
                    section.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressedSafely(error, closeError);
                }
            }
            throw error;
        }
        if (section != null) {
            section.close();
        }
        return spec;
    }
}
