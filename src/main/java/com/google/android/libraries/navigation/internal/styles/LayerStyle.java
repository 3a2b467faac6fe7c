/*
 * Defines a message of five int fields: order, opacity, fill colour, stroke width and the number
 * of an EnumDefaults value. Values are held in public fields, and the Builder adds nothing beyond
 * starting from the shared default instance. dispatch serves the ProtoMessage base's request codes
 * 1 to 7 and throws UnsupportedOperationException for any other code.
 */
package com.google.android.libraries.navigation.internal.styles;

import com.google.android.libraries.navigation.internal.places.EnumDefaults;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.ProtoType;

/**
 * Layer descriptor.
 *
 */
public final class LayerStyle extends
        ProtoMessage<
          LayerStyle, LayerStyle.Builder> implements MessageOrBuilder {
  public
          static final class Builder extends
          ProtoMessage.MessageBuilder<
            LayerStyle, Builder> implements MessageOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }

  public static final LayerStyle defaultInstance = new LayerStyle();

  static {
    ProtoMessage.registerDefaultInstance(
        LayerStyle.class, defaultInstance);
  }

  private static volatile ProtoType<LayerStyle> parser;

  public int order;

  public int opacity;

  public int fillColor;

  public int strokeWidth;

  /** Number of an {@link EnumDefaults} value. */
  public int mask;

  @Override
  public final java.lang.Object dispatch(int method, java.lang.Object arg0) {
    // Case 0 always reports 1 and case 1 returns null without storing anything, so this message
    // never caches an initialization status.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {

        // EnumDefaults.verifier() is the only verifier in the object array and follows five string
        // entries. mask is the only field documented as an enum number.
        return ProtoMessage.newMessageInfo(defaultInstance,
            "",
            new java.lang.Object[] {
              "",
              "",
              "",
              "",
              "",
              EnumDefaults.verifier()
              });
      }
      case 3:
        return new LayerStyle();
      case 4:
        return new Builder();
      case 5:
        return defaultInstance;
      case 6: {
        // The parser is created at most once. The unlocked volatile read handles the common case,
        // and the second read under the class lock settles a race between first callers.
        ProtoType<LayerStyle> parser = LayerStyle.parser;
        if (parser == null) {
          synchronized (LayerStyle.class) {
            parser = LayerStyle.parser;
            if (parser == null) {
              LayerStyle.parser = parser =
                  new ProtoMessage.DefaultParser<LayerStyle>(defaultInstance);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private LayerStyle() {
  }
}
