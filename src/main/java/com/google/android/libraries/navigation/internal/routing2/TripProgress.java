/*
 * Holds three ints and a field of type Object as a message type on ap_2, with a builder and a
 * lazily created parser. No cached byte is kept, so case 0 of the dispatch method always returns 1
 * and case 1 ignores its argument.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class TripProgress extends ap_2<TripProgress, TripProgress.TripProgressBuilder> implements cf_2 {
    public static final TripProgress DEFAULT_INSTANCE = new TripProgress();

    static {
        ap_2.a(TripProgress.class, DEFAULT_INSTANCE);
    }

    private TripProgress() {
    }

    public static final class TripProgressBuilder extends ap_2.b_2<TripProgress, TripProgressBuilder> implements cf_2 {
        public TripProgressBuilder() {
            super(TripProgress.DEFAULT_INSTANCE);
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
                Object[] objects = new Object[]{"", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new TripProgress();
            case 4:
                return new TripProgressBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Copying the volatile field into a local means a caller who finds a parser
                // already present reads the field only once and never takes the lock.
                cn_2 parser = PARSER;
                if (parser == null) {
                    synchronized (TripProgress.class) {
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

    public int flags;

    public int kind;

    /**
     * Declared as Object, so it can hold any reference type, and it starts null. A reader that
     * casts it gets a ClassCastException if the held type differs.
     */
    public Object value;

    public int tag;

    private static volatile cn_2<TripProgress> PARSER;
}
