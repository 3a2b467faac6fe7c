/*
 * Defines a message with two int values and no enums, so its field table holds no verifiers. It
 * follows the same message pattern as the directions types. A static default instance is
 * registered during class initialization, a builder starts from that instance, and an operation
 * switch also creates the shared parser once.
 */
package com.google.android.libraries.navigation.internal.roadfeatures;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

public final class RoadFeatureSettings extends ap_2<RoadFeatureSettings,
                                               RoadFeatureSettings.RoadFeatureSettingsBuilder> implements cf_2 {
  /**
   * The constructor is private, so instances come only from DEFAULT_INSTANCE, operation 4 or a
   * builder.
   */
  private RoadFeatureSettings() {
  }
  public int primaryValue_;
  public int secondaryValue_;
  public static final RoadFeatureSettings DEFAULT_INSTANCE;
  static {
    RoadFeatureSettings defaultInstance = new RoadFeatureSettings();
    DEFAULT_INSTANCE = defaultInstance;
    // Registration follows the assignment, so DEFAULT_INSTANCE is non-null before ap_2.a sees it.
    ap_2.a(RoadFeatureSettings.class, defaultInstance);
  }

  // Generated message operations, selected by ordinal.
  @Override
  public final Object a(int operation, Object arg) {
    // Operations 1 to 7 map to cases 0 to 6; arg is never read, and other values throw.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[] {
            "",
            "",
        };
        String info = "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new RoadFeatureSettings();
      case 4:
        return new RoadFeatureSettings.RoadFeatureSettingsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Lazily creates the shared parser.
        cn_2<RoadFeatureSettings> parser = PARSER;
        // The unlocked check skips the lock after the first call; the check inside the lock stops
        // racing threads from each creating a parser.
        if (parser == null) {
          synchronized (RoadFeatureSettings.class) {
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
        throw new UnsupportedOperationException();
    }
  }
  public static final class RoadFeatureSettingsBuilder extends ap_2.b_2<RoadFeatureSettings,
                                                              RoadFeatureSettings.RoadFeatureSettingsBuilder> implements cf_2 {
    public RoadFeatureSettingsBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  private static volatile cn_2<RoadFeatureSettings> PARSER;

}
