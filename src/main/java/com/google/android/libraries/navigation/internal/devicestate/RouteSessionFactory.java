/*
 * Builds InstantMapper objects, passing every argument straight to the constructor. When the
 * session's settings ask for it, the new mapper is recorded in a shared static map under its
 * boolean variant, and the mapper it displaces is released. With only true and false as keys, at
 * most two mappers are tracked at a time.
 */
package com.google.android.libraries.navigation.internal.devicestate;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.collect.CacheBuilder;
import com.google.android.libraries.navigation.internal.collect.ReferenceType;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class RouteSessionFactory {

    // Latest instance per key; a replaced instance is released.
    private static final Map<Boolean, InstantMapper> instances = new CacheBuilder().withStrength(ReferenceType.WEAK).build();

    /**
     * Always returns a new mapper. The map is touched only when
     * session.settings.releasePreviousInstance is true, so a mapper created while that flag is
     * false is never recorded and is not released by a later call.
     */
    public static InstantMapper create(
            Clock2 clock,
            ScheduledExecutor scheduledExecutorservice,
            NavigationState session,
            Position position,
            Position position2,
            StatusSource statusSource,
            Listener listener,
            RouteOptions routeOptions,
            ConfigurableMetricSink metricSink,
            AtomicInteger atomicInteger,
            boolean variant
    ) {
        InstantMapper mapper = new InstantMapper(clock, scheduledExecutorservice, session, position, position2, statusSource, listener, routeOptions, metricSink, atomicInteger, variant);
        if (session.settings.releasePreviousInstance) {
            // put returns the mapper last stored under the same variant, or null on the first call
            // for that variant; only that earlier mapper is released, never the new one.
            InstantMapper previousMapper = instances.put(variant, mapper);
            if (previousMapper != null) {
                previousMapper.release();
            }
        }
        return mapper;
    }
}
