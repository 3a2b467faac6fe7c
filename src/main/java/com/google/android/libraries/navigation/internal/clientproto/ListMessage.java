/*
 * Defines a lite protocol-buffer message that combines a ParkingDetails header with a repeated
 * list of NoteGroup messages, plus its builder, a registered default instance and a lazily built
 * parser. Field initializers leave the header null, put the list on a shared empty list and mark
 * the initialization check as not yet cached. The runtime drives the message through the
 * ordinal-dispatched method, which reads or stores that check and returns schema info, new
 * instances, builders, the default instance or the parser.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.places.NoteGroup;
import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class ListMessage extends GeneratedMessageLite<ListMessage, ListMessage.Builder> implements MessageLiteOrBuilder {
    public static final ListMessage DEFAULT_INSTANCE;
    private static volatile Parser<ListMessage> PARSER;
    public int bitField0;
    public ParkingDetails header;
    /**
     * Starts on the shared empty list. Adding items therefore requires swapping in a separate list
     * first, not changing this shared one.
     */
    public ProtobufList<NoteGroup> items = (ProtobufList<NoteGroup>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    /**
     * 2 is never written by case 1, so it shows that no initialization result has been cached yet.
     */
    private byte memoizedIsInitialized = 2;

    public static final class Builder extends GeneratedMessageLite.Builder<ListMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ListMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        ListMessage listMessage = new ListMessage();
        DEFAULT_INSTANCE = listMessage;
        registerDefaultInstance(ListMessage.class, listMessage);
    }

    private ListMessage() {
    }

    // Generated-message operations, selected by ordinal.
    @Override
    public final Object a(int i, Object obj) {
        // The case is the ordinal minus one; for example, ordinal 3 gives case 2, the schema info.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Caches 0 when the argument is null and 1 otherwise.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // NoteGroup.class tells the runtime which message type to create for each list
                // element when parsing.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", NoteGroup.class, ""});
            case 3:
                return new ListMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created once with double-checked locking on the class. PARSER is
                // volatile, so other threads see the finished parser.
                Parser<ListMessage> protoType = PARSER;
                if (protoType == null) {
                    synchronized (ListMessage.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
