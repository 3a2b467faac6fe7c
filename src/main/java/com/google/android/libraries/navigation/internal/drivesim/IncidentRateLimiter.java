/*
 * Decides whether an incident event of a given type may go ahead, and forwards route progress to
 * two IncidentFeedFilter instances. Per-type percentages come from the viewport filter ranges. A
 * rolling history of event times is kept in preferences under INCIDENT_TIMESTAMPS: recordEvent
 * prepends to it and allowEvent counts the entries from the last day. The filter's limit and
 * sortOrder are read fresh from the navigation context on every call.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.aag.cc_2;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.dv;
import com.google.android.libraries.navigation.internal.ahs.ey;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.navconfig2.ClientConfig;
import com.google.android.libraries.navigation.internal.placeevents.TrafficIncidentReport;
import com.google.android.libraries.navigation.internal.prefs.ClientFactory;
import com.google.android.libraries.navigation.internal.prefs.PreferenceKey;
import com.google.android.libraries.navigation.internal.prefs.PreferenceKeys;
import com.google.android.libraries.navigation.internal.routeevents.RouteEventListener;
import com.google.android.libraries.navigation.internal.routeprogress.RouteProgressEvent;
import com.google.android.libraries.navigation.internal.routing2.IncidentType;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

final class IncidentRateLimiter {
    private final ConfigProvider eventBus;
    private final RouteEventListener filterA;
    private final RouteEventListener filterB;
    private final PromptPoster poster;
    private final dt<IncidentType, Integer> limits;
    private final Clock2 clock;
    private final NavigationContext context;
    private final ClientFactory storage;
    /**
     * In-memory number of recordEvent calls since construction; unlike the stored timestamps it
     * starts at zero for every new instance.
     */
    private int count;
    private long lastRecordedAt;
    private final Set<Long> pendingIds;
    private final Set<Long> handledIds;

    public IncidentRateLimiter(ConfigProvider configProvider, PromptPoster promptPoster, ClientFactory clientFactory, NavigationContext navigationContext, Clock2 clock2) {
        this.eventBus = configProvider;
        this.poster = promptPoster;
        this.context = navigationContext;
        dv indexMapBuilder = new dv<>();
        Iterator<TrafficIncidentReport.IncidentFilter.FilterRange> it = navigationContext.getViewport().getFilter().ranges.iterator();
        while (it.hasNext()) {
            TrafficIncidentReport.IncidentFilter.FilterRange next = it.next();
            int i = next.maxValue;
            // Ranges with maxValue outside 0 to 100 are dropped, so a range of 150 or -1 leaves
            // its type unlimited in isWithinLimit.
            if (i >= 0 && i <= 100) {
                IncidentType incidentType = IncidentType.forNumber(next.type);
                // Unknown type numbers fall back to INCIDENT_ROAD_CLOSED, as in both filter
                // constructions below.
                if (incidentType == null) {
                    incidentType = IncidentType.INCIDENT_ROAD_CLOSED;
                }
                indexMapBuilder.a(incidentType, Integer.valueOf(i));
            }
        }
        this.limits = indexMapBuilder.c();
        this.storage = clientFactory;
        this.clock = clock2;
        this.count = 0;
        this.lastRecordedAt = 0L;
        this.pendingIds = new ey<>();
        this.handledIds = new ey<>();
        // filterA accepts incidents whose notice is enabled, using the default instance when the
        // notice is missing. It takes its type weights and threshold from the viewport alerts.
        this.filterA = new IncidentFeedFilter(schedule -> {
            RestrictionSchedule.Details.Notice notice = (schedule.detailsCase == 22
                    ? (RestrictionSchedule.Details) schedule.details
                    : RestrictionSchedule.Details.DEFAULT_INSTANCE).notice;
            return (notice == null ? RestrictionSchedule.Details.Notice.DEFAULT_INSTANCE : notice).enabled;
        }, dt.a(cc_2.a((Iterable) navigationContext.getViewport().getAlerts())
                .a((com.google.android.libraries.navigation.internal.aae.ai_2<TrafficIncidentReport.Alert, AbstractMap.SimpleImmutableEntry>) alert -> {
            IncidentType incidentType2;
            return new AbstractMap.SimpleImmutableEntry<>((incidentType2 = IncidentType.forNumber(alert.kind))
                    == null ? IncidentType.INCIDENT_ROAD_CLOSED : incidentType2,
                    Integer.valueOf(alert.weight));
        })), navigationContext.getViewport().getThreshold());
        // filterB accepts incidents with bit 2048 set in their details bitField, and takes its
        // type weights and threshold from the tile cache's incident settings.
        this.filterB = new IncidentFeedFilter(schedule -> ((schedule.detailsCase == 22
                ? (RestrictionSchedule.Details) schedule.details
                : RestrictionSchedule.Details.DEFAULT_INSTANCE).bitField & 2048) != 0,
                dt.a(cc_2.a((Iterable) navigationContext.getTileCache().getIncidentSettings().entries)
                .a((com.google.android.libraries.navigation.internal.aae.ai_2<ClientConfig.IncidentSettings.Entry, AbstractMap.SimpleImmutableEntry>) entry -> {
            IncidentType incidentType2;
            return new AbstractMap.SimpleImmutableEntry<>((incidentType2 = IncidentType.forNumber(entry.type))
                    == null ? IncidentType.INCIDENT_ROAD_CLOSED : incidentType2,
                    Integer.valueOf(entry.weight));
        })), navigationContext.getTileCache().getIncidentSettings().threshold);
    }

    private final TrafficIncidentReport.IncidentFilter filter() {
        return this.context.getViewport().getFilter();
    }

    /**
     * For example, j = 1,234,567 gives bucket 34, so a limit of 50 passes and 30 fails. A limit of
     * 0 never passes, 100 always does, and a type missing from limits always passes.
     */
    private final boolean isWithinLimit(IncidentType incidentType, long j) {
        if (!this.limits.containsKey(incidentType)) {
            return true;
        }
        // Buckets the timestamp by its seconds into 0..99 and compares with the type's percentage.
        return (j / 1000) % 100 < this.limits.get(incidentType).intValue();
    }

    public final void onEvent(RouteProgressEvent event) {
        this.filterA.onEvent(event);
        this.filterB.onEvent(event);
    }

    /**
     * Stores j newest first and trims the list to the filter's limit: with a limit of 3 and stored
     * [5, 4, 3], recording 6 leaves [6, 5, 4]. A limit of 0 empties the list, and a negative one
     * makes subList throw.
     */
    public final void recordEvent(long j) {
        this.count++;
        ClientFactory clientFactory = this.storage;
        PreferenceKey key = PreferenceKeys.INCIDENT_TIMESTAMPS;
        List<String> a = clientFactory.getStringList(key, new ArrayList());
        a.add(0, Long.toString(j));
        this.storage.putStringList(key, a.subList(0, Math.min(a.size(), filter().limit)));
    }

    /**
     * Returns true at once when the type falls outside its percentage bucket or count has reached
     * sortOrder. Otherwise it counts stored times later than j minus one day and returns whether
     * that count reaches limit. With limit 3 and entries at j-1h, j-2h and j-25h, only two count
     * and the result is false.
     */
    public final boolean allowEvent(IncidentType incidentType, long j) {
        if (!isWithinLimit(incidentType, j) || this.count >= filter().sortOrder) {
            return true;
        }
        long timeInMillis = j - TimeUnit.DAYS.toMillis(1L);
        int i = 0;
        for (String str : this.storage.getStringList(PreferenceKeys.INCIDENT_TIMESTAMPS, new ArrayList())) {
            // An entry exactly one day before j does not count, since the comparison is strict.
            if (Long.parseLong(str) > timeInMillis) {
                i++;
            }
        }
        return i >= filter().limit;
    }
}
