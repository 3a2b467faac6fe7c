/*
 * Message type holding a count and an enabled flag, laid out like NavConfig: a Builder seeded with
 * the default instance and one numbered dispatch method for instances, builders and the parser.
 */
package com.google.android.libraries.navigation.internal.navmessages;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class NavSettings extends
    ap_2<NavSettings, NavSettings.Builder> implements
    cf_2 {
  private NavSettings() {
  }
  /**
   * A fresh instance starts with count_ 0 and enabled_ false, matching DEFAULT_INSTANCE built in
   * the static block.
   */
  public int count_;

  public boolean enabled_;

  public static final class Builder extends
      ap_2.b_2<
        NavSettings, Builder> implements
      cf_2 {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  // Generated-message operations, selected by the operation's ordinal.
  @Override
  public final Object a(
      int method,
      Object arg0) {
    // Any number outside 1 through 7 falls past every case to the UnsupportedOperationException;
    // for example 0 becomes -1 and 8 becomes 7.
    switch (method - 1) {
      case 0: {
        byte isInitialized = 1;
        return isInitialized;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = new Object[] {
          "",
          "",
        };
        String info =
          "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new NavSettings();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        cn_2<NavSettings> parser = PARSER;
        if (parser == null) {
          synchronized (NavSettings.class) {
            parser = PARSER;
            if (parser == null) {
                parser =
                    new ap_2.a_2<NavSettings>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final NavSettings DEFAULT_INSTANCE;
  static {
    NavSettings defaultInstance = new NavSettings();
    DEFAULT_INSTANCE = defaultInstance;
    // Registration runs after DEFAULT_INSTANCE is assigned, so the instance passed to ap_2 is the
    // same one Builder starts from.
    ap_2.a(
      NavSettings.class, defaultInstance);
  }

  private static volatile cn_2<NavSettings> PARSER;

}
