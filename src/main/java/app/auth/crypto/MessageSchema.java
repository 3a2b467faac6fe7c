/*
 * Schema for messages handled only through their unknown fields and, when the default instance has
 * them, their extensions. Equality, hashing, size and merging work on the unknown-field set from
 * UnknownFieldsHandler. parseInto reads the message-set wire layout, in which each item is a group
 * holding a type id and a message payload. It looks each type id up as an extension of the default
 * instance and keeps unmatched items as unknown fields.
 */
package app.auth.crypto;

import com.google.android.gms.internal.firebase_auth_api.zzyi;
import com.google.android.gms.internal.firebase_auth_api.zzzt;

import java.io.IOException;

public final class MessageSchema implements SchemaOps {
    public final ProtoMessage defaultInstance;
    public final ExtensionsHandler extensionSchema;
    /**
     * Fixed at construction from the default instance; when true, the extension-aware paths are
     * taken.
     */
    public final boolean hasExtensions;
    public final UnknownFieldsHandler unknownFieldSchema;

    public MessageSchema(UnknownFieldsHandler unknownFieldSchema, ExtensionsHandler extensionSchema, ProtoMessage defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override // app.auth.crypto.SchemaOps
    public final boolean equals(Object message, Object other) {
        // Two messages differ as soon as their unknown-field sets differ.
        if (!this.unknownFieldSchema.getFields(message).equals(this.unknownFieldSchema.getFields(other))) {
            return false;
        }
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(message);
            this.extensionSchema.getExtensions(other);
            throw null;
        }
        return true;
    }

    @Override // app.auth.crypto.SchemaOps
    public final int getSerializedSize(Object message) {
        UnknownFieldsHandler unknownFields = this.unknownFieldSchema;
        // Size is measured in the message-set encoding of the unknown fields, not the plain field
        // encoding.
        int size = unknownFields.getMessageSetSize(unknownFields.getFields(message));
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(message);
            throw null;
        }
        return size;
    }

    @Override // app.auth.crypto.SchemaOps
    public final void mergeFrom(Object message, byte[] data, int position, int limit, ParseRegisters registers) throws IOException {
        com.google.android.gms.internal.firebase_auth_api.e1_2 liteMessage = (com.google.android.gms.internal.firebase_auth_api.e1_2) message;
        // A message still holding the shared EMPTY instance gets its own instance from create()
        // before anything is merged into it.
        if (liteMessage.zzc == SwipeActions.EMPTY) {
            liteMessage.zzc = SwipeActions.create();
        }
        ExtendableMessage extendable = (ExtendableMessage) message;
        throw null;
    }

    @Override // app.auth.crypto.SchemaOps
    public final void mergeFrom(Object message, Object other) {
        UnknownFieldsHandler unknownFields = this.unknownFieldSchema;
        Class messageClass = Constants.messageClass;
        // The unknown fields of other are merged onto those of message, and the merged set is
        // stored back on message.
        unknownFields.setFields(message, unknownFields.merge(unknownFields.getFields(message), unknownFields.getFields(other)));
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(other);
            throw null;
        }
    }

    @Override // app.auth.crypto.SchemaOps
    public final void writeTo(Object message, OutputWriter writer) throws IOException {
        this.extensionSchema.getExtensions(message);
        throw null;
    }

    @Override // app.auth.crypto.SchemaOps
    public final int hashCode(Object message) {
        int hashCode = this.unknownFieldSchema.getFields(message).hashCode();
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(message);
            throw null;
        }
        return hashCode;
    }

    @Override // app.auth.crypto.SchemaOps
    public final void makeImmutable(Object message) {
        this.unknownFieldSchema.makeImmutable(message);
        this.extensionSchema.makeImmutable(message);
    }

    @Override // app.auth.crypto.SchemaOps
    public final void parseInto(Object message, com.google.android.gms.internal.firebase_auth_api.a1_2 reader, ExtensionLookup extensionLookup) throws IOException {
        UnknownFieldsHandler unknownFields = this.unknownFieldSchema;
        ExtensionsHandler extensions = this.extensionSchema;
        // The unknown-field builder is taken once and written back in the finally block, so fields
        // read before an exception are still kept on the message.
        Object unknownBuilder = unknownFields.getBuilder(message);
        extensions.getMutableExtensions(message);
        try {
            // The loop ends when reader.x() returns Integer.MAX_VALUE; otherwise the tag just read
            // is taken from reader.b.
            while (reader.x() != Integer.MAX_VALUE) {
                int tag = reader.b;
                // Start of a message set item group
                if (tag == 11) {
                    // Tag 11 is field 1 with wire type 3 (1 << 3 | 3), the start of an item group.
                    // Inside the group, tag 16 (field 2, varint) carries the type id, tag 26
                    // (field 3, length-delimited) carries the payload, and tag 12 (field 1, wire
                    // type 4) ends the group. typeId stays 0 if the group has no type id.
                    int typeId = 0;
                    Object extension = null;
                    zzyi messageBytes = null;
                    while (reader.x() != Integer.MAX_VALUE) {
                        int itemTag = reader.b;
                        if (itemTag == 16) {
                            typeId = reader.D();
                            // The extension is looked up as soon as the type id arrives, so a
                            // payload that comes after the id is parsed directly as that
                            // extension.
                            extension = extensions.findExtension(extensionLookup, this.defaultInstance, typeId);
                        } else if (itemTag == 26) {
                            if (extension != null) {
                                extensions.parseExtension();
                            } else {
                                // A payload seen before its type id, or for an id with no
                                // extension, is kept as raw bytes until the group ends.
                                messageBytes = reader.J();
                            }
                        } else if (!reader.o()) {
                            // Any other field inside the group is skipped; when skipping returns
                            // false, the inner loop stops, and the current tag must then be the
                            // end tag 12.
                            break;
                        }
                    }
                    if (reader.b != 12) {
                        // A group that does not close with tag 12 is rejected as malformed.
                        throw zzzt.e();
                    }
                    if (messageBytes != null) {
                        if (extension != null) {
                            extensions.parseMessageSetItem();
                        } else {
                            // Raw bytes with no matching extension are stored as a
                            // length-delimited unknown field numbered by the type id; a group with
                            // no payload adds nothing.
                            unknownFields.addLengthDelimited(unknownBuilder, typeId, messageBytes);
                        }
                    }
                } else {
                    boolean parsed;
                    // Outside groups, a length-delimited field (wire type 2) whose number, tag >>>
                    // 3, names a known extension is parsed as that extension; for example, tag 34
                    // is field 4 with wire type 2. Other length-delimited fields are merged into
                    // the unknown fields, and other wire types are skipped.
                    if ((tag & 7) == 2) {
                        Object extension = extensions.findExtension(extensionLookup, this.defaultInstance, tag >>> 3);
                        if (extension != null) {
                            extensions.parseExtension();
                            continue;
                        }
                        parsed = unknownFields.mergeField(unknownBuilder, reader);
                    } else {
                        parsed = reader.o();
                    }
                    // A false result from merging or skipping stops parsing here, leaving the rest
                    // of the input unread.
                    if (!parsed) {
                        return;
                    }
                }
            }
        } finally {
            unknownFields.setBuilder(message, unknownBuilder);
        }
    }

    @Override // app.auth.crypto.SchemaOps
    public final Object newInstance() {
        // A new instance is a partial build from the default instance's builder.
        return ((MessageBuilderBase) this.defaultInstance.newBuilder()).buildPartial();
    }

    @Override // app.auth.crypto.SchemaOps
    public final boolean isInitialized(Object message) {
        this.extensionSchema.getExtensions(message);
        throw null;
    }
}
