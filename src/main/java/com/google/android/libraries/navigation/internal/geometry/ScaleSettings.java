/*
 * Defines scale settings with an overall factor, three per-axis values and a mode, and overrides
 * ProtoMessage's numbered dispatch operations. Its default instance, created and registered during
 * class initialization, seeds both the builder and the parser that dispatch builds on first
 * request. One field has a non-zero Java default, so an untouched message carries scaleFactor 1.0.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoParser;

public final class ScaleSettings
    extends
      ProtoMessage<
        com.google.android.libraries.navigation.internal.geometry.ScaleSettings,
        com.google.android.libraries.navigation.internal.geometry.ScaleSettings
          .ScaleSettingsBuilder>
    implements MessageOrBuilder {

  private ScaleSettings() {
  }

  /** Scaling factor to apply to all dimensions. */
  public float scaleFactor = 1.0F;
  /**
   * Per-axis values start at 0, while scaleFactor starts at 1.0.
   */
  public float scaleX;
  public float scaleY;
  public float scaleZ;
  public int mode;
  public static final com.google.android.libraries.navigation.internal.geometry
      .ScaleSettings
      DEFAULT_INSTANCE;
  static {
    // The private constructor runs the field initializers, so the registered default already holds
    // scaleFactor 1.0 with the axis values and mode at 0.
    ScaleSettings defaultInstance = new ScaleSettings();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(ScaleSettings.class, defaultInstance);
  }

  /**
   * Code 4 maps to case 3 and returns a new ScaleSettings with scaleFactor 1.0. Code 0, and code 8
   * or higher, reach the default branch and throw UnsupportedOperationException.
   */
  @Override
  public final Object dispatch(int method, Object arg1) {
    // Operation codes start at 1.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
            ""
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
      case 3:
        return new ScaleSettings();
      case 4:
        return new ScaleSettingsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<com.google.android.libraries.navigation.internal.geometry
              .ScaleSettings>
              parser = PARSER;
          // Read without locking first, then re-read under the class lock. Concurrent first
          // requests create only one parser, and later ones skip synchronization.
          if (parser == null) {
            synchronized (ScaleSettings.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<
                        com.google.android.libraries.navigation.internal.geometry
                            .ScaleSettings>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class ScaleSettingsBuilder
      extends
        MessageBuilder<
          com.google.android.libraries.navigation.internal.geometry
              .ScaleSettings,
          com.google.android.libraries.navigation.internal.geometry
              .ScaleSettings
              .ScaleSettingsBuilder>
      implements MessageOrBuilder {

    public ScaleSettingsBuilder() {
      super(
          com.google.android.libraries.navigation.internal.geometry
              .ScaleSettings
              .DEFAULT_INSTANCE);
    }
  }

  private static volatile ProtoParser<ScaleSettings> PARSER;
}
