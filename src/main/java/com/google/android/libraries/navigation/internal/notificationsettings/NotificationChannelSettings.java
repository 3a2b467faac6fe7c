/*
 * Defines a message type holding a map from Integer keys to ChannelState values, with a nested
 * ChannelState message and its NotificationChannelState enum. Each message class creates and
 * registers a shared default instance at class load. Each answers requests through one method a
 * that switches on a numeric code: new instance, builder, default instance, lazily built parser or
 * a description. Builders start from the default instance, which the static block sets before any
 * builder can be made.
 */
package com.google.android.libraries.navigation.internal.notificationsettings;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.bw;
import com.google.android.libraries.navigation.internal.afo.by;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.eh_2;

public final class NotificationChannelSettings extends ap_2<NotificationChannelSettings, NotificationChannelSettings.NotificationChannelSettingsBuilder>
        implements cf_2 {
    private static volatile cn_2<NotificationChannelSettings> PARSER;

    public static final NotificationChannelSettings DEFAULT_INSTANCE;

    /**
     * Set to by.a in every new instance; keys are Integer and values are ChannelState messages.
     */
    public by<Integer, ChannelState> channelStates;

    static {
        NotificationChannelSettings defaultInstance = new NotificationChannelSettings();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default instance with ap_2 right after it is created and stored.
        ap_2.a(NotificationChannelSettings.class, defaultInstance);
    }

    private NotificationChannelSettings() {
        channelStates = (by<Integer, ChannelState>) by.a;
    }

    /**
     * Subtracts 1 from method and dispatches on the result: 0 gives Byte 1, 1 gives null, 2 a
     * description, 3 a new message, 4 a new builder, 5 the default instance, 6 the parser.
     * Example: method 7 gives ordinal 6 and returns the parser; method 8 or 0 throws
     * UnsupportedOperationException.
     */
    @Override
    public final Object a(int method, Object arg) {
        int ordinal = method - 1;
        if (ordinal == 3) {
            return new NotificationChannelSettings();
        }
        if (ordinal == 4) {
            return new NotificationChannelSettings.NotificationChannelSettingsBuilder();
        }
        if (ordinal == 5) {
            return NotificationChannelSettings.DEFAULT_INSTANCE;
        }
        if (ordinal == 6) {
            // Double-checked locking: the volatile field is read without the lock and again inside
            // it, so at most one parser is created even when threads race, and later calls skip
            // the lock.
            cn_2 parser = NotificationChannelSettings.PARSER;
            if (parser == null) {
                synchronized (NotificationChannelSettings.class) {
                    parser = NotificationChannelSettings.PARSER;
                    if (parser == null) {
                        parser = new ap_2.a_2<>(NotificationChannelSettings.DEFAULT_INSTANCE);
                        NotificationChannelSettings.PARSER = parser;
                    }
                }
            }
            return parser;
        }
        if (ordinal == 2) {
            Object[] objects = new Object[2];
            objects[0] = "";
            // Unlike ChannelState, which passes an empty array, this message passes the map
            // default entry.
            objects[1] = NotificationChannelSettings.ChannelStateMapDefaults.CHANNEL_STATES_DEFAULT_ENTRY;
            return ap_2.a(DEFAULT_INSTANCE, "", objects);
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 0) {
            return Byte.valueOf((byte) 1);
        }
        throw new UnsupportedOperationException();
    }

    public static final class NotificationChannelSettingsBuilder
            extends ap_2.b_2<NotificationChannelSettings, NotificationChannelSettings.NotificationChannelSettingsBuilder>
            implements cf_2 {

        public NotificationChannelSettingsBuilder() {
            super(NotificationChannelSettings.DEFAULT_INSTANCE);
        }
    }

    /**
     * Message with no fields of its own. Its method a uses the same codes as the outer class but
     * passes an empty object array for the description, and its default instance serves as the
     * map's default value.
     */
    public static final class ChannelState extends ap_2<ChannelState, ChannelState.ChannelStateBuilder> implements cf_2 {
        private static volatile cn_2<ChannelState> PARSER;

        public static final ChannelState DEFAULT_INSTANCE;

        static {
            ChannelState defaultInstance = new ChannelState();
            DEFAULT_INSTANCE = defaultInstance;
            ap_2.a(ChannelState.class, defaultInstance);
        }

        private ChannelState() {
        }

        @Override
        public final Object a(int method, Object arg) {
            int ordinal = method - 1;
            if (ordinal == 3) {
                return new ChannelState();
            }
            if (ordinal == 4) {
                return new ChannelState.ChannelStateBuilder();
            }
            if (ordinal == 5) {
                return ChannelState.DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                cn_2 parser = ChannelState.PARSER;
                if (parser == null) {
                    synchronized (ChannelState.class) {
                        parser = ChannelState.PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(ChannelState.DEFAULT_INSTANCE);
                            ChannelState.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            if (ordinal == 2) {
                Object[] objects = new Object[0];
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            if (ordinal == 1) {
                return null;
            }
            if (ordinal == 0) {
                return Byte.valueOf((byte) 1);
            }
            throw new UnsupportedOperationException();
        }

        public static final class ChannelStateBuilder
                extends ap_2.b_2<ChannelState, ChannelState.ChannelStateBuilder>
                implements cf_2 {

            public ChannelStateBuilder() {
                super(ChannelState.DEFAULT_INSTANCE);
            }
        }

        /**
         * Numbered states 0 to 3; a() returns the assigned number, which for these four constants
         * equals the ordinal.
         */
        public enum NotificationChannelState implements aw {
            UNKNOWN_STATE(0),
            ENABLED(1),
            INBOX_ONLY(2),
            DISABLED(3);

            private final int value;

            NotificationChannelState(int value) {
                this.value = value;
            }

            /**
             * Includes the identity hash in hex, so the text differs between instances and can
             * differ between runs; it is for reading, not for parsing or comparison.
             */
            @Override
            public final String toString() {
                String name = NotificationChannelState.class.getName();
                int hashCode = System.identityHashCode(this);
                return "<" + name + "@" + Integer.toHexString(hashCode) + " number=" + this.value + " name=" + name() + '>';
            }

            @Override
            public final int a() {
                return this.value;
            }
        }
    }

    /**
     * Holds the map entry default: an INT32 key defaulting to 0 and a MESSAGE value defaulting to
     * the ChannelState default instance.
     */
    public static final class ChannelStateMapDefaults {
        public static final bw<Integer, ChannelState> CHANNEL_STATES_DEFAULT_ENTRY =
                bw.a(eh_2.INT32, 0, eh_2.MESSAGE, ChannelState.DEFAULT_INSTANCE);
    }
}
