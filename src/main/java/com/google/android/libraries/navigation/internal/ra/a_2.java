/*
 * Gathers, behind one interface, no-argument accessors for a wide set of objects: an Android
 * Context and Resources, an Executor, a Runnable, a map, and many package-specific types. An
 * implementation fixes each value, and callers only read them. Several accessors share a return
 * type, so the compiler cannot catch a call to the wrong one.
 */
package com.google.android.libraries.navigation.internal.ra;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.placeevents.ch_2;
import com.google.android.libraries.navigation.internal.placeevents.p_2;
import com.google.android.libraries.navigation.internal.placeevents.u_2;
import com.google.android.libraries.navigation.internal.styling.y_2;
import com.google.android.libraries.navigation.internal.navconfig2.bw;
import com.google.android.libraries.navigation.internal.navconfig2.cf_2;
import com.google.android.libraries.navigation.internal.navconfig2.ej_2;
import com.google.android.libraries.navigation.internal.navconfig2.er;
import com.google.android.libraries.navigation.internal.navconfig2.hg_2;
import com.google.android.libraries.navigation.internal.agt.k;
import com.google.android.libraries.navigation.internal.ja.e;
import com.google.android.libraries.navigation.internal.features.o_2;
import com.google.android.libraries.navigation.internal.features.r_2;
import com.google.android.libraries.navigation.internal.rpc.g_2;
import com.google.android.libraries.navigation.internal.rpc.h_2;
import com.google.android.libraries.navigation.internal.threading.be_2;
import com.google.android.libraries.navigation.internal.ms.l_2;
import com.google.android.libraries.navigation.internal.ni.c_2;
import com.google.android.libraries.navigation.internal.qz.f_2;
import com.google.android.libraries.navigation.internal.re.n_2;
import com.google.android.libraries.navigation.internal.sx.d;

import app.render.j_2;

import java.util.Map;
import java.util.concurrent.Executor;

public interface a_2 {
   c_2 A();

   com.google.android.libraries.navigation.internal.pz.b_2 B();

   n_2 C();

   com.google.android.libraries.navigation.internal.si.a_2 D();

   d E();

   j_2 F();

   /**
    * G through L all return the same wr d type. Swapping two of these calls still compiles, so
    * each call site must name the intended accessor.
    */
   com.google.android.libraries.navigation.internal.wr.d G();

   com.google.android.libraries.navigation.internal.wr.d H();

   com.google.android.libraries.navigation.internal.wr.d I();

   com.google.android.libraries.navigation.internal.wr.d J();

   com.google.android.libraries.navigation.internal.wr.d K();

   com.google.android.libraries.navigation.internal.wr.d L();

   /**
    * M returns its c_2 wrapped in aae at rather than bare.
    */
   at<com.google.android.libraries.navigation.internal.tm.c_2> M();

   /**
    * N, O, P and Q likewise share the abh bf return type and are told apart only by method.
    */
   bf N();

   bf O();

   bf P();

   bf Q();

   p_2 R();

   u_2 S();

   ch_2 T();

   bw U();

   cf_2 V();

   ej_2 W();

   er X();

   hg_2 Y();

   Runnable Z();

   /**
    * Values are agw a_2 wrappers of the qz f_2 type, the same f_2 that ra b_2.b returns, keyed by
    * aeh u_2.
    */
   Map<com.google.android.libraries.navigation.internal.aeh.u_2, com.google.android.libraries.navigation.internal.agw.a_2<f_2>> aa();

   /**
    * Nothing in the interface fixes which thread this Executor runs tasks on, so callers should
    * not assume one.
    */
   Executor ab();

   /**
    * Context and Resources come from separate accessors, so code that needs only Resources can
    * call j() directly.
    */
   Context i();

   Resources j();

   com.google.android.libraries.navigation.internal.ev.a_2 k();

   com.google.android.libraries.navigation.internal.iz.b_2 l();

   e m();

   com.google.android.libraries.navigation.internal.je.e n();

   com.google.android.libraries.navigation.internal.jn.a_2 o();

   o_2 p();

   r_2 q();

   /**
    * r and s return generic g_2 and h_2 objects. Their type arguments fix the element types, so
    * changing either pair changes every implementer.
    */
   g_2<com.google.android.libraries.navigation.internal.aeh.r_2, y_2> r();

   h_2<k.a_2, k.b_2> s();

   com.google.android.libraries.navigation.internal.kw.f_2 t();

   com.google.android.libraries.navigation.internal.la.a_2 u();

   com.google.android.libraries.navigation.internal.lb.n_2 v();

   com.google.android.libraries.navigation.internal.lg.a_2 w();

   be_2 x();

   l_2 y();

   com.google.android.libraries.navigation.internal.nc.b_2 z();
}
