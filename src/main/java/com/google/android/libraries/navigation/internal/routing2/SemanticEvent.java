/*
 * Holds a string label and two ints as a message type on ap_2, with a builder and a lazily created
 * parser. It also defines SemanticEventType, a four-constant enum whose verifier is passed in the
 * array built in case 2. forNumber maps 0 to 3 back to constants, and the verifier accepts just
 * those numbers. No cached byte is kept, so case 0 always returns 1.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class SemanticEvent extends ap_2<SemanticEvent, SemanticEvent.SemanticEventBuilder> implements cf_2 {
    public static final SemanticEvent DEFAULT_INSTANCE = new SemanticEvent();

    static {
        ap_2.a(SemanticEvent.class, DEFAULT_INSTANCE);
    }

    private SemanticEvent() {
        // Only the label needs setting so that it is never null on a fresh instance; eventCode and
        // eventType start at 0.
        label = "";
    }

    public static final class SemanticEventBuilder extends ap_2.b_2<SemanticEvent, SemanticEventBuilder> implements cf_2 {
        public SemanticEventBuilder() {
            super(SemanticEvent.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by a 1-based ordinal.
    @Override
    public final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // As in the other enum-bearing types here, the verifier is the last entry and
                // follows the strings.
                Object[] objects = new Object[]{"", "", "", SemanticEventType.getVerifier()};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new SemanticEvent();
            case 4:
                return new SemanticEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                cn_2 parser = PARSER;
                if (parser == null) {
                    // This second null check inside the lock stops two threads that both saw null
                    // from each creating and publishing a parser.
                    synchronized (SemanticEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int eventCode;

    public int eventType;

    public String label;

    private static volatile cn_2<SemanticEvent> PARSER;

    public enum SemanticEventType implements aw {
        DEFAULT_NO_SEMANTIC_EQUIVALENT(0),
        ETA(1),
        REROUTE_TAKE_ACTION_CUE(2),
        UPDATED_ETA(3);
        /**
         * Because this field is public, callers can read the number directly. Reading it and
         * calling a() always give the same value.
         */
        public final int value;

        SemanticEventType(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return value;
        }

        @Override
        public final String toString() {
            // The identity hash in the output changes between runs, so the result is for display
            // only. Code that needs the constant should use value or name().
            return "<" + SemanticEventType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + ">";
        }

        /**
         * For example, forNumber(3) gives UPDATED_ETA and forNumber(4) gives null, so callers must
         * handle a null result.
         */
        public static SemanticEventType forNumber(int i) {
            switch (i) {
                case 0:
                    return DEFAULT_NO_SEMANTIC_EQUIVALENT;
                case 1:
                    return ETA;
                case 2:
                    return REROUTE_TAKE_ACTION_CUE;
                case 3:
                    return UPDATED_ETA;
                default:
                    return null;
            }
        }

        /**
         * Returns the one shared verifier object that SemanticEventTypeVerifier holds.
         */
        public static ay getVerifier() {
            return SemanticEventTypeVerifier.INSTANCE;
        }
    }
}
