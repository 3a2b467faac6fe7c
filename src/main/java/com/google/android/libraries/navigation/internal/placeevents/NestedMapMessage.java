/*
 * Defines a message type with two int fields, size and count, plus two nested message types:
 * IntIntMapHolder, which holds an int and an Integer-to-Integer map, and FlagValueMessage, which
 * holds a boolean and an int. Each of the three classes repeats the same wiring: a
 * DEFAULT_INSTANCE created during class initialization, a builder constructed with it, a selector
 * method a, a lazily built parser and a static block passing the default instance to ap_2.a. The
 * outer fields intMap and flagValue start null, so a fresh NestedMapMessage has no sub-messages
 * until they are assigned.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.bw;
import com.google.android.libraries.navigation.internal.afo.by;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.eh_2;

/**
 * Message with two int fields, a flag/value sub-message and a sub-message holding an int-to-int map.
 */
public final class NestedMapMessage extends ap_2<NestedMapMessage, NestedMapMessage.NestedMapMessageBuilder> implements cf_2 {
  public static final NestedMapMessage DEFAULT_INSTANCE = new NestedMapMessage();
  private NestedMapMessage() {
  }

  /**
   * Nested and static, so it has its own DEFAULT_INSTANCE, PARSER and static block, initialized
   * when this class is first used rather than together with the outer class.
   */
  public static final class IntIntMapHolder extends ap_2<IntIntMapHolder, IntIntMapHolder.IntIntMapBuilder> implements cf_2 {
    public static final IntIntMapHolder DEFAULT_INSTANCE = new IntIntMapHolder();
    private IntIntMapHolder() {
    }
    /** Default entry of the int-to-int map. */
    public static final class IntIntMapDefaults {
      public static final bw<Integer, Integer> DEFAULT_ENTRY;

      static {
        // Key and value share one field type and one boxed zero, since the map goes from Integer
        // to Integer.
        eh_2 fieldType = eh_2.INT32;
        Integer zero = 0;
        DEFAULT_ENTRY = bw.a(fieldType, zero, fieldType, zero);
      }
    }
    public int value;
    /**
     * Starts as the shared static by.a, the same object in every new holder until replaced.
     */
    public by<Integer, Integer> entries = (by<Integer, Integer>) by.a;
    private static volatile cn_2<IntIntMapHolder> PARSER;

    public static final class IntIntMapBuilder extends ap_2.b_2<IntIntMapHolder, IntIntMapBuilder> implements cf_2 {
      public IntIntMapBuilder() {
        super(IntIntMapHolder.DEFAULT_INSTANCE);
      }
    }
    @Override
    public final Object a(int methodToInvoke, Object arg0) {
      switch (methodToInvoke - 1 ) {
        case 0: return (byte) 1;
        case 1: return null;
        case 2: // BUILD_MESSAGE_INFO
          // If nothing has used IntIntMapDefaults before, this reference initializes it and builds
          // DEFAULT_ENTRY.
          Object[] newMessageInfoArgs = new Object[] {"", "", IntIntMapDefaults.DEFAULT_ENTRY};
          return ap_2.a(DEFAULT_INSTANCE, "", newMessageInfoArgs);
        case 3: return new IntIntMapHolder();
        case 4: return new IntIntMapBuilder();
        case 5: return DEFAULT_INSTANCE;
        case 6: { // GET_PARSER
          cn_2<IntIntMapHolder> parser = PARSER;
          if (parser == null) {
            synchronized (IntIntMapHolder.class) {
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
      ap_2.a(IntIntMapHolder.class, DEFAULT_INSTANCE);
    }
  }
  public int size;
  /**
   * No initializer, so intMap is null on every new instance and on DEFAULT_INSTANCE; code reading
   * it must handle null.
   */
  public IntIntMapHolder intMap;
  public int count;

  public static final class FlagValueMessage extends ap_2<FlagValueMessage, FlagValueMessage.FlagValueBuilder> implements cf_2 {
    public static final FlagValueMessage DEFAULT_INSTANCE = new FlagValueMessage();
    private FlagValueMessage() {
    }
    public boolean enabled;
    public int value;
    private static volatile cn_2<FlagValueMessage> PARSER;

    public static final class FlagValueBuilder extends ap_2.b_2<FlagValueMessage, FlagValueBuilder> implements cf_2 {
      public FlagValueBuilder() {
        super(FlagValueMessage.DEFAULT_INSTANCE);
      }
    }
    @Override
    public final Object a(int methodToInvoke, Object arg0) {
      // Same selector mapping as the outer class: selector 4 lands on case 3 and returns a new
      // FlagValueMessage, while 6 lands on case 5 and returns the shared default.
      switch (methodToInvoke - 1 ) {
        case 0: return (byte) 1;
        case 1: return null;
        case 2: // BUILD_MESSAGE_INFO
          Object[] newMessageInfoArgs = new Object[] {"", ""};
          return ap_2.a(DEFAULT_INSTANCE, "", newMessageInfoArgs);
        case 3: return new FlagValueMessage();
        case 4: return new FlagValueBuilder();
        case 5: return DEFAULT_INSTANCE;
        case 6: { // GET_PARSER
          cn_2<FlagValueMessage> parser = PARSER;
          if (parser == null) {
            synchronized (FlagValueMessage.class) {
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
      ap_2.a(FlagValueMessage.class, DEFAULT_INSTANCE);
    }
  }
  /**
   * Also declared without an initializer, so like intMap it stays null until assigned.
   */
  public FlagValueMessage flagValue;

  private static volatile cn_2<NestedMapMessage> PARSER;
  public static final class NestedMapMessageBuilder extends ap_2.b_2<NestedMapMessage, NestedMapMessageBuilder> implements cf_2 {
    public NestedMapMessageBuilder() {
      super(NestedMapMessage.DEFAULT_INSTANCE);
    }
  }
  @Override
  public final Object a(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1 ) {
      case 0: return (byte) 1;
      case 1: return null;
      case 2: // BUILD_MESSAGE_INFO
        Object[] newMessageInfoArgs = new Object[] {"", "", "", ""};
        return ap_2.a(DEFAULT_INSTANCE, "", newMessageInfoArgs);
      case 3: return new NestedMapMessage();
      case 4: return new NestedMapMessageBuilder();
      case 5: return DEFAULT_INSTANCE;
      case 6: { // GET_PARSER
        // Each class keeps its own PARSER and locks on its own Class object, so building the outer
        // parser never waits on the nested ones.
        cn_2<NestedMapMessage> parser = PARSER;
        if (parser == null) {
          synchronized (NestedMapMessage.class) {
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
    ap_2.a(NestedMapMessage.class, DEFAULT_INSTANCE);
  }
}
