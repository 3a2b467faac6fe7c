/*
 * Defines a message type whose instances carry a flat set of public boolean and int settings, made
 * through BooleanOptionsBuilder or through the selector method a. DEFAULT_INSTANCE is built during
 * class initialization and then handed to ap_2.a in the static block, and both the builder and the
 * lazily created parser are constructed with it. Field initializers run for every new instance,
 * DEFAULT_INSTANCE included, so most fields begin false or 0 while several begin true, -1 or 360.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;

/**
 * Message holding many boolean and integer options, some with non-zero defaults.
 */
public final class BooleanOptionsMessage extends ap_2<BooleanOptionsMessage, BooleanOptionsMessage.BooleanOptionsBuilder> implements cf_2 {
  /**
   * Built before the static block at the end of the class runs, so ap_2.a there receives an
   * initialized instance rather than null.
   */
  public static final BooleanOptionsMessage DEFAULT_INSTANCE = new BooleanOptionsMessage();
  private BooleanOptionsMessage() {
  }

  public boolean optionA;
  public boolean optionB;
  public boolean optionC;
  public boolean optionD;
  public boolean optionE;
  public boolean optionF;
  public boolean optionG;
  public boolean optionH;
  public boolean optionI;
  public boolean optionJ;
  public boolean optionK;
  public boolean optionL;
  public boolean optionM;
  /**
   * Starts true, unlike the plain booleans above it, so a fresh instance reads optionP as true
   * until something clears it.
   */
  public boolean optionP = true;
  public boolean optionQ;
  public boolean optionR;
  public boolean optionS;
  public boolean optionT;
  public boolean optionU;
  public boolean optionV;
  public boolean optionW;
  public boolean optionY;
  public boolean optionZ;
  public int valueB;
  public int valueC;
  public int valueD;
  public int valueE;
  public int valueF;
  public int valueG;
  public int valueH;
  public int valueI;
  public int valueJ;
  public int valueK;
  public int valueL;
  public int valueM;
  public int valueN;
  public int valueO;
  /**
   * These six flags and optionX below also start true, so clearing them needs an explicit false.
   */
  public boolean optionQLower = true;
  public boolean optionRLower = true;
  public boolean optionSLower = true;
  public boolean optionTLower = true;
  public boolean optionULower = true;
  public boolean optionVLower = true;
  public boolean optionX = true;
  /**
   * angleNone and angleUnset start at -1 and angleDefault at 360, so on these three fields 0 never
   * means untouched.
   */
  public int angleNone = -1;
  public int angleUnset = -1;
  public int angleDefault = 360;

  private static volatile cn_2<BooleanOptionsMessage> PARSER;
  public static final class BooleanOptionsBuilder extends ap_2.b_2<BooleanOptionsMessage, BooleanOptionsBuilder> implements cf_2 {
    public BooleanOptionsBuilder() {
      super(BooleanOptionsMessage.DEFAULT_INSTANCE);
    }
  }
  @Override
  public final Object a(int methodToInvoke, Object arg0) {
    // Subtracting one maps selectors 1 through 7 onto cases 0 through 6; for example 7 becomes 6
    // and yields the parser, while 0, any negative value or anything above 7 reaches the
    // exception.
    switch (methodToInvoke - 1 ) {
      case 0: return (byte) 1;
      case 1: return null;
      case 2: // BUILD_MESSAGE_INFO
        Object[] newMessageInfoArgs = new Object[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", ""};
        return ap_2.a(DEFAULT_INSTANCE, "", newMessageInfoArgs);
      case 3: return new BooleanOptionsMessage();
      case 4: return new BooleanOptionsBuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6: { // GET_PARSER
        cn_2<BooleanOptionsMessage> parser = PARSER;
        if (parser == null) {
          synchronized (BooleanOptionsMessage.class) {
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
    ap_2.a(BooleanOptionsMessage.class, DEFAULT_INSTANCE);
  }
}
