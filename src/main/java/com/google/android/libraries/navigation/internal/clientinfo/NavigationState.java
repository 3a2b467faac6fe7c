/*
 * Defines the NavigationState message for the protobuf lite runtime. It groups two ints, an int
 * list and sixteen message-typed fields, among them camera, route, tile, traffic, audio and
 * ClientPayload values. dynamicMethod returns instances, builders, the shared default and a lazily
 * built parser, and it memoizes the initialization check in a byte. Its message info lists a
 * StateType verifier, so one enum field is checked against that enum's known numbers.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.route.AudioState;
import com.google.android.libraries.navigation.internal.route.CacheState;
import com.google.android.libraries.navigation.internal.route.CameraState;
import com.google.android.libraries.navigation.internal.route.RouteContext;
import com.google.android.libraries.navigation.internal.route.RouteGeometry;
import com.google.android.libraries.navigation.internal.route.RouteOptions;
import com.google.android.libraries.navigation.internal.route.SearchState;
import com.google.android.libraries.navigation.internal.route.StorageState;
import com.google.android.libraries.navigation.internal.route.TileState;
import com.google.android.libraries.navigation.internal.route.TrafficState;
import com.google.android.libraries.navigation.internal.state.DebugInfo;
import com.google.android.libraries.navigation.internal.state.RouteInfo;
import com.google.android.libraries.navigation.internal.state.StateType;
import com.google.android.libraries.navigation.internal.style.MapStyle;

public final class NavigationState extends GeneratedMessageLite<NavigationState, NavigationState.NavigationStateBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<NavigationState> PARSER = null;
    public int bitField0_ = 0;
    public int count_ = 0;
    public CacheState cache_ = null;
    public CameraState camera_ = null;
    /**
     * geometry_, options_, style_ and state_ have no initializer but still start null like the
     * other message fields, because Java zeroes reference fields.
     */
    public RouteGeometry geometry_;
    public RouteOptions options_;
    public TrafficState traffic_ = null;
    public RouteInfo route_ = null;
    public TileState tiles_ = null;
    public ClientPayload display_ = null;
    public MapStyle style_;
    public SearchState search_ = null;
    public SensorState sensor_ = null;
    public DebugInfo debug_ = null;
    public ClientStateProto.ClientState state_;
    public StorageState storage_ = null;
    public RouteContext context_ = null;
    public AudioState audio_ = null;
    /**
     * Every fresh NavigationState points at the same shared EMPTY_LIST object, so the list must
     * not be modified in place through one message, or all of them would see the change.
     */
    public IntList extras_ = IntArrayList.EMPTY_LIST;
    /**
     * Declared after the instance fields and before the static block, so registration below sees a
     * fully built default.
     */
    public static final NavigationState DEFAULT_INSTANCE = new NavigationState();
    /**
     * 2 is neither value that case 1 stores, so case 0 returns 2 until a result has been recorded.
     */
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(NavigationState.class, DEFAULT_INSTANCE);
    }

    private NavigationState() {
    }

    // Serves the message runtime's requests, selected by method index.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        boolean initialized = true;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null arg stores 0 and any other arg stores 1. For example, with a non-null
                // arg, true != true is false and 1 is chosen.
                if (arg == null) {
                    initialized = false;
                }
                this.memoizedIsInitialized = (byte) (true != initialized ? 0 : 1);
                return null;
            case 2:
                // The single verifier in the list is the one for StateType, so only that enum
                // field's numbers are checked against known values.
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", StateType.getVerifier(), "", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                // Returns a new, separate message; only case 5 hands back the shared default.
                return new NavigationState();
            case 4:
                return new NavigationStateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read into a local, followed by a re-read under the class lock,
                // makes only the first caller build the parser.
                Parser<NavigationState> parser = PARSER;
                if (parser == null) {
                    synchronized (NavigationState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class NavigationStateBuilder extends GeneratedMessageLite.Builder<NavigationState, NavigationStateBuilder> implements MessageLiteOrBuilder {
        public NavigationStateBuilder() {
            super(NavigationState.DEFAULT_INSTANCE);
        }
    }
}
