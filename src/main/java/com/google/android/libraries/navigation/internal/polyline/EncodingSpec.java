/*
 * Holds three int fields and answers numbered requests through a(int, Object), which returns the
 * constant 1, null, a field table, a fresh instance, a builder, the shared default instance or a
 * parser built once. Its table array carries the EncodingType and PixelResolution verifiers, so
 * the number checks those verifiers make are tied to this type.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class EncodingSpec extends ap_2<EncodingSpec, EncodingSpec.EncodingSpecBuilder> implements cf_2 {
    private static volatile cn_2<EncodingSpec> parser;
    /**
     * Assigned before the static block runs, so the registration below and every builder receive
     * the same non-null object.
     */
    public static final EncodingSpec DEFAULT_INSTANCE = new EncodingSpec();
    public int firstValue_;
    public int secondValue_;
    public int thirdValue_;

    private EncodingSpec() {
    }

    @Override
    public final Object a(int i, Object obj) {
        cn_2 result;
        // Shifting by one means i=1 returns 1, i=2 returns null, and so on up to i=7 for the
        // parser; i=0 or i=8 and above throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", EncodingType.internalGetVerifier(), "", PixelResolution.internalGetVerifier()});
            case 3:
                return new EncodingSpec();
            case 4:
                return new EncodingSpecBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lock is taken only while parser is still null, and the second read inside it
                // stops two racing threads from each storing their own; volatile lets other
                // threads see the finished object.
                cn_2 cached = parser;
                result = cached;
                if (cached == null) {
                    synchronized (EncodingSpec.class) {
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

    public static final class EncodingSpecBuilder extends ap_2.b_2<EncodingSpec, EncodingSpecBuilder> implements cf_2 {
        public EncodingSpecBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        ap_2.a(EncodingSpec.class, DEFAULT_INSTANCE);
    }
}
