/*
 * Defines two nested messages: Interaction holds an origin, a revision and a list of Event
 * entries, and each Event holds type, sequence and durationMs ints, with EventType listing the
 * codes 0 to 2. Each message answers numbered operations through a(int, Object), returning its
 * default instance, a builder, a fresh instance, a field table or a lazily created parser.
 * InteractionBuilder.addAllEvents goes through the b.B()/r() step and then ensureEventsMutable
 * before it appends, so writes land on the list the field holds after any swap.
 */
package com.google.android.libraries.navigation.internal.interaction;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.aw;
import com.google.android.libraries.navigation.internal.afo.ay;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;

public final class InteractionLog {
  public static final class Interaction extends ap_2<Interaction, Interaction.InteractionBuilder> implements cf_2 {
    private Interaction() {
      // Each new Interaction, DEFAULT_INSTANCE included, starts with events pointing at the shared
      // static cr.b list through a raw cast; ensureEventsMutable replaces it before addAllEvents
      // writes.
      events = (be_2<Event>) (be_2) cr.b;
    }

    public static final class InteractionBuilder extends ap_2.b_2<Interaction, InteractionBuilder> implements cf_2 {
      public InteractionBuilder() {
        // The builder starts from the shared DEFAULT_INSTANCE, which it passes to the ap_2.b_2
        // constructor.
        super(Interaction.DEFAULT_INSTANCE);
      }

      public final InteractionBuilder addAllEvents(Iterable<? extends Event> values) {
        // The b.B() check and possible r() call come first; b is read again afterwards, so the
        // events that get extended belong to whatever instance b holds once r() has run.
        if (!b.B()) {
          r();
        }
        ((Interaction) b).ensureEventsMutable();
        // Reads the events field again rather than tmpList_, since ensureEventsMutable may have
        // just replaced it; returning this lets calls be chained.
        com.google.android.libraries.navigation.internal.afo.a_2.a(values, ((Interaction) b).events);
        return this;
      }

    }

    /**
     * Replaces events with ap_2.a(tmpList_) when c() on the current list reports false and keeps
     * it otherwise, so callers must read the field, not an older reference, afterwards.
     */
    public final void ensureEventsMutable() {
      be_2<Event> tmpList_ = this.events;
      if (!tmpList_.c()) {
        this.events = ap_2.a(tmpList_);
      }
    }

    // Generated message operations, selected by number.
    @Override
    public final Object a(int methodToDispatch_, Object arg0_) {
      // Operation numbers are shifted down by one before matching: 6 selects case 5 and returns
      // DEFAULT_INSTANCE, 7 selects case 6 and returns the parser, and 0 or 8 find no case and
      // throw.
      switch (methodToDispatch_ - 1) {
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 4: {
          return new Interaction.InteractionBuilder();
        }
        case 3: {
          return new Interaction();
        }
        case 0: {
          // Operation 1 returns the byte 1, and operation 2 below returns null.
          return (byte) 1;
        }
        case 1: {
          return null;
        }
        case 2: {
          // Event.class is placed beside the strings and matches the element type of the events
          // list.
          Object[] objects = {
            "", "", Event.class, "",
          };
          return ap_2.a(Interaction.DEFAULT_INSTANCE, "", objects);
        }
        case 6: {
          // Double-checked creation: once PARSER is set, the volatile read skips the lock, and the
          // second read inside the lock stops two threads that both saw null from each building a
          // parser.
          cn_2<Interaction> p = PARSER;
          if (p == null) {
            synchronized (Interaction.class) {
              p = PARSER;
              if (p == null) {
                p = new ap_2.a_2<Interaction>(DEFAULT_INSTANCE);
                PARSER = p;
              }
            }
          }
          return p;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Built during static initialization; case 5 returns it and every InteractionBuilder starts
     * from it.
     */
    public static final Interaction DEFAULT_INSTANCE = new Interaction();
    private static volatile cn_2<Interaction> PARSER;

    static {
      // Runs after DEFAULT_INSTANCE is assigned because static initializers run in source order;
      // placed above that field, it would pass null.
      ap_2.a(Interaction.class, DEFAULT_INSTANCE);
    }

    /**
     * No initializer sets origin, so it stays null until assigned, while revision starts at 0.
     */
    public com.google.android.libraries.navigation.internal.client.ClientStates.ClientState origin;
    public int revision;
    public be_2<Event> events;

    public static final class Event extends ap_2<Event, Event.EventBuilder> implements cf_2 {
      private Event() {
      }

      /**
       * Codes run 0 to 2 with no gaps; a new constant also needs a case in fromCode, or its code
       * fails EventTypeVerifier.
       */
      public enum EventType implements aw {
        UNKNOWN_ACTION(0),
        PAGE_ACTIVATION(1),
        INTERACTION(2),
        ;
        public final int code;
        private EventType(int code) {
          this.code = code;
        }
        @Override
        public final int a() {
          return code;
        }

        public static ay verifier() {
          return EventTypeVerifier.INSTANCE;
        }

        @Override
        public final String toString() {
          // Joins the class name, identity hash in hex, number and name; PAGE_ACTIVATION ends with
          // number=1 name=PAGE_ACTIVATION.
          return "" + EventType.class.getName() + ""
                  + Integer.toHexString(System.identityHashCode(this))
                  + " number=" + code + " name=" + name() + "";
        }

        /**
         * Returns null for any code outside 0 to 2, which EventTypeVerifier turns into false.
         */
        public static EventType fromCode(int code) {
          switch (code) {
            case 0: return UNKNOWN_ACTION;
            case 1: return PAGE_ACTIVATION;
            case 2: return INTERACTION;
          }
          return null;
        }
      }

      public static final class EventBuilder extends ap_2.b_2<Event, EventBuilder> implements cf_2 {
        public EventBuilder() {
          // Starts from Event.DEFAULT_INSTANCE, not from Interaction's default.
          super(Event.DEFAULT_INSTANCE);
        }

      }

      // Generated message operations, selected by number.
      @Override
      public final Object a(int methodToDispatch_, Object arg0_) {
        // Uses the same numbering as Interaction's dispatcher; only the class-specific objects
        // differ.
        switch (methodToDispatch_ - 1) {
          case 5: {
            return DEFAULT_INSTANCE;
          }
          case 4: {
            return new Event.EventBuilder();
          }
          case 3: {
            return new Event();
          }
          case 0: {
            return (byte) 1;
          }
          case 1: {
            return null;
          }
          case 2: {
            // Carries EventType.verifier(), which accepts only 0, 1 and 2.
            Object[] objects = {
              "", "", "", EventType.verifier(),
            };
            return ap_2.a(Event.DEFAULT_INSTANCE, "", objects);
          }
          case 6: {
            // Locks on Event.class rather than Interaction.class, so the two parsers are created
            // independently.
            cn_2<Event> p = PARSER;
            if (p == null) {
              synchronized (Event.class) {
                p = PARSER;
                if (p == null) {
                  p = new ap_2.a_2<Event>(DEFAULT_INSTANCE);
                  PARSER = p;
                }
              }
            }
            return p;
          }
        }
        throw new UnsupportedOperationException();
      }

      /**
       * Constructed with no field set, so type, sequence and durationMs all stay 0.
       */
      public static final Event DEFAULT_INSTANCE = new Event();
      private static volatile cn_2<Event> PARSER;

      static {
        // Has the same ordering need as Interaction's block: DEFAULT_INSTANCE is already assigned
        // when this runs.
        ap_2.a(Event.class, DEFAULT_INSTANCE);
      }

      /**
       * Int fields start at 0, so an unset type equals UNKNOWN_ACTION's code.
       */
      public int type;
      public int sequence;
      public int durationMs;
    }

  }

}
