/*
 * Defines a large protobuf-lite message for a navigation state. It holds scalar position and
 * progress values, several nested messages, and repeated message, int and long lists. It also
 * holds a map from long keys to Point2 messages. The constructor points each collection at a
 * shared empty constant and each of the three strings at "", so a new or default message holds no
 * null collection or string. dynamicMethod gives the runtime a schema whose object array names the
 * element classes and the map default entry from NavigationStateDefaults, and it builds the parser
 * lazily under the class lock.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.apps.gmm.location.navigation.NavigationTarget;
import com.google.android.libraries.navigation.internal.directions.DirectionsProtos;
import com.google.android.libraries.navigation.internal.navconfig.NoOpEvent;
import com.google.android.libraries.navigation.internal.location.LocationProto;
import com.google.android.libraries.navigation.internal.location.SnapProto;
import com.google.android.libraries.navigation.internal.location.TrafficInfo;
import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.protobuf.LongArrayList;
import com.google.android.libraries.navigation.internal.protobuf.LongList;
import com.google.android.libraries.navigation.internal.protobuf.MapEntryLite;
import com.google.android.libraries.navigation.internal.protobuf.MapFieldLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.route.PlaceholderMessage;
import com.google.android.libraries.navigation.internal.route.RouteGuidance;

/**
 * NavigationStateProto: message and builder for the navigation state.
 */
public final class NavigationStateProto extends GeneratedMessageLite<NavigationStateProto, NavigationStateProto.NavigationStateBuilder> implements
        MessageLiteOrBuilder
{
    /**
     * Nested message fields such as this one are left null by the constructor; only collections
     * and strings get explicit start values.
     */
    public DirectionsProtos.RouteRequest locationSource;
    public SnapProto snappedLocation;
    public SensorReading currentLocation;
    public SegmentInfo currentSegment;
    /**
     * Starts as the shared empty map; its entry layout comes from
     * NavigationStateDefaults.roadMetadataDefault, with sfixed64 keys defaulting to 0 and Point2
     * values.
     */
    public MapFieldLite<Long, Point2> roadInfoMap;
    public String routeToken;
    public ProtobufList<HypothesisProto> hypotheses;
    public LongList roadFlags;
    public IntList primarySegments;
    public IntList secondarySegments;
    public ProtobufList<LocationStats> stepList;
    public IntList legList;
    public LongList roadFeatures;
    public LongList laneInfo;
    public ProtobufList<ManeuverProto> maneuvers;
    public ProtobufList<PlaceholderMessage> waypoints;
    public ProtobufList<EventCountsProto.EventCounts> eventCountList;
    public String routeName;
    public ProtobufList<AudienceProto> audiences;
    public String displayName;
    public long timestampMicros;
    public int bitField0;
    public int bitField1;
    public double latitude;
    public double longitude;
    public int accuracy;
    public double bearing;
    public int altitude;
    public double speed;
    public int stateId;
    public int sessionId;
    public long timestamp;
    public double sourceLatitude;
    public double sourceLongitude;
    public int pathIndex;
    public int routeIndex;
    public int legIndex;
    public int stepIndex;
    public int segmentIndex;
    /**
     * Boolean fields start false and numeric fields start at zero, since the constructor does not
     * touch them.
     */
    public boolean isMoving;
    public boolean isOffRoute;
    public boolean isArrived;
    public double remainingDistance;
    public SensorReading nextStep;
    public int remainingSteps;
    public boolean hasTraffic;
    public boolean hasTolls;
    public boolean hasFerries;
    public boolean isRerouting;
    public boolean isTruncated;
    public float speedLimit;
    public NavigationTarget navigationTarget;
    public TrafficInfo trafficInfo;
    public NoOpEvent startPoint;
    public NoOpEvent endPoint;
    public LocationProto lastKnownLocation;
    public RouteGuidance guidance;
    public static final NavigationStateProto DEFAULT_INSTANCE;
    /**
     * Holds the parser despite its name; it is null until the first parser request and volatile
     * for the double-checked creation in dynamicMethod.
     */
    private static volatile Parser<NavigationStateProto> messageInfoCache;
    
    private NavigationStateProto() {
        // Unchecked cast of the single untyped empty map constant to this field's key and value
        // types.
        this.roadInfoMap = (MapFieldLite<Long, Point2>) MapFieldLite.EMPTY_MAP_FIELD;
        this.routeToken = "";
        // One raw empty list serves all six repeated message fields (hypotheses, stepList,
        // maneuvers, waypoints, eventCountList, audiences); being raw, it can be assigned to each
        // typed field.
        ProtobufArrayList emptyProtoList = ProtobufArrayList.EMPTY_LIST;
        this.hypotheses = emptyProtoList;
        // Shared by roadFlags, roadFeatures and laneInfo.
        LongArrayList emptyLongList = LongArrayList.EMPTY_LIST;
        this.roadFlags = emptyLongList;
        // Shared by primarySegments, secondarySegments and legList; because one object backs three
        // fields, adding to it in place would change all three, so a field needs its own list
        // before it grows.
        IntArrayList emptyIntList = IntArrayList.EMPTY_LIST;
        this.primarySegments = emptyIntList;
        this.secondarySegments = emptyIntList;
        this.stepList = emptyProtoList;
        this.legList = emptyIntList;
        this.roadFeatures = emptyLongList;
        this.laneInfo = emptyLongList;
        this.maneuvers = emptyProtoList;
        this.waypoints = emptyProtoList;
        this.eventCountList = emptyProtoList;
        this.routeName = "";
        this.audiences = emptyProtoList;
        this.displayName = "";
    }
    
    /** Generated-message operations, selected by a 1-based index. */
    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Index 4 becomes 3 and returns a new, empty-defaulted message; values outside 1 to 7
        // throw.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Entries are read by position, so inserting or dropping one shifts every later
                // one. The class objects and the map default entry tell the runtime the element
                // types of the repeated message fields and the map.
                final Object[] objectsToTrack = {"", "", "", "", "", "", "", "", "", "", "",
                        HypothesisProto.class, "", "", "", "", "",
                        LocationStats.class, "", "", NavigationStateDefaults.roadMetadataDefault, "", "", "", "", "", "", "", ManeuverProto.class, "", "", "",
                        "", "", "", "", "", PlaceholderMessage.class, "", "", EventCountsProto.EventCounts.class, "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "",
                        AudienceProto.class, "", "", ""};
                // The array is rebuilt on each call, so nothing here is cached between requests.
                return GeneratedMessageLite.newMessageInfo(NavigationStateProto.DEFAULT_INSTANCE, "", objectsToTrack);
                
            }
            case 3: {
                return new NavigationStateProto();
            }
            case 4: {
                return new NavigationStateBuilder();
            }
            case 5: {
                return NavigationStateProto.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<NavigationStateProto> messageInfoCache;
                // Reads the volatile field once into a local so an already-built parser costs a
                // single volatile read.
                if ((messageInfoCache = NavigationStateProto.messageInfoCache) == null) {
                    synchronized (NavigationStateProto.class) {
                        messageInfoCache = NavigationStateProto.messageInfoCache;
                        // Rechecked under the lock because another thread may have created the
                        // parser meanwhile; skipping this could create a second parser and
                        // overwrite the first.
                        if (messageInfoCache == null) {
                            messageInfoCache = new GeneratedMessageLite.DefaultInstanceBasedParser<>(NavigationStateProto.DEFAULT_INSTANCE);
                            NavigationStateProto.messageInfoCache = messageInfoCache;
                        }
                    }
                }
                return messageInfoCache;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        // Must run before any builder or parser is made, since both start from DEFAULT_INSTANCE;
        // the JVM runs it at class initialization.
        registerDefaultInstance(NavigationStateProto.class, DEFAULT_INSTANCE = new NavigationStateProto());
    }
    
    /**
     * NavigationStateBuilder: builder for NavigationStateProto.
     */
    public static final class NavigationStateBuilder extends GeneratedMessageLite.Builder<NavigationStateProto, NavigationStateBuilder> implements
            MessageLiteOrBuilder
    {
        public NavigationStateBuilder() {
            // Starts from the shared default, so unset collections read as empty and unset strings
            // as "".
            super(NavigationStateProto.DEFAULT_INSTANCE);
        }
    }

    /**
     * Default entry of the roadInfoMap map field.
     */
    public static final class NavigationStateDefaults
    {
        /**
         * Used only as a template for map entries, never as data. The schema array references it
         * so the runtime can encode and decode entries of the Long-to-Point2 map.
         */
        public static final MapEntryLite<Long, Point2> roadMetadataDefault;
        
        static {
            // Needs Point2.DEFAULT_INSTANCE to exist already; it serves as the value default, and
            // the key default is 0L.
            roadMetadataDefault = MapEntryLite.newDefaultInstance(FieldType.SFIXED64, Long.valueOf(0L), FieldType.MESSAGE, Point2.DEFAULT_INSTANCE);
        }
    }
}
