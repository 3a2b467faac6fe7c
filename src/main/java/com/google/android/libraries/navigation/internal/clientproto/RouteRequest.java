/*
 * Defines a lite request message that nests two sub-messages, RouteWaypoints and RouteConstraints,
 * and RouteConstraints nests RouteAvoidance in turn. Each of the four classes repeats one scheme:
 * a private constructor, a default instance created and registered by its own static initializer,
 * a Builder seeded from that default, and a dynamicMethod that hands out new instances, builders,
 * the default and a parser built once on demand. The JVM initializes nested classes on first use,
 * so a sub-message's default is registered only when that class is first touched, not when
 * RouteRequest loads.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class RouteRequest extends GeneratedMessageLite<RouteRequest, RouteRequest.Builder> implements MessageLiteOrBuilder {
   public static final RouteRequest DEFAULT_INSTANCE;
   private static volatile Parser<RouteRequest> PARSER;
   public int flags;
   /**
    * Both sub-message references have no initializer, so they start as null on a fresh instance,
    * including DEFAULT_INSTANCE.
    */
   public RouteWaypoints waypoints;
   public RouteConstraints constraints;

   // Dispatches the generated-message operation selected by method.
   @Override
   public final Object dynamicMethod(int method, Object arg) {
      // Subtracting one maps method 1 to case 0 through method 7 to case 6; values outside that
      // range reach default and throw UnsupportedOperationException.
      switch (method - 1) {
         case 0:
            // Case 0 returns the constant 1 instead of a stored value, and case 1 ignores its
            // argument, so no initialization result is kept per instance.
            return (byte)1;
         case 1:
            return null;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
         case 3:
            return new RouteRequest();
         case 4:
            return new Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The volatile field is read into a local once; only when it is null does the code
            // take the class lock and read again, so two threads racing here still build a single
            // parser and both return it.
            Parser<RouteRequest> parser = PARSER;
            if (parser == null) {
               synchronized (RouteRequest.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   private RouteRequest() {
   }

   static {
      // The assignment inside the call sets DEFAULT_INSTANCE before registration, and the Builder
      // constructor below relies on it being non-null.
      GeneratedMessageLite.registerDefaultInstance(RouteRequest.class, DEFAULT_INSTANCE = new RouteRequest());
   }

   public static final class Builder extends GeneratedMessageLite.Builder<RouteRequest, Builder> implements MessageLiteOrBuilder {
      public Builder() {
         super(RouteRequest.DEFAULT_INSTANCE);
      }
   }

   /**
    * Nested message whose fields are plain public members; its dynamicMethod, parser and default
    * follow the outer class's pattern but with their own lock and registration.
    */
   public static final class RouteWaypoints extends GeneratedMessageLite<RouteWaypoints, RouteWaypoints.Builder> implements MessageLiteOrBuilder {
      public static final RouteWaypoints DEFAULT_INSTANCE;
      private static volatile Parser<RouteWaypoints> PARSER;
      public int flags;
      public int count;
      /**
       * Declared as Object, so the field itself fixes no type; code reading it has to cast.
       */
      public Object value;
      public boolean guided_Value;
      public boolean preferred;
      public boolean strict;
      public long timestamp;
      public int stop_Value;
      public boolean closed;
      public boolean locked;
      public int low;
      public int mid;
      public int high;

      // Dispatches the generated-message operation selected by method.
      @Override
      public final Object dynamicMethod(int method, Object arg) {
         switch (method - 1) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
               return new RouteWaypoints();
            case 4:
               return new Builder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               // Locks on RouteWaypoints.class, not the outer class, so each nested type guards
               // its own parser independently.
               Parser<RouteWaypoints> parser = PARSER;
               if (parser == null) {
                  synchronized (RouteWaypoints.class) {
                     parser = PARSER;
                     if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                     }
                  }
               }

               return parser;
            default:
               throw new UnsupportedOperationException();
         }
      }

      private RouteWaypoints() {
      }

      static {
         // Runs when RouteWaypoints is first initialized, separately from the outer class's
         // registration.
         GeneratedMessageLite.registerDefaultInstance(RouteWaypoints.class, DEFAULT_INSTANCE = new RouteWaypoints());
      }

      public static final class Builder extends GeneratedMessageLite.Builder<RouteWaypoints, Builder> implements MessageLiteOrBuilder {
         public Builder() {
            super(RouteWaypoints.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Nested constraint message holding two booleans, two ints and a reference to a further nested
    * RouteAvoidance, which starts null.
    */
   public static final class RouteConstraints extends GeneratedMessageLite<RouteConstraints, RouteConstraints.Builder> implements MessageLiteOrBuilder {
      public static final RouteConstraints DEFAULT_INSTANCE;
      private static volatile Parser<RouteConstraints> PARSER;
      public int flags;
      public boolean avoidTolls;
      public boolean avoidHighways;
      public int maxDetour;
      public int limit;
      public RouteAvoidance avoidance;

      // Dispatches the generated-message operation selected by method.
      @Override
      public final Object dynamicMethod(int method, Object arg) {
         switch (method - 1) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
               return new RouteConstraints();
            case 4:
               return new Builder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               // Same once-only parser creation as above, guarded by RouteConstraints.class.
               Parser<RouteConstraints> parser = PARSER;
               if (parser == null) {
                  synchronized (RouteConstraints.class) {
                     parser = PARSER;
                     if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                     }
                  }
               }

               return parser;
            default:
               throw new UnsupportedOperationException();
         }
      }

      private RouteConstraints() {
      }

      static {
         // Registers this default on first use of RouteConstraints; the RouteAvoidance default is
         // registered separately when that class initializes.
         GeneratedMessageLite.registerDefaultInstance(RouteConstraints.class, DEFAULT_INSTANCE = new RouteConstraints());
      }

      public static final class Builder extends GeneratedMessageLite.Builder<RouteConstraints, Builder> implements MessageLiteOrBuilder {
         public Builder() {
            super(RouteConstraints.DEFAULT_INSTANCE);
         }
      }

      /**
       * Innermost message of the request, with three ints besides flags and no further nesting.
       */
      public static final class RouteAvoidance extends GeneratedMessageLite<RouteAvoidance, RouteAvoidance.Builder> implements MessageLiteOrBuilder {
         public static final RouteAvoidance DEFAULT_INSTANCE;
         private static volatile Parser<RouteAvoidance> PARSER;
         public int flags;
         public int kind;
         public int radius;
         public int count;

         // Dispatches the generated-message operation selected by method.
         @Override
         public final Object dynamicMethod(int method, Object arg) {
            switch (method - 1) {
               case 0:
                  return (byte)1;
               case 1:
                  return null;
               case 2:
                  return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
               case 3:
                  return new RouteAvoidance();
               case 4:
                  return new Builder();
               case 5:
                  return DEFAULT_INSTANCE;
               case 6:
                  // A parser built here is stored in this class's own PARSER, so it shares no
                  // state with the enclosing classes' parsers.
                  Parser<RouteAvoidance> parser = PARSER;
                  if (parser == null) {
                     synchronized (RouteAvoidance.class) {
                        parser = PARSER;
                        if (parser == null) {
                           parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                           PARSER = parser;
                        }
                     }
                  }

                  return parser;
               default:
                  throw new UnsupportedOperationException();
            }
         }

         private RouteAvoidance() {
         }

         static {
            GeneratedMessageLite.registerDefaultInstance(RouteAvoidance.class, DEFAULT_INSTANCE = new RouteAvoidance());
         }

         /**
          * Construction reads RouteAvoidance.DEFAULT_INSTANCE, which first triggers that class's
          * static initializer if it has not yet run, so the default is set before super receives
          * it.
          */
         public static final class Builder extends GeneratedMessageLite.Builder<RouteAvoidance, Builder> implements MessageLiteOrBuilder {
            public Builder() {
               super(RouteAvoidance.DEFAULT_INSTANCE);
            }
         }
      }
   }
}
