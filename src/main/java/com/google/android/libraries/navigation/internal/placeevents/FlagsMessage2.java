/*
 * Holds five public boolean flags and one int level, and exposes them through the same selector
 * method, a(int, Object), used by the other message types here. That method returns a fixed flag,
 * the result of a(...) on the default instance, new instances or builders, the default instance,
 * or a parser created once and cached. The default instance is created at class initialization and
 * passed to ap_2.a afterwards.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class FlagsMessage2 extends ap_2<
        FlagsMessage2, FlagsMessage2.FlagsMessageBuilder>
        implements cf_2 {
    public static final FlagsMessage2 defaultInstance = new FlagsMessage2();
    private static volatile cn_2<FlagsMessage2> parserCache;

    public static final class FlagsMessageBuilder extends
            ap_2.b_2<FlagsMessage2, FlagsMessageBuilder>
            implements cf_2 {
        public FlagsMessageBuilder() {
            super(defaultInstance);
        }
    }

    /**
     * These public fields are plain Java fields, so a new instance starts with every boolean false
     * and level at 0 until a caller writes them.
     */
    public boolean active;
    public boolean enabled;
    public boolean hidden;
    public boolean locked;
    public int level;
    public boolean visible;

    @Override
    public final Object a(int i, Object obj) {
        cn_2<FlagsMessage2> parser;
        // Codes are shifted down by one, so code 1 reaches case 0 and any code outside 1 through 7
        // throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return a(defaultInstance, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new FlagsMessage2();
            case 4:
                return new FlagsMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The volatile field is copied to a local, then checked again under the class
                // lock, so concurrent first calls still create only one parser.
                parser = parserCache;
                if (parser == null) {
                    synchronized (FlagsMessage2.class) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(defaultInstance);
                            parserCache = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after defaultInstance is assigned, because static initializers execute in source
        // order.
        ap_2.a(FlagsMessage2.class, defaultInstance);
    }

    private FlagsMessage2() {
    }
}
