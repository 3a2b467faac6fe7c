/*
 * Defines a tree of protobuf-lite messages. RouteQuery points at a Coordinates.Point origin and a
 * RouteLegs target. RouteLegs holds a Waypoint2 header, a list of Waypoint2 steps and a payload
 * whose kind payloadCase records. StepGroup lists Step messages, and each Step pairs a Waypoint2
 * and an int kind with an int list. Waypoint2 lists Location2 entries. Each message registers its
 * default instance at class load, answers the runtime through dynamicMethod and creates its parser
 * lazily. Builder mutators copy a frozen instance before writing, then replace a shared empty list
 * with a modifiable copy on first write.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

import java.util.Objects;

public final class RouteProtos {

  public static final class RouteQuery extends GeneratedMessageLite<RouteQuery, RouteQuery.Builder>
      implements MessageLiteOrBuilder {

    /**
     * Lazily filled by case 6 of dynamicMethod. It is volatile so that a parser stored under the
     * class lock is seen by threads that read the field without locking.
     */
    private static volatile Parser<RouteQuery> parser;
    public static final RouteQuery DEFAULT_INSTANCE;
    // Presence bits of the optional fields.
    public int bitField0;
    public Coordinates.Point origin;
    public java.lang.String label;
    public int travelMode;
    public RouteLegs target;
    /**
     * Starts at 2. Case 1 of dynamicMethod stores only 0 (for a null arg0) or 1, so a 2 means that
     * case has not yet run on this instance.
     */
    private byte memoizedIsInitialized = 2;

    static {
      RouteQuery defaultInstance = new RouteQuery();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(RouteQuery.class, defaultInstance);
    }

    /**
     * label starts non-null as an empty string, while the message-typed origin and target stay
     * null until assigned.
     */
    private RouteQuery() {
      label = "";
    }

    /**
     * Cases are methodToInvoke minus one: 4 reaches case 3 and returns a fresh RouteQuery, 5
     * returns a new Builder, 6 the shared default and 7 the parser. Values below 1 or above 7
     * throw UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
      // Dispatches the generic message operations selected by methodToInvoke.
      switch (methodToInvoke - 1) {
        case 0:
          return this.memoizedIsInitialized;
        case 1:
          this.memoizedIsInitialized = (byte) ((arg0 == null) ? 0 : 1);
          return null;
        case 2:
          {
            Object[] temp = {"", "", "", "", ""};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", temp);
          }
        case 3:
          return new RouteQuery();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // The unsynchronized read skips the lock once a parser exists. The second read under
            // the lock stops two threads that both saw null from each storing their own parser.
            Parser<RouteQuery> parser = RouteQuery.parser;
            if (parser == null) {
              synchronized (RouteQuery.class) {
                parser = RouteQuery.parser;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  RouteQuery.parser = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
        extends GeneratedMessageLite.Builder<RouteQuery, RouteQuery.Builder>
        implements MessageLiteOrBuilder {

      public Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }

  public static final class RouteLegs extends GeneratedMessageLite<RouteLegs, RouteLegs.Builder>
      implements MessageLiteOrBuilder {

    private static volatile Parser<RouteLegs> parser;
    public static final RouteLegs DEFAULT_INSTANCE;
    // Presence bits of the optional fields.
    public int bitField0;
    // Field number of the value currently held in payload.
    public int payloadCase;
    /**
     * Declared as Object because what it holds varies with payloadCase. Check payloadCase before
     * casting: a cast chosen for another case fails with ClassCastException.
     */
    public java.lang.Object payload;
    public Waypoint2 header;
    private byte memoizedIsInitialized = 2;
    /**
     * Starts as the shared, unmodifiable EMPTY_LIST, so ensureStepsIsMutable has to run before any
     * add or set on it.
     */
    public ProtobufList<Waypoint2> steps;

    static {
      // The nested StepGroup and Step register their defaults in their own static blocks. Those
      // blocks run when each class is first used, not when RouteLegs initializes.
      RouteLegs defaultInstance = new RouteLegs();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(RouteLegs.class, defaultInstance);
    }

    private RouteLegs() {
      // The cast through raw ProtobufList lets the single shared EMPTY_LIST serve as a
      // ProtobufList<Waypoint2>. The cast is unchecked, so element types are kept correct only by
      // the typed setters.
      steps = (ProtobufList<Waypoint2>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
      // Dispatches the generic message operations selected by methodToInvoke.
      switch (methodToInvoke - 1) {
        case 0:
          return this.memoizedIsInitialized;
        case 1:
          this.memoizedIsInitialized = (byte) ((arg0 == null) ? 0 : 1);
          return null;
        case 2:
          {
            // Besides strings, the array passes Waypoint2.class and StepGroup.class to
            // newMessageInfo along with DEFAULT_INSTANCE. These are the only class literals in the
            // array.
            Object[] temp = {
              "",
              "",
              "",
              "",
              "",
              Waypoint2.class,
              StepGroup.class,
            };
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", temp);
          }
        case 3:
          return new RouteLegs();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            Parser<RouteLegs> parser = RouteLegs.parser;
            if (parser == null) {
              synchronized (RouteLegs.class) {
                parser = RouteLegs.parser;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  RouteLegs.parser = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Swaps in a modifiable copy only when the current list rejects writes, as the constructor's
     * shared EMPTY_LIST does. After that it does nothing, so calling it before every mutation
     * costs a single check. Without it, a write on a fresh message would land on the unmodifiable
     * shared list.
     */
    public final void ensureStepsIsMutable() {
      ProtobufList<Waypoint2> listVisitor = this.steps;
      if (!listVisitor.isModifiable()) {
        this.steps = GeneratedMessageLite.mutableCopy(listVisitor);
      }
    }

    public static final class StepGroup
        extends GeneratedMessageLite<StepGroup, StepGroup.Builder> implements MessageLiteOrBuilder {

      private static volatile Parser<StepGroup> parser;
      public static final StepGroup DEFAULT_INSTANCE;
      private byte memoizedIsInitialized = 2;
      /**
       * Starts as the shared EMPTY_LIST and is replaced by a private copy on the first write
       * through ensureItemsIsMutable.
       */
      public ProtobufList<Step> items;

      static {
        StepGroup defaultInstance = new StepGroup();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StepGroup.class, defaultInstance);
      }

      private StepGroup() {
        items = (ProtobufList<Step>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
      }

      @Override
      public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Dispatches the generic message operations selected by methodToInvoke.
        switch (methodToInvoke - 1) {
          case 0:
            return this.memoizedIsInitialized;
          case 1:
            this.memoizedIsInitialized = (byte) ((arg0 == null) ? 0 : 1);
            return null;
          case 2:
            {
              Object[] temp = {
                "",
                Step.class,
              };
              return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", temp);
            }
          case 3:
            return new StepGroup();
          case 4:
            return new Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            {
              Parser<StepGroup> parser = StepGroup.parser;
              if (parser == null) {
                synchronized (StepGroup.class) {
                  parser = StepGroup.parser;
                  if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    StepGroup.parser = parser;
                  }
                }
              }
              return parser;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      /**
       * Follows the same copy-on-first-write rule as ensureStepsIsMutable, applied to items.
       */
      public final void ensureItemsIsMutable() {
        ProtobufList<Step> listVisitor = items;
        if (!listVisitor.isModifiable()) {
          items = GeneratedMessageLite.mutableCopy(listVisitor);
        }
      }

      public static final class Builder
          extends GeneratedMessageLite.Builder<StepGroup, StepGroup.Builder>
          implements MessageLiteOrBuilder {

        public Builder() {
          super(StepGroup.DEFAULT_INSTANCE);
        }

        /**
         * Builds value and appends the resulting Step; a null value fails at value.build() before
         * any list is touched. The instance is copied first if frozen, and only then is items made
         * modifiable, so neither an earlier built StepGroup nor the shared empty list changes. Two
         * calls on a fresh builder leave items holding two Steps in call order.
         */
        public final StepGroup.Builder addItems(Step.Builder value) {
          if (!instance.isMutable()) {
            copyOnWriteInternal();
          }
          StepGroup message = (StepGroup) instance;
          Step item = (Step) value.build();
          Objects.requireNonNull(item);
          message.ensureItemsIsMutable();
          message.items.add(item);
          return this;
        }

        /**
         * Replaces the Step at index, which must lie in 0..size-1. With three items, index 3
         * throws IndexOutOfBoundsException, and on a still-empty list every index fails. The null
         * check comes before ensureItemsIsMutable, so a null value throws NullPointerException
         * without touching items.
         */
        public final StepGroup.Builder setItems(int index, Step value) {
          if (!instance.isMutable()) {
            copyOnWriteInternal();
          }
          StepGroup message = (StepGroup) instance;
          Objects.requireNonNull(value);
          message.ensureItemsIsMutable();
          message.items.set(index, value);
          return this;
        }
      }
    }

    public static final class Builder
        extends GeneratedMessageLite.Builder<RouteLegs, RouteLegs.Builder>
        implements MessageLiteOrBuilder {

      public Builder() {
        super(RouteLegs.DEFAULT_INSTANCE);
      }

      /**
       * Reads the builder's current instance directly with no copy-on-write, since nothing is
       * modified. An index outside 0..size-1 throws as List.get does.
       */
      public final Waypoint2 getSteps(int index) {
        return ((RouteLegs) instance).steps.get(index);
      }

      /**
       * Uses the same order as StepGroup.Builder.setItems: copy a frozen instance, reject null,
       * make steps modifiable, then replace. With two steps, setSteps(1, w) swaps the second
       * entry, while setSteps(2, w) throws IndexOutOfBoundsException.
       */
      public final RouteLegs.Builder setSteps(int index, Waypoint2 value) {
        if (!instance.isMutable()) {
          copyOnWriteInternal();
        }
        RouteLegs message = (RouteLegs) instance;
        Objects.requireNonNull(value);
        message.ensureStepsIsMutable();
        message.steps.set(index, value);
        return this;
      }
    }

    public static final class Step extends GeneratedMessageLite<Step, Step.Builder>
        implements MessageLiteOrBuilder {

      private static volatile Parser<Step> parser;
      public static final Step DEFAULT_INSTANCE;
      // Presence bits of the optional fields.
      public int bitField0;
      public Waypoint2 waypoint;
      public int kind;
      private byte memoizedIsInitialized = 2;
      /**
       * A primitive int list, so appends need no null check or boxing. It starts as the shared
       * IntArrayList.EMPTY_LIST until ensureValuesIsMutable copies it.
       */
      public IntList values;

      static {
        Step defaultInstance = new Step();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Step.class, defaultInstance);
      }

      private Step() {
        values = IntArrayList.EMPTY_LIST;
      }

      @Override
      public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Dispatches the generic message operations selected by methodToInvoke.
        switch (methodToInvoke - 1) {
          case 0:
            return this.memoizedIsInitialized;
          case 1:
            this.memoizedIsInitialized = (byte) ((arg0 == null) ? 0 : 1);
            return null;
          case 2:
            {
              Object[] temp = {
                "",
                "",
                "",
                "",
              };
              return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", temp);
            }
          case 3:
            return new Step();
          case 4:
            return new Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            {
              Parser<Step> parser = Step.parser;
              if (parser == null) {
                synchronized (Step.class) {
                  parser = Step.parser;
                  if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    Step.parser = parser;
                  }
                }
              }
              return parser;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      public final void ensureValuesIsMutable() {
        IntList listVisitor = this.values;
        if (!listVisitor.isModifiable()) {
          this.values = GeneratedMessageLite.mutableCopy(listVisitor);
        }
      }

      public static final class Builder
          extends GeneratedMessageLite.Builder<Step, Step.Builder> implements MessageLiteOrBuilder {

        public Builder() {
          super(Step.DEFAULT_INSTANCE);
        }

        /**
         * Appends one int. Calling addValues(4) and then addValues(9) on a fresh builder leaves
         * values as [4, 9]. Copy-on-write runs first so that the list is made modifiable on the
         * instance this builder keeps, not on one already returned by build.
         */
        public final Step.Builder addValues(int value) {
          if (!instance.isMutable()) {
            copyOnWriteInternal();
          }
          Step message = (Step) instance;
          message.ensureValuesIsMutable();
          message.values.addInt(value);
          return this;
        }
      }
    }
  }

  public static final class Waypoint2 extends GeneratedMessageLite<Waypoint2, Waypoint2.Builder>
      implements MessageLiteOrBuilder {

    private static volatile Parser<Waypoint2> parser;
    public static final Waypoint2 DEFAULT_INSTANCE;
    // Presence bits of the optional fields.
    public int bitField0;
    private byte memoizedIsInitialized = 2;
    public java.lang.String name;
    public java.lang.String description;
    /**
     * Shares the unmodifiable EMPTY_LIST until ensureLocationsIsMutable copies it on the first
     * add.
     */
    public ProtobufList<Waypoint2.Location2> locations;

    static {
      Waypoint2 defaultInstance = new Waypoint2();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(Waypoint2.class, defaultInstance);
    }

    /**
     * name and description start as empty strings rather than null, so a fresh instance matches
     * the registered default.
     */
    private Waypoint2() {
      name = "";
      description = "";
      locations = (ProtobufList<Location2>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
      // Dispatches the generic message operations selected by methodToInvoke.
      switch (methodToInvoke - 1) {
        case 0:
          return this.memoizedIsInitialized;
        case 1:
          this.memoizedIsInitialized = (byte) ((arg0 == null) ? 0 : 1);
          return null;
        case 2:
          {
            Object[] temp = {
              "",
              "",
              "",
              "",
              Waypoint2.Location2.class,
            };
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", temp);
          }
        case 3:
          return new Waypoint2();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            Parser<Waypoint2> parser = Waypoint2.parser;
            if (parser == null) {
              synchronized (Waypoint2.class) {
                parser = Waypoint2.parser;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  Waypoint2.parser = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public final void ensureLocationsIsMutable() {
      ProtobufList<Location2> listVisitor = this.locations;
      if (!listVisitor.isModifiable()) {
        this.locations = GeneratedMessageLite.mutableCopy(listVisitor);
      }
    }

    public static final class Location2
        extends GeneratedMessageLite<Location2, Waypoint2.Location2.Builder> implements MessageLiteOrBuilder {

      private static volatile Parser<Location2> parser;
      public static final Location2 DEFAULT_INSTANCE;
      // Presence bits of the optional fields.
      public int bitField0;
      public int type;
      private byte memoizedIsInitialized = 2;
      public java.lang.String address;
      public java.lang.String title;
      public java.lang.String url;

      static {
        Location2 defaultInstance = new Location2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Location2.class, defaultInstance);
      }

      /**
       * address, title and url start as empty strings, so they are non-null on a fresh or default
       * instance; the int type starts at 0.
       */
      private Location2() {
        address = "";
        title = "";
        url = "";
      }

      @Override
      public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Dispatches the generic message operations selected by methodToInvoke.
        switch (methodToInvoke - 1) {
          case 0:
            return this.memoizedIsInitialized;
          case 1:
            this.memoizedIsInitialized = (byte) ((arg0 == null) ? 0 : 1);
            return null;
          case 2:
            {
              Object[] temp = {
                "",
                "",
                "",
                "",
                "",
              };
              return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", temp);
            }
          case 3:
            return new Location2();
          case 4:
            return new Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            {
              Parser<Location2> parser = Location2.parser;
              if (parser == null) {
                synchronized (Location2.class) {
                  parser = Location2.parser;
                  if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    Location2.parser = parser;
                  }
                }
              }
              return parser;
            }
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static final class Builder
          extends GeneratedMessageLite.Builder<Location2, Waypoint2.Location2.Builder>
          implements MessageLiteOrBuilder {

        public Builder() {
          super(Location2.DEFAULT_INSTANCE);
        }
      }
    }

    public static final class Builder
        extends GeneratedMessageLite.Builder<Waypoint2, Waypoint2.Builder>
        implements MessageLiteOrBuilder {

      public Builder() {
        super(Waypoint2.DEFAULT_INSTANCE);
      }

      /**
       * Builds value into a Location2 and appends it. Order matters here: the frozen instance is
       * copied first, then the built item is null-checked, then locations is made modifiable. For
       * example, adding twice on a fresh builder yields two locations in call order, and the
       * shared empty list is left untouched.
       */
      public final Waypoint2.Builder addLocations(Location2.Builder value) {
        if (!instance.isMutable()) {
          copyOnWriteInternal();
        }
        Waypoint2 message = (Waypoint2) instance;
        Location2 location = (Location2) value.build();
        Objects.requireNonNull(location);
        message.ensureLocationsIsMutable();
        message.locations.add(location);
        return this;
      }
    }
  }
}
