/*
 * Defines a lite protocol-buffer message that carries two repeated lists of Entry messages, with a
 * builder, a registered default instance and a lazily built parser. The constructor points both
 * lists at one shared empty list and marks the initialization check as not yet cached. The runtime
 * calls the ordinal-dispatched method to get schema info, fresh instances, builders, the default
 * instance or the parser, and to read or store the cached initialization result.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class EntryListMessage extends GeneratedMessageLite<EntryListMessage, EntryListMessage.Builder> implements MessageLiteOrBuilder {
    public static final EntryListMessage DEFAULT_INSTANCE;
    private static volatile Parser<EntryListMessage> PARSER = null;
    /**
     * Caches the initialization check. The constructor sets it to 2, a value that case 1 never
     * writes, so a stored 0 or 1 shows that a result has been recorded.
     */
    private byte memoizedIsInitialized;
    public ProtobufList<Entry> entries;
    public ProtobufList<Entry> otherEntries;

    public static final class Builder extends GeneratedMessageLite.Builder<EntryListMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(EntryListMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        EntryListMessage entryListMessage = new EntryListMessage();
        DEFAULT_INSTANCE = entryListMessage;
        // The instance is registered under this class so the runtime can look up the default by
        // type.
        registerDefaultInstance(EntryListMessage.class, entryListMessage);
    }

    private EntryListMessage() {
        this.memoizedIsInitialized = 2;
        // Both fields alias the same empty list instance, which other messages also share. Code
        // that adds elements must first give a field its own list, never change this one.
        ProtobufList<Entry> protoList = (ProtobufList<Entry>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
        this.entries = protoList;
        this.otherEntries = protoList;
    }

    // Generated-message operations, selected by ordinal.
    @Override
    public final Object a(int i, Object obj) {
        // Subtracting one from the ordinal picks the case: ordinal 1 reads the cached check,
        // ordinal 2 stores it, and ordinal 7 returns the parser.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null argument stores 0 and any other argument stores 1, replacing the initial
                // 2.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Entry.class appears twice, once per list, so the runtime knows which message
                // type to build for the list elements while parsing.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", Entry.class, "", Entry.class});
            case 3:
                // Returns a fresh instance for the runtime to fill, never the shared default.
                return new EntryListMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built only once. The lock is taken only while PARSER is still
                // null, and PARSER is re-read under the lock so a parser set by another thread is
                // kept.
                Parser<EntryListMessage> protoType = PARSER;
                if (protoType == null) {
                    synchronized (EntryListMessage.class) {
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
