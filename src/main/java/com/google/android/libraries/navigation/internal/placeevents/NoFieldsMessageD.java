/*
 * Defines a field-less message type; its builder, its parser and the static block all start from
 * the single DEFAULT_INSTANCE, and the method a picks among them by selector.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/**
 * Message with no fields.
 */
public final class NoFieldsMessageD extends ap_2<NoFieldsMessageD, NoFieldsMessageD.NoFieldsMessageDBuilder> implements cf_2 {
  public static final NoFieldsMessageD DEFAULT_INSTANCE = new NoFieldsMessageD();
  private NoFieldsMessageD() {
  }
  private static volatile cn_2<NoFieldsMessageD> PARSER;
  public static final class NoFieldsMessageDBuilder extends ap_2.b_2<NoFieldsMessageD, NoFieldsMessageDBuilder> implements cf_2 {
    /**
     * Hands the shared DEFAULT_INSTANCE to the ap_2.b_2 constructor, so every builder of this type
     * starts from the same object.
     */
    public NoFieldsMessageDBuilder() {
      super(NoFieldsMessageD.DEFAULT_INSTANCE);
    }
  }
  @Override
  public final Object a(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1 ) {
      case 0: return (byte) 1;
      case 1: return null;
      case 2: // BUILD_MESSAGE_INFO
        Object[] newMessageInfoArgs = new Object[0];
        return ap_2.a(DEFAULT_INSTANCE, "", newMessageInfoArgs);
      case 3: return new NoFieldsMessageD();
      case 4: return new NoFieldsMessageDBuilder();
      // Selector 6 returns the very object built at class initialization, not a new one, so
      // identity checks against DEFAULT_INSTANCE hold.
      case 5: return DEFAULT_INSTANCE;
      case 6: { // GET_PARSER
        cn_2<NoFieldsMessageD> parser = PARSER;
        if (parser == null) {
          synchronized (NoFieldsMessageD.class) {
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
    // Reached for any selector outside 1 through 7, such as 0 or 9.
    throw new UnsupportedOperationException();
  }
  static {
    ap_2.a(NoFieldsMessageD.class, DEFAULT_INSTANCE);
  }
}
