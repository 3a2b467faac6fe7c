/*
 * Message type holding a closed flag and an int flow, built on the ap_2 base with its own Builder.
 * A static block creates DEFAULT_INSTANCE and passes it to the base, and each Builder starts from
 * that instance. The operation method a(op, object) returns fresh reports, builders, the default
 * instance, or a parser that is made once and then shared.
 */
package com.google.android.libraries.navigation.internal.incident;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class IncidentReport extends ap_2<IncidentReport, IncidentReport.Builder> implements cf_2 {

    public static final IncidentReport DEFAULT_INSTANCE;
    private static volatile cn_2<IncidentReport> PARSER;

    public boolean closed = false;

    public int flow = 0;

    private IncidentReport() {
    }


    public static final class Builder extends ap_2.b_2<IncidentReport, IncidentReport.Builder> implements cf_2 {

        /**
         * Reads DEFAULT_INSTANCE, which needs the static block to have run; reading the field from
         * the nested class triggers that initialization first.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    public final Object a(int op, Object object) {
        // op is shifted down by one. So op 1 gives the byte 1, op 2 null, op 4 a new report, op 5
        // a new Builder, op 6 the default and op 7 the parser; op 0 or 8 throws.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", ""};
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new IncidentReport();
            case 4:
                return new IncidentReport.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily created parser, shared by all instances.
                cn_2<IncidentReport> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the volatile read outside the lock skips
                    // synchronizing once PARSER is set. The re-read inside keeps two threads from
                    // each building a parser.
                    synchronized (IncidentReport.class) {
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

    static {
        // DEFAULT_INSTANCE must be assigned before it is passed on, since Builder and the
        // operation method both read it.
        DEFAULT_INSTANCE = new IncidentReport();
        a(IncidentReport.class, DEFAULT_INSTANCE);
    }
}
