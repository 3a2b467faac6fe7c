/*
 * Defines a message type that holds traffic delay data: a delay level, an enabled switch, a nested
 * list of styled entries, and five repeated lists of segments and restriction schedules. Each
 * message class answers the ProtoMessage runtime through dispatchOperation, which hands out field
 * metadata, fresh instances, a builder, the shared default instance and a lazily created parser.
 * Builders start from the default instance. Before any edit they call copyOnWrite when the
 * instance is not mutable, then swap the target list for a mutable copy before they add, replace
 * or remove. Enum fields are kept as raw ints and are checked through verifier singletons that
 * accept only the numbers their forNumber maps.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.EmptyProtoList;
import com.google.android.libraries.navigation.internal.afo.ProtoEnum;
import com.google.android.libraries.navigation.internal.afo.ProtoList;
import com.google.android.libraries.navigation.internal.afo.ProtoMessage;
import com.google.android.libraries.navigation.internal.afo.ProtoMessageOrBuilder;
import com.google.android.libraries.navigation.internal.afo.ProtoType;
import com.google.android.libraries.navigation.internal.afo.ProtoVerifier;
import java.util.Objects;

public final class TrafficDelayInfo extends ProtoMessage<TrafficDelayInfo, TrafficDelayInfo.TrafficDelayInfoBuilder> implements ProtoMessageOrBuilder {
    /**
     * Cached parser, created at most once through operation 7 (case 6). It is volatile so that a
     * thread that sees it non-null also sees the fully built object.
     */
    private static volatile ProtoType<TrafficDelayInfo> PARSER;
    /**
     * Shared empty message that every builder starts from and that newMessageInfo and the parser
     * are built around. The static block registers it with ProtoMessage right after it is created.
     */
    public static final TrafficDelayInfo DEFAULT_INSTANCE = new TrafficDelayInfo();
    public int flags;
    public boolean enabled;
    /**
     * Has no initializer, so it is null in new and default instances until something assigns it.
     */
    public TrafficStyleList styles;
    /**
     * Raw enum number. DelayLevel.forNumber turns it back into a constant and yields null for
     * anything outside 0 to 3.
     */
    public int delayLevel;
    /**
     * Starts at 2 and stays there until operation 2 (case 1) stores 0 for a null argument or 1
     * otherwise. Operation 1 (case 0) returns whatever is stored.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Segments, warnings and incidents go through their ensure...Mutable methods before a builder
     * writes to them, because all five lists start out as one shared empty list.
     */
    public ProtoList<TrafficSegment> segments;
    public ProtoList<RestrictionSchedule> warnings;
    public ProtoList<RestrictionSchedule> incidents;
    public ProtoList<RestrictionSchedule> closures;
    public ProtoList<RestrictionSchedule> hazards;

    static {
        ProtoMessage.registerDefaultInstance(TrafficDelayInfo.class, DEFAULT_INSTANCE);
    }

    private TrafficDelayInfo() {
        // All five fields point at the same shared empty list object rather than at separate
        // lists. Writers therefore replace a field with a copy instead of editing the list in
        // place.
        EmptyProtoList emptyList = EmptyProtoList.INSTANCE;
        segments = emptyList;
        warnings = emptyList;
        incidents = emptyList;
        closures = emptyList;
        hazards = emptyList;
    }

    @Override
    public final Object dispatchOperation(int operation, Object argument) {
        // Operation numbers are one-based: operation 1 lands in case 0 and operation 7 in case 6.
        // Anything else, such as 0 or 8, throws UnsupportedOperationException.
        switch (operation - 1) {
            case 0: {
                return memoizedIsInitialized;
            }
            case 1: {
                memoizedIsInitialized = (byte) (argument == null ? 0 : 1);
                return null;
            }
            case 2: {
                // The class entries tie the repeated message fields to their element types,
                // TrafficSegment or RestrictionSchedule. The verifier entry ties a field to
                // DelayLevel's valid-number check. newMessageInfo receives all of them by
                // position.
                Object[] offsets = {"", "", TrafficSegment.class, "", RestrictionSchedule.class, "", DelayLevel.internalGetVerifier(), "", RestrictionSchedule.class, "", "", "", RestrictionSchedule.class, "", RestrictionSchedule.class};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", offsets);
            }
            case 3: {
                // Produces a brand-new message whose lists are the shared empty list, not a copy
                // of DEFAULT_INSTANCE's contents.
                return new TrafficDelayInfo();
            }
            case 4: {
                return new TrafficDelayInfoBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the first read skips the lock once the parser exists.
                // The second read inside the lock stops two threads that both saw null from each
                // creating a parser. Reading into a local keeps the fast path to one volatile
                // read.
                ProtoType<TrafficDelayInfo> protoType = PARSER;
                if (protoType == null) {
                    synchronized (TrafficDelayInfo.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Keeps segments if it already reports itself mutable. Otherwise it replaces the field with
     * ProtoMessage.mutableCopy of the list, so the shared empty list is never written to. Builder
     * methods call it only after copyOnWrite.
     */
    public final void ensureSegmentsMutable() {
        ProtoList<TrafficSegment> protoList = this.segments;
        boolean mutable = protoList.isMutable();
        if (mutable) {
            return;
        }
        this.segments = ProtoMessage.mutableCopy(protoList);
    }

    /**
     * Same copy-before-write rule as ensureSegmentsMutable, applied to warnings; addWarning relies
     * on it.
     */
    public final void ensureWarningsMutable() {
        ProtoList<RestrictionSchedule> protoList = this.warnings;
        boolean mutable = protoList.isMutable();
        if (mutable) {
            return;
        }
        this.warnings = ProtoMessage.mutableCopy(protoList);
    }

    /**
     * Same copy-before-write rule, applied to incidents; addIncident relies on it.
     */
    public final void ensureIncidentsMutable() {
        ProtoList<RestrictionSchedule> protoList = this.incidents;
        boolean mutable = protoList.isMutable();
        if (mutable) {
            return;
        }
        this.incidents = ProtoMessage.mutableCopy(protoList);
    }

    public enum DelayLevel implements ProtoEnum {
        DELAY_NODATA(0),
        DELAY_HEAVY(1),
        DELAY_MEDIUM(2),
        DELAY_LIGHT(3);

        public final int value;
        @Override

        public final int getNumber() {
            return this.value;
        }

        @Override

        public final String toString() {
            // For DELAY_MEDIUM this yields the class name, "@", the identity hash in hex, then "
            // number=2 name=DELAY_MEDIUM", all inside angle brackets. The hex part is an identity
            // hash, so it can differ from run to run.
            String str = getClass().getName();
            int number = this.value;
            return "<" + str + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + super.name() + '>';
        }

        /**
         * Maps a wire number to its constant and returns null for unknown numbers instead of
         * throwing; for example, forNumber(4) is null. The verifier below relies on that null.
         */
        public static TrafficDelayInfo.DelayLevel forNumber(int value) {
            if (value == 0) {
                return DELAY_NODATA;
            }
            if (value == 1) {
                return DELAY_HEAVY;
            }
            if (value == 2) {
                return DELAY_MEDIUM;
            }
            if (value == 3) {
                return DELAY_LIGHT;
            }
            return null;
        }

        public static ProtoVerifier internalGetVerifier() {
            return TrafficDelayInfo.DelayLevel.DelayLevelVerifier.INSTANCE;
        }

        /**
         * Singleton number check handed to the field metadata. isValidNumber(3) is true, while
         * isValidNumber(-1) and isValidNumber(4) are false, exactly following forNumber.
         */
        public static final class DelayLevelVerifier implements ProtoVerifier {
            public static final ProtoVerifier INSTANCE = new TrafficDelayInfo.DelayLevel.DelayLevelVerifier();

            @Override
            public final boolean isValidNumber(int n) {
                if (TrafficDelayInfo.DelayLevel.forNumber(n) != null) {
                    return true;
                }
                return false;
            }

            private DelayLevelVerifier() {
            }
        }

        private DelayLevel(int value) {
            this.value = value;
        }
    }

    public static final class TrafficStyleList extends ProtoMessage<TrafficDelayInfo.TrafficStyleList, TrafficDelayInfo.TrafficStyleList.TrafficStyleListBuilder> implements ProtoMessageOrBuilder {
        private static volatile ProtoType<TrafficDelayInfo.TrafficStyleList> PARSER;
        public static final TrafficDelayInfo.TrafficStyleList DEFAULT_INSTANCE = new TrafficDelayInfo.TrafficStyleList();
        /**
         * The raw cast lets the single untyped EmptyProtoList instance serve as this typed list.
         * ensureEntriesMutable replaces it before the first add.
         */
        public ProtoList<TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry> entries = (ProtoList<TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry>) (ProtoList) EmptyProtoList.INSTANCE;

        static {
            ProtoMessage.registerDefaultInstance(TrafficDelayInfo.TrafficStyleList.class, DEFAULT_INSTANCE);
        }

        private TrafficStyleList() {
        }

        @Override
        public final Object dispatchOperation(int operation, Object argument) {
            switch (operation - 1) {
                case 0: {
                    // Keeps no memoized state: case 0 always reports 1, and case 1 ignores its
                    // argument.
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    Object[] offsets = {"", TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.class};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", offsets);
                }
                case 3: {
                    return new TrafficDelayInfo.TrafficStyleList();
                }
                case 4: {
                    return new TrafficDelayInfo.TrafficStyleList.TrafficStyleListBuilder();
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    ProtoType<TrafficDelayInfo.TrafficStyleList> protoType = PARSER;
                    if (protoType == null) {
                        synchronized (TrafficDelayInfo.TrafficStyleList.class) {
                            protoType = PARSER;
                            if (protoType == null) {
                                protoType = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = protoType;
                            }
                        }
                    }
                    return protoType;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Same copy-before-write step as the outer ensure methods, applied to entries; addEntries
         * calls it after copyOnWrite.
         */
        public final void ensureEntriesMutable() {
            ProtoList<TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry> protoList = this.entries;
            boolean mutable = protoList.isMutable();
            if (mutable) {
                return;
            }
            this.entries = ProtoMessage.mutableCopy(protoList);
        }

        /**
         * One entry of the style list: four int fields, one of which is checked against the
         * TrafficStyle verifier in the metadata below.
         */
        public static final class TrafficStyleEntry extends ProtoMessage<TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry, TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.TrafficStyleEntryBuilder> implements ProtoMessageOrBuilder {
            private static volatile ProtoType<TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry> PARSER;
            public static final TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry DEFAULT_INSTANCE = new TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry();
            public int flags;
            public int style;
            public int startIndex;
            public int endIndex;

            static {
                ProtoMessage.registerDefaultInstance(TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.class, DEFAULT_INSTANCE);
            }

            @Override
            public final Object dispatchOperation(int operation, Object argument) {
                switch (operation - 1) {
                    case 0: {
                        return (byte) 1;
                    }
                    case 1: {
                        return null;
                    }
                    case 2: {
                        // The verifier entry pairs a field of this entry with TrafficStyle's
                        // number check, so only 0 to 2 are treated as valid for it.
                        Object[] offsets = {"", "", TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.TrafficStyle.internalGetVerifier(), "", ""};
                        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", offsets);
                    }
                    case 3: {
                        return new TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry();
                    }
                    case 4: {
                        return new TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.TrafficStyleEntryBuilder();
                    }
                    case 5: {
                        return DEFAULT_INSTANCE;
                    }
                    case 6: {
                        ProtoType<TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry> protoType = PARSER;
                        if (protoType == null) {
                            synchronized (TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.class) {
                                protoType = PARSER;
                                if (protoType == null) {
                                    protoType = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = protoType;
                                }
                            }
                        }
                        return protoType;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            private TrafficStyleEntry() {
            }

            public enum TrafficStyle implements ProtoEnum {
                UNKNOWN_STYLE(0),
                SLOWER_TRAFFIC(1),
                TRAFFIC_JAM(2);

                public final int value;
                @Override

                public final int getNumber() {
                    return this.value;
                }

                @Override

                public final String toString() {
                    String str = getClass().getName();
                    int number = this.value;
                    return "<" + str + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + super.name() + '>';
                }

                /**
                 * Returns null for any number outside 0 to 2. For example, forNumber(3) is null
                 * here, although DelayLevel accepts 3.
                 */
                public static TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.TrafficStyle forNumber(int value) {
                    if (value == 0) {
                        return UNKNOWN_STYLE;
                    }
                    if (value == 1) {
                        return SLOWER_TRAFFIC;
                    }
                    if (value == 2) {
                        return TRAFFIC_JAM;
                    }
                    return null;
                }

                public static ProtoVerifier internalGetVerifier() {
                    return TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.TrafficStyle.TrafficStyleVerifier.INSTANCE;
                }

                /**
                 * Singleton number check that returns true only where forNumber finds a constant.
                 */
                public static final class TrafficStyleVerifier implements ProtoVerifier {
                    public static final ProtoVerifier INSTANCE = new TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.TrafficStyle.TrafficStyleVerifier();

                    private TrafficStyleVerifier() {
                    }

                    @Override
                    public final boolean isValidNumber(int n) {
                        if (TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.TrafficStyle.forNumber(n) != null) {
                            return true;
                        }
                        return false;
                    }
                }

                private TrafficStyle(int value) {
                    this.value = value;
                }
            }

            /**
             * Starts from the entry's default instance and adds no setters beyond the base
             * MessageBuilder.
             */
            public static final class TrafficStyleEntryBuilder extends ProtoMessage.MessageBuilder<TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry, TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.TrafficStyleEntryBuilder> implements ProtoMessageOrBuilder {

                public TrafficStyleEntryBuilder() {
                    super(TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.DEFAULT_INSTANCE);
                }
            }
        }

        public static final class TrafficStyleListBuilder extends ProtoMessage.MessageBuilder<TrafficDelayInfo.TrafficStyleList, TrafficDelayInfo.TrafficStyleList.TrafficStyleListBuilder> implements ProtoMessageOrBuilder {

            public TrafficStyleListBuilder() {
                super(TrafficDelayInfo.TrafficStyleList.DEFAULT_INSTANCE);
            }

            /**
             * Order matters here. copyOnWrite runs first when the instance is not mutable, and the
             * instance is read only after that. The nested builder is then built, and a null
             * result throws NullPointerException before entries is touched. Finally
             * ensureEntriesMutable swaps in a writable list before the add.
             */
            public final TrafficDelayInfo.TrafficStyleList.TrafficStyleListBuilder addEntries(TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry.TrafficStyleEntryBuilder trafficStyleEntryBuilder) {
                if (!this.instance.isMutable()) {
                    this.copyOnWrite();
                }
                TrafficDelayInfo.TrafficStyleList styleList = (TrafficDelayInfo.TrafficStyleList) this.instance;
                TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry entry = (TrafficDelayInfo.TrafficStyleList.TrafficStyleEntry) trafficStyleEntryBuilder.build();
                Objects.requireNonNull(entry);
                styleList.ensureEntriesMutable();
                styleList.entries.add(entry);
                return this;
            }
        }
    }

    /**
     * Every write method here follows the same order: copyOnWrite if needed, read the instance,
     * build and null-check any element, ensure the list is mutable, then change it.
     */
    public static final class TrafficDelayInfoBuilder extends ProtoMessage.MessageBuilder<TrafficDelayInfo, TrafficDelayInfo.TrafficDelayInfoBuilder> implements ProtoMessageOrBuilder {

        public TrafficDelayInfoBuilder() {
            super(TrafficDelayInfo.DEFAULT_INSTANCE);
        }

        /**
         * Reads straight from the current instance without copyOnWrite, so it never copies. The
         * index must lie within segments.
         */
        public final TrafficSegment getSegment(int index) {
            return ((TrafficDelayInfo) this.instance).segments.get(index);
        }

        /**
         * Appends the schedule built from the given builder to warnings. A null build result
         * throws NullPointerException after copyOnWrite has run but before warnings changes.
         */
        public final TrafficDelayInfo.TrafficDelayInfoBuilder addWarning(RestrictionSchedule.RestrictionScheduleBuilder restrictionScheduleBuilder) {
            if (!this.instance.isMutable()) {
                this.copyOnWrite();
            }
            TrafficDelayInfo delayInfo = (TrafficDelayInfo) this.instance;
            RestrictionSchedule warning = (RestrictionSchedule) restrictionScheduleBuilder.build();
            Objects.requireNonNull(warning);
            delayInfo.ensureWarningsMutable();
            delayInfo.warnings.add(warning);
            return this;
        }

        /**
         * Same steps as addWarning, but the built schedule goes into incidents.
         */
        public final TrafficDelayInfo.TrafficDelayInfoBuilder addIncident(RestrictionSchedule.RestrictionScheduleBuilder restrictionScheduleBuilder) {
            if (!this.instance.isMutable()) {
                this.copyOnWrite();
            }
            TrafficDelayInfo delayInfo = (TrafficDelayInfo) this.instance;
            RestrictionSchedule incident = (RestrictionSchedule) restrictionScheduleBuilder.build();
            Objects.requireNonNull(incident);
            delayInfo.ensureIncidentsMutable();
            delayInfo.incidents.add(incident);
            return this;
        }

        /**
         * ensureSegmentsMutable runs before the removal, so the removal happens on a writable copy
         * and never on the shared empty list.
         */
        public final TrafficDelayInfo.TrafficDelayInfoBuilder removeSegment(int index) {
            if (!this.instance.isMutable()) {
                this.copyOnWrite();
            }
            TrafficDelayInfo delayInfo = (TrafficDelayInfo) this.instance;
            delayInfo.ensureSegmentsMutable();
            delayInfo.segments.remove(index);
            return this;
        }

        /**
         * Appends at the end, so with two existing segments the new one lands at index 2.
         */
        public final TrafficDelayInfo.TrafficDelayInfoBuilder addSegment(TrafficSegment.TrafficSegmentBuilder trafficSegmentBuilder) {
            if (!this.instance.isMutable()) {
                this.copyOnWrite();
            }
            TrafficDelayInfo delayInfo = (TrafficDelayInfo) this.instance;
            TrafficSegment segment = (TrafficSegment) trafficSegmentBuilder.build();
            Objects.requireNonNull(segment);
            delayInfo.ensureSegmentsMutable();
            delayInfo.segments.add(segment);
            return this;
        }

        /**
         * Replaces the segment at index with a freshly built one, so the list length stays the
         * same.
         */
        public final TrafficDelayInfo.TrafficDelayInfoBuilder setSegment(int index, TrafficSegment.TrafficSegmentBuilder trafficSegmentBuilder) {
            if (!this.instance.isMutable()) {
                this.copyOnWrite();
            }
            TrafficDelayInfo delayInfo = (TrafficDelayInfo) this.instance;
            TrafficSegment segment = (TrafficSegment) trafficSegmentBuilder.build();
            Objects.requireNonNull(segment);
            delayInfo.ensureSegmentsMutable();
            delayInfo.segments.set(index, segment);
            return this;
        }
    }
}
