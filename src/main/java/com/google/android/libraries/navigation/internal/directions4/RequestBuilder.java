/*
 * Assembles the Settings2 proto sent with each offline backend request. buildRequest reads auth
 * info from the provider and a key from the PropertyHelper. buildRequestFromParts converts auth
 * and client info into Account protos, then buildRequestProto fills the fields. Every field write
 * follows the same steps: make the builder's instance mutable, set the value, then set that
 * field's presence bit in bitField0.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.aae.StyleBuilder;
import com.google.android.libraries.navigation.internal.settings.SettingsProto.Settings2;
import com.google.android.libraries.navigation.internal.afo.EncodedTrip;
import com.google.android.libraries.navigation.internal.afu.AccountProtos.Account;
import com.google.android.libraries.navigation.internal.agw.Provider;
import com.google.android.libraries.navigation.internal.eo.AuthInfo;
import com.google.android.libraries.navigation.internal.eo.ClientInfo;
import com.google.android.libraries.navigation.internal.ek.RadioStatusSource;
import com.google.android.libraries.navigation.internal.jn.ClientConfig;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;

import java.util.Locale;
import java.util.Objects;

/**
 * A factory which wraps the inputs to a request to the offline backend in a request proto.
 */
public final class RequestBuilder {
  private final Provider<RadioStatusSource> authProvider;
  private final ClientConfig config;
  private final PropertyHelper localeSource;

  public RequestBuilder(
      Provider<RadioStatusSource> authProvider,
      ClientConfig config,
      PropertyHelper localeSource) {
    this.authProvider = authProvider;
    this.config = config;
    this.localeSource = localeSource;
  }

  /** Construct a typed route request. */
  public Settings2 buildRequest(ClientInfo clientInfo) {
    // The key from localeSource is passed as appVersion and ends up in settings.key under bit
    // 0x40.
    return buildRequestFromParts(
        config, authProvider.get().getAuthInfo(), clientInfo, localeSource.getKey());
  }

  public static Settings2 buildRequestFromParts(
      ClientConfig config, AuthInfo auth, ClientInfo clientInfo, String appVersion) {
    // Null auth or client info stays null, which makes buildRequestProto leave primaryValue or
    // secondaryValue unset.
    Account authProto = auth != null ? auth.toProto() : null;
    Account clientProto = clientInfo != null ? clientInfo.toProto() : null;
    return buildRequestProto(config, authProto, clientProto, appVersion);
  }

  private static Settings2 buildRequestProto(
      ClientConfig config, Account auth, Account clientInfo, String appVersion) {
    var builder =
        (Settings2.SettingsBuilder) Settings2.DEFAULT_INSTANCE.newBuilder();
    // The title is the default locale's string, for example en_US, and is always set under bit 1.
    String title = Locale.getDefault().toString();
    // copyOnWrite runs whenever the instance is not mutable, so each write below lands on an
    // instance the builder can change.
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    Settings2 settings = (Settings2) builder.instance;
    Objects.requireNonNull(title);
    settings.bitField0 |= 1;
    settings.title = title;

    String summary = config.getSummary();
    // The summary and bit 2 are set only when StyleBuilder.isEmpty does not reject the summary.
    if (!StyleBuilder.isEmpty(summary)) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      settings = (Settings2) builder.instance;
      Objects.requireNonNull(summary);
      settings.bitField0 |= 2;
      settings.summary = summary;
    }

    // The account is stored only when the config asks for a primary value and auth info exists.
    // DirectionsRequester reads it for the RPC client info.
    if (config.hasPrimaryValue() && (auth != null)) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      settings = (Settings2) builder.instance;
      settings.primaryValue = auth;
      settings.bitField0 |= 4;
    }

    if (clientInfo != null) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      settings = (Settings2) builder.instance;
      settings.secondaryValue = clientInfo;
      settings.bitField0 |= 8;
    }

    if (appVersion != null) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      settings = (Settings2) builder.instance;
      settings.bitField0 |= 0x40;
      settings.key = appVersion;
    }

    // The payload is always the default EncodedTrip under bit 0x10, and enabled is always true
    // under bit 0x80. With every optional input present, bitField0 ends as 1|2|4|8|0x10|0x40|0x80
    // = 0xDF. With none present, it is 1|0x10|0x80 = 0x91.
    EncodedTrip payload = EncodedTrip.DEFAULT_INSTANCE;
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    settings = (Settings2) builder.instance;
    Objects.requireNonNull(payload);
    settings.bitField0 |= 0x10;
    settings.payload = payload;

    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    settings = (Settings2) builder.instance;
    settings.bitField0 |= 0x80;
    settings.enabled = true;

    return (Settings2) builder.build();
  }
}
