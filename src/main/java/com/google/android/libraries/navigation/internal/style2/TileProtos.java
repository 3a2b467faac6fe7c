/*
 * Declares the TileParams message with six integer fields, the LabelMode enum, and four extension
 * fields that attach values to JoinStyle, Polyline and StrokeStyle2 messages. TileParams creates
 * and registers its default instance at class initialization, and its builder, parser and schema
 * all come from that instance through dynamicMethod. The enum's value map turns wire numbers into
 * constants for the label-mode extension.
 */
package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.proto.EncodedTrip;
import com.google.android.libraries.navigation.internal.proto.FieldType;
import com.google.android.libraries.navigation.internal.proto.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.proto.ProtoEnum;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.WidthUtil;
import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.polyline.Polyline;
import com.google.android.libraries.navigation.internal.mapstyle.StrokeStyle2;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;

public final class TileProtos {

    public static final class TileParams extends ProtoMessage<TileParams, TileParams.TileParamsBuilder> implements MessageLiteOrBuilder {
        public static final TileParams DEFAULT_INSTANCE;
        private static volatile ProtoType<TileParams> PARSER;

        public int flags;
        public int order;
        public int minZoom;
        public int maxZoom;
        public int layer;
        public int priority;

        private TileParams() {
        }

        @Override
        public final Object dynamicMethod(int methodToInvoke, Object arg) {
            // Dispatches on methodToInvoke - 1 and returns, in order: a byte 1, null, the message
            // info built from the object array, a new instance, a new builder, the shared default
            // instance or the parser. Any other value throws UnsupportedOperationException.
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", "", "", "", "", FieldSpec.verifier(), ""};
                    return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new TileParams();
                case 4:
                    return new TileParamsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Lazily created parser, guarded by double-checked locking.
                    ProtoType<TileParams> parser = PARSER;
                    if (parser == null) {
                        synchronized (TileParams.class) {
                            // Re-reading the volatile field under the lock stops two threads that
                            // both saw null from each storing their own parser.
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs at class initialization, before any builder exists; the TileParamsBuilder
            // constructor relies on DEFAULT_INSTANCE being set here.
            TileParams messageLite = new TileParams();
            DEFAULT_INSTANCE = messageLite;
            ProtoMessage.registerDefaultInstance(TileParams.class, messageLite);
        }

        public static final class TileParamsBuilder extends MessageBuilder<TileParams, TileParamsBuilder> implements MessageLiteOrBuilder {
            public TileParamsBuilder() {
                super(TileParams.DEFAULT_INSTANCE);
            }
        }
    }

    public enum LabelMode implements ProtoEnum {
        DEFAULT(0),
        DRAW_OVER_LABELS(1),
        DRAW_OVER_LABELS_AND_CALLOUTS(2);

        /**
         * Used by labelModeExtension to turn a stored number into a constant through forNumber.
         */
        public static final WidthUtil<LabelMode> VALUE_MAP = new LabelModeMap();
        private final int number;

        LabelMode(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        @Override
        public final String toString() {
            // The identity hash makes this string vary from run to run; name() or getNumber() give
            // stable values.
            return "<" + LabelMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
        }

        /**
         * Returns null for any number other than 0, 1 or 2, e.g. 3 or -1.
         */
        public static LabelMode forNumber(int i) {
            if (i == 0) {
                return DEFAULT;
            }
            if (i == 1) {
                return DRAW_OVER_LABELS;
            }
            if (i != 2) {
                return null;
            }
            return DRAW_OVER_LABELS_AND_CALLOUTS;
        }
    }

    /**
     * Extension handles, each set once in the static block below.
     */
    public static final ProtoMessage.GeneratedExtension<JoinStyle, Integer> zoomExtension;
    public static final ProtoMessage.GeneratedExtension<Polyline, LabelMode> labelModeExtension;
    public static final ProtoMessage.GeneratedExtension<StrokeStyle2, EncodedTrip> primaryExtension;
    public static final ProtoMessage.GeneratedExtension<StrokeStyle2, EncodedTrip> secondaryExtension;

    static {
        // Each call supplies the extended message's default instance, the default value, an
        // optional enum value map, the extension number and the wire type; zoomExtension is an
        // INT32 on JoinStyle with default 0.
        Integer num = 0;
        JoinStyle joinStyle = JoinStyle.DEFAULT_INSTANCE;
        FieldType fieldType = FieldType.INT32;
        zoomExtension = ProtoMessage.newSingularGeneratedExtension(joinStyle, num, null, null, 152385273, fieldType, Integer.class);
        // This is the only extension that passes a value map, so stored numbers become LabelMode
        // constants through forNumber; its default is DEFAULT.
        labelModeExtension = ProtoMessage.newSingularGeneratedExtension(Polyline.DEFAULT_INSTANCE, LabelMode.DEFAULT, null, LabelMode.VALUE_MAP, 190163504, FieldType.ENUM, LabelMode.class);

        StrokeStyle2 strokeStyle2 = StrokeStyle2.DEFAULT_INSTANCE;
        EncodedTrip encodedTrip = EncodedTrip.EMPTY;
        FieldType fieldType2 = FieldType.BYTES;
        // Both StrokeStyle2 extensions are BYTES fields defaulting to EncodedTrip.EMPTY, told
        // apart only by their distinct numbers.
        primaryExtension = ProtoMessage.newSingularGeneratedExtension(strokeStyle2, encodedTrip, null, null, 276118930, fieldType2, EncodedTrip.class);
        secondaryExtension = ProtoMessage.newSingularGeneratedExtension(strokeStyle2, encodedTrip, null, null, 276601244, fieldType2, EncodedTrip.class);
    }
}
