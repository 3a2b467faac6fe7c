/*
 * Formats a distance in meters as a rounded whole count of a larger unit and hands that count to
 * DistanceFormats.formatWithUnit.
 */
package com.google.android.libraries.navigation.internal.ut;

final class MileDistanceFormatter extends DistanceFormatBase {
    private final DistanceFormats params;
    private final float metersPerUnit;

    private final int unitType;

    public MileDistanceFormatter(DistanceFormats params, float metersPerUnit, int unit, float conversionFactor) {
        this(params, 2092, unit, 1609.344F);
    }

    public MileDistanceFormatter(DistanceFormats params, int unit, int decimalDigits, float metersPerUnit) {
        super(unit);
        this.params = params;
        this.metersPerUnit = metersPerUnit;
        this.unitType = decimalDigits;
    }

    @Override
    public final String formatDistance(int meters, String preferredSystem) {
        // Float division, then rounding. For example, 4000 m at 1609.344 meters per unit gives
        // 2.49, which rounds to 2. The count is passed twice, once as an int and once boxed.
        int decimalDigits = Math.round(meters / this.metersPerUnit);
        return DistanceFormats.formatWithUnit(this.params, this.unitType, decimalDigits, Integer.valueOf(decimalDigits), preferredSystem);
    }
}
