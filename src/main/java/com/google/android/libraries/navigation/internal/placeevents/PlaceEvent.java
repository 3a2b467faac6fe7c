/*
 * Declares three nested message types on the ap_2 base: PlaceEvent, its PlaceEventDetails, and
 * that type's AttributeMap. Each has its own shared default, builder, dispatch method a and lazily
 * created cn_2 object. PlaceEvent holds a details reference plus count, kind, flags and an Object
 * payload. PlaceEventDetails holds an AttributeMap and a version. AttributeMap keeps an
 * Integer-to-String map whose template entry lives in AttributeMapDefaults. Each static nested
 * class creates and registers its default with ap_2.a in its own static initializer, which runs on
 * that class's first use rather than together with the outer class.
 */
package com.google.android.libraries.navigation.internal.placeevents;

import com.google.android.libraries.navigation.internal.afo.eh_2;

public final class PlaceEvent
    extends com.google.android.libraries.navigation.internal.afo.ap_2<
        PlaceEvent, PlaceEvent.PlaceEventBuilder>
    implements com.google.android.libraries.navigation.internal.afo.cf_2 {

  /**
   * This is created before the static block below runs. Its details and payload start null, and
   * its int fields start at 0.
   */
  public static final PlaceEvent defaultInstance = new PlaceEvent();

  static {
    com.google.android.libraries.navigation.internal.afo.ap_2.a(PlaceEvent.class, defaultInstance);
  }

  // ===== Nested: PlaceEventDetails =====

  public static final class PlaceEventDetails
      extends com.google.android.libraries.navigation.internal.afo.ap_2<
          PlaceEventDetails, PlaceEventDetails.PlaceEventDetailsBuilder>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {

    /**
     * This is the shared PlaceEventDetails default. Its attributes field is null and version is 0,
     * because the private constructor sets nothing.
     */
    public static final PlaceEventDetails defaultInstance = new PlaceEventDetails();

    static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(
          PlaceEventDetails.class, defaultInstance);
    }

    private PlaceEventDetails() {}

    // ===== Nested: AttributeMap =====

    public static final class AttributeMap
        extends com.google.android.libraries.navigation.internal.afo.ap_2<
            AttributeMap, AttributeMap.AttributeMapBuilder>
        implements com.google.android.libraries.navigation.internal.afo.cf_2 {

      public static final AttributeMap defaultInstance = new AttributeMap();

      static {
        com.google.android.libraries.navigation.internal.afo.ap_2.a(
            AttributeMap.class, defaultInstance);
      }

      // ---- Defaults helper ----
      public static final class AttributeMapDefaults {
        /**
         * This template entry pairs an INT32 key that defaults to 0 with a STRING value that
         * defaults to an empty string. Because it sits in its own nested class, it is built only
         * when something first reads it, such as code 3 of AttributeMap.a.
         */
        public static final com.google.android.libraries.navigation.internal.afo.bw<Integer, String>
            defaultEntry =
                com.google.android.libraries.navigation.internal.afo.bw.a(
                    eh_2.INT32, 0,
                    eh_2.STRING, "");
      }

      // map<int32, string>
      public com.google.android.libraries.navigation.internal.afo.by<Integer, String> attributeMap =
          (com.google.android.libraries.navigation.internal.afo.by<Integer, String>)
              com.google.android.libraries.navigation.internal.afo.by.a;

      private AttributeMap() {}

      // Operation codes start at 1.
      @Override
      public final Object a(int method, Object arg1) {
        // The layout matches the other two types here. Code 3 builds a table whose second entry is
        // defaultEntry, and codes 4 and 5 return a fresh AttributeMap or builder.
        switch (method - 1) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            {
              Object[] objects =
                  new Object[] {
                    "",
                    AttributeMapDefaults.defaultEntry,
                  };
              return a(defaultInstance, "", objects);
            }
          case 3:
            return new AttributeMap();
          case 4:
            return new AttributeMapBuilder();
          case 5:
            return defaultInstance;
          case 6:
            {
              com.google.android.libraries.navigation.internal.afo.cn_2<AttributeMap> p =
                  parser;
              // The outer null check skips the lock on later calls. The inner re-read ensures that
              // only one object is stored even when threads race on the first request.
              if (p == null) {
                synchronized (AttributeMap.class) {
                  p = parser;
                  if (p == null) {
                    parser = p =
                        new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(
                            defaultInstance);
                  }
                }
              }
              return p;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<AttributeMap>
          parser;

      public static final class AttributeMapBuilder
          extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
              AttributeMap, AttributeMapBuilder>
          implements com.google.android.libraries.navigation.internal.afo.cf_2 {
        public AttributeMapBuilder() {
          super(AttributeMap.defaultInstance);
        }
      }
    }

    // ---- Builder: PlaceEventDetails ----
    public static final class PlaceEventDetailsBuilder
        extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
            PlaceEventDetails, PlaceEventDetailsBuilder>
        implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      /**
       * This starts from the PlaceEventDetails default, whose attributes field is null, so a
       * builder's initial state has no AttributeMap.
       */
      public PlaceEventDetailsBuilder() {
        super(PlaceEventDetails.defaultInstance);
      }
    }

    // ---- PlaceEventDetails fields ----
    public AttributeMap attributes;

    /**
     * This is a plain int left at 0 unless assigned. The attributes field beside it starts null,
     * so reading through it without a check throws NullPointerException.
     */
    public int version;

    // Operation codes start at 1.
    @Override
    public final Object a(int method, Object arg1) {
      // Example: code 6 lands on case 5 and returns PlaceEventDetails.defaultInstance, not the
      // PlaceEvent default, because the name resolves to the nearest enclosing class's field.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          {
            Object[] objects =
                new Object[] {
                  "",
                  "",
                };
            return a(defaultInstance, "", objects);
          }
        case 3:
          return new PlaceEventDetails();
        case 4:
          return new PlaceEventDetailsBuilder();
        case 5:
          return defaultInstance;
        case 6:
          {
            com.google.android.libraries.navigation.internal.afo.cn_2<PlaceEventDetails> p =
                parser;
            if (p == null) {
              synchronized (PlaceEventDetails.class) {
                p = parser;
                if (p == null) {
                  parser = p =
                      new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(
                          defaultInstance);
                }
              }
            }
            return p;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Each nested type keeps its own cached object and locks on its own class object, so first
     * requests for different types do not block one another.
     */
    private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<PlaceEventDetails>
        parser;
  }

  // ---- Builder: PlaceEvent ----
  public static final class PlaceEventBuilder
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<
          PlaceEvent, PlaceEventBuilder>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
    /**
     * This passes PlaceEvent.defaultInstance, which is already initialized because referencing it
     * triggers PlaceEvent's static setup first.
     */
    public PlaceEventBuilder() {
      super(PlaceEvent.defaultInstance);
    }
  }

  // ---- PlaceEvent fields ----
  public PlaceEventDetails details;

  public int count;

  public int kind;

  public int flags;
  /**
   * This is declared as Object, so any value fits. New instances, the shared default included,
   * hold null here.
   */
  public Object payload;

  // Operation codes start at 1.
  @Override
  public final Object a(int method, Object arg1) {
    // The table for code 3 has five entries, matching the five fields above. For example, a(1, x)
    // returns the byte 1 and a(2, x) returns null regardless of x.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects =
              new Object[] {
                "",
                "",
                "",
                "",
                "",
              };
          return a(defaultInstance, "", objects);
        }
      case 3:
        return new PlaceEvent();
      case 4:
        return new PlaceEventBuilder();
      case 5:
        return defaultInstance;
      case 6:
        {
          com.google.android.libraries.navigation.internal.afo.cn_2<PlaceEvent> p = parser;
          if (p == null) {
            synchronized (PlaceEvent.class) {
              p = parser;
              if (p == null) {
                // This runs only if the field is still null after taking the PlaceEvent class
                // lock, so exactly one object is published.
                parser = p =
                    new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(
                        defaultInstance);
              }
            }
          }
          return p;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * The constructor is declared after a, but its position in the class does not matter, because
   * defaultInstance calls it during class initialization wherever it is written.
   */
  private PlaceEvent() {}

  private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<PlaceEvent>
      parser;
}
