/*
 * Defines a protobuf-lite message with three int fields and a string, along with the Audience
 * enum. Audience's wire numbers 0 to 3 are the only ones AudienceVerifier accepts. The runtime
 * reaches the message through dynamicMethod, which returns a marker byte, the schema with the enum
 * verifier, new instances, builders, the shared default and a parser built on first request. The
 * static block creates and registers DEFAULT_INSTANCE, and every AudienceBuilder and the parser
 * start from it.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.EnumLite;
import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/*
 * AudienceProto: message and builder carrying an audience value.
 */
public final class AudienceProto extends GeneratedMessageLite<AudienceProto, AudienceProto.AudienceBuilder> implements
        MessageLiteOrBuilder
{
    public int version;
    public String name;
    public int level;
    public int audienceType;
    public static final AudienceProto DEFAULT_INSTANCE;
    /**
     * Stays null until the first parser request; it is volatile so a thread that sees it non-null
     * also sees the parser fully constructed.
     */
    private static volatile Parser<AudienceProto> PARSER;

    private AudienceProto() {
        // Ints already default to 0, but a String would default to null, so name is set to empty
        // to keep a new or default message free of nulls.
        this.name = "";
    }

    /** Generated-message operations, selected by a 1-based index. */
    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Moves the 1-based index onto the cases below: methodToInvoke 7 becomes 6 and yields the
        // parser, while 0 becomes -1 and, like 8, falls to default and throws.
        switch (methodToInvoke - 1) {
            case 0: {
                // Returns the constant byte 1; no field is inspected.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Audience.verifier() sits among the entries so the runtime can check numbers read
                // for an enum field with AudienceVerifier, which accepts 0 to 3 and rejects, say,
                // 7. Entries are read by position, so their order must not change.
                return GeneratedMessageLite.newMessageInfo(AudienceProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "", Audience.verifier(), "" });
            }
            case 3: {
                // A fresh empty message, distinct from the shared DEFAULT_INSTANCE.
                return new AudienceProto();
            }
            case 4: {
                return new AudienceBuilder();
            }
            case 5: {

                return AudienceProto.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<AudienceProto> parser;
                // Copies the volatile field into a local so the usual already-built path costs one
                // volatile read.
                if ((parser = AudienceProto.PARSER) == null) {
                    synchronized (AudienceProto.class) {
                        parser = AudienceProto.PARSER;
                        // Checked again under the class lock because another thread may have built
                        // the parser between the first check and taking the lock; without it a
                        // second parser could be made and overwrite the first.
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(AudienceProto.DEFAULT_INSTANCE);
                            AudienceProto.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the call so the static final field and the runtime's
        // registry hold the very same object.
        registerDefaultInstance(AudienceProto.class, DEFAULT_INSTANCE = new AudienceProto());
    }

    /**
     * Declared in wire-number order, so each constant's ordinal equals its number.
     */
    public enum Audience implements EnumLite {
        AUDIENCE_UNKNOWN(0),
        AUDIENCE_DEV(1),
        AUDIENCE_GOOGLERS(2),
        AUDIENCE_PARTNERS(3);

        public final int number;

        Audience(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            // Shows identity rather than content: AUDIENCE_DEV prints its class name, an @ and its
            // identity hash in hex, then number=1 name=AUDIENCE_DEV, all inside angle brackets.
            return "<" + AudienceProto.Audience.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + number + " name=" + name() + ">";
        }

        /**
         * Unknown numbers such as 4 or -1 give null rather than an exception, and AudienceVerifier
         * turns that null into an out-of-range answer.
         */
        public static Audience forNumber(int n) {
            switch (n) {
                case 0: {
                    return Audience.AUDIENCE_UNKNOWN;
                }
                case 1: {
                    return Audience.AUDIENCE_DEV;
                }
                case 2: {
                    return Audience.AUDIENCE_GOOGLERS;
                }
                case 3: {
                    return Audience.AUDIENCE_PARTNERS;
                }
                default: {
                    return null;
                }
            }
        }

        public static EnumVerifier verifier() {
            return AudienceVerifier.INSTANCE;
        }

    }

    /**
     * AudienceBuilder: builder for AudienceProto.
     */
    public static final class AudienceBuilder extends GeneratedMessageLite.Builder<AudienceProto, AudienceProto.AudienceBuilder> implements
            MessageLiteOrBuilder
    {
        public AudienceBuilder() {
            // Starts from the shared default, so any field not set on the builder keeps its
            // default: an empty name and zero ints.
            super(AudienceProto.DEFAULT_INSTANCE);
        }
    }
}
