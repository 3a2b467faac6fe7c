/*
 * Defines a message type with three public fields, a boolean, a long and an int, around one
 * default instance built at class initialization. The indexed switch in a gives the runtime a
 * fresh instance, a Builder seeded from the default instance, the default itself, or a single
 * lazily built parser. The static block passes the class and the default instance to ap_2.a.
 */
package com.google.android.libraries.navigation.internal.placeevents;

public final class IncidentUpdate extends com.google.android.libraries.navigation.internal.afo.ap_2<com.google.android.libraries.navigation.internal.placeevents.IncidentUpdate, com.google.android.libraries.navigation.internal.placeevents.IncidentUpdate.Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    public static final com.google.android.libraries.navigation.internal.placeevents.IncidentUpdate DEFAULT_INSTANCE = new com.google.android.libraries.navigation.internal.placeevents.IncidentUpdate();
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<com.google.android.libraries.navigation.internal.placeevents.IncidentUpdate> parser;
    /**
     * The private constructor sets nothing, so all three fields start at the Java defaults false,
     * 0L and 0 in every new instance, DEFAULT_INSTANCE included.
     */
    public boolean enabled_;
    public long timestamp_;
    public int bitField0_;

    // Answers the message runtime's requests, selected by index.
    @Override
    public final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // A fresh three-entry array is built on each call to this case and passed with
                // DEFAULT_INSTANCE to ap_2.a.
                Object[] objArr = {"", "", ""};
                return com.google.android.libraries.navigation.internal.afo.ap_2.a(DEFAULT_INSTANCE, "", objArr);
            }
            case 3:
                return new com.google.android.libraries.navigation.internal.placeevents.IncidentUpdate();
            case 4:
                return new com.google.android.libraries.navigation.internal.placeevents.IncidentUpdate.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.android.libraries.navigation.internal.afo.cn_2 currentParser = parser;
                // Only the first caller after startup takes the lock. The re-check inside keeps a
                // second waiting thread from replacing the parser the first one stored.
                if (currentParser == null) {
                    synchronized (com.google.android.libraries.navigation.internal.placeevents.IncidentUpdate.class) {
                        currentParser = parser;
                        if (currentParser == null) {
                            currentParser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(DEFAULT_INSTANCE);
                            parser = currentParser;
                        }
                    }
                }
                return currentParser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The field initializer for DEFAULT_INSTANCE comes first in the text, so it runs before
        // this block and a non-null instance is passed.
        com.google.android.libraries.navigation.internal.afo.ap_2.a(com.google.android.libraries.navigation.internal.placeevents.IncidentUpdate.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so new instances come only from inside this class: from the DEFAULT_INSTANCE
     * initializer and from case 3 of a.
     */
    private IncidentUpdate() {
    }

    public static final class Builder extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<com.google.android.libraries.navigation.internal.placeevents.IncidentUpdate, Builder> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public Builder() {
            super(com.google.android.libraries.navigation.internal.placeevents.IncidentUpdate.DEFAULT_INSTANCE);
        }
    }
}
