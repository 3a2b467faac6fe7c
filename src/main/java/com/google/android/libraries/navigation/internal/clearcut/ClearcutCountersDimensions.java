/*
 * Builds one shared ClientState with the release build type and the navigation SDK client surface
 * when the class initializes, and gives each caller its own copy through getDefaultDimensions.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.content.Context;

import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.routing.SessionStateProto.ClientState;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

/**
 * Builds the default ClientState dimensions used for counters.
 */
public final class ClearcutCountersDimensions {

  /**
   * Set during class initialization, so buildBaseDimensions and its trace section run once per
   * loaded class.
   */
  private static final ClientState baseDimensions = buildBaseDimensions();

  private static ClientState buildBaseDimensions() {
    try (@SuppressWarnings("unused")
        TraceSection trace = Trace.begin("GmmClearcutCountersDimensions - buildBaseDimensions()")) {
      ClientState.Builder dimensions = (ClientState.Builder) ClientState.DEFAULT_INSTANCE.newBuilder();

      ClientState.BuildType buildType = ClientState.BuildType.RELEASE;
      // Each write first makes sure the builder's instance is mutable; the second check repeats
      // this guard for the next field.
      if (!dimensions.instance.isMutable()) {
        dimensions.copyOnWrite();
      }
      ClientState buildTypeState = (ClientState) dimensions.instance;
      buildTypeState.buildType = buildType.value;
      // ORs in the presence bit that goes with buildType and leaves every other bit as it was.
      buildTypeState.bitField0 |= 0x20;

      ClientState.ClientSurface clientSurface = ClientState.ClientSurface.NAV_SDK;
      if (!dimensions.instance.isMutable()) {
        dimensions.copyOnWrite();
      }
      ClientState surfaceState = (ClientState) dimensions.instance;
      surfaceState.clientSurface = clientSurface.value;
      surfaceState.bitField1 |= 0x100000;

      return (ClientState) dimensions.build();
    }
  }

  /**
   * Returns a new message on each call, built by merging the shared base into a fresh builder.
   */
  public static ClientState getDefaultDimensions(Context ctx) {
    try (@SuppressWarnings("unused")
        TraceSection trace = Trace.begin("GmmClearcutCountersDimensions - getDefaultDimensions()")) {
      ClientState base = baseDimensions;
      // Copies the shared base dimensions into a fresh message.
      return (ClientState) ((ClientState.Builder) ((ProtoMessage.MessageBuilder)
          base.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(base)).build();
    }
  }
}
