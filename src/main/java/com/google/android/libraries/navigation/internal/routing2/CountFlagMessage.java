/*
 * Holds a boolean enabled and an int count. Its a(int, Object) serves numbered operation codes,
 * returning fresh instances, Builders, the shared DEFAULT_INSTANCE or one lazily created parser.
 * DEFAULT_INSTANCE comes from the static block and is also the starting point of every Builder.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class CountFlagMessage extends ap_2<CountFlagMessage, CountFlagMessage.Builder> implements cf_2 {
  public boolean enabled;
  public int count;
  public static final CountFlagMessage DEFAULT_INSTANCE;
  private static volatile cn_2<CountFlagMessage> PARSER;

  @Override
  public final Object a(int i, Object obj) {
    // Operation codes of the message runtime start at 1.
    switch (i - 1) {
      // Code 1 returns 1 unconditionally and code 2 discards obj, because no memo field exists to
      // update.
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Two entries, the same count as the instance fields enabled and count.
        Object[] objects = {
            "",
            "",
        };
        return a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CountFlagMessage();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile field is read once into a local, then checked again under the class lock,
        // so at most one parser is ever stored.
        cn_2<CountFlagMessage> parser = PARSER;
        if (parser == null) {
          synchronized (CountFlagMessage.class) {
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

  private CountFlagMessage() {
  }

  static {
    CountFlagMessage countFlagMessage = new CountFlagMessage();
    DEFAULT_INSTANCE = countFlagMessage;
    a(CountFlagMessage.class, countFlagMessage);
  }

  public static final class Builder extends ap_2.b_2<CountFlagMessage, Builder> implements cf_2 {
    public Builder() {
      super(CountFlagMessage.DEFAULT_INSTANCE);
    }
  }
}
