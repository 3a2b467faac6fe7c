/*
 * Contract taking a je.i_2 value, optionally with a SLOW or FAST mode.
 */
package com.google.android.libraries.navigation.internal.ek;

public interface o_2 {
    void a(com.google.android.libraries.navigation.internal.je.i_2 value);

    void a(com.google.android.libraries.navigation.internal.je.i_2 value, a_2 mode);

    enum a_2 {
        SLOW(u_2.UPDATE_FREQUENCY_SLOW),
        FAST(u_2.UPDATE_FREQUENCY_FAST);

        /**
         * The u_2 frequency each mode maps to: SLOW to UPDATE_FREQUENCY_SLOW, FAST to
         * UPDATE_FREQUENCY_FAST.
         */
        public final u_2 c;

        a_2(u_2 c) {
            this.c = c;
        }
    }
}
