/*
 * Defines a message type holding an Integer-keyed labels map of LabelValue entries and an items
 * list of LabelItem, made through LabelMapBuilder or the selector method a. Both collections start
 * as the shared static values by.a and cr.b, so every new instance begins with the same map and
 * list objects until they are replaced.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.bw;
import com.google.android.libraries.navigation.internal.afo.by;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.afo.eh_2;

/**
 * Message with an int-keyed map of labels and a list of items.
 */
public final class LabelMapMessage extends ap_2<LabelMapMessage, LabelMapMessage.LabelMapBuilder> implements cf_2 {
  public static final LabelMapMessage DEFAULT_INSTANCE = new LabelMapMessage();
  private LabelMapMessage() {
  }

  /** Default entry of the labels map. */
  public static final class LabelMapDefaults {
    /**
     * Pairs INT32 with the key 0 and MESSAGE with LabelValue.DEFAULT_INSTANCE, matching the
     * Integer keys and LabelValue values of labels; because it sits in a nested class, it is only
     * built when that class is first used, such as by case 2 of a.
     */
    public static final bw<Integer, LabelValue> DEFAULT_ENTRY =
      bw.a(eh_2.INT32, Integer.valueOf(0), eh_2.MESSAGE, LabelValue.DEFAULT_INSTANCE);
  }
  public by<Integer, LabelValue> labels = (by<Integer, LabelValue>) by.a;
  /**
   * The detour through the raw type be_2 lets the shared cr.b be typed as a list of LabelItem; the
   * cast is unchecked, so the element type is not verified here.
   */
  public be_2<LabelItem> items = (be_2<LabelItem>) (be_2) cr.b;

  private static volatile cn_2<LabelMapMessage> PARSER;
  public static final class LabelMapBuilder extends ap_2.b_2<LabelMapMessage, LabelMapBuilder> implements cf_2 {
    public LabelMapBuilder() {
      super(LabelMapMessage.DEFAULT_INSTANCE);
    }
  }
  @Override
  public final Object a(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1 ) {
      case 0: return (byte) 1;
      case 1: return null;
      case 2: // BUILD_MESSAGE_INFO
        // LabelItem.class matches the element type of items, and DEFAULT_ENTRY is the entry built
        // for labels.
        Object[] newMessageInfoArgs = new Object[] {"", LabelItem.class, "", LabelMapDefaults.DEFAULT_ENTRY};
        return ap_2.a(DEFAULT_INSTANCE, "", newMessageInfoArgs);
      case 3: return new LabelMapMessage();
      case 4: return new LabelMapBuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6: { // GET_PARSER
        cn_2<LabelMapMessage> parser = PARSER;
        if (parser == null) {
          synchronized (LabelMapMessage.class) {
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
    ap_2.a(LabelMapMessage.class, DEFAULT_INSTANCE);
  }
}
