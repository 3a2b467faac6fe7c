/*
 * Turns device location fixes into compact records, kept separately for each sample source.
 * addLocation splits a SnappedLocation into a raw sample, a snapped sample or both, filled by
 * fillRawSample and fillSnappedSample, and the recording settings decide which of them to keep.
 * recordSample compares each kept sample with the last absolute values stored for its source in
 * deltaBuilders. It appends a LevelInfo step that holds only the changed fields, written as
 * differences. The first record of a source after construction or after drain carries absolute
 * values instead. drain returns the pending steps and clears the per-source state, so each source
 * starts again from absolute values.
 */
package com.google.android.libraries.navigation.internal.devicestate;

import android.location.Location;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.agq.LatLng2;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;
import com.google.android.libraries.navigation.internal.proto.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.TransactionType;
import com.google.android.libraries.navigation.internal.timeutil.TimestampConverter;
import com.google.android.libraries.navigation.internal.location.SnappedLocation;
import com.google.android.libraries.navigation.internal.navconfig.LevelInfo;
import com.google.android.libraries.navigation.internal.navconfig.LevelLocation;
import com.google.android.libraries.navigation.internal.navconfig.LocationSample;
import com.google.android.libraries.navigation.internal.navconfig.SampleSource;
import com.google.android.libraries.navigation.internal.navconfig.StartRecordingEvent;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Encodes location samples into records per sample source. The first record of a source carries
 * absolute values; later records only carry the fields that changed, as differences from the
 * previous values of that source.
 */
final class LocationDeltaEncoder {
    /**
     * Supplies the recording options read in addLocation and is passed to each per-source
     * StateUpdater.
     */
    private final NavigationState settings;
    /**
     * Passed to every StateUpdater created in recordSample and not read directly in this class.
     */
    private final Position primarySource;
    /**
     * fillRawSample copies its current mode into every sample, and each StateUpdater also receives
     * it.
     */
    private final StatusSource modeProvider;
    /**
     * Only its providerId is read, and fillRawSample stamps it on every sample.
     */
    private final Position secondarySource;
    /**
     * Counts every step appended by recordSample. drain does not reset it, so it keeps a running
     * total across batches.
     */
    public int entryCount;
    /**
     * Sum of the serialized sizes of the appended steps. Like entryCount, it is not reset by
     * drain.
     */
    public int encodedSize;
    /**
     * One StateUpdater per source, created lazily on the first record of that source and discarded
     * by drain. Its buildUpdate result is attached to each step of that source.
     */
    private final Map<SampleSource, StateUpdater> sampleBuilders = new EnumMap(SampleSource.class);
    /**
     * For each source, holds the last absolute value of every delta-coded field, which
     * recordSample subtracts from the next sample. A field here is updated only in the same branch
     * that writes it to a step, so it tracks what a reader adding up the steps would hold.
     */
    private final Map<SampleSource, LevelInfo.LevelInfoBuilder> deltaBuilders = new EnumMap(SampleSource.class);
    /**
     * Steps built since the last drain, in the order recordSample appended them.
     */
    private List<LevelInfo> pendingSteps = new ArrayList();

    /**
     * The parameter names do not match the fields. positioningState becomes secondarySource, which
     * supplies the provider id, and positioningData becomes primarySource.
     */
    public LocationDeltaEncoder(NavigationState preferences, Position positioningData, Position positioningState, StatusSource mainSource) {
        this.settings = preferences;
        this.primarySource = positioningData;
        this.secondarySource = positioningState;
        this.modeProvider = mainSource;
    }

    /**
     * Counts only the steps waiting to be drained, unlike entryCount, which is never reset.
     */
    public final int size() {
        return this.pendingSteps.size();
    }

    /**
     * Swaps in a new list instead of clearing the old one, so the caller owns the returned list.
     * Clearing both maps makes the next record of each source absolute, so each drained batch
     * starts from full values and does not depend on an earlier batch.
     */
    public final List<LevelInfo> drain() {
        List<LevelInfo> pendingSteps = this.pendingSteps;
        this.pendingSteps = new ArrayList();
        this.sampleBuilders.clear();
        this.deltaBuilders.clear();
        return pendingSteps;
    }

    /**
     * Maps the sign of an altitude in meters to a position: 25 gives ABOVE, -3 gives BELOW and 0
     * gives GROUND. recordSample stores the magnitude separately.
     */
    private static LevelInfo.LevelPosition classifyAltitude(int altitude) {
        if (altitude > 0) {
            return LevelInfo.LevelPosition.ABOVE;
        }
        if (altitude < 0) {
            return LevelInfo.LevelPosition.BELOW;
        }
        return LevelInfo.LevelPosition.GROUND;
    }

    /**
     * Builds a sample from a snapped fix: the raw fields, plus snap validity and snap id when the
     * source counts as snapped.
     */
    private final LocationSample newSample(SampleSource sampleSource, boolean z, long j, SnappedLocation location) {
        ProtoMessage.MessageBuilder builderTemp = LocationSample.DEFAULT_INSTANCE.createBuilder();
        LocationSample.LocationSampleBuilder builder = (LocationSample.LocationSampleBuilder) builderTemp;
        fillSnappedSample(builder, sampleSource, z, j, location);
        LocationSample sample = (LocationSample) ((ProtoMessage.MessageBuilder) builder).build();
        return sample;
    }

    /**
     * Builds a sample from a plain Location that holds only the fields fillRawSample sets.
     */
    private final LocationSample newSample(SampleSource sampleSource, boolean z, long j, Location location) {
        ProtoMessage.MessageBuilder builderTemp = LocationSample.DEFAULT_INSTANCE.createBuilder();
        LocationSample.LocationSampleBuilder builder = (LocationSample.LocationSampleBuilder) builderTemp;
        fillRawSample(builder, sampleSource, z, j, location);
        LocationSample sample = (LocationSample) ((ProtoMessage.MessageBuilder) builder).build();
        return sample;
    }

    /**
     * Chooses the sample sources from what the fix holds. A snapped fix with a raw fix gives
     * CLIENT_SNAPPED and RAW, a snapped fix without a raw fix gives CLIENT_SNAPPED_ONLY, and an
     * unsnapped fix gives RAW_ONLY. userPrivacy and timestamp are copied into each sample that is
     * built.
     */
    public final void addLocation(boolean userPrivacy, long timestamp, SnappedLocation location) {
        LocationSample newLocation;
        LocationSample currentLocation;
        Location rawLocation = location.rawLocation;
        if (!location.isSnapped() || rawLocation == null) {
            if (location.isSnapped()) {
                newLocation = newSample(SampleSource.CLIENT_SNAPPED_ONLY, userPrivacy, timestamp, location);
                currentLocation = null;
            } else {
                // The raw fix is used when present, otherwise the location itself. Typing it as
                // Location selects the raw overload of newSample, so no snap fields are added.
                Location nextLocation = rawLocation != null ? rawLocation : location;
                currentLocation = newSample(SampleSource.RAW_ONLY, userPrivacy, timestamp, nextLocation);
                newLocation = null;
            }
        } else {
            newLocation = newSample(SampleSource.CLIENT_SNAPPED, userPrivacy, timestamp, location);
            currentLocation = newSample(SampleSource.RAW, userPrivacy, timestamp, rawLocation);
        }
        // When only one sample was built, it is recorded whatever the recording options say.
        if (newLocation == null && currentLocation != null) {
            recordSample(currentLocation);
            return;
        }
        if (currentLocation == null && newLocation != null) {
            recordSample(newLocation);
            return;
        }
        // With two samples, preferSnapped without keepRaw keeps only the snapped one, and neither
        // preferSnapped nor keepSnapped keeps only the raw one. Any other mix records both, raw
        // first, which sets their order in pendingSteps.
        StartRecordingEvent recording = this.settings.recording;
        if (recording.preferSnapped && !recording.keepRaw && newLocation != null) {
            recordSample(newLocation);
        } else if (!recording.preferSnapped && !recording.keepSnapped && currentLocation != null) {
            recordSample(currentLocation);
        } else if (currentLocation != null && newLocation != null) {
            recordSample(currentLocation);
            recordSample(newLocation);
        }
    }

    /**
     * Encodes one sample as a LevelInfo step. On the first record of a source, each field gets its
     * absolute value. On later records, a field gets its new value minus the stored previous
     * value, and its presence bit is set only when that difference is non-zero, or for flags and
     * enums only when the value changed. The stored previous value then becomes the new absolute
     * value. A reader must treat a missing bit as unchanged. Optional sample fields that are
     * absent are encoded as -1, so a field appearing or disappearing shows up as a change.
     */
    private final void recordSample(LocationSample locationSample) {
        // Unknown source numbers fall back to UNKNOWN. The same lookup is repeated below for the
        // deltaBuilders keys, so all three uses agree.
        SampleSource source = SampleSource.forNumber(locationSample.source);
        if (source == null) {
            source = SampleSource.UNKNOWN;
        }
        ProtoMessage.MessageBuilder rawBuilder = LevelInfo.DEFAULT_INSTANCE.createBuilder();
        LevelInfo.LevelInfoBuilder stepBuilder = (LevelInfo.LevelInfoBuilder) rawBuilder;
        StateUpdater builder = this.sampleBuilders.get(source);
        if (builder == null) {
            // Created with the shared settings, mode provider and primarySource. It is reused for
            // every later record of this source until drain.
            builder = new StateUpdater(this.settings, this.modeProvider, this.primarySource);
            this.sampleBuilders.put(source, builder);
        }
        Map<SampleSource, LevelInfo.LevelInfoBuilder> map = this.deltaBuilders;
        SampleSource forNumber = SampleSource.forNumber(locationSample.source);
        if (forNumber == null) {
            forNumber = SampleSource.UNKNOWN;
        }
        // Holds the last absolute values of this source; absent for the first record.
        LevelInfo.LevelInfoBuilder previous = map.get(forNumber);
        // This flag decides between absolute and delta coding for every field below.
        boolean first = previous == null;
        if (previous == null) {
            previous = (LevelInfo.LevelInfoBuilder) LevelInfo.DEFAULT_INSTANCE.createBuilder();
            Map<SampleSource, LevelInfo.LevelInfoBuilder> map2 = this.deltaBuilders;
            SampleSource forNumber2 = SampleSource.forNumber(locationSample.source);
            if (forNumber2 == null) {
                forNumber2 = SampleSource.UNKNOWN;
            }
            // Stored in the map before it is filled, so the writes below update the entry that the
            // next call will read.
            map2.put(forNumber2, previous);
        }
        LevelInfo.LevelInfoBuilder lrBuilder = previous;
        boolean isSnapped = isSnappedSource(source);
        // Asserts the source bit, which fillRawSample sets on every sample. The later checks of
        // bits 2, 4, 8, 128 and 16384 cover the other fields that fillRawSample always writes.
        Checks.check((locationSample.presence & 1) != 0);
        // A builder's instance may be immutable, so copyOnWrite makes a private mutable copy
        // before the direct field writes. Every write in this method uses the same guard.
        if (!stepBuilder.instance.isMutable()) {
            stepBuilder.copyOnWrite();
        }
        LevelInfo info = (LevelInfo) stepBuilder.instance;
        // The source number is written to every step, first or not, so each step names its source.
        info.elevation = source.number;
        info.presence |= 1;
        if (!lrBuilder.instance.isMutable()) {
            lrBuilder.copyOnWrite();
        }
        LevelInfo info2 = (LevelInfo) lrBuilder.instance;
        info2.elevation = source.number;
        info2.presence |= 1;
        Checks.check((locationSample.presence & 2) != 0);
        // The flag that fillRawSample copied from addLocation's userPrivacy argument. It is stored
        // in isIndoor and written only on the first record or when it flips.
        boolean isValid = locationSample.snapped;
        TransactionType tt = locationSample.timestamp;
        if (tt == null) {
            tt = TransactionType.DEFAULT_INSTANCE;
        }
        // Converts the sample's TransactionType back to milliseconds. A missing timestamp is read
        // as the default instance.
        long ts = TimestampConverter.toMillis(tt);
        // Samples older than the previous one of this source are dropped before any state changes.
        if (!first && ts < ((LevelInfo) lrBuilder.instance).timestampMillis) {
            return;
        }
        if (first || isValid != ((LevelInfo) lrBuilder.instance).isIndoor) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info3 = (LevelInfo) stepBuilder.instance;
            info3.presence |= 2;
            info3.isIndoor = isValid;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo info4 = (LevelInfo) lrBuilder.instance;
            info4.presence |= 2;
            info4.isIndoor = isValid;
        }
        Checks.check((locationSample.presence & 4) != 0);
        if (first) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info5 = (LevelInfo) stepBuilder.instance;
            info5.presence |= 4;
            info5.timestampMillis = ts;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo info6 = (LevelInfo) lrBuilder.instance;
            info6.presence |= 4;
            info6.timestampMillis = ts;
        } else {
            // Example: a stored value of 1000 ms and a new sample at 1250 ms give a step value of
            // 250, and the stored value becomes 1250. Equal times leave bit 4 off.
            long diff = ts - ((LevelInfo) lrBuilder.instance).timestampMillis;
            if (diff != 0) {
                if (!stepBuilder.instance.isMutable()) {
                    stepBuilder.copyOnWrite();
                }
                LevelInfo info7 = (LevelInfo) stepBuilder.instance;
                info7.presence |= 4;
                info7.timestampMillis = diff;
                if (!lrBuilder.instance.isMutable()) {
                    lrBuilder.copyOnWrite();
                }
                LevelInfo info8 = (LevelInfo) lrBuilder.instance;
                info8.presence |= 4;
                info8.timestampMillis = ts;
            }
        }
        Checks.check((locationSample.presence & 8) != 0);
        LatLng2 ldl = locationSample.location;
        if (ldl == null) {
            ldl = LatLng2.DEFAULT_INSTANCE;
        }
        // Stores latitude as degrees times 1e7, rounded, in the accuracy field. For example,
        // 37.4219999 becomes 374219999, and a later 37.4220100 writes a delta of 101.
        int lat = (int) Math.round(ldl.latitude * 1.0E7d);
        if (first) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info9 = (LevelInfo) stepBuilder.instance;
            info9.presence |= 8;
            info9.accuracy = lat;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo info10 = (LevelInfo) lrBuilder.instance;
            info10.presence |= 8;
            info10.accuracy = lat;
        } else {
            int diff2 = lat - ((LevelInfo) lrBuilder.instance).accuracy;
            if (diff2 != 0) {
                if (!stepBuilder.instance.isMutable()) {
                    stepBuilder.copyOnWrite();
                }
                LevelInfo info11 = (LevelInfo) stepBuilder.instance;
                info11.presence |= 8;
                info11.accuracy = diff2;
                if (!lrBuilder.instance.isMutable()) {
                    lrBuilder.copyOnWrite();
                }
                LevelInfo info12 = (LevelInfo) lrBuilder.instance;
                info12.presence |= 8;
                info12.accuracy = lat;
            }
        }
        Checks.check((locationSample.presence & 8) != 0);
        LatLng2 ldl2 = locationSample.location;
        if (ldl2 == null) {
            ldl2 = LatLng2.DEFAULT_INSTANCE;
        }
        // Stores longitude, scaled the same way, in the heading field.
        int lng = (int) Math.round(ldl2.longitude * 1.0E7d);
        if (first) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info13 = (LevelInfo) stepBuilder.instance;
            info13.presence |= 16;
            info13.heading = lng;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo info14 = (LevelInfo) lrBuilder.instance;
            info14.presence |= 16;
            info14.heading = lng;
        } else {
            // Computed as a long, because the raw difference can reach about 3.6e9 and would
            // overflow an int.
            long diff3 = (long) lng - ((LevelInfo) lrBuilder.instance).heading;
            // Take the shorter way around the antimeridian (values are degrees * 1e7).
            if (diff3 > 1800000000) {
                diff3 -= 3600000000L;
            } else if (diff3 <= -1800000000) {
                diff3 += 3600000000L;
            }
            // Example: a stored value of 1799999990 and a new -1799999990 give -3599999980. The
            // branch above turns this into 20, a small step across the antimeridian instead of
            // almost a full turn.
            if (diff3 != 0) {
                long diff4 = diff3;
                if (!stepBuilder.instance.isMutable()) {
                    stepBuilder.copyOnWrite();
                }
                LevelInfo info15 = (LevelInfo) stepBuilder.instance;
                info15.presence |= 16;
                info15.heading = (int) diff4;
                if (!lrBuilder.instance.isMutable()) {
                    lrBuilder.copyOnWrite();
                }
                LevelInfo info16 = (LevelInfo) lrBuilder.instance;
                info16.presence |= 16;
                info16.heading = lng;
            }
        }
        // Only snapped sources carry a snap id, so other sources never write bit 32. A reader has
        // to infer from the source whether this field can appear.
        if (isSnapped) {
            // -1 means no id. fillSnappedSample leaves bit 16 off when the snap id is -1, so both
            // cases encode the same way.
            long id = (locationSample.presence & 16) != 0 ? locationSample.snappedId : -1L;
            if (first) {
                if (!stepBuilder.instance.isMutable()) {
                    stepBuilder.copyOnWrite();
                }
                LevelInfo info17 = (LevelInfo) stepBuilder.instance;
                info17.presence |= 32;
                info17.durationMillis = id;
                if (!lrBuilder.instance.isMutable()) {
                    lrBuilder.copyOnWrite();
                }
                LevelInfo info18 = (LevelInfo) lrBuilder.instance;
                info18.presence |= 32;
                info18.durationMillis = id;
            } else {
                long diff5 = id - ((LevelInfo) lrBuilder.instance).durationMillis;
                if (diff5 != 0) {
                    if (!stepBuilder.instance.isMutable()) {
                        stepBuilder.copyOnWrite();
                    }
                    LevelInfo info19 = (LevelInfo) stepBuilder.instance;
                    info19.presence |= 32;
                    info19.durationMillis = diff5;
                    if (!lrBuilder.instance.isMutable()) {
                        lrBuilder.copyOnWrite();
                    }
                    LevelInfo info20 = (LevelInfo) lrBuilder.instance;
                    info20.presence |= 32;
                    info20.durationMillis = id;
                }
            }
        }
        // Horizontal accuracy in tenths of a meter, stored in the speed field. It is -1 when
        // fillRawSample left it out.
        int bearing = (locationSample.presence & 32) != 0 ? locationSample.accuracy : -1;
        if (first) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info21 = (LevelInfo) stepBuilder.instance;
            info21.presence |= 64;
            info21.speed = bearing;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo info22 = (LevelInfo) lrBuilder.instance;
            info22.presence |= 64;
            info22.speed = bearing;
        } else {
            int diff6 = bearing - ((LevelInfo) lrBuilder.instance).speed;
            if (diff6 != 0) {
                if (!stepBuilder.instance.isMutable()) {
                    stepBuilder.copyOnWrite();
                }
                LevelInfo info23 = (LevelInfo) stepBuilder.instance;
                info23.presence |= 64;
                info23.speed = diff6;
                if (!lrBuilder.instance.isMutable()) {
                    lrBuilder.copyOnWrite();
                }
                LevelInfo info24 = (LevelInfo) lrBuilder.instance;
                info24.presence |= 64;
                info24.speed = bearing;
            }
        }
        // The accuracy level constant set by fillRawSample, stored in pitch. It is -1 when the
        // accuracy was missing or not positive.
        int zoom = (locationSample.presence & 64) != 0 ? locationSample.accuracyLevel : -1;
        if (first) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info25 = (LevelInfo) stepBuilder.instance;
            info25.presence |= 128;
            info25.pitch = zoom;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo info26 = (LevelInfo) lrBuilder.instance;
            info26.presence |= 128;
            info26.pitch = zoom;
        } else {
            int diff7 = zoom - ((LevelInfo) lrBuilder.instance).pitch;
            if (diff7 != 0) {
                if (!stepBuilder.instance.isMutable()) {
                    stepBuilder.copyOnWrite();
                }
                LevelInfo info27 = (LevelInfo) stepBuilder.instance;
                info27.presence |= 128;
                info27.pitch = diff7;
                if (!lrBuilder.instance.isMutable()) {
                    lrBuilder.copyOnWrite();
                }
                LevelInfo info28 = (LevelInfo) lrBuilder.instance;
                info28.presence |= 128;
                info28.pitch = zoom;
            }
        }
        Checks.check((locationSample.presence & 128) != 0);
        // The mode code is stored in the bearing field. An unknown number, in the sample or in the
        // stored value, is read as DRIVE, so a change between an unknown code and DRIVE writes
        // nothing.
        NavigationSettings vm = NavigationSettings.forNumber(locationSample.mode);
        if (vm == null) {
            vm = NavigationSettings.DRIVE;
        }
        // The first record always writes the mode. Later records write it only when the mode
        // differs from the stored one.
        boolean modeChanged = true;
        if (!first) {
            NavigationSettings last = NavigationSettings.forNumber(((LevelInfo) lrBuilder.instance).bearing);
            if (last == null) {
                last = NavigationSettings.DRIVE;
            }
            modeChanged = vm != last;
        }
        if (modeChanged) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo modeInfo = (LevelInfo) stepBuilder.instance;
            modeInfo.bearing = vm.code;
            modeInfo.presence |= 256;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo modeInfo2 = (LevelInfo) lrBuilder.instance;
            modeInfo2.bearing = vm.code;
            modeInfo2.presence |= 256;
        }
        // Validity is a snapped-only field. For any other source, the check in the else branch
        // requires bit 256 to be absent.
        if (isSnapped) {
            Checks.check((locationSample.presence & 256) != 0);
            boolean valid = locationSample.valid;
            if (first || valid != ((LevelInfo) lrBuilder.instance).isValid) {
                if (!stepBuilder.instance.isMutable()) {
                    stepBuilder.copyOnWrite();
                }
                LevelInfo info29 = (LevelInfo) stepBuilder.instance;
                info29.presence |= 512;
                info29.isValid = valid;
                if (!lrBuilder.instance.isMutable()) {
                    lrBuilder.copyOnWrite();
                }
                LevelInfo info30 = (LevelInfo) lrBuilder.instance;
                info30.presence |= 512;
                info30.isValid = valid;
            }
        } else {
            Checks.check(!((locationSample.presence & 256) != 0));
        }
        // Bearing in whole degrees, stored in the zoom field. It is -1 when fillRawSample left the
        // bearing out.
        int zoom2 = (locationSample.presence & 512) != 0 ? locationSample.bearing : -1;
        if (first) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info31 = (LevelInfo) stepBuilder.instance;
            info31.presence |= 1024;
            info31.zoom = zoom2;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo info32 = (LevelInfo) lrBuilder.instance;
            info32.presence |= 1024;
            info32.zoom = zoom2;
        } else {
            int diff8 = zoom2 - ((LevelInfo) lrBuilder.instance).zoom;
            if (diff8 != 0) {
                if (!stepBuilder.instance.isMutable()) {
                    stepBuilder.copyOnWrite();
                }
                LevelInfo info33 = (LevelInfo) stepBuilder.instance;
                info33.presence |= 1024;
                info33.zoom = diff8;
                if (!lrBuilder.instance.isMutable()) {
                    lrBuilder.copyOnWrite();
                }
                LevelInfo info34 = (LevelInfo) lrBuilder.instance;
                info34.presence |= 1024;
                info34.zoom = zoom2;
            }
        }
        // Speed in tenths of m/s, stored in latitudeE7. It is -1 when the fix had no speed.
        int bearing2 = (locationSample.presence & 1024) != 0 ? locationSample.speed : -1;
        if (first) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info35 = (LevelInfo) stepBuilder.instance;
            info35.presence |= 2048;
            info35.latitudeE7 = bearing2;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo info36 = (LevelInfo) lrBuilder.instance;
            info36.presence |= 2048;
            info36.latitudeE7 = bearing2;
        } else {
            int diff9 = bearing2 - ((LevelInfo) lrBuilder.instance).latitudeE7;
            if (diff9 != 0) {
                if (!stepBuilder.instance.isMutable()) {
                    stepBuilder.copyOnWrite();
                }
                LevelInfo info37 = (LevelInfo) stepBuilder.instance;
                info37.presence |= 2048;
                info37.latitudeE7 = diff9;
                if (!lrBuilder.instance.isMutable()) {
                    lrBuilder.copyOnWrite();
                }
                LevelInfo info38 = (LevelInfo) lrBuilder.instance;
                info38.presence |= 2048;
                info38.latitudeE7 = bearing2;
            }
        }
        // Altitude is stored as a sign (above/below/ground) plus its magnitude.
        LevelInfo.LevelPosition ap = classifyAltitude(locationSample.altitude);
        // Example: a stored ABOVE with 12 and a new altitude of -12 give BELOW. Only bit 4096 is
        // written, because the magnitude delta is 0.
        int altitude = (locationSample.presence & 2048) != 0 ? Math.abs(locationSample.altitude) : -1;
        if (first) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info39 = (LevelInfo) stepBuilder.instance;
            info39.longitudeE7 = ap.number;
            info39.presence |= 4096;
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info40 = (LevelInfo) stepBuilder.instance;
            info40.presence |= 8192;
            info40.altitude = altitude;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo info42 = (LevelInfo) lrBuilder.instance;
            info42.longitudeE7 = ap.number;
            info42.presence |= 4096;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo info43 = (LevelInfo) lrBuilder.instance;
            info43.presence |= 8192;
            info43.altitude = altitude;
        } else {
            // An unknown stored position number counts as GROUND.
            LevelInfo.LevelPosition lp = LevelInfo.LevelPosition.forNumber(((LevelInfo) lrBuilder.instance).longitudeE7);
            if (lp == null) {
                lp = LevelInfo.LevelPosition.GROUND;
            }
            if (ap != lp) {
                if (!stepBuilder.instance.isMutable()) {
                    stepBuilder.copyOnWrite();
                }
                LevelInfo info44 = (LevelInfo) stepBuilder.instance;
                info44.longitudeE7 = ap.number;
                info44.presence |= 4096;
                if (!lrBuilder.instance.isMutable()) {
                    lrBuilder.copyOnWrite();
                }
                LevelInfo info45 = (LevelInfo) lrBuilder.instance;
                info45.longitudeE7 = ap.number;
                info45.presence |= 4096;
            }
            int diff10 = altitude - ((LevelInfo) lrBuilder.instance).altitude;
            if (diff10 != 0) {
                if (!stepBuilder.instance.isMutable()) {
                    stepBuilder.copyOnWrite();
                }
                LevelInfo info46 = (LevelInfo) stepBuilder.instance;
                info46.presence |= 8192;
                info46.altitude = diff10;
                if (!lrBuilder.instance.isMutable()) {
                    lrBuilder.copyOnWrite();
                }
                LevelInfo info47 = (LevelInfo) lrBuilder.instance;
                info47.presence |= 8192;
                info47.altitude = altitude;
            }
        }
        // Goes to satelliteCount, and is -1 when bit 4096 is absent from the sample.
        int count = (locationSample.presence & 4096) != 0 ? locationSample.satelliteCount : -1;
        if (first) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info47 = (LevelInfo) stepBuilder.instance;
            info47.presence |= 16384;
            info47.satelliteCount = count;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo info48 = (LevelInfo) lrBuilder.instance;
            info48.presence |= 16384;
            info48.satelliteCount = count;
        } else {
            int diff11 = count - ((LevelInfo) lrBuilder.instance).satelliteCount;
            if (diff11 != 0) {
                if (!stepBuilder.instance.isMutable()) {
                    stepBuilder.copyOnWrite();
                }
                LevelInfo info49 = (LevelInfo) stepBuilder.instance;
                info49.presence |= 16384;
                info49.satelliteCount = diff11;
                if (!lrBuilder.instance.isMutable()) {
                    lrBuilder.copyOnWrite();
                }
                LevelInfo info50 = (LevelInfo) lrBuilder.instance;
                info50.presence |= 16384;
                info50.satelliteCount = count;
            }
        }
        // The per-source StateUpdater may return a location update. It is attached as it is, not
        // delta-coded, and not stored in the previous builder.
        LevelLocation update = builder.buildUpdate(null, null);
        if (update != null) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info51 = (LevelInfo) stepBuilder.instance;
            info51.location = update;
            info51.presence |= 32768;
        }
        Checks.check((locationSample.presence & 16384) != 0);
        int provider = locationSample.provider;
        // The provider id from secondarySource, written on the first record or when it changes.
        if (first || provider != ((LevelInfo) lrBuilder.instance).source) {
            if (!stepBuilder.instance.isMutable()) {
                stepBuilder.copyOnWrite();
            }
            LevelInfo info52 = (LevelInfo) stepBuilder.instance;
            info52.presence |= 65536;
            info52.source = provider;
            if (!lrBuilder.instance.isMutable()) {
                lrBuilder.copyOnWrite();
            }
            LevelInfo info53 = (LevelInfo) lrBuilder.instance;
            info53.presence |= 65536;
            info53.source = provider;
        }
        // The step is appended and counted, and encodedSize adds its serialized size computed
        // without an extension registry.
        LevelInfo step = (LevelInfo) stepBuilder.build();
        this.pendingSteps.add(step);
        this.entryCount++;
        this.encodedSize += step.computeSize((ExtensionRegistry) null);
    }

    /**
     * Fills the raw fields from the snapped fix itself. Only for snapped sources does it then add
     * snap validity (bit 256) and, when the snap id is not -1, the id (bit 16). Leaving these out
     * for other sources keeps recordSample's check that non-snapped samples lack bit 256.
     */
    private final void fillSnappedSample(LocationSample.LocationSampleBuilder sampleBuilder, SampleSource source, boolean isIndoor, long timestamp, SnappedLocation snappedLocation) {
        fillRawSample(sampleBuilder, source, isIndoor, timestamp, (Location) snappedLocation);
        if (!isSnappedSource(source)) {
            return;
        }
        boolean isValid = snappedLocation.getSnapInfo().isValid();
        if (!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }
        LocationSample sample = (LocationSample) sampleBuilder.instance;
        sample.presence |= 256;
        sample.valid = isValid;
        long snappedId = snappedLocation.getSnapInfo().snappedId;
        if (snappedId == -1) {
            return;
        }
        if (!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }
        LocationSample sample2 = (LocationSample) sampleBuilder.instance;
        sample2.presence |= 16;
        sample2.snappedId = snappedId;
    }

    /**
     * Always sets the flag (bit 2), timestamp (bit 4), source (bit 1), coordinates (bit 8), mode
     * (bit 128) and provider (bit 16384). Optional fields are set only when the Location reports
     * them, and recordSample turns each missing optional bit into -1.
     */
    private final void fillRawSample(LocationSample.LocationSampleBuilder sampleBuilder, SampleSource source, boolean isIndoor, long timestamp, Location location) {
        if (!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }
        LocationSample sample = (LocationSample) sampleBuilder.instance;
        sample.presence |= 2;
        sample.snapped = isIndoor;
        // The millisecond time becomes a TransactionType here, and recordSample converts it back
        // to milliseconds.
        TransactionType tt = TimestampConverter.fromMillis(timestamp);
        if (!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }
        LocationSample sample2 = (LocationSample) sampleBuilder.instance;
        Objects.requireNonNull(tt);
        sample2.timestamp = tt;
        sample2.presence |= 4;
        if (!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }
        LocationSample sample3 = (LocationSample) sampleBuilder.instance;
        sample3.source = source.number;
        sample3.presence |= 1;
        LatLng2.LatLngBuilder builder = (LatLng2.LatLngBuilder) LatLng2.DEFAULT_INSTANCE.createBuilder();
        double latitude = location.getLatitude();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ((LatLng2) builder.instance).latitude = latitude;
        double longitude = location.getLongitude();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ((LatLng2) builder.instance).longitude = longitude;
        if (!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }
        LocationSample sample4 = (LocationSample) sampleBuilder.instance;
        LatLng2 latLng2 = (LatLng2) ((ProtoMessage.MessageBuilder) builder).build();
        Objects.requireNonNull(latLng2);
        sample4.location = latLng2;
        sample4.presence |= 8;
        if (location.hasAccuracy()) {
            float accuracyMeters = location.getAccuracy();
            // Accuracies of zero or below are treated as unknown, which leaves bits 32 and 64 off.
            // Example: 4.26 m becomes 43 tenths.
            if (accuracyMeters > 0.0f) {
                int accuracy = Math.round(accuracyMeters * 10.0f);
                if (!sampleBuilder.instance.isMutable()) {
                    sampleBuilder.copyOnWrite();
                }
                LocationSample sample5 = (LocationSample) sampleBuilder.instance;
                sample5.presence |= 32;
                sample5.accuracy = accuracy;
                if (!sampleBuilder.instance.isMutable()) {
                    sampleBuilder.copyOnWrite();
                }
                LocationSample sample6 = (LocationSample) sampleBuilder.instance;
                sample6.presence |= 64;
                // A fixed level value, set together with the accuracy, so both appear or disappear
                // together.
                sample6.accuracyLevel = 68;
            }
        }
        // The mode comes from modeProvider when the sample is built, not from the fix.
        NavigationSettings vm = this.modeProvider.mode;
        if (!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }
        LocationSample sample7 = (LocationSample) sampleBuilder.instance;
        sample7.mode = vm.code;
        sample7.presence |= 128;
        // Raw bearings are only trusted when moving at 3 m/s or more.
        if (location.hasBearing() && (isSnappedSource(source) || (location.hasSpeed() && location.getSpeed() >= 3.0f))) {
            // Rounded to whole degrees. For a raw source, a fix at 2.5 m/s or with no speed loses
            // its bearing, and recordSample then writes -1.
            int bearing = Math.round(location.getBearing());
            if (!sampleBuilder.instance.isMutable()) {
                sampleBuilder.copyOnWrite();
            }
            LocationSample sample8 = (LocationSample) sampleBuilder.instance;
            sample8.presence |= 512;
            sample8.bearing = bearing;
        }
        if (location.hasSpeed()) {
            float speedMps = location.getSpeed();
            // Example: 13.89 m/s becomes 139.
            int speed = Math.round(speedMps * 10.0f);
            if (!sampleBuilder.instance.isMutable()) {
                sampleBuilder.copyOnWrite();
            }
            LocationSample sample9 = (LocationSample) sampleBuilder.instance;
            sample9.presence |= 1024;
            sample9.speed = speed;
        }
        if (location.hasAltitude()) {
            double altitudeMeters = location.getAltitude();
            // Rounded to whole meters. recordSample later splits it into a sign and a magnitude.
            int altitude = (int) Math.round(altitudeMeters);
            if (!sampleBuilder.instance.isMutable()) {
                sampleBuilder.copyOnWrite();
            }
            LocationSample sample10 = (LocationSample) sampleBuilder.instance;
            sample10.presence |= 2048;
            sample10.altitude = altitude;
        }
        // Each sample gets the provider id that is current when the sample is built.
        int provider = this.secondarySource.providerId;
        if (!sampleBuilder.instance.isMutable()) {
            sampleBuilder.copyOnWrite();
        }
        LocationSample sample11 = (LocationSample) sampleBuilder.instance;
        sample11.presence |= 16384;
        sample11.provider = provider;
    }

    /**
     * Decides by the constant's position in the enum, not by its name, so reordering or adding
     * SampleSource constants changes the result. Positions outside 0 to 6 throw.
     */
    private static boolean isSnappedSource(SampleSource source) {
        switch (source.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 5:
                return false;
            case 3:
            case 4:
            case 6:
                return true;
            default:
                throw new RuntimeException();
        }
    }
}
