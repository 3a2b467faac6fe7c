/*
 * Holds one WrappedContent field named wrapped and answers numbered operation codes through a(int,
 * Object), including a memo byte that case 1 overwrites. The static block creates DEFAULT_INSTANCE
 * at class initialization. Builders start from it, and case 6 builds the parser from it once.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class WrapperMessage extends ap_2<WrapperMessage, WrapperMessage.Builder> implements cf_2 {
    public int bitField0;
    public WrappedContent wrapped;
    private byte memoizedIsInitialized;
    public static final WrapperMessage DEFAULT_INSTANCE;
    private static volatile cn_2<WrapperMessage> PARSER;

    private WrapperMessage() {
        // 2 marks that case 1 has not yet stored a value for this instance.
        memoizedIsInitialized = 2;
    }

    static {
        WrapperMessage wrapperMessage = new WrapperMessage();
        DEFAULT_INSTANCE = wrapperMessage;
        a(WrapperMessage.class, wrapperMessage);
    }

    @Override
    public final Object a(int i, Object obj) {
        // Operation codes of the message runtime start at 1.
        switch (i - 1) {
        case 0:
            return memoizedIsInitialized;
        case 1:
            // A non-null obj stores 1 and a null obj stores 0, so a(2, new Object()) followed by
            // a(1, null) returns 1.
            memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
            return null;
        case 2:
            // Two entries for the field table built against DEFAULT_INSTANCE.
            Object[] objects = new Object[]{"", ""};
            return a(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new WrapperMessage();
        case 4:
            return new Builder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            // A local copy of the volatile field, rechecked under the class lock, so only one
            // parser is ever published.
            cn_2<WrapperMessage> parser = PARSER;
            if (parser == null) {
                synchronized (WrapperMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        default:
            throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ap_2.b_2<WrapperMessage, Builder> implements cf_2 {
        public Builder() {
            super(WrapperMessage.DEFAULT_INSTANCE);
        }
    }
}
