/*
 * Fills session fields of a ClientInfo proto builder: an optional elapsed-time stamp, a client
 * mode nested in the interaction's origin client state, and an account type. applyTo reads the
 * CarState from its lazy provider on each call and maps the display type to a client mode. When a
 * mode applies, it rebuilds the nested ClientState, then the Interaction, and writes the new
 * Interaction back into the outer builder. The account type comes from getSourceType(), which this
 * class fixes at UNKNOWN and ProvidedClientInfoModifier overrides. Before any field is written,
 * the builder's instance is made mutable, and each write also sets that field's bit in the owning
 * message.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.car.CarState;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoContributor;
import com.google.android.libraries.navigation.internal.dependency.Lazy;
import com.google.android.libraries.navigation.internal.diagnostics.ClientInfoProto.ClientInfo;
import com.google.android.libraries.navigation.internal.diagnostics.ClientInfoProto.ClientInfo.AccountType;
import com.google.android.libraries.navigation.internal.identity.AccountMode;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.interaction.InteractionLog.Interaction;
import com.google.android.libraries.navigation.internal.projection.CarDisplay;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.routing.SessionStateProto;
import com.google.android.libraries.navigation.internal.routing.SessionStateProto.ClientState;
import com.google.android.libraries.navigation.internal.routing.SessionStateProto.ClientState.ClientMode;

import java.util.Objects;

public class ClientInfoModifier implements ClientInfoContributor {
    private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/ku/a");
    /**
     * Supplies the CarState whose display type picks the client mode; get() is called only inside
     * applyTo, once per call.
     */
    private final Lazy<CarState> accountStateProvider;
    private final Lazy<ElapsedTimeRecorder> recorderProvider;

    public ClientInfoModifier(Lazy<ElapsedTimeRecorder> provider, Lazy<CarState> provider2) {
        this.recorderProvider = provider;
        this.accountStateProvider = provider2;
    }

    /**
     * Overridable source of the account mode; applyTo branches on the ordinal of whatever this
     * returns.
     */
    public AccountMode getSourceType() {
        return AccountMode.UNKNOWN;
    }

    @Override
    public final void applyTo(ClientInfo.Builder builder, boolean z) {
        // When z is false, the timestamp field is left alone and the ElapsedTimeRecorder provider
        // is never asked for its value.
        if (z) {
            this.recorderProvider.get().recordElapsedTime(builder);
        }
        CarState state = this.accountStateProvider.get();
        String str = null;
        // A null display leaves str null, so the whole client-state block is skipped and only the
        // account type is written.
        CarDisplay display = state.display;
        if (display != null) {
            int i = display.type;
            // Display type 1 maps to projected and 2 to phone screen; any other type is handled
            // exactly like having no display.
            if (i == 1) {
                str = "ANDROID_AUTO_PROJECTED";
            } else if (i == 2) {
                str = "ANDROID_AUTO_PHONE_SCREEN";
            }
        }
        if (str != null) {
            // Copy the client mode into the interaction's origin client state.
            Interaction interaction = ((ClientInfo) builder.instance).interaction;
            // A missing message is read as its default instance, so the copy below starts from
            // empty fields instead of null.
            if (interaction == null) {
                interaction = Interaction.DEFAULT_INSTANCE;
            }
            ClientState clientState = interaction.origin;
            if (clientState == null) {
                clientState = ClientState.DEFAULT_INSTANCE;
            }
            // NEW_BUILDER followed by mergeFrom gives an editable copy of the current client
            // state, so fields already set on it survive and only the mode is overwritten.
            SessionStateProto.ClientState.Builder builder2 = (SessionStateProto.ClientState.Builder) ((ProtoMessage.MessageBuilder) clientState.dynamicMethod(ProtoMessage.MethodId.NEW_BUILDER, null)).mergeFrom(clientState);
            char c = '\uffff';
            switch (str) {
                case "ANDROID_AUTO_PROJECTED":
                    c = 0;
                    break;
                case "EMBEDDED":
                    c = 1;
                    break;
                case "ANDROID_AUTO_PHONE_SCREEN":
                    c = 2;
                    break;
            }
            if (c == 0) {
                ClientMode clientMode = ClientMode.CLIENT_MODE_PROJECTED;
                // The builder may still point at an immutable instance, so it is switched to a
                // mutable copy before any field is assigned.
                if (!builder2.instance.isMutable()) {
                    builder2.makeMutable();
                }
                ClientState clientState2 = (ClientState) builder2.instance;
                // The mode's number goes into batteryLevel and 1 is ORed into clientSurface
                // alongside it; a projected display (type 1) stores CLIENT_MODE_PROJECTED's
                // number.
                clientState2.batteryLevel = clientMode.number;
                clientState2.clientSurface |= 1;
            } else if (c == 1) {
                ClientMode clientMode2 = ClientMode.CLIENT_MODE_EMBEDDED;
                if (!builder2.instance.isMutable()) {
                    builder2.makeMutable();
                }
                ClientState clientState3 = (ClientState) builder2.instance;
                clientState3.batteryLevel = clientMode2.number;
                clientState3.clientSurface |= 1;
            } else if (c == 2) {
                ClientMode clientMode3 = ClientMode.CLIENT_MODE_PHONE;
                if (!builder2.instance.isMutable()) {
                    builder2.makeMutable();
                }
                ClientState clientState4 = (ClientState) builder2.instance;
                clientState4.batteryLevel = clientMode3.number;
                clientState4.clientSurface |= 1;
            }
            // The interaction is fetched from the builder again and defaulted the same way,
            // because the new origin must be placed into a copy of it.
            Interaction interaction2 = ((ClientInfo) builder.instance).interaction;
            if (interaction2 == null) {
                interaction2 = Interaction.DEFAULT_INSTANCE;
            }
            Interaction.Builder builder3 = (Interaction.Builder) ((ProtoMessage.MessageBuilder) interaction2.dynamicMethod(ProtoMessage.MethodId.NEW_BUILDER, null)).mergeFrom(interaction2);
            // buildPartial skips the required-field check, so a partly filled client state is
            // still accepted as the new origin.
            ClientState clientState5 = (ClientState) builder2.buildPartial();
            if (!builder3.instance.isMutable()) {
                builder3.makeMutable();
            }
            Interaction interaction3 = (Interaction) builder3.instance;
            Objects.requireNonNull(clientState5);
            interaction3.origin = clientState5;
            interaction3.revision |= 8;
            Interaction interaction4 = (Interaction) ((ProtoMessage) builder3.buildPartial());
            // The outer builder is changed only after both nested messages are rebuilt, and its
            // whole interaction is replaced rather than edited in place.
            if (!builder.instance.isMutable()) {
                builder.makeMutable();
            }
            ClientInfo clientInfo = (ClientInfo) builder.instance;
            Objects.requireNonNull(interaction4);
            clientInfo.interaction = interaction4;
            clientInfo.bitField |= 4;
        }
        // Record the account type reported by getSourceType().
        int ordinal = getSourceType().ordinal();
        // Ordinal 1 maps to GOOGLE, 2 to INCOGNITO, 3 to SIGNED_OUT and every other ordinal,
        // including 0, to UNKNOWN_ACCOUNT_TYPE. Because branching is on ordinal, reordering
        // AccountMode's constants would change which account type is recorded, and bit 32 is set
        // in every branch.
        if (ordinal == 1) {
            AccountType accountType = AccountType.GOOGLE;
            if (!builder.instance.isMutable()) {
                builder.makeMutable();
            }
            ClientInfo clientInfo2 = (ClientInfo) builder.instance;
            clientInfo2.accountType = accountType.number;
            clientInfo2.bitField |= 32;
        } else if (ordinal == 2) {
            AccountType accountType2 = AccountType.INCOGNITO;
            if (!builder.instance.isMutable()) {
                builder.makeMutable();
            }
            ClientInfo clientInfo3 = (ClientInfo) builder.instance;
            clientInfo3.accountType = accountType2.number;
            clientInfo3.bitField |= 32;
        } else if (ordinal != 3) {
            AccountType accountType3 = AccountType.UNKNOWN_ACCOUNT_TYPE;
            if (!builder.instance.isMutable()) {
                builder.makeMutable();
            }
            ClientInfo clientInfo4 = (ClientInfo) builder.instance;
            clientInfo4.accountType = accountType3.number;
            clientInfo4.bitField |= 32;
        } else {
            AccountType accountType4 = AccountType.SIGNED_OUT;
            if (!builder.instance.isMutable()) {
                builder.makeMutable();
            }
            ClientInfo clientInfo5 = (ClientInfo) builder.instance;
            clientInfo5.accountType = accountType4.number;
            clientInfo5.bitField |= 32;
        }
    }
}
