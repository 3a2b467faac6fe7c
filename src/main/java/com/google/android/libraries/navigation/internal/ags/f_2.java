/*
 * Declares a message type with no data fields, only the shared default instance a and the parser
 * cache b. Its dispatcher hands ap_2.a an empty array, answers case 0 with a fixed 1 and makes
 * case 1 a no-op. It builds one parser on first request under the class lock.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

// Final class to declare an empty protobuffer.
public final class f_2 extends ap_2<f_2, f_2.a_2> implements cf_2 {
    private static volatile cn_2<f_2> b;
    public static final f_2 a = new f_2();

    static {
        ap_2.a(f_2.class, a);
    }

    // Dispatches the generated-message operations by index.
    @Override
    public final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // A zero-length array, matching the lack of data fields.
                return ap_2.a(a, "", new Object[0]);
            case 3:
                return new f_2();
            case 4:
                return new f_2.a_2();
            case 5:
                return a;
            case 6: {
                cn_2 parser = f_2.b;
                if (parser == null) {
                    synchronized (f_2.class) {
                        parser = f_2.b;
                        if (parser == null) {
                            // Built around the default a and stored in volatile b for later calls.
                            parser = new ap_2.a_2<>(a);
                            f_2.b = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Private; only field a and case 3 create instances.
     */
    private f_2() {
    }

    public static final class a_2 extends ap_2.b_2<f_2, f_2.a_2> implements cf_2 {
        public a_2() {
            // Every builder starts from the shared empty default a.
            super(f_2.a);
        }
    }
}
