/*
 * Defines the ClientRequest message, which holds a long, an int and eight message-typed fields
 * including a ClientPayload. It also registers the message as an extension so that it can travel
 * inside a RouteStepsProto.StepIndicesProto. The static block first registers the default instance
 * and then builds the extension from it, which relies on static initializers running in source
 * order. dynamicMethod serves the runtime and memoizes initialization in a byte, as ClientPayload
 * does.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.route.RouteContext;
import com.google.android.libraries.navigation.internal.state.RequestMetadata;
import com.google.android.libraries.navigation.internal.state.RouteInfo;
import com.google.android.libraries.navigation.internal.state.TraceInfo;
import com.google.android.libraries.navigation.internal.styles.RouteStyle;

public final class ClientRequest extends GeneratedMessageLite<ClientRequest, ClientRequest.ClientRequestBuilder> implements MessageLiteOrBuilder {
    /**
     * Assigned in the static block; it lets a StepIndicesProto carry one ClientRequest as field
     * number 363.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RouteStepsProto.StepIndicesProto, ClientRequest> clientExtension;
    private static volatile Parser<ClientRequest> PARSER = null;
    public int bitField0_;
    public RequestHeader header_ = null;
    public Guidance session_ = null;
    public long timestamp_ = 0;
    public RouteInfo route_ = null;
    public int flags_ = 0;
    public TraceInfo trace_ = null;
    public RouteContext context_ = null;
    public RequestMetadata metadata_ = null;
    public RouteStyle clientId_ = null;
    public ClientPayload payload_ = null;
    /**
     * Must be assigned before the static block below runs, because both the registration and the
     * extension read it. Declaring it above the block guarantees that order.
     */
    public static final ClientRequest DEFAULT_INSTANCE = new ClientRequest();
    /**
     * Starts at 2 so that case 0 can report that case 1 has not stored a result yet.
     */
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(ClientRequest.class, DEFAULT_INSTANCE);
        // Arguments in order: the message being extended, the value returned when the field is
        // absent, the default used to parse the field, no enum map because the field is a message,
        // field number 363, the field type, and the value class.
        clientExtension = newSingularGeneratedExtension(RouteStepsProto.StepIndicesProto.DEFAULT_INSTANCE, DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 363, FieldType.MESSAGE, ClientRequest.class);
    }

    private ClientRequest() {
    }

    // Serves the message runtime's requests, selected by method index.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        boolean initialized = true;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null arg stores 0 and a non-null arg stores 1, the same as in ClientPayload.
                if (arg == null) {
                    initialized = false;
                }
                this.memoizedIsInitialized = (byte) (true != initialized ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ClientRequest();
            case 4:
                return new ClientRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only the first thread past the locked re-read creates the parser; every later
                // call returns that same object.
                Parser<ClientRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientRequest.class) {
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

    public static final class ClientRequestBuilder extends GeneratedMessageLite.Builder<ClientRequest, ClientRequestBuilder> implements MessageLiteOrBuilder {
        public ClientRequestBuilder() {
            super(ClientRequest.DEFAULT_INSTANCE);
        }
    }
}
