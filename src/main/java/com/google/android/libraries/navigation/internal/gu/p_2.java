/*
 * Builds the view tree for a gw.c_2 model and holds the static helpers that it and sibling
 * accessors call. a() assembles property arrays from the inside out: the image, then the title and
 * subtitle text views, then the horizontal row holding them, then the outer frame holding the row.
 * Per-model values come in through singleton accessors such as t_2, q_2 and r_2, each reading one
 * getter of the model, while context-dependent values come through qi.bq objects such as s_2 and
 * the field a. The static helpers pick between two results based on model.g() or
 * qi.ak_2.b(context).
 */
package com.google.android.libraries.navigation.internal.gu;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ca_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;
import com.google.android.libraries.navigation.internal.curvular.dd_2;

public class p_2
        extends com.google.android.libraries.navigation.internal.qi.bk_2<com.google.android.libraries.navigation.internal.gw.c_2> {
    /**
     * Background value for the outer frame; as a qi.bq it takes a Context along with the model,
     * like s_2, rather than the model alone.
     */
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gw.c_2, com.google.android.libraries.navigation.internal.qr.w_2> a = new ad_2();

    /**
     * Picks one of two fo.a_2 resources from qi.ak_2.b(context): e when it is true, d otherwise,
     * both passed through qr.a_2.d. s_2 calls this to supply the frame height in e().
     */
    public static com.google.android.libraries.navigation.internal.qr.z_2 b(Context context) {
        if (com.google.android.libraries.navigation.internal.qi.ak_2.b(context)) {
            return com.google.android.libraries.navigation.internal.qr.a_2.d(com.google.android.libraries.navigation.internal.fo.a_2.e);
        }
        return com.google.android.libraries.navigation.internal.qr.a_2.d(com.google.android.libraries.navigation.internal.fo.a_2.d);
    }

    /**
     * Returns a boxed 0 on every call; b() is its counterpart returning 1.
     */
    public static Integer c() {
        return 0;
    }

    /**
     * Title text appearance taken from fo.i_2.f; f() is the subtitle's counterpart using fo.i_2.d,
     * so each text view's appearance can change without touching the other.
     */
    private static com.google.android.libraries.navigation.internal.qm.aa_2<com.google.android.libraries.navigation.internal.gw.c_2> d() {
        Integer textAppearance = com.google.android.libraries.navigation.internal.fo.i_2.f;
        return ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_APPEARANCE, textAppearance);
    }

    /**
     * Generic over the model type, so it is not tied to gw.c_2; s_2 ignores the model and returns
     * b(context), and dd_2.a(s_2.a) yields the db_2 passed as the height value.
     */
    private static <T extends cq> com.google.android.libraries.navigation.internal.qm.aa_2<T> e() {
        db_2 height = dd_2.a(s_2.a);
        return ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, height);
    }

    private static com.google.android.libraries.navigation.internal.qm.aa_2<com.google.android.libraries.navigation.internal.gw.c_2> f() {
        Integer textAppearance = com.google.android.libraries.navigation.internal.fo.i_2.d;
        return ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_APPEARANCE, textAppearance);
    }

    // Clickable frame holding a horizontal row: an image followed by a vertical column of two text views.
    @Override
    public final com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gw.c_2> a() {
        // Each property array is sized to exactly the number of slots filled below; adding a
        // property without growing its array throws ArrayIndexOutOfBoundsException, and a slot
        // left unfilled stays null.
        com.google.android.libraries.navigation.internal.qm.k[] iconProperties = new com.google.android.libraries.navigation.internal.qm.k[4];
        // Start margin comes from r_2, which returns b(model): the value 0.0 when model.g() is
        // true, otherwise at.c_2.c().
        r_2 marginStart = r_2.a;
        iconProperties[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_START, marginStart);
        z_2 marginEnd = z_2.a;
        iconProperties[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_END, marginEnd);
        y_2 src = y_2.a;
        iconProperties[2] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.SRC, src);
        iconProperties[3] = com.google.android.libraries.navigation.internal.aw.b_2.a();
        com.google.android.libraries.navigation.internal.qm.h_2 icon = com.google.android.libraries.navigation.internal.qi.i_2.b(iconProperties);
        com.google.android.libraries.navigation.internal.qm.k[] titleProperties = new com.google.android.libraries.navigation.internal.qm.k[8];
        // -2 is Android's WRAP_CONTENT layout size; both text views use it for width and height,
        // and -1 further down is MATCH_PARENT.
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.qi.b_2 layoutWidth = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH;
        titleProperties[0] = ca_2.a(layoutWidth, wrapContent);
        com.google.android.libraries.navigation.internal.qi.b_2 layoutHeight = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT;
        titleProperties[1] = ca_2.a(layoutHeight, wrapContent);
        titleProperties[2] = d();
        // o_2 reads model.e() and is passed first, followed by two TEXT_STYLE settings, ab_2.a and
        // then aa_2.a.
        o_2 styleCondition = o_2.a;
        ab_2 conditionalStyle = ab_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 textStyle = com.google.android.libraries.navigation.internal.qi.b_2.TEXT_STYLE;
        titleProperties[3] = ca_2.a(styleCondition, ca_2.a(textStyle, conditionalStyle), ca_2.a(textStyle, aa_2.a));
        titleProperties[4] = com.google.android.libraries.navigation.internal.at.d.a();
        Boolean falseValue = Boolean.FALSE;
        com.google.android.libraries.navigation.internal.qi.b_2 includeFontPadding = com.google.android.libraries.navigation.internal.qi.b_2.INCLUDE_FONT_PADDING;
        titleProperties[5] = ca_2.a(includeFontPadding, falseValue);
        // The subtitle reuses this color accessor, which returns model.c(), together with the
        // property keys fetched here.
        q_2 textColorValue = q_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 textColor = com.google.android.libraries.navigation.internal.qi.b_2.TEXT_COLOR;
        titleProperties[6] = ca_2.a(textColor, textColorValue);
        // Title text is model.a() via t_2; the subtitle takes its text from v_2 instead.
        t_2 titleText = t_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 text = com.google.android.libraries.navigation.internal.qi.b_2.TEXT;
        titleProperties[7] = ca_2.a(text, titleText);
        com.google.android.libraries.navigation.internal.qm.h_2 title = com.google.android.libraries.navigation.internal.qi.i_2.h(titleProperties);
        com.google.android.libraries.navigation.internal.qm.k[] subtitleProperties = new com.google.android.libraries.navigation.internal.qm.k[8];
        v_2 subtitleText = v_2.a;
        // The subtitle's first property wraps v_2.a, the same accessor bound to TEXT in its last
        // slot, through ba_2.a.
        subtitleProperties[0] = com.google.android.libraries.navigation.internal.qi.ba_2.a(ca_2.a(subtitleText));
        subtitleProperties[1] = ca_2.a(layoutWidth, wrapContent);
        subtitleProperties[2] = ca_2.a(layoutHeight, wrapContent);
        subtitleProperties[3] = f();
        subtitleProperties[4] = com.google.android.libraries.navigation.internal.at.d.a();
        subtitleProperties[5] = ca_2.a(includeFontPadding, falseValue);
        subtitleProperties[6] = ca_2.a(textColor, textColorValue);
        subtitleProperties[7] = ca_2.a(text, subtitleText);
        com.google.android.libraries.navigation.internal.qm.h_2 subtitle = com.google.android.libraries.navigation.internal.qi.i_2.h(subtitleProperties);
        com.google.android.libraries.navigation.internal.qm.k[] frameProperties = new com.google.android.libraries.navigation.internal.qm.k[12];
        // Only the outer frame is given an id, fo.c_2.v.
        Integer viewId = com.google.android.libraries.navigation.internal.fo.c_2.v;
        frameProperties[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ID, viewId);
        // Built by qi.i_2.e from u_2.a, which returns model.f().
        frameProperties[1] = com.google.android.libraries.navigation.internal.qi.i_2.e(u_2.a);
        Integer matchParent = -1;
        frameProperties[2] = ca_2.a(layoutWidth, matchParent);
        // Height depends on the Context through b(context) via s_2, while the width is -1,
        // MATCH_PARENT.
        frameProperties[3] = e();
        com.google.android.libraries.navigation.internal.qi.bq background = p_2.a;
        frameProperties[4] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND, background);
        com.google.android.libraries.navigation.internal.qr.z_2 elevation = com.google.android.libraries.navigation.internal.gr.b_2.a;
        frameProperties[5] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ELEVATION, elevation);
        frameProperties[6] = com.google.android.libraries.navigation.internal.gu.a_2.f();
        frameProperties[7] = com.google.android.libraries.navigation.internal.gu.a_2.g();
        frameProperties[8] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLIP_TO_PADDING, falseValue);
        frameProperties[9] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLIP_CHILDREN, falseValue);
        // Row fills the frame in both directions and lays its children out horizontally with
        // orientation 0.
        com.google.android.libraries.navigation.internal.qm.k[] rowProperties = new com.google.android.libraries.navigation.internal.qm.k[8];
        rowProperties[0] = ca_2.a(layoutWidth, matchParent);
        rowProperties[1] = ca_2.a(layoutHeight, matchParent);
        Integer horizontal = 0;
        com.google.android.libraries.navigation.internal.qi.b_2 orientation = com.google.android.libraries.navigation.internal.qi.b_2.ORIENTATION;
        rowProperties[2] = ca_2.a(orientation, horizontal);
        Boolean trueValue = Boolean.TRUE;
        rowProperties[3] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.FOCUSABLE, trueValue);
        x_2 paddingEnd = x_2.a;
        rowProperties[4] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_END, paddingEnd);
        w_2 gravity = w_2.a;
        rowProperties[5] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.GRAVITY, gravity);
        // Slot order sets child order: the icon in slot 6 precedes the text column in slot 7, and
        // the column's orientation 1 stacks title over subtitle in the order passed.
        rowProperties[6] = icon;
        rowProperties[7] = com.google.android.libraries.navigation.internal.qi.i_2.c(ca_2.a(orientation, Integer.valueOf(1)), title, subtitle);
        // The row is the frame's only child view; CLICKABLE is set after it in the last slot.
        frameProperties[10] = com.google.android.libraries.navigation.internal.qi.i_2.c(rowProperties);
        frameProperties[11] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLICKABLE, trueValue);
        return com.google.android.libraries.navigation.internal.qi.i_2.a(frameProperties);
    }

    /**
     * Gives the same result as b(model): the value 0.0 when model.g() is true, otherwise
     * at.c_2.c(). g() is unboxed here, so a null result throws NullPointerException.
     */
    public static Object c(com.google.android.libraries.navigation.internal.gw.c_2 model) {
        if (model.g()) {
            return com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
        }
        return com.google.android.libraries.navigation.internal.at.c_2.c();
    }

    public static Integer b() {
        return 1;
    }

    public static Object b(com.google.android.libraries.navigation.internal.gw.c_2 model) {
        if (model.g()) {
            return com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
        }
        return com.google.android.libraries.navigation.internal.at.c_2.c();
    }

    /**
     * Returns 2.0 when qi.ak_2.b(context) is true and 8.0 otherwise, as a qr.b_2 value; the same
     * check drives b(Context).
     */
    public static com.google.android.libraries.navigation.internal.qr.z_2 a(Context context) {
        return com.google.android.libraries.navigation.internal.qr.b_2.a(com.google.android.libraries.navigation.internal.qi.ak_2.b(context)
                ? 2.0 : 8.0);
    }

    /**
     * 17 is Android's Gravity.CENTER and 16 is Gravity.CENTER_VERTICAL; a null from g() throws
     * NullPointerException on booleanValue().
     */
    public static Integer a(com.google.android.libraries.navigation.internal.gw.c_2 model) {
        return model.g().booleanValue() ? 17 : 16;
    }
}
