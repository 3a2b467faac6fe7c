/*
 * Declares no fields and answers numbered operation codes through a(int, Object), including a
 * memoized initialization byte that case 1 can overwrite. Instances, Builders, the shared
 * DEFAULT_INSTANCE and one lazily built parser come from the same switch.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class EmptyMessage extends ap_2<EmptyMessage, EmptyMessage.Builder> implements cf_2 {
  private byte memoizedIsInitialized;
  public static final EmptyMessage DEFAULT_INSTANCE;
  private static volatile cn_2<EmptyMessage> PARSER;

  private EmptyMessage() {
    // 2 is neither value that case 1 can store, so it shows that case 1 has not yet run on this
    // instance.
    memoizedIsInitialized = 2;
  }

  @Override
  public final Object a(int i, Object obj) {
    // Operation codes of the message runtime start at 1.
    switch (i - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
        // A null obj stores 0 and anything else stores 1; for example, a(2, "x") reaches case 1
        // and sets the byte to 1, which a later a(1, null) returns.
        memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
        return null;
      case 2:
        // Empty because the message declares no fields.
        Object[] objects = {};
        return a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new EmptyMessage();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        cn_2<EmptyMessage> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
      }
  }

  static {
    EmptyMessage emptyMessage = new EmptyMessage();
    DEFAULT_INSTANCE = emptyMessage;
    a(EmptyMessage.class, emptyMessage);
  }

  public static final class Builder extends ap_2.b_2<EmptyMessage, Builder> implements cf_2 {
    public Builder() {
      super(EmptyMessage.DEFAULT_INSTANCE);
    }
  }
}
