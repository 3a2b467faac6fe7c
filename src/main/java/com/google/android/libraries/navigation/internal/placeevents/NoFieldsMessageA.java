/*
 * Defines a message type with no fields of its own, reached through NoFieldsMessageABuilder or the
 * selector method a, both built around the DEFAULT_INSTANCE that the static block hands to ap_2.a.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/**
 * Message with no fields.
 */
public final class NoFieldsMessageA extends ap_2<NoFieldsMessageA, NoFieldsMessageA.NoFieldsMessageABuilder> implements cf_2 {
  /**
   * Created during class initialization ahead of the static block, so the instance passed to
   * ap_2.a is never null.
   */
  public static final NoFieldsMessageA DEFAULT_INSTANCE = new NoFieldsMessageA();
  private NoFieldsMessageA() {
  }
  private static volatile cn_2<NoFieldsMessageA> PARSER;
  public static final class NoFieldsMessageABuilder extends ap_2.b_2<NoFieldsMessageA, NoFieldsMessageABuilder> implements cf_2 {
    public NoFieldsMessageABuilder() {
      super(NoFieldsMessageA.DEFAULT_INSTANCE);
    }
  }
  @Override
  public final Object a(int methodToInvoke, Object arg0) {
    // Selectors 1 to 7 reach cases 0 to 6; for example 5 becomes case 4 and returns a new builder,
    // and 8 drops out of the switch to the exception.
    switch (methodToInvoke - 1 ) {
      case 0: return (byte) 1;
      case 1: return null;
      case 2: // BUILD_MESSAGE_INFO
        Object[] newMessageInfoArgs = new Object[0];
        return ap_2.a(DEFAULT_INSTANCE, "", newMessageInfoArgs);
      case 3: return new NoFieldsMessageA();
      case 4: return new NoFieldsMessageABuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6: { // GET_PARSER
        cn_2<NoFieldsMessageA> parser = PARSER;
        if (parser == null) {
          synchronized (NoFieldsMessageA.class) {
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
    ap_2.a(NoFieldsMessageA.class, DEFAULT_INSTANCE);
  }
}
