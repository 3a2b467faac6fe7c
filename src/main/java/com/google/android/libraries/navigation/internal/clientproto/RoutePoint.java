/*
 * Defines a lite message carrying an int flags word and the strings name and label, together with
 * its Builder. The class initializer makes and registers the one shared default instance. Every
 * Builder starts from that instance, and dynamicMethod is the single hook through which the
 * runtime requests a new instance, a builder, that default or the lazily built parser.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class RoutePoint extends GeneratedMessageLite<RoutePoint, RoutePoint.Builder> implements MessageLiteOrBuilder {
   public static final RoutePoint DEFAULT_INSTANCE;
   private static volatile Parser<RoutePoint> PARSER;
   public int flags;
   public String name = "";
   public String label = "";

   // Dispatches the generated-message operation selected by method.
   @Override
   public final Object dynamicMethod(int method, Object arg) {
      // The argument is shifted down by one, so method 1 reaches case 0 and method 7 reaches case
      // 6; any other value throws.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
         case 3:
            return new RoutePoint();
         case 4:
            return new Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser<RoutePoint> parser = PARSER;
            if (parser == null) {
               synchronized (RoutePoint.class) {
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

   private RoutePoint() {
   }

   static {
      // DEFAULT_INSTANCE is set inside this call, before any Builder can read it.
      GeneratedMessageLite.registerDefaultInstance(RoutePoint.class, DEFAULT_INSTANCE = new RoutePoint());
   }

   public static final class Builder extends GeneratedMessageLite.Builder<RoutePoint, Builder> implements MessageLiteOrBuilder {
      public Builder() {
         super(RoutePoint.DEFAULT_INSTANCE);
      }
   }
}
