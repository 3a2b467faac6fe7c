/*
 * Describes one entry: an aef bf feature, a boolean, an int index and an az outcome, plus up to
 * three optional parts. These are a p_2 location, av parts and an ak b_2 element. The three
 * factories differ only in how many optional parts they fill; each omitted part is set to aae
 * a_2.a. All three build an f_2.
 */
package com.google.android.libraries.navigation.internal.styletables;

public abstract class ba_2 {
   public static ba_2 a(com.google.android.libraries.navigation.internal.aef.bf feature, boolean enabled, int index, az placement,
         com.google.android.libraries.geo.mapcore.api.model.p_2 location) {
      // Location goes through at.b, so null becomes empty; parts and element stay empty.
      com.google.android.libraries.navigation.internal.aae.at maybeLocation = com.google.android.libraries.navigation.internal.aae.at.b(location);
      com.google.android.libraries.navigation.internal.aae.a_2 absent = com.google.android.libraries.navigation.internal.aae.a_2.a;
      return new f_2(feature, enabled, index, placement, maybeLocation, absent, absent);
   }

   public static ba_2 a(com.google.android.libraries.navigation.internal.aef.bf feature, boolean enabled, int index, az placement,
         com.google.android.libraries.geo.mapcore.api.model.p_2 location, av parts) {
      // Like the first factory, but parts also go through at.b; only the element stays a_2.a.
      return new f_2(feature, enabled, index, placement, com.google.android.libraries.navigation.internal.aae.at.b(location),
            com.google.android.libraries.navigation.internal.aae.at.b(parts),
            (com.google.android.libraries.navigation.internal.aae.at) com.google.android.libraries.navigation.internal.aae.a_2.a);
   }

   public static ba_2 a(com.google.android.libraries.navigation.internal.aef.bf feature, boolean enabled, int index, az placement,
         com.google.android.libraries.geo.mapcore.api.model.p_2 location, av parts,
         com.google.android.libraries.navigation.internal.ak.b_2 element) {
      // Full form: location, parts and element all go through at.b.
      return new f_2(feature, enabled, index, placement, com.google.android.libraries.navigation.internal.aae.at.b(location),
            com.google.android.libraries.navigation.internal.aae.at.b(parts),
            com.google.android.libraries.navigation.internal.aae.at.b(element));
   }

   public abstract int a();

   public abstract az b();

   public abstract com.google.android.libraries.navigation.internal.aae.at<av> c();

   public abstract com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.geo.mapcore.api.model.p_2> d();

   public abstract com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ak.b_2> e();

   public abstract com.google.android.libraries.navigation.internal.aef.bf f();

   public abstract boolean g();

   /**
    * Returns true for PLACED_FULLY and for the three states where only secondary or tertiary parts
    * are hidden. For example, SECONDARY_HIDDEN gives true and TRUMPED gives false.
    */
   public final boolean h() {
      az placement = b();
      // Any az constant not listed here, including one added later, makes h return false.
      return placement == az.PLACED_FULLY || placement == az.SECONDARY_HIDDEN || placement == az.TERTIARY_HIDDEN
            || placement == az.SECONDARY_AND_TERTIARY_HIDDEN;
   }
}
