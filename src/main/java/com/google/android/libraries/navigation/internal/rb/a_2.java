/*
 * Exposes, through no-argument accessors, objects of styling, tile-cache, icon and related types
 * for implementers to supply.
 */
package com.google.android.libraries.navigation.internal.rb;

import ac.v_2;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.rr.f_2;
import com.google.android.libraries.navigation.internal.tilecache.d;
import com.google.android.libraries.navigation.internal.style2.cj_2;
import com.google.android.libraries.navigation.internal.style2.w_2;
import com.google.android.libraries.navigation.internal.ti.b_2;
import com.google.android.libraries.navigation.internal.styletables.bf;
import com.google.android.libraries.navigation.internal.styletables.bq;
import com.google.android.libraries.navigation.internal.icon.e;

public interface a_2 {
   v_2 ac();

   f_2 ad();

   d ae();

   w_2 af();

   cj_2 ag();

   b_2 ah();

   bf ai();

   bq aj();

   e ak();

   com.google.android.libraries.navigation.internal.to.a_2 al();

   /**
    * am and an both return cg_2 of Boolean. Only the method name separates them, so a mix-up
    * compiles silently.
    */
   cg_2<Boolean> am();

   cg_2<Boolean> an();
}
