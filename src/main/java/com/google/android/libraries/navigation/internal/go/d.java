/*
 * Defines one clickable maneuver row for gt.b_2 models. a() returns a layout tree whose changing
 * parts are the singleton readers of this package and the m_2 formatter in field a, each evaluated
 * against the row's model. Binding a position goes through the four-argument a(), which casts the
 * model and gives the binder a value derived from model.e(). The row's click handler starts from
 * that same model.e() value. The static b(), c() and d() supply the three text colors.
 */
package com.google.android.libraries.navigation.internal.go;

import android.content.Context;

import com.google.android.apps.gmm.navigation.ui.guidednav.views.ManeuverImageView;
import com.google.android.libraries.navigation.internal.curvular.bk_2;
import com.google.android.libraries.navigation.internal.curvular.ca_2;

/**
 * Both overrides of bk_2 expect gt.b_2 models: the layout's readers and the binder each cast to
 * that type, so a row with another model type fails with ClassCastException.
 */
public class d extends bk_2 {

   // A horizontal row: the maneuver icon column, then a vertical column of text lines and a nested list.
   @Override
   public final com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> a() {
      // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, ORIENTATION 0 is horizontal and 1
      // vertical, gravity 8388627 is Gravity.START | CENTER_VERTICAL (8388611 + 16) and
      // TEXT_ALIGNMENT 5 is TEXT_ALIGNMENT_VIEW_START. The icon column is qr.b_2.a(72.0) wide; its
      // ManeuverImageView gets g_2 (model.b()) and, through qi.i_2.e, j_2 (model.n()). In the text
      // column, line one shows m_2's string and passes i_2 (model.m()) to qi.i_2.e, line two shows
      // model.N() via k, and line three model.K() via h_2. A click calls a(view) on
      // az.a(model.e()); the nested list's adapter comes from c(0).
      return com.google.android.libraries.navigation.internal.qi.i_2.c(
            ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, -1),
            ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, -2),
            ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ORIENTATION, 0),
            ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.GRAVITY, 8388627),
            ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_TOP, com.google.android.libraries.navigation.internal.qr.b_2.a(16.0)),
            ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_BOTTOM, com.google.android.libraries.navigation.internal.qr.b_2.a(16.0)),
            ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND, com.google.android.libraries.navigation.internal.at.b_2.d()),
            ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ON_CLICK, com.google.android.libraries.navigation.internal.dz.b_2.a((model, view) -> com.google.android.libraries.navigation.internal.aae.az.a(model.e()).a(view))),
            ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLICKABLE, Boolean.TRUE),
            com.google.android.libraries.navigation.internal.qi.i_2.a(
                  ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, -2),
                  ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.qr.b_2.a(72.0)),
                  ManeuverImageView.a(
                        com.google.android.libraries.navigation.internal.aw.b_2.b(),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_START, com.google.android.libraries.navigation.internal.qr.b_2.a(16.0)),
                        ManeuverImageView.a(g_2.a),
                        ManeuverImageView.a(com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.s.b_2.A, com.google.android.libraries.navigation.internal.s.b_2.i)),
                        com.google.android.libraries.navigation.internal.qi.i_2.e(j_2.a))),
            com.google.android.libraries.navigation.internal.qi.i_2.c(
                  ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, -1),
                  ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_END, com.google.android.libraries.navigation.internal.qr.b_2.a(16.0)),
                  ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ORIENTATION, 1),
                  com.google.android.libraries.navigation.internal.qi.i_2.h(
                        com.google.android.libraries.navigation.internal.qi.i_2.e(i_2.a),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, -2),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT, d.a),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_ALIGNMENT, 5),
                        ca_2.a(c_2.a, com.google.android.libraries.navigation.internal.at.d.g(), ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_APPEARANCE, com.google.android.libraries.navigation.internal.fo.i_2.c)),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_COLOR, l_2.a)),
                  com.google.android.libraries.navigation.internal.qi.i_2.h(
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, -2),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT, k.a),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_ALIGNMENT, 5),
                        com.google.android.libraries.navigation.internal.aw.b_2.f(),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_COLOR, n_2.a)),
                  com.google.android.libraries.navigation.internal.qi.i_2.h(
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, -2),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT, h_2.a),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_ALIGNMENT, 5),
                        ca_2.a(c_2.a, com.google.android.libraries.navigation.internal.at.d.b(), ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_APPEARANCE, Integer.valueOf(com.google.android.libraries.navigation.internal.fo.i_2.b))),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_COLOR, e.a),
                        com.google.android.libraries.navigation.internal.qi.i_2.d(ca_2.a(h_2.a))),
                  com.google.android.libraries.navigation.internal.qi.i_2.c(
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, -2),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ORIENTATION, 1),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LIST_ADAPTER, c(0)))));
   }

   @Override
   public final void a(int position, com.google.android.libraries.navigation.internal.qi.cq model, Context context, bk_2.a_2 binder) {
      // Position and context are unused here; only the model and the binder reach the private
      // helper.
      a((com.google.android.libraries.navigation.internal.gt.b_2) model, binder);
   }

   private static void a(com.google.android.libraries.navigation.internal.gt.b_2 model, bk_2.a_2 binder) {
      // Gives the binder a new ct.a_2 on every call, paired with n() of az.a(model.e()), the same
      // model.e() value the row's click handler reads.
      binder.a(new com.google.android.libraries.navigation.internal.ct.a_2(), com.google.android.libraries.navigation.internal.aae.az.a(model.e()).n());
   }

   /**
    * Formatter bound as the TEXT of the first text line in a(); one static instance serves every
    * row.
    */
   private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, CharSequence> a = new m_2();

   /**
    * Color of the first text line, returned through l_2; it yields the same at.a_2.o() value as
    * c().
    */
   public static Object b() {
      return com.google.android.libraries.navigation.internal.at.a_2.o();
   }

   /**
    * Color of the second text line, returned through n_2.
    */
   public static Object c() {
      return com.google.android.libraries.navigation.internal.at.a_2.o();
   }

   /**
    * Color of the third text line, returned through e; unlike b() and c() it reads at.a_2.m().
    */
   public static Object d() {
      return com.google.android.libraries.navigation.internal.at.a_2.m();
   }

}
