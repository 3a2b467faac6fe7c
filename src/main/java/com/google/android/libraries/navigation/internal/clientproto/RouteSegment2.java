/*
 * Defines an extendable lite message linking a RoutePoint, a Viewport, an ExportRequest, two int
 * indexes and a label string, with an ExtendableBuilder. Unlike RoutePoint and RouteRequest, it
 * stores an initialization byte per instance, read and written through dynamicMethod. It keeps the
 * same once-built parser and registered default instance.
 */
package com.google.android.libraries.navigation.internal.clientproto;

import com.google.android.libraries.navigation.internal.polyline.Viewport;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;

public final class RouteSegment2 extends GeneratedMessageLite.ExtendableMessage<RouteSegment2, RouteSegment2.Builder> {
   public static final RouteSegment2 DEFAULT_INSTANCE;
   private static volatile Parser<RouteSegment2> PARSER;
   public int startIndex;
   public int endIndex;
   public RoutePoint point;
   public Viewport timing;
   public ExportRequest geometry;
   /**
    * Holds 2 from the constructor until case 1 writes 1 or 0; a read of 2 therefore means the
    * setter has not run on this instance.
    */
   private byte memoizedIsInitialized;
   public String label;

   // Dispatches the generated-message operation selected by method.
   @Override
   public final Object dynamicMethod(int method, Object arg) {
      int value = 1;
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            // A null argument stores 0 and any non-null one keeps the preset 1; for example, a
            // call with null makes later case 0 reads return 0.
            if (arg == null) {
               value = 0;
            }

            this.memoizedIsInitialized = (byte)value;
            return null;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
         case 3:
            return new RouteSegment2();
         case 4:
            return new Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser<RouteSegment2> parser = PARSER;
            if (parser == null) {
               synchronized (RouteSegment2.class) {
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

   private RouteSegment2() {
      this.memoizedIsInitialized = 2;
      // label is set here rather than at its declaration, so it starts empty instead of null; the
      // three message references stay null.
      this.label = "";
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(RouteSegment2.class, DEFAULT_INSTANCE = new RouteSegment2());
   }

   public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<RouteSegment2, Builder> {
      public Builder() {
         super(RouteSegment2.DEFAULT_INSTANCE);
      }
   }
}
