/*
 * Defines a lite message whose payload is a flags int and a ParkingDetails reference, with a
 * Builder seeded from the registered default instance. All behavior runs through dynamicMethod: it
 * tracks a per-instance initialization byte, makes fresh instances and builders, returns the
 * default and creates the parser once for all threads.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.places.ParkingDetails;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class RoutingOptions2 extends GeneratedMessageLite<RoutingOptions2, RoutingOptions2.Builder> implements MessageLiteOrBuilder {
   public static final RoutingOptions2 DEFAULT_INSTANCE;
   private static volatile Parser<RoutingOptions2> PARSER;
   public int flags;
   public ParkingDetails details;
   private byte memoizedIsInitialized;

   // Dispatches the generated-message operation selected by method.
   @Override
   public final Object dynamicMethod(int method, Object arg) {
      int value = 1;
      // Case numbers are method minus one, so method 2 reaches case 1 and stores 1 for a non-null
      // arg or 0 for null.
      switch (method - 1) {
         case 0:
            return memoizedIsInitialized;
         case 1:
            if (arg == null) {
               value = 0;
            }

            this.memoizedIsInitialized = (byte)value;
            return null;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
         case 3:
            return new RoutingOptions2();
         case 4:
            return new Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser<RoutingOptions2> parser = PARSER;
            // The double check keeps parser creation to one even when several threads see null at
            // once.
            if (parser == null) {
               synchronized (RoutingOptions2.class) {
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

   private RoutingOptions2() {
      this.memoizedIsInitialized = 2;
   }

   static {
      // Assigns and registers the default in one step as the class initializes, before any Builder
      // reads it.
      GeneratedMessageLite.registerDefaultInstance(RoutingOptions2.class, DEFAULT_INSTANCE = new RoutingOptions2());
   }

   public static final class Builder extends GeneratedMessageLite.Builder<RoutingOptions2, Builder> implements MessageLiteOrBuilder {
      public Builder() {
         super(RoutingOptions2.DEFAULT_INSTANCE);
      }
   }
}
