/*
 * Builds the declarative view tree for a guided-navigation panel bound to a gt.c_2 model. a()
 * assembles a root whose children array mixes root-level attributes (id, size, clipping,
 * accessibility) with child nodes: a tinted backdrop, a swipeable arrow header, a centered text
 * column, two corner containers, an end control and a bottom frame. Private helpers return
 * reusable subtrees and margin variants, and the public static predicates and getters read flags
 * on the panel. Many sizes are chosen by lambdas that test m against the panel and Context and
 * resolve the chosen dimension with c(context). The static fields are set once during class
 * initialization and shared by every builder.
 */
package com.google.android.libraries.navigation.internal.go;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.google.android.apps.gmm.base.views.viewpager.ArrowViewPager;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.SwipeableHeaderView;
import com.google.android.libraries.navigation.internal.curvular.ak_2;
import com.google.android.libraries.navigation.internal.curvular.bk_2;
import com.google.android.libraries.navigation.internal.curvular.ca_2;
import com.google.android.libraries.navigation.internal.curvular.x_2;

/**
 * Layouts for guided nav.
 */
public class p_2 extends bk_2<com.google.android.libraries.navigation.internal.gt.c_2> {

  /**
   * Fixed dimension built from 32.0 by qr.b_2.a and combined into f and g. It is initialized
   * inline and declared before the static block, and Java runs static initializers in textual
   * order, so it is already set when the block reads it; moving it below the block would leave it
   * null there.
   */
  private static final com.google.android.libraries.navigation.internal.qr.z_2 a =
      com.google.android.libraries.navigation.internal.qr.b_2.a(32.0);
  /**
   * Top-margin variant that combines az.a with 8.0 through qr.c_2.a. c() selects it when o_2
   * fails, r_2 holds and av holds.
   */
  private static final com.google.android.libraries.navigation.internal.qr.z_2 b;
  /**
   * Counterpart of b built from az.c; c() takes it in the same branch when av does not hold.
   */
  private static final com.google.android.libraries.navigation.internal.qr.z_2 c;
  /**
   * Fixed 104.0 top margin that d() returns when av holds; e (64.0) is the value used otherwise.
   */
  private static final com.google.android.libraries.navigation.internal.qr.z_2 d_3;
  private static final com.google.android.libraries.navigation.internal.qr.z_2 e;
  /**
   * f and g combine az.a and az.c with a; c() falls back to them when both o_2 and r_2 fail.
   */
  private static final com.google.android.libraries.navigation.internal.qr.z_2 f;
  private static final com.google.android.libraries.navigation.internal.qr.z_2 g;
  /**
   * Fixed 88.0 width used for every top-end corner container built by a(children...).
   */
  private static final com.google.android.libraries.navigation.internal.qr.z_2 h;
  /**
   * 16.0 spacing that children[12] combines with ax.a_2.a() for its top margin when m holds.
   */
  private static final com.google.android.libraries.navigation.internal.qr.z_2 i;
  /**
   * Panel predicate taken from aa_2.a; d(panel) and e(panel) read it.
   */
  private static final com.google.android.libraries.navigation.internal.qi.db_2<
          com.google.android.libraries.navigation.internal.gt.c_2, Boolean>
      k;
  /**
   * Panel predicate taken from an_2.a; d, e and f read it, and ba_2.b binds it to the start-edge
   * corner container.
   */
  private static final com.google.android.libraries.navigation.internal.qi.db_2<
          com.google.android.libraries.navigation.internal.gt.c_2, Boolean>
      l;
  /**
   * Predicate over both the panel and a Context, taken from at.a. Every height and top-margin
   * lambda in this class asks it to choose between an az.a-based size and an az.c- or az.b-based
   * size.
   */
  private static final com.google.android.libraries.navigation.internal.qi.bq<
          com.google.android.libraries.navigation.internal.gt.c_2, Boolean>
      m;

  static {
    // primaryHeight and secondaryHeight alias az.a and az.c, so the pairs b/f and c/g are each
    // built from the same base height.
    com.google.android.libraries.navigation.internal.qr.z_2 primaryHeight = az.a;
    b =
        com.google.android.libraries.navigation.internal.qr.c_2.a(
            new com.google.android.libraries.navigation.internal.qr.z_2[] {
              primaryHeight, com.google.android.libraries.navigation.internal.qr.b_2.a(8.0)
            });
    com.google.android.libraries.navigation.internal.qr.z_2 secondaryHeight = az.c;
    c =
        com.google.android.libraries.navigation.internal.qr.c_2.a(
            new com.google.android.libraries.navigation.internal.qr.z_2[] {
              secondaryHeight, com.google.android.libraries.navigation.internal.qr.b_2.a(8.0)
            });
    // d_3 and e are the only two margins that d() chooses between.
    d_3 = com.google.android.libraries.navigation.internal.qr.b_2.a(104.0);
    e = com.google.android.libraries.navigation.internal.qr.b_2.a(64.0);
    f = com.google.android.libraries.navigation.internal.qr.c_2.a(primaryHeight, a);
    g = com.google.android.libraries.navigation.internal.qr.c_2.a(secondaryHeight, a);
    h = com.google.android.libraries.navigation.internal.qr.b_2.a(88.0);
    i = com.google.android.libraries.navigation.internal.qr.b_2.a(16.0);
    // k, l and m are copied from static instances, so every method here evaluates the same
    // predicate objects.
    k = aa_2.a;
    l = an_2.a;
    m = at.a;
  }

  /**
   * Reads a value through panel.g().a(); the same g() object also supplies the d() flag tested in
   * g(panel).
   */
  public static com.google.android.libraries.navigation.internal.qi.cq.b_2 a(
      com.google.android.libraries.navigation.internal.gt.c_2 panel) {
    return panel.g().a();
  }

  private static com.google.android.libraries.navigation.internal.qm.h_2<
          com.google.android.libraries.navigation.internal.gt.c_2>
      b() {
    // Three items make up the bottom frame placed at children[13]: the top margin selected by c(),
    // full parent height, and a gb.q_2 built from FALSE and TRUE paired with as.a through i_2.a.
    com.google.android.libraries.navigation.internal.qm.k[] properties =
        new com.google.android.libraries.navigation.internal.qm.k[3];
    properties[0] = c();
    // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
    Integer matchParent = -1;
    properties[1] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, matchParent);
    properties[2] =
        com.google.android.libraries.navigation.internal.qi.i_2.a(
            new com.google.android.libraries.navigation.internal.gb.q_2(Boolean.FALSE, Boolean.TRUE),
            as.a);
    return com.google.android.libraries.navigation.internal.qi.i_2.a(properties);
  }

  private static com.google.android.libraries.navigation.internal.qm.aa_2<
          com.google.android.libraries.navigation.internal.gt.c_2>
      c() {
    // Three-way choice. When o_2 holds, the margin comes from d() (104.0 or 64.0). Otherwise r_2
    // picks between the pair b/c and the pair f/g, and av resolves each pair through a(ifTrue,
    // ifFalse). For example, o_2 false, r_2 true and av true yield b, which is az.a combined with
    // 8.0.
    o_2 outerCondition = o_2.a;
    // d() runs here, before any condition is tested. Every branch is built up front as a value,
    // and the condition objects only choose among them.
    com.google.android.libraries.navigation.internal.qm.aa_2 outerVariants = d();
    r_2 innerCondition = r_2.a;
    com.google.android.libraries.navigation.internal.qr.z_2 primaryMargin = b;
    com.google.android.libraries.navigation.internal.qi.b_2 marginTop =
        com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_TOP;
    return ca_2.a(
        outerCondition,
        outerVariants,
        ca_2.a(
            innerCondition,
            a(ca_2.a(marginTop, primaryMargin), ca_2.a(marginTop, c)),
            a(ca_2.a(marginTop, f), ca_2.a(marginTop, g))));
  }

  private static com.google.android.libraries.navigation.internal.qm.aa_2<
          com.google.android.libraries.navigation.internal.gt.c_2>
      d() {
    // av chooses d_3 (104.0) when it holds and e (64.0) otherwise, both applied as
    // LAYOUT_MARGIN_TOP.
    com.google.android.libraries.navigation.internal.qr.z_2 largeMargin = p_2.d_3;
    com.google.android.libraries.navigation.internal.qi.b_2 marginTop =
        com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_TOP;
    return a(ca_2.a(marginTop, largeMargin), ca_2.a(marginTop, e));
  }

  /**
   * True when panel.s() holds, when l is false, when k is true, or when ca_2.a(panel.e()) holds.
   * Because || short-circuits, l, k and ca_2.a are evaluated only while every earlier term is
   * false. For example, with s false, l true and k false, the result is ca_2.a(panel.e()).
   */
  public static Boolean e(com.google.android.libraries.navigation.internal.gt.c_2 panel) {
    return panel.s()
        || !l.a(panel).booleanValue()
        || k.a(panel).booleanValue()
        || ca_2.a(panel.e());
  }

  /**
   * True whenever y is false; otherwise l or ca_2.a(panel.b()) must hold. For example, y true with
   * l false gives ca_2.a(panel.b()).
   */
  public static Boolean f(com.google.android.libraries.navigation.internal.gt.c_2 panel) {
    return !panel.y() || l.a(panel).booleanValue() || ca_2.a(panel.b());
  }

  /**
   * False only when y holds and panel.g().d() also holds; y true with d false gives true.
   */
  public static Boolean g(com.google.android.libraries.navigation.internal.gt.c_2 panel) {
    return !panel.y() || !panel.g().d();
  }

  /**
   * INVISIBLE rather than GONE hides the view but keeps its layout space. The result of u() is
   * unboxed by booleanValue, so it must not be null.
   */
  public static Integer i(com.google.android.libraries.navigation.internal.gt.c_2 panel) {
    return panel.u().booleanValue() ? View.INVISIBLE : View.VISIBLE;
  }

  /**
   * Builds a new dimension on each call: 64.0 when y holds, 0.0 otherwise.
   */
  public static Object j(com.google.android.libraries.navigation.internal.gt.c_2 panel) {
    return panel.y()
        ? com.google.android.libraries.navigation.internal.qr.b_2.a(64.0)
        : com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
  }

  /**
   * Picks color ar.a_2.O when z holds and ar.a_2.v otherwise, each wrapped by qr.a_2.b.
   */
  public static Object k(com.google.android.libraries.navigation.internal.gt.c_2 panel) {
    return panel.z()
        ? com.google.android.libraries.navigation.internal.qr.a_2.b(
            com.google.android.libraries.navigation.internal.ar.a_2.O)
        : com.google.android.libraries.navigation.internal.qr.a_2.b(
            com.google.android.libraries.navigation.internal.ar.a_2.v);
  }

  // Vertical column of a centered text row followed by a thin divider.
  @SafeVarargs
  private static final com.google.android.libraries.navigation.internal.qm.h_2<
          com.google.android.libraries.navigation.internal.gt.c_2>
      a(
          com.google.android.libraries.navigation.internal.qm.k<
                  com.google.android.libraries.navigation.internal.gt.c_2>
              textProperty,
          com.google.android.libraries.navigation.internal.qm.k<
                  com.google.android.libraries.navigation.internal.gt.c_2>...
              children) {
    // Slot 1 sets LAYOUT_HEIGHT to wrap_content, after slot 0 set LAYOUT_WIDTH to match_parent.
    // The two slots target different attributes, so both apply.
    com.google.android.libraries.navigation.internal.qm.k[] column =
        new com.google.android.libraries.navigation.internal.qm.k[6];
    // The column gets six items: width, height, vertical orientation, an ag_2.a binding through
    // i_2.d, then the text row and the divider as child nodes. The caller's children go to
    // .a(children) on the built column. textProperty lands in text[2], so the caller decides which
    // attribute it sets; a() passes a LAYOUT_HEIGHT chosen by m.
    Integer matchParent = -1;
    com.google.android.libraries.navigation.internal.qi.b_2 layoutWidth =
        com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH;
    column[0] = ca_2.a(layoutWidth, matchParent);
    column[1] =
        ca_2.a(
            com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT,
            Integer.valueOf(-2));
    // 1 is LinearLayout.VERTICAL, so the text row sits above the divider.
    Integer vertical = 1;
    column[2] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ORIENTATION, vertical);
    column[3] = com.google.android.libraries.navigation.internal.qi.i_2.d(ag_2.a);
    com.google.android.libraries.navigation.internal.qm.k[] text =
        new com.google.android.libraries.navigation.internal.qm.k[11];
    // The text row repeats match_parent width but leaves its height to textProperty.
    text[0] = ca_2.a(layoutWidth, matchParent);
    aj_2 paddingEnd = aj_2.a;
    text[1] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_END, paddingEnd);
    text[2] = textProperty;
    // 17 is Gravity.CENTER, the combination of CENTER_VERTICAL (16) and CENTER_HORIZONTAL (1).
    Integer center = 17;
    text[3] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.GRAVITY, center);
    // A clickable Android view handles touch events itself instead of letting them fall through to
    // views beneath it.
    Boolean clickable = Boolean.TRUE;
    text[4] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLICKABLE, clickable);
    ai_2 backgroundColor = ai_2.a;
    text[5] =
        ca_2.a(
            com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND_COLOR,
            backgroundColor);
    // Top padding uses the same ax.a_2.a() value that the corner containers and end controls use
    // for their top margins.
    com.google.android.libraries.navigation.internal.ax.a_2 paddingTop =
        com.google.android.libraries.navigation.internal.ax.a_2.a();
    text[6] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_TOP, paddingTop);
    al_2 label = al_2.a;
    text[7] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT, label);
    com.google.android.libraries.navigation.internal.qr.b_2 textSize =
        com.google.android.libraries.navigation.internal.qr.b_2.b(27.0);
    text[8] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_SIZE, textSize);
    // The text color comes from resource ar.a_2.I, while the text size uses qr.b_2.b instead of
    // the qr.b_2.a used for layout sizes.
    com.google.android.libraries.navigation.internal.qr.n_2 textColor =
        com.google.android.libraries.navigation.internal.qr.a_2.b(
            com.google.android.libraries.navigation.internal.ar.a_2.I);
    text[9] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_COLOR, textColor);
    Typeface fontFamily = x_2.a;
    text[10] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.FONT_FAMILY, fontFamily);
    // i_2.h wraps the text row and i_2.i wraps the divider (3.0 high, background fo.d.B), placing
    // them in that order inside the column.
    column[4] = com.google.android.libraries.navigation.internal.qi.i_2.h(text);
    com.google.android.libraries.navigation.internal.qm.k[] divider =
        new com.google.android.libraries.navigation.internal.qm.k[3];
    divider[0] = ca_2.a(layoutWidth, matchParent);
    com.google.android.libraries.navigation.internal.qr.b_2 dividerHeight =
        com.google.android.libraries.navigation.internal.qr.b_2.a(3.0);
    divider[1] =
        ca_2.a(
            com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, dividerHeight);
    Integer dividerBackground = com.google.android.libraries.navigation.internal.fo.d.B;
    divider[2] =
        ca_2.a(
            com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND, dividerBackground);
    column[5] = com.google.android.libraries.navigation.internal.qi.i_2.i(divider);
    // The arrays are raw qm.k[], so the result is cast back to the typed h_2.
    return (com.google.android.libraries.navigation.internal.qm.h_2)
        com.google.android.libraries.navigation.internal.qi.i_2.c(column).a(children);
  }

  /**
   * False only when l and k both hold and ca_2.a(panel.e()) does not. For example, l true and k
   * true make the result depend on panel.e() alone.
   */
  public static Boolean d(com.google.android.libraries.navigation.internal.gt.c_2 panel) {
    return !l.a(panel).booleanValue() || !k.a(panel).booleanValue() || ca_2.a(panel.e());
  }

  // Swipeable header with arrow paging.
  @SafeVarargs
  private static final com.google.android.libraries.navigation.internal.qm.h_2<
          com.google.android.libraries.navigation.internal.gt.c_2>
      b(
          com.google.android.libraries.navigation.internal.qm.k<
                  com.google.android.libraries.navigation.internal.gt.c_2>...
              children) {
    // Twelve items configure the SwipeableHeaderView: id G, an am_2.a binding, a height chosen by
    // m, full width, exclusion from accessibility, five ArrowViewPager settings and two
    // SwipeableHeaderView settings. The caller's children are handed to .a(children) on the
    // result.
    com.google.android.libraries.navigation.internal.qm.k[] properties =
        new com.google.android.libraries.navigation.internal.qm.k[12];
    Integer headerId = com.google.android.libraries.navigation.internal.fo.c_2.G;
    properties[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ID, headerId);
    properties[1] = com.google.android.libraries.navigation.internal.qi.i_2.d(am_2.a);
    // When m holds, az.a is combined with 51.0; otherwise az.b is combined with 3.0. Each run of
    // the lambda builds a new array and converts it to an Integer with c(context).
    com.google.android.libraries.navigation.internal.qi.bq height =
        (com.google.android.libraries.navigation.internal.qi.bq<
                com.google.android.libraries.navigation.internal.gt.c_2, Integer>)
            (panel, context) ->
                m.a(panel, context).booleanValue()
                    ? com.google.android.libraries.navigation.internal.qr.c_2.a(
                            new com.google.android.libraries.navigation.internal.qr.z_2[] {
                              az.a, com.google.android.libraries.navigation.internal.qr.b_2.a(51.0)
                            })
                        .c(context)
                    : com.google.android.libraries.navigation.internal.qr.c_2.a(
                            new com.google.android.libraries.navigation.internal.qr.z_2[] {
                              az.b, com.google.android.libraries.navigation.internal.qr.b_2.a(3.0)
                            })
                        .c(context);
    properties[2] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, height);
    Integer matchParent = -1;
    properties[3] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, matchParent);
    // View.IMPORTANT_FOR_ACCESSIBILITY_NO
    Integer notImportant = 2;
    properties[4] =
        ca_2.a(
            com.google.android.libraries.navigation.internal.qi.b_2.IMPORTANT_FOR_ACCESSIBILITY,
            notImportant);
    // Each call of b() creates a new az instance for the pager.
    properties[5] = ArrowViewPager.a(new az());
    properties[6] = ArrowViewPager.b(ap_2.a);
    properties[7] = ArrowViewPager.a(ao_2.a);
    properties[8] = ArrowViewPager.a(Boolean.FALSE);
    properties[9] = ArrowViewPager.c(ar.a);
    // ak_2.a(false) decides which value goes to SwipeableHeaderView.a: 400L when it holds, 200L
    // otherwise.
    properties[10] =
        ca_2.a(
            ak_2.a(false),
            SwipeableHeaderView.a(Long.valueOf(400L)),
            SwipeableHeaderView.a(Long.valueOf(200L)));
    properties[11] = SwipeableHeaderView.d(aq.a);
    return (com.google.android.libraries.navigation.internal.qm.h_2)
        SwipeableHeaderView.a(properties).a(children);
  }

  public static Boolean c(com.google.android.libraries.navigation.internal.gt.c_2 panel) {
    // && binds tighter than ||, so this reads o || (r && !p). o true gives true at once; o false,
    // r true and p true give false.
    return panel.o() || panel.r() && !panel.p();
  }

  public static Boolean b(com.google.android.libraries.navigation.internal.gt.c_2 panel) {
    // The complement of o, so whenever it is true, c(panel) reduces to r && !p.
    return !panel.o();
  }

  public static Boolean b(Context context) {
    // Same expression as a(Context); ak_2.c is called only when ak_2.b is false.
    return ak_2.b(context) || ak_2.c(context);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.qm.h_2<
          com.google.android.libraries.navigation.internal.gt.c_2>
      a() {
    // One qm.k array holds both root attributes and child nodes. Their index order is the order
    // passed to i_2.a: backdrop at 0, root attributes at 1–6, header at 7, text column at 8,
    // corner and end nodes at 9–12, and the bottom frame at 13.
    com.google.android.libraries.navigation.internal.qm.k[] children =
        new com.google.android.libraries.navigation.internal.qm.k[14];

    // Semi-transparent full-size backdrop.
    com.google.android.libraries.navigation.internal.qm.k[] backdrop =
        new com.google.android.libraries.navigation.internal.qm.k[6];
    // The backdrop's first item is ba_2.b(au.a); its remaining items size, tint, log and make it
    // clickable.
    backdrop[0] = com.google.android.libraries.navigation.internal.qi.ba_2.b(au.a);
    Integer matchParent = -1;
    com.google.android.libraries.navigation.internal.qi.b_2 layoutWidth =
        com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH;
    backdrop[1] = ca_2.a(layoutWidth, matchParent);
    com.google.android.libraries.navigation.internal.qi.b_2 layoutHeight =
        com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT;
    backdrop[2] = ca_2.a(layoutHeight, matchParent);
    // Color ar.a_2.e is combined with 0.26F by qr.p_2.a. With both sizes at -1, the tint covers
    // the whole parent.
    com.google.android.libraries.navigation.internal.qr.n_2 backdropColor =
        com.google.android.libraries.navigation.internal.qr.p_2.a(
            com.google.android.libraries.navigation.internal.qr.a_2.b(
                com.google.android.libraries.navigation.internal.ar.a_2.e),
            0.26F);
    backdrop[3] =
        ca_2.a(
            com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND_COLOR,
            backdropColor);
    // UE3_PARAMS pairs the backdrop with j_2.I; the start-edge container pairs its own node with
    // j_2.an in the same way.
    com.google.android.libraries.navigation.internal.mz.aq backdropParams =
        com.google.android.libraries.navigation.internal.mz.aq.a(
            com.google.android.libraries.navigation.internal.agj.j_2.I);
    com.google.android.libraries.navigation.internal.bf.d ue3Params =
        com.google.android.libraries.navigation.internal.bf.d.UE3_PARAMS;
    backdrop[4] = ca_2.a(ue3Params, backdropParams);
    // i_2.a wraps w_2.a and binds it as ON_CLICK, so taps on the backdrop reach w_2.a.
    com.google.android.libraries.navigation.internal.qi.db_2 backdropClick =
        com.google.android.libraries.navigation.internal.qi.i_2.a(w_2.a);
    com.google.android.libraries.navigation.internal.qi.b_2 onClick =
        com.google.android.libraries.navigation.internal.qi.b_2.ON_CLICK;
    backdrop[5] = ca_2.a(onClick, backdropClick);
    children[0] = com.google.android.libraries.navigation.internal.qi.i_2.a(backdrop);

    // Items 1–6 are attributes of the root itself, not child nodes.
    z_2 importantForAccessibility = z_2.a;
    children[1] =
        ca_2.a(
            com.google.android.libraries.navigation.internal.qi.b_2.IMPORTANT_FOR_ACCESSIBILITY,
            importantForAccessibility);
    children[2] = ca_2.a(layoutWidth, matchParent);
    children[3] = ca_2.a(layoutHeight, Integer.valueOf(-2));
    // A single FALSE value disables both CLIP_CHILDREN and CLIP_TO_OUTLINE, so children may draw
    // past the root's bounds.
    Boolean clip = Boolean.FALSE;
    children[4] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLIP_CHILDREN, clip);
    children[5] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLIP_TO_OUTLINE, clip);
    Integer containerId = com.google.android.libraries.navigation.internal.fo.c_2.r;
    children[6] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ID, containerId);
    // The header receives one child, built by i_2.f from y_2.a.
    children[7] = b(com.google.android.libraries.navigation.internal.qi.i_2.f(y_2.a));
    // This call takes the two-argument overload: the lambda becomes textProperty, with height az.a
    // or az.c depending on m, and the empty array adds no extra children.
    children[8] =
        a(
            ca_2.a(
                layoutHeight,
                (panel, context) ->
                    m.a(panel, context).booleanValue() ? az.a.c(context) : az.c.c(context)),
            new com.google.android.libraries.navigation.internal.qm.k[0]);

    // Control at the start edge.
    com.google.android.libraries.navigation.internal.qm.k[] startControl =
        new com.google.android.libraries.navigation.internal.qm.k[4];
    // ba_2.b(l) ties the start-edge container to the same l predicate that d, e and f read.
    startControl[0] = com.google.android.libraries.navigation.internal.qi.ba_2.b(l);
    startControl[1] =
        ca_2.a(onClick, com.google.android.libraries.navigation.internal.qi.i_2.a(ad_2.a));
    startControl[2] =
        ca_2.a(
            ue3Params,
            com.google.android.libraries.navigation.internal.mz.aq.a(
                com.google.android.libraries.navigation.internal.agj.j_2.an));
    // The gb.au view with binding ac_2.a is this container's only child node; its start margin
    // comes from startMargin.
    com.google.android.libraries.navigation.internal.gb.au startView =
        new com.google.android.libraries.navigation.internal.gb.au();
    ac_2 startBinding = ac_2.a;
    com.google.android.libraries.navigation.internal.qm.k[] startViewProperties =
        new com.google.android.libraries.navigation.internal.qm.k[1];
    // The margin is 4.0 only when ak_2.b(context) and panel.w() both hold; for example, ak_2.b
    // true with w false gives 0.0. The node at children[11] repeats the same rule inline.
    com.google.android.libraries.navigation.internal.qi.bq startMargin =
        (com.google.android.libraries.navigation.internal.qi.bq<
                com.google.android.libraries.navigation.internal.gt.c_2,
                com.google.android.libraries.navigation.internal.qr.z_2>)
            (panel, context) -> {
              if (ak_2.b(context) && panel.w()) {
                return com.google.android.libraries.navigation.internal.qr.b_2.a(4.0);
              }
              return com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
            };
    com.google.android.libraries.navigation.internal.qi.b_2 layoutMarginStart =
        com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_START;
    startViewProperties[0] = ca_2.a(layoutMarginStart, startMargin);
    startControl[3] =
        com.google.android.libraries.navigation.internal.qi.i_2.a(
            startView, startBinding, startViewProperties);
    // Passing the array selects the varargs-only a(...) overload, because a qm.k[] is not a qm.k;
    // its items become properties and a child of the top-end container.
    children[9] = a(startControl);

    // Control at the end edge.
    com.google.android.libraries.navigation.internal.qm.k[] endControl =
        new com.google.android.libraries.navigation.internal.qm.k[6];
    // The end control is built directly with i_2.a rather than through the corner container, so it
    // sets its own gravity, size and margins.
    endControl[0] = com.google.android.libraries.navigation.internal.qi.ba_2.a(ae_2.a);
    com.google.android.libraries.navigation.internal.gb.a_2 endView =
        new com.google.android.libraries.navigation.internal.gb.a_2();
    t_2 endBinding = t_2.a;
    endControl[1] = com.google.android.libraries.navigation.internal.qi.i_2.a(endView, endBinding);
    // Gravity.END
    Integer endGravity = 8388613;
    com.google.android.libraries.navigation.internal.qi.b_2 layoutGravity =
        com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_GRAVITY;
    endControl[2] = ca_2.a(layoutGravity, endGravity);
    // ax.a picks 56.0 when it holds and 64.0 otherwise; children[12] reuses the same pair.
    ax sizeCondition = ax.a;
    endControl[3] =
        ca_2.a(
            sizeCondition,
            com.google.android.libraries.navigation.internal.qi.i_2.a(
                com.google.android.libraries.navigation.internal.qr.b_2.a(56.0)),
            com.google.android.libraries.navigation.internal.qi.i_2.a(
                com.google.android.libraries.navigation.internal.qr.b_2.a(64.0)));
    // The end margin comes from am.b_2.a(); children[12] calls it again for its own margin.
    com.google.android.libraries.navigation.internal.qr.z_2 endMargin =
        com.google.android.libraries.navigation.internal.am.b_2.a();
    com.google.android.libraries.navigation.internal.qi.b_2 layoutMarginEnd =
        com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_END;
    endControl[4] = ca_2.a(layoutMarginEnd, endMargin);
    // When m holds, ax.a_2.a() is combined with 16.0; otherwise ax.a_2.a() is used alone. Either
    // way, c(context) resolves the result on each run.
    com.google.android.libraries.navigation.internal.qi.bq topMargin =
        (com.google.android.libraries.navigation.internal.qi.bq<
                com.google.android.libraries.navigation.internal.gt.c_2, Integer>)
            (panel, context) ->
                m.a(panel, context).booleanValue()
                    ? com.google.android.libraries.navigation.internal.qr.c_2.a(
                            new com.google.android.libraries.navigation.internal.qr.z_2[] {
                              com.google.android.libraries.navigation.internal.ax.a_2.a(),
                              com.google.android.libraries.navigation.internal.qr.b_2.a(16.0)
                            })
                        .c(context)
                    : com.google.android.libraries.navigation.internal.ax.a_2.a().c(context);
    com.google.android.libraries.navigation.internal.qi.b_2 layoutMarginTop =
        com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_TOP;
    endControl[5] = ca_2.a(layoutMarginTop, topMargin);
    children[10] = com.google.android.libraries.navigation.internal.qi.i_2.a(endControl);

    // A second corner container, keyed to ba_2.a(q_2.a), holds a new gb.a_2 that shares t_2.a with
    // the end control; its start margin follows the startMargin rule.
    children[11] =
        a(
            new com.google.android.libraries.navigation.internal.qm.k[] {
              com.google.android.libraries.navigation.internal.qi.ba_2.a(q_2.a),
              com.google.android.libraries.navigation.internal.qi.i_2.a(
                  new com.google.android.libraries.navigation.internal.gb.a_2(),
                  endBinding,
                  ca_2.a(
                      layoutMarginStart,
                      (panel, context) -> {
                        if (ak_2.b(context) && panel.w()) {
                          return com.google.android.libraries.navigation.internal.qr.b_2.a(4.0);
                        }
                        return com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
                      }))
            });
    // An ft.a_2 view bound with u_2.a gets the end control's gravity, size pair and end margin.
    // Its top margin combines ax.a_2.a() with the static i (16.0) when m holds.
    children[12] =
        com.google.android.libraries.navigation.internal.qi.i_2.a(
            new com.google.android.libraries.navigation.internal.qm.k[] {
              com.google.android.libraries.navigation.internal.qi.ba_2.a(v_2.a),
              com.google.android.libraries.navigation.internal.qi.i_2.a(
                  new com.google.android.libraries.navigation.internal.ft.a_2(), u_2.a),
              ca_2.a(layoutGravity, endGravity),
              ca_2.a(
                  sizeCondition,
                  com.google.android.libraries.navigation.internal.qi.i_2.a(
                      com.google.android.libraries.navigation.internal.qr.b_2.a(56.0)),
                  com.google.android.libraries.navigation.internal.qi.i_2.a(
                      com.google.android.libraries.navigation.internal.qr.b_2.a(64.0))),
              ca_2.a(layoutMarginEnd, com.google.android.libraries.navigation.internal.am.b_2.a()),
              ca_2.a(
                  layoutMarginTop,
                  (panel, context) ->
                      m.a(panel, context).booleanValue()
                          ? com.google.android.libraries.navigation.internal.qr.c_2.a(
                                  new com.google.android.libraries.navigation.internal.qr.z_2[] {
                                    com.google.android.libraries.navigation.internal.ax.a_2.a(), i
                                  })
                              .c(context)
                          : com.google.android.libraries.navigation.internal.ax.a_2.a()
                              .c(context))
            });
    // The bottom frame from b() is the last item, after every other child node.
    children[13] = b();
    return com.google.android.libraries.navigation.internal.qi.i_2.a(children);
  }

  // Container anchored to the top end corner.
  @SafeVarargs
  private static final com.google.android.libraries.navigation.internal.qm.h_2<
          com.google.android.libraries.navigation.internal.gt.c_2>
      a(
          com.google.android.libraries.navigation.internal.qm.k<
                  com.google.android.libraries.navigation.internal.gt.c_2>...
              children) {
    // Six items anchor the container to the top end with width h (88.0) and top margin ax.a_2.a().
    // Its height combines that same ax value with az.a or az.c, depending on m.
    com.google.android.libraries.navigation.internal.qm.k[] properties =
        new com.google.android.libraries.navigation.internal.qm.k[6];
    // Gravity.TOP | Gravity.END
    Integer topEndGravity = 8388661;
    properties[0] =
        ca_2.a(
            com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_GRAVITY, topEndGravity);
    // Child clipping is off so the container's children may draw outside its bounds.
    Boolean clip = Boolean.FALSE;
    properties[1] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLIP_CHILDREN, clip);
    com.google.android.libraries.navigation.internal.qi.bq height =
        (com.google.android.libraries.navigation.internal.qi.bq<
                com.google.android.libraries.navigation.internal.gt.c_2, Integer>)
            (panel, context) ->
                m.a(panel, context).booleanValue()
                    ? com.google.android.libraries.navigation.internal.qr.c_2.a(
                            az.a, com.google.android.libraries.navigation.internal.ax.a_2.a())
                        .c(context)
                    : com.google.android.libraries.navigation.internal.qr.c_2.a(
                            az.c, com.google.android.libraries.navigation.internal.ax.a_2.a())
                        .c(context);
    properties[2] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, height);
    com.google.android.libraries.navigation.internal.qr.z_2 width = p_2.h;
    properties[3] =
        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, width);
    // The casts fix which ca_2.a overload receives the null OUTLINE_PROVIDER value.
    properties[4] =
        ca_2.a(
            (com.google.android.libraries.navigation.internal.qi.cs)
                com.google.android.libraries.navigation.internal.qi.b_2.OUTLINE_PROVIDER,
            (Object) null);
    com.google.android.libraries.navigation.internal.ax.a_2 marginTop =
        com.google.android.libraries.navigation.internal.ax.a_2.a();
    properties[5] =
        ca_2.a(
            com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_TOP, marginTop);
    return (com.google.android.libraries.navigation.internal.qm.h_2)
        com.google.android.libraries.navigation.internal.qi.i_2.a(properties).a(children);
  }

  private static com.google.android.libraries.navigation.internal.qm.aa_2<
          com.google.android.libraries.navigation.internal.gt.c_2>
      a(
          com.google.android.libraries.navigation.internal.qm.aa_2<
                  com.google.android.libraries.navigation.internal.gt.c_2>
              ifTrue,
          com.google.android.libraries.navigation.internal.qm.aa_2<
                  com.google.android.libraries.navigation.internal.gt.c_2>
              ifFalse) {
    // Every ifTrue/ifFalse pair from c() and d() is resolved by the same av.a condition.
    return ca_2.a(av.a, ifTrue, ifFalse);
  }

  public static Boolean a(Context context) {
    // Same expression as b(Context); ak_2.c is called only when ak_2.b is false.
    return ak_2.b(context) || ak_2.c(context);
  }

  public static Boolean h(com.google.android.libraries.navigation.internal.gt.c_2 panel) {
    // True only when y holds and panel.b() is null; y false returns false without calling b().
    return panel.y() && panel.b() == null;
  }
}
