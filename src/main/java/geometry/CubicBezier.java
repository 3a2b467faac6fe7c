package geometry;

import java.util.Arrays;

/**
 * A one-dimensional cubic Bezier curve, given by its four control values start, control1,
 * control2 and end.
 */
public final class CubicBezier {
    /**
     * The fields are public and mutable, and equals and hashCode read them, so changing a field
     * changes both results.
     */
    public double start;
    public double control1;
    public double control2;
    public double end;

    /**
     * Creates a curve that runs from 0 to 1 with the given inner control values.
     */
    public CubicBezier(double control1, double control2) {
        super();
        this.start = 0.0;
        this.control1 = control1;
        this.control2 = control2;
        this.end = 1.0;
    }

    /**
     * Creates a constant curve whose control values all equal the given value, so that P(t) = start
     * for all t.
     */
    public CubicBezier(double start) {
        super();
        this.end = start;
        this.control2 = start;
        this.control1 = start;
        this.start = start;
    }

    /**
     * Returns the value of the curve at t. Outside [0, 1] the value is extrapolated linearly.
     */
    public final double valueAt(double t) {
        return CubicBezier.evaluate(t, start, control1, control2, end);
    }

    /**
     * Returns the derivative P'(t) of the curve, with t clamped to [0, 1].
     */
    public final double clampedValueAt(double t) {
        return CubicBezier.evaluateClamped(t, this.start, control1, control2, end);
    }

    /**
     * Changes the controls of this curve so that it starts at P(t) with the slope P'(t) of the old
     * curve, and ends at end with the slope endSlope.
     */
    public final void reshapeAt(double t, double end, double endSlope) {
        // Both valueAt(t) and clampedValueAt(t) are evaluated on the old controls before
        // setControls overwrites any field.
        setControls(valueAt(t), clampedValueAt(t), end, endSlope);
    }

    public static double solveControl2(double d, double d2, double d3, double d4) {
        return d3 * 3.0 + (d * 1.0 / 3.0 - d2 * 3.0 / 2.0) - d4 * 5.0 / 6.0;
    }

    public static double solveControl1(double d, double d2, double d3, double d4) {
        return d4 * 1.0 / 3.0 + (d2 * 3.0 + -d * 5.0 / 6.0 - d3 * 3.0 / 2.0);
    }

    public final void setControls(double start, double startSlope, double end, double endSlope) {
        this.start = start;
        this.end = end;
        // The slope at t = 0 is 3 * (control1 - start), hence the division by 3. Start 0 with
        // slope 3 gives control1 = 1.
        this.control1 = (startSlope / 3.0) + start;
        // In the same way, the slope at t = 1 is 3 * (end - control2).
        this.control2 = end - (endSlope / 3.0);
    }

    public static double evaluate(double t, double start, double control1, double control2, double end) {
        if (t > 1.0) {
            return scaledDifferencePlus(t, 1.0, evaluateClamped(1.0d, start, control1, control2, end), end);
        } else if (t < 0.0) {
            // This continues in a straight line from P(0) with the slope at 0. Start 0, slope 3
            // and t = -0.5 give -1.5.
            return evaluateClamped(0.0d, start, control1, control2, end) * t + start;
        } else {
            // This is the Bernstein form. With controls 0, 0.25, 0.75, 1 and t = 0.5, the four
            // terms sum to 0.5.
            double d = 1.0d - t;
            double d2 = d * d;
            double d3 = (d2 * d) * start;
            double d4 = 3.0d * d2;
            return (t * t * t * end) + ((d * 3.0 * (t * t) * control2) + ((d4 * t * control1) + d3));
        }
    }

    /** (a - b) * factor + offset. */
    private static double scaledDifferencePlus(double a, double b, double factor, double offset) {
        return (a - b) * factor + offset;
    }

    public static double evaluateClamped(double t, double start, double control1, double control2, double end) {
        // Clamping makes any t outside [0, 1] use the end slopes, which the straight continuations
        // in evaluate rely on.
        double clamp = Math.min(1.0d, Math.max(0.0d, t));
        double d = 1 - clamp;
        // The weights 3(1-t)^2, 6(1-t)t and 3t^2 are those of the cubic Bezier derivative.
        return scaledDifferencePlus(end, control2, clamp * clamp * 3.0,
                scaledDifferencePlus(control2, control1, d * 6.0 * clamp, (control1 - start) * (d * d * 3.0)));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CubicBezier) {
            CubicBezier cubicBezier = (CubicBezier) obj;
            return this.start == cubicBezier.start && this.control1 == cubicBezier.control1 && this.control2 == cubicBezier.control2 && this.end == cubicBezier.end;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
                Double.valueOf(this.start), Double.valueOf(this.control1), Double.valueOf(this.control2), Double.valueOf(this.end)
        });
    }
}
