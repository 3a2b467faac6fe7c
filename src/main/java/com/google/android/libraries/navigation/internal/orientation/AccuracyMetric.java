/*
 * Keys the seven metrics HeadingAccuracyEstimator scores and weights when estimating heading
 * accuracy.
 */
package com.google.android.libraries.navigation.internal.orientation;

/**
 * The scores support the following metrics.
 */
public enum AccuracyMetric {
    DEVICE_MAGNETOMETER_ACCURACY, MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT,
    MAGNETIC_FIELD_STRENGTH_DEVIATION,
    CORRELATION_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES,
    RMS_DIFF_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES,
    /**
     * Scored as ln(max((1 - correlation) * RMS difference, e)), so never below 1.
     */
    CROSS_BETWEEN_ORIENTATION_CORRELATION_AND_ORIENTATION_RMS_DIFF,
    CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION
}
