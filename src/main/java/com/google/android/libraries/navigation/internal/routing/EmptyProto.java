/*
 * Message type that declares no fields. One shared DEFAULT_INSTANCE is registered with ap_2 when
 * the class loads. a(int, Object) then picks an operation by index: a constant byte, null, the
 * ap_2.a result for a zero-length object array, a fresh instance, a fresh Builder, the default
 * instance, or a parser created on first request. Builder starts from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class EmptyProto extends ap_2<EmptyProto, EmptyProto.Builder> implements cf_2 {
  /**
   * Created and registered once at class load; a(6, ...) returns it, and Builder and the parser
   * are built from it.
   */
  public static final EmptyProto DEFAULT_INSTANCE = new EmptyProto();
  /**
   * Stays null until the first a(7, ...) call and is reused after that; volatile, so a read
   * outside the lock sees either null or a fully constructed parser.
   */
  private static volatile cn_2<EmptyProto> PARSER;

  static {
    ap_2.a(EmptyProto.class, DEFAULT_INSTANCE);
  }

  private EmptyProto() {
  }

  // Generated-message operations, selected by index.
  @Override
  public final Object a(int i, Object obj) {
    // i is offset by one, so a(1, ...) reaches case 0 and a(7, ...) reaches case 6; obj is ignored
    // by every case.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = new Object[0];
          return ap_2.a(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new EmptyProto();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          cn_2 parser = PARSER;
          if (parser == null) {
            // The second read inside the lock means that when two threads race, only one parser is
            // created, and both return it.
            synchronized (EmptyProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        // Any i below 1 or above 7 lands here.
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends ap_2.b_2<EmptyProto, Builder> implements cf_2 {
    public Builder() {
      super(EmptyProto.DEFAULT_INSTANCE);
    }
  }
}
