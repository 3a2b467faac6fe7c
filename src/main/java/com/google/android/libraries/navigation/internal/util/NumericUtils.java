/*
 * Stateless numeric helpers for angles, interpolation, decay, integer arithmetic, powers of two
 * and bit packing. The methods do not share state, and only lcm depends on another method (gcd).
 */
package com.google.android.libraries.navigation.internal.util;

import androidx.core.math.MathUtils;

public final class NumericUtils {
    /**
     * Precomputed 1/ln 2, so that log2 needs one multiply instead of a second log and a divide.
     */
    private static final float INV_LN2 = (float) (1.0d / Math.log(2.0d));

    /**
     * Shifts by 360 at most once. Inputs in [0, 360) return unchanged: 370 gives 10 and -30 gives
     * 330. Infinite and NaN inputs give 0.
     */
    public static float wrapDegrees360(float degrees) {
        if (Float.isInfinite(degrees) || Float.isNaN(degrees)) {
            return 0.0f;
        }
        float offset = 360.0f;
        if (degrees >= 360.0f) {
            offset = -360.0f;
        } else if (degrees >= 0.0f) {
            return degrees;
        }
        return degrees + offset;
    }

    /**
     * Loops until the angle falls in [0, 360), so any multiple of 360 is removed. For example,
     * -730 becomes -370, then -10, then 350.
     */
    public static float normalizeDegrees360(float degrees) {
        if (Float.isInfinite(degrees) || Float.isNaN(degrees)) {
            return 0.0f;
        }
        while (degrees < 0.0f) {
            degrees += 360.0f;
        }
        while (degrees >= 360.0f) {
            degrees -= 360.0f;
        }
        return degrees;
    }

    public static float lerpClamped(float start, float end, float min, float max, float value) {
        // The clamped value is turned into a fraction from 0 to 1 of the [min, max] range. For
        // example, value 15 in [10, 20] gives 0.5. That fraction goes to a_2.b together with end
        // and start.
        return androidx.appcompat.graphics.drawable.a_2.b(end, start, (MathUtils.clamp(value, min, max) - min) / (max - min), start);
    }

    // Halves the value for every 10 units of elapsed; the third argument is not used.
    public static double decayByHalfLife(double value, double elapsed, double ignored) {
        // Computes value * 0.5^(elapsed/10). With value 8 and elapsed 20, this gives 8 * 0.25 = 2.
        return Math.exp((elapsed * Math.log(0.5d)) / 10.0d) * value;
    }

    /**
     * Euclid's algorithm, swapping a and b on each pass. Tracing gcd(12, 8): b becomes 12 % 8 = 4,
     * then 8 % 4 = 0, and when a reaches 0 the result is 4. Zero or negative arguments throw.
     */
    public static int gcd(int a, int b) {
        if (a <= 0 || b <= 0) {
            throw new IllegalArgumentException("Greatest common divisor should be computed on numbers greater than zero.");
        }
        while (true) {
            int temp = a;
            a = b;
            b = temp;
            if (a == 0) {
                return b;
            }
            b = b % a;
        }
    }

    /**
     * Inputs in [-180, 180) return unchanged. Values at or above 180 lose 360 and values below
     * -180 gain 360, once only: 190 gives -170 and -200 gives 160.
     */
    public static float wrapDegrees180(float degrees) {
        if (Float.isInfinite(degrees) || Float.isNaN(degrees)) {
            return 0.0f;
        }
        float offset = 360.0f;
        if (degrees >= 180.0f) {
            offset = -360.0f;
        } else if (degrees >= -180.0f) {
            return degrees;
        }
        return degrees + offset;
    }

    public static int lcm(int a, int b) {
        // The product a * b is formed in int before the division, so it uses the full unreduced
        // product. For example, lcm(4, 6) = 24 / 2 = 12.
        return (a * b) / gcd(a, b);
    }

    public static float log2(float value) {
        // The natural log is scaled by 1/ln 2, so log2(8) comes out as about 3.
        return ((float) Math.log(value)) * INV_LN2;
    }

    public static int nextPowerOfTwo(int value) {
        int exponent;
        if (value >= 0) {
            if (value == 0) {
                exponent = 0;
            } else {
                // 32 minus the leading zeros of (value - 1) is the bit width of value - 1. For 5,
                // nlz(4) = 29, so the exponent is 3 and the result is 8. For 8, nlz(7) = 29 also
                // gives 8, and for 1, nlz(0) = 32 gives 2^0 = 1.
                exponent = 32 - Integer.numberOfLeadingZeros(value - 1);
            }
            return (int) Math.pow(2.0d, exponent);
        }
        throw new IllegalArgumentException("Value should be greater than zero.");
    }

    public static long toMegabytesCeil(long bytes) {
        // Divides by 2^20 and rounds up: 1 byte gives 1, 1048577 bytes give 2, and 0 bytes give 0.
        return (long) Math.ceil(bytes / 1048576.0d);
    }

    // Doubles value until it is at least target.
    public static int growToAtLeast(int target, int value) {
        // For example, target 100 with value 3 goes 3, 6, 12, 24, 48, 96, 192 and returns 192.
        while (value < target) {
            value <<= 1;
        }
        return value;
    }

    public static boolean isPowerOfTwo(int value) {
        // value - 1 flips the lowest set bit and every bit below it: 8 & 7 = 0 gives true, while 6
        // & 5 = 4 gives false. An input of 0 also gives true.
        return (value & (value - 1)) == 0;
    }

    // Packs the low bytes of the four values into one int, first value in the lowest byte.
    public static int packBytes(int b0, int b1, int b2, int b3) {
        // For example, packBytes(1, 2, 3, 4) gives 0x04030201, and masking with 255 drops any bits
        // above the low byte.
        return 0 | ((b0 & 255) << 0) | ((b1 & 255) << 8) | ((b2 & 255) << 16) | ((b3 & 255) << 24);
    }
}
