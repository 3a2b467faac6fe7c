/*
 * Defines a lite message holding a flags int and a ParkingDetails reference, with a Builder that
 * starts from the shared default. dynamicMethod is the runtime's entry for creating instances and
 * builders, returning the registered default and handing out a lazily built parser. It also reads
 * and sets a per-instance initialization byte.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class RoutingHints extends GeneratedMessageLite<RoutingHints, RoutingHints.Builder> implements MessageLiteOrBuilder {
   public static final RoutingHints DEFAULT_INSTANCE;
   private static volatile Parser<RoutingHints> PARSER;
   public int flags;
   public ParkingDetails details;
   private byte memoizedIsInitialized;

   // Dispatches the generated-message operation selected by method.
   @Override
   public final Object dynamicMethod(int method, Object arg) {
      int value = 1;
      switch (method - 1) {
         case 0:
            // Returns whatever case 1 last stored, or 2 if case 1 has never been called on this
            // instance.
            return memoizedIsInitialized;
         case 1:
            // Only null leaves 0 here; for example, a non-null argument stores 1.
            if (arg == null) {
               value = 0;
            }

            this.memoizedIsInitialized = (byte)value;
            return null;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
         case 3:
            return new RoutingHints();
         case 4:
            return new Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser<RoutingHints> parser = PARSER;
            // Fast path: once PARSER is set, later calls return it without locking.
            if (parser == null) {
               synchronized (RoutingHints.class) {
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

   private RoutingHints() {
      // 2 lies outside the 0 and 1 that case 1 can write, which marks the byte as not yet set.
      this.memoizedIsInitialized = 2;
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(RoutingHints.class, DEFAULT_INSTANCE = new RoutingHints());
   }

   public static final class Builder extends GeneratedMessageLite.Builder<RoutingHints, Builder> implements MessageLiteOrBuilder {
      public Builder() {
         super(RoutingHints.DEFAULT_INSTANCE);
      }
   }
}
