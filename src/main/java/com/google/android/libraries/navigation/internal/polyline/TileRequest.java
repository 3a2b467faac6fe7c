/*
 * Describes a request with width, height, a format, a timestamp, a config and a list of
 * RequestSize entries. Unlike the simpler types it keeps a byte in memoizedIsInitialized: case 0
 * reports it and case 1 sets it from whether obj is null.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class TileRequest extends ap_2.c_2<TileRequest, TileRequest.TileRequestBuilder> {
    private static volatile cn_2<TileRequest> parser;
    public static final TileRequest DEFAULT_INSTANCE = new TileRequest();
    public int bitField0_;
    public RequestConfig config_;
    /**
     * format_ and timestampMicros_ begin at -1 rather than 0 in every new object, including
     * DEFAULT_INSTANCE.
     */
    public int format_ = -1;
    public int height_;
    /**
     * Holds 2 until case 1 runs, then 0 when obj was null and 1 otherwise. Example: after a(2,
     * null), a later a(1, x) returns 0.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Every new object starts with the same static cr.b object in this field.
     */
    public be_2<RequestSize> sizes_ = (be_2<RequestSize>) (be_2) cr.b;
    public long timestampMicros_ = -1;
    public int width_;

    private TileRequest() {
    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2 result;
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            case 2:
                // RequestSize.class is the element type of sizes_.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", RequestSize.class, "", "", "", "", ""});
            case 3:
                return new TileRequest();
            case 4:
                return new TileRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cn_2 cached = parser;
                result = cached;
                if (cached == null) {
                    synchronized (TileRequest.class) {
                        cn_2 current = parser;
                        result = current;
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

    public static final class TileRequestBuilder extends ap_2.d<TileRequest, TileRequestBuilder> {
        public TileRequestBuilder() {
            super(TileRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        ap_2.a(TileRequest.class, DEFAULT_INSTANCE);
    }
}
