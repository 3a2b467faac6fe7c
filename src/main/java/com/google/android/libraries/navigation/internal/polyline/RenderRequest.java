/*
 * Carries a header, a body, a mode and flags, and serves numbered requests through a(int, Object):
 * the constant 1, null, a field table, a new instance, a new builder, the shared default or a
 * parser created once and then reused. The obj argument is never read here.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class RenderRequest extends ap_2<RenderRequest, RenderRequest.RenderRequestBuilder> implements cf_2 {
    private static volatile cn_2<RenderRequest> parser;
    public static final RenderRequest DEFAULT_INSTANCE = new RenderRequest();
    /**
     * Object fields start as null and int fields as 0 in every new instance, including
     * DEFAULT_INSTANCE.
     */
    public RenderBody body_;
    public int flags_;
    public RenderHeader header_;
    public int mode_;

    private RenderRequest() {
    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2 result;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new RenderRequest();
            case 4:
                return new RenderRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once into a local so the common path costs one read;
                // only a null result takes the class lock.
                cn_2 cached = parser;
                result = cached;
                if (cached == null) {
                    synchronized (RenderRequest.class) {
                        cn_2 current = parser;
                        result = current;
                        // Rechecked under the lock so a thread that lost the race returns the
                        // parser the winner stored.
                        if (current == null) {
                            cn_2 defaultInstanceParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            result = defaultInstanceParser;
                            parser = defaultInstanceParser;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class RenderRequestBuilder extends ap_2.b_2<RenderRequest, RenderRequestBuilder> implements cf_2 {
        public RenderRequestBuilder() {
            super(RenderRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        ap_2.a(RenderRequest.class, DEFAULT_INSTANCE);
    }
}
