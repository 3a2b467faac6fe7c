/*
 * Defines the ClientInfo message for the protobuf lite runtime. It has a fixed set of public int,
 * String and boolean fields, a builder, and three nested enums whose forNumber lookups back the
 * verifiers named in its message info. The runtime drives the class through dynamicMethod, which
 * returns the shared default instance, new instances, builders or a lazily created parser. The
 * static block registers the default instance when the class loads, so the runtime can look it up
 * by class.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.clientproto.ClientFeature;
import com.google.android.libraries.navigation.internal.clientproto.NetworkType2;
import com.google.android.libraries.navigation.internal.common.CommonProto;
import com.google.android.libraries.navigation.internal.protobuf.EnumLite;
import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class ClientInfoProto {

    public static final class ClientInfo extends GeneratedMessageLite<ClientInfo, ClientInfo.ClientInfoBuilder> implements MessageLiteOrBuilder {
        /**
         * Stays null until case 6 of dynamicMethod first runs. It is volatile so that a parser
         * published under the lock is also seen by threads that skip the lock.
         */
        private static volatile Parser<ClientInfo> PARSER = null;
        public int bits = 0;
        /**
         * Starts at 1, which RendererType.forNumber maps to GMM6, while every other int field here
         * starts at 0.
         */
        public int rendererType_ = 1;
        public int locale_ = 0;
        public int screenWidth_ = 0;
        public int screenHeight_ = 0;
        public int screenDensity_ = 0;
        public String sdkVersion_ = "";
        public int deviceType_ = 0;
        public String appName_ = "";
        public String model_ = "";
        public String buildId_ = "";
        public int sdkType_ = 0;
        public int networkType_ = 0;
        public int memoryMb_ = 0;
        public int diskMb_ = 0;
        public int cpuCount_ = 0;
        public int batteryLevel_ = 0;
        public int orientation_ = 0;
        public boolean isTablet_ = false;
        /**
         * One shared instance that every builder starts from and that case 5 returns, so changing
         * its fields would change what all of them see.
         */
        public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();

        static {
            GeneratedMessageLite.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
        }

        private ClientInfo() {
        }

        // Serves the message runtime's requests, selected by method index.
        @Override
        public final Object dynamicMethod(int method, Object arg) {
            // The runtime's method index is shifted down by one before dispatch, so index 1
            // reaches case 0 and index 7 reaches case 6. Any index outside 1 to 7 falls to default
            // and throws.
            switch (method - 1) {
                case 0:
                    // Always reports 1, and case 1 stores nothing, so a ClientInfo counts as
                    // initialized whatever its fields hold.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Places each enum field's verifier in the list so the runtime checks incoming
                    // numbers with the RendererType, DeviceType, CommonType, SdkType, NetworkType2
                    // and ClientFeature lookups.
                    Object[] objects = {"", "", "", "", RendererType.getVerifier(), "", "", "", "", "", "", DeviceType.getVerifier(), "", "", CommonProto.CommonMessage.CommonType.getVerifier(), "", "", "", "", SdkType.getVerifier(), "", NetworkType2.getVerifier(), "", ClientFeature.getVerifier(), ""};
                    return newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new ClientInfo();
                case 4:
                    return new ClientInfoBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked creation: the volatile field is read once into a local and
                    // re-read under the class lock, so only the first thread to get there builds
                    // the parser and later calls reuse it.
                    Parser<ClientInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ClientInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Starts from the shared DEFAULT_INSTANCE rather than from a fresh message.
         */
        public static final class ClientInfoBuilder extends GeneratedMessageLite.Builder<ClientInfo, ClientInfoBuilder> implements MessageLiteOrBuilder {
            public ClientInfoBuilder() {
                super(ClientInfo.DEFAULT_INSTANCE);
            }
        }

        /**
         * Numbers 0 to 4 map to constants. forNumber returns null for anything else, and
         * DeviceTypeVerifier treats that null as out of range.
         */
        public enum DeviceType implements EnumLite {
            UNKNOWN_DEVICE_TYPE(0),
            PHONE(1),
            TABLET(2),
            WEARABLE(3),
            IPOD_LIKE(4);
            
            public final int value;

            DeviceType(int i) {
                this.value = i;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final String toString() {
                // Includes the identity hash, so the same constant prints different text in
                // different runs; only the tail stays stable, e.g. number=2 name=TABLET>.
                return "<" + DeviceType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
            }

            /**
             * Nested checks return the constant for 0 to 4 and null otherwise. For example, 3
             * passes the first three tests, fails i != 3 and returns WEARABLE.
             */
            public static DeviceType forNumber(int i) {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    return null;
                                }
                                return IPOD_LIKE;
                            }
                            return WEARABLE;
                        }
                        return TABLET;
                    }
                    return PHONE;
                }
                return UNKNOWN_DEVICE_TYPE;
            }

            /**
             * Returns the shared verifier that the message info lists for this enum's field.
             */
            public static EnumVerifier getVerifier() {
                return DeviceTypeVerifier.INSTANCE;
            }
        }

        public enum RendererType implements EnumLite {
            UNKNOWN_RENDERER(0),
            GMM6(1),
            MIRTH(2),
            LITE_MODE(3),
            ROCKET(4),
            HENNA(5),
            PHOENIX(6);
            
            public final int value;

            RendererType(int i) {
                this.value = i;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final String toString() {
                return "<" + RendererType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
            }

            /**
             * Same mapping as DeviceType but written as a switch: 0 to 6 each give a constant,
             * e.g. 4 gives ROCKET, and any other value, negatives included, gives null.
             */
            public static RendererType forNumber(int i) {
                switch (i) {
                    case 0:
                        return UNKNOWN_RENDERER;
                    case 1:
                        return GMM6;
                    case 2:
                        return MIRTH;
                    case 3:
                        return LITE_MODE;
                    case 4:
                        return ROCKET;
                    case 5:
                        return HENNA;
                    case 6:
                        return PHOENIX;
                    default:
                        return null;
                }
            }

            public static EnumVerifier getVerifier() {
                return RendererTypeVerifier.INSTANCE;
            }
        }

        public enum SdkType implements EnumLite {
            UNKNOWN_SDK_TYPE(0),
            MAPS(1),
            NAVIGATION(2);
            
            public final int value;

            SdkType(int i) {
                this.value = i;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final String toString() {
                return "<" + SdkType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
            }

            /**
             * Accepts only 0, 1 and 2. For example, 2 skips the first two branches and returns
             * NAVIGATION, while 3 returns null.
             */
            public static SdkType forNumber(int i) {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            return null;
                        }
                        return NAVIGATION;
                    }
                    return MAPS;
                }
                return UNKNOWN_SDK_TYPE;
            }

            public static EnumVerifier getVerifier() {
                return SdkTypeVerifier.INSTANCE;
            }
        }
    }
}
