/*
 * Pairs each of three enum classes from ah_2 with a histogram metric and a log-key singleton by
 * building one EnumMapping for each during construction. Each EnumMapping allocates an EnumMap
 * keyed by its enum class, so the map can only take that enum's constants as keys.
 */
package com.google.android.apps.gmm.base.logging;

import com.google.android.libraries.navigation.internal.ms.l_2;
import com.google.android.libraries.navigation.internal.ni.c_2;
import com.google.android.libraries.navigation.internal.metrics2.ah_2;
import com.google.android.libraries.navigation.internal.metrics2.w_2;
import com.google.android.libraries.navigation.internal.pz.b_2;

import java.util.EnumMap;

public class LoggingEnumRegistry {

    public final class EnumMapping<T extends Enum<T>> {
        /**
         * T is bounded by Enum so that its class token can key an EnumMap.
         */
        public EnumMapping(Class<T> cls, w_2.i_2 histogramMetric, LogKey<T> logKey) {
            new EnumMap<>(cls);
        }
    }

    public interface LogKey<T> {
    }

    public LoggingEnumRegistry(b_2 clock2, c_2 configurableMetricSink, l_2 propertyHelper) {
        new EnumMapping<>(ah_2.c_2.class, ah_2.a, ScreenLogKey.INSTANCE);
        new EnumMapping<>(ah_2.b_2.class, ah_2.b, ActionLogKey.INSTANCE);
        new EnumMapping<>(ah_2.a_2.class, ah_2.c, ElementLogKey.INSTANCE);
    }
}
