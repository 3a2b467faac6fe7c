/*
 * Defines a message type with two ba_2 fields that both begin as the shared value as.b; the
 * builder, the parser and the static block all work from DEFAULT_INSTANCE, which is created first.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.as;
import com.google.android.libraries.navigation.internal.afo.ba_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/**
 * Message with two fields of the same type that start from one shared empty default.
 */
public final class BytesPairMessage extends ap_2<BytesPairMessage, BytesPairMessage.BytesPairBuilder> implements cf_2 {
  public static final BytesPairMessage DEFAULT_INSTANCE = new BytesPairMessage();
  private BytesPairMessage() {
  }

  public ba_2 firstBytes;
  /**
   * The chained assignment runs right to left: as.b goes into firstBytes, then that same reference
   * into secondBytes, so a new instance holds one object in both fields until either is
   * reassigned.
   */
  public ba_2 secondBytes = firstBytes = as.b;

  private static volatile cn_2<BytesPairMessage> PARSER;
  public static final class BytesPairBuilder extends ap_2.b_2<BytesPairMessage, BytesPairBuilder> implements cf_2 {
    public BytesPairBuilder() {
      super(BytesPairMessage.DEFAULT_INSTANCE);
    }
  }
  @Override
  public final Object a(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1 ) {
      case 0: return (byte) 1;
      case 1: return null;
      case 2: // BUILD_MESSAGE_INFO
        Object[] newMessageInfoArgs = new Object[] {"", ""};
        return ap_2.a(DEFAULT_INSTANCE, "", newMessageInfoArgs);
      case 3: return new BytesPairMessage();
      case 4: return new BytesPairBuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6: { // GET_PARSER
        // The volatile field is read into a local so the usual path, with the parser already
        // built, costs one read; the re-check under the class lock keeps two racing threads from
        // building two parsers.
        cn_2<BytesPairMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BytesPairMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = new ap_2.a_2<>(DEFAULT_INSTANCE);
              parser = PARSER;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }
  static {
    ap_2.a(BytesPairMessage.class, DEFAULT_INSTANCE);
  }
}
