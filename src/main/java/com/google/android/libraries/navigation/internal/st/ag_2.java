/*
 * Implements two interfaces mostly with fixed answers and empty callbacks, keeping only two flags
 * and one bw object. Flag b starts true and n() clears it for good. Flag c starts false and p()
 * sets it for good; both a(b_2) and t() report it. Nothing resets either flag, so each change is
 * one-way. b() always returns the same bw built from three zeros, and the styling call always
 * answers RESTYLE.
 */
package com.google.android.libraries.navigation.internal.st;

import com.google.android.libraries.navigation.internal.pz.b_2;
import com.google.android.libraries.navigation.internal.labels2.bs;
import com.google.android.libraries.navigation.internal.labels2.cv;
import com.google.android.libraries.navigation.internal.labels2.cy;
import com.google.android.libraries.navigation.internal.rendering.c_2;
import com.google.android.libraries.navigation.internal.style2.ay;
import com.google.android.libraries.navigation.internal.style2.bw;

import java.util.Collection;

public final class ag_2 implements cv, c_2 {
   /**
    * Reported by r(); true until n() runs.
    */
   private boolean b = true;
   /**
    * Set only by p(); read by a(b_2) and t().
    */
   private boolean c = false;
   /**
    * Built once in the constructor and returned by b() on every call, so all callers share one
    * instance.
    */
   private final bw a;

   public ag_2() {
      this.a = new bw(0, 0, 0);
   }

   @Override
   public final boolean a(int value) {
      return false;
   }

   @Override
   public final int g() {
      return -1;
   }

   @Override
   public final int h() {
      return 100;
   }

   @Override
   public final int i() {
      return 0;
   }

   @Override
   public final int j() {
      return 0;
   }

   @Override
   public final long k() {
      return -1L;
   }

   @Override
   public final void a(long time) {
   }

   @Override
   public final void n() {
      this.b = false;
   }

   @Override
   public final void o() {
   }

   @Override
   public final void p() {
      this.c = true;
   }

   @Override
   public final boolean q() {
      return true;
   }

   @Override
   public final boolean a(b_2 clock) {
      return this.c;
   }

   @Override
   public final boolean r() {
      return this.b;
   }

   @Override
   public final boolean s() {
      return false;
   }

   @Override
   public final boolean b(long time) {
      return false;
   }

   @Override
   public final com.google.android.libraries.navigation.internal.sv.a_2 a(ay resolver,
         com.google.android.libraries.navigation.internal.rd.ac_2 context) {
      // Answers RESTYLE whatever resolver or context is passed in.
      return com.google.android.libraries.navigation.internal.sv.a_2.RESTYLE;
   }

   @Override
   public final boolean t() {
      return this.c;
   }

   @Override
   public final com.google.android.libraries.navigation.internal.aeh.u_2 a() {
      return com.google.android.libraries.navigation.internal.aeh.u_2.GMM_VECTOR_BASE;
   }

   @Override
   public final void m() {
   }

   @Override
   public final bw b() {
      return this.a;
   }

   @Override
   public final boolean d() {
      return true;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.rm.w_2 model) {
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.rm.w_2 model, Collection<String> ids) {
   }

   @Override
   public final void a(bs controller) {
   }

   @Override
   public final void b(bs controller) {
   }

   @Override
   public final void a(cy batch) {
   }

   @Override
   public final void a(Collection<String> ids) {
   }

   @Override
   public final void a(boolean enabled) {
   }
}
