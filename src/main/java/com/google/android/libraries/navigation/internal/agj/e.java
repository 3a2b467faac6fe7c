/*
 * Builds a fixed table of ai_2.a_2 references once, when the JVM first initializes class e, and
 * exposes some of them as public static final fields. The single static block walks a long fixed
 * sequence of int arguments. Each statement either constructs an agk.a_2 or calls a static helper
 * that takes two to five ints. A field is set only where a statement assigns that result. No
 * method reads or writes the fields, so all sharing is through reads by other classes. Those reads
 * trigger this block, and the block runs top to bottom exactly once, so statement order fixes the
 * order of every constructor and helper call.
 */
package com.google.android.libraries.navigation.internal.agj;

import com.google.android.libraries.navigation.internal.clientinfo.ai_2;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but an instance has no state
 * of its own because every field is static; all use goes through the fields below.
 */
public final class e {
    /**
     * Assigned from g_2.c(52400, 52392, 116142), the first field the static block sets; the 25
     * dropped constructions before it have already run by then. Reading e.a from another class
     * triggers the whole block, not just this one assignment.
     */
    public static final ai_2.a_2 a;
    /**
     * Holds the agk.a_2 built directly with 9849 rather than through a helper; the constructions
     * with 9848 just before it and 5753 just after it are dropped.
     */
    public static final ai_2.a_2 b;
    /**
     * Holds the agk.a_2 built from 113817; it is only reached after every earlier statement in the
     * block, including the long runs of dropped constructions between b and c, has returned
     * normally.
     */
    public static final ai_2.a_2 c;
    /**
     * Result of g_2.c(44792, 13528, 13658), assigned right after the dropped construction with
     * 44791; only its assignability to ai_2.a_2 is fixed here, and its runtime class is whatever
     * g_2.c returns.
     */
    public static final ai_2.a_2 d;
    /**
     * Shares its name with the enclosing class; Java keeps field and type names apart, so e.e
     * reads this field. It holds the result of the five-argument i_2.c with 77470, 75174, 77469,
     * 76294 and 4963.
     */
    public static final ai_2.a_2 e;
    /**
     * Built directly with 13402; f and g are set by two adjacent statements with no dropped
     * construction between them, so f is assigned just before g.
     */
    public static final ai_2.a_2 f;
    /**
     * Built directly with 12823, in the statement immediately before h is computed.
     */
    public static final ai_2.a_2 g;
    /**
     * Result of the four-argument h_2.b with 86232, 72577, 23883 and 4962; the dropped
     * constructions with 72576 and 72575 follow it.
     */
    public static final ai_2.a_2 h;
    /**
     * Result of g_2.c(61771, 61772, 12822), set in the statement directly before j, with no
     * dropped construction between the two.
     */
    public static final ai_2.a_2 i;
    /**
     * Result of i_2.c(61775, 61773, 61774, 23884, 4964), the second of the five-argument helper
     * calls in the block, after the one that sets e.
     */
    public static final ai_2.a_2 j;
    /**
     * Result of the two-argument f_2.e with 86181 and 12824, the first of the f_2.e calls in the
     * block.
     */
    public static final ai_2.a_2 k;
    /**
     * Result of f_2.e(113814, 130690); l and m come from back-to-back f_2.e calls, so the call for
     * m starts only after the call for l has returned.
     */
    public static final ai_2.a_2 l;
    /**
     * Result of f_2.e(71108, 20572); a run of dropped constructions follows before n is set.
     */
    public static final ai_2.a_2 m;
    /**
     * Result of g_2.c(71206, 77206, 19556); it opens a run of seven consecutive kept fields, n
     * through t, with no dropped construction inside that run.
     */
    public static final ai_2.a_2 n;
    /**
     * Built directly with 13633, between the helper results for n and p.
     */
    public static final ai_2.a_2 o;
    /**
     * Result of the four-argument h_2.b with 30772, 13628, 51620 and 8245.
     */
    public static final ai_2.a_2 p;
    /**
     * Result of g_2.c(141039, 146105, 13630), the last helper-derived field in the run from n to
     * t.
     */
    public static final ai_2.a_2 q;
    /**
     * Built directly with 13634; r, s and t are set by three direct constructions in a row.
     */
    public static final ai_2.a_2 r;
    /**
     * Built directly with 13635, between r and t.
     */
    public static final ai_2.a_2 s;
    /**
     * Built directly with 13631 and the last field of the run starting at n; the statement after
     * it constructs 13632 and drops the result.
     */
    public static final ai_2.a_2 t;
    /**
     * Result of g_2.c(21570, 9543, 9544); it opens a second run of seven consecutive kept fields,
     * u through A.
     */
    public static final ai_2.a_2 u;
    /**
     * Built directly with 9545, right after u's helper call.
     */
    public static final ai_2.a_2 v;
    /**
     * Result of h_2.b(46758, 109370, 115025, 4965), in the middle of the run from u to A.
     */
    public static final ai_2.a_2 w;
    /**
     * Built directly with 4966, between the helper results for w and y.
     */
    public static final ai_2.a_2 x;
    /**
     * Result of g_2.c(69496, 150800, 17394).
     */
    public static final ai_2.a_2 y;
    /**
     * Built directly with 4967, just before A.
     */
    public static final ai_2.a_2 z;
    /**
     * A separate field from lower-case a, since Java names are case-sensitive. It takes the result
     * of f_2.e(41014, 4968) and closes the run that started at u.
     */
    public static final ai_2.a_2 A;
    /**
     * Result of h_2.b(44796, 44797, 68098, 20573), set after a run of dropped constructions that
     * ends with 44795.
     */
    public static final ai_2.a_2 B;
    /**
     * Result of f_2.e(147253, 4974), assigned in the statement immediately before D.
     */
    public static final ai_2.a_2 C;
    /**
     * Built directly with 4961; a long run of dropped constructions follows before E.
     */
    public static final ai_2.a_2 D;
    /**
     * Result of g_2.c(51026, 51025, 4960); E and F are set by adjacent statements, so E's helper
     * returns before F's starts.
     */
    public static final ai_2.a_2 E;
    /**
     * Result of i_2.c(80310, 36934, 49636, 19988, 4973), the third five-argument helper call in
     * the block.
     */
    public static final ai_2.a_2 F;
    /**
     * Result of g_2.c(42601, 44055, 4975), set in the statement just before H.
     */
    public static final ai_2.a_2 G;
    /**
     * Built directly with 14177; the run that follows it is the longest stretch of dropped
     * constructions before the next kept field, I.
     */
    public static final ai_2.a_2 H;
    /**
     * Built directly with 13526, after a long run of dropped constructions.
     */
    public static final ai_2.a_2 I;
    /**
     * Result of f_2.e(20408, 20402); J and K are adjacent, and both sit inside a cluster of
     * constructions whose arguments lie close to theirs.
     */
    public static final ai_2.a_2 J;
    /**
     * Built directly with 20403, right after J.
     */
    public static final ai_2.a_2 K;
    /**
     * Built directly with 155225, between two groups of dropped constructions whose arguments are
     * nearby values.
     */
    public static final ai_2.a_2 L;
    /**
     * Built directly with 18025, right after the dropped construction with 18026.
     */
    public static final ai_2.a_2 M;
    /**
     * Result of i_2.c(104576, 153509, 42622, 44798, 13260), the last of the five-argument helper
     * calls in the block.
     */
    public static final ai_2.a_2 N;
    /**
     * Built directly with 13527; O, P and Q are set by three adjacent statements.
     */
    public static final ai_2.a_2 O;
    /**
     * Built directly with 13636, between O and Q.
     */
    public static final ai_2.a_2 P;
    /**
     * Result of h_2.b(114135, 114134, 30936, 5915), the last of the four-argument helper calls.
     */
    public static final ai_2.a_2 Q;
    /**
     * Built directly with 14282; R, S and T are set by three adjacent statements.
     */
    public static final ai_2.a_2 R;
    /**
     * Built directly with 14284, between R and T.
     */
    public static final ai_2.a_2 S;
    /**
     * Result of g_2.c(14297, 14281, 14283), set right after S.
     */
    public static final ai_2.a_2 T;
    /**
     * Result of g_2.c(37998, 79677, 22382), the last field the block assigns; one more dropped
     * construction, with 19972, runs after it.
     */
    public static final ai_2.a_2 U;

    // Every id is constructed in order; only some of the resulting entries are kept in fields.
    static {
        // Before any field is assigned, every statement from here onward must return normally. An
        // exception thrown anywhere in the block aborts initialization of e; it is wrapped in
        // ExceptionInInitializerError unless it is already an Error. Later uses of e then fail
        // with NoClassDefFoundError instead of seeing partial values.
        new com.google.android.libraries.navigation.internal.agk.a_2(88148);
        new com.google.android.libraries.navigation.internal.agk.a_2(88147);
        new com.google.android.libraries.navigation.internal.agk.a_2(96631);
        new com.google.android.libraries.navigation.internal.agk.a_2(96628);
        new com.google.android.libraries.navigation.internal.agk.a_2(96629);
        new com.google.android.libraries.navigation.internal.agk.a_2(96633);
        new com.google.android.libraries.navigation.internal.agk.a_2(88146);
        new com.google.android.libraries.navigation.internal.agk.a_2(96627);
        new com.google.android.libraries.navigation.internal.agk.a_2(97788);
        new com.google.android.libraries.navigation.internal.agk.a_2(96630);
        new com.google.android.libraries.navigation.internal.agk.a_2(96632);
        new com.google.android.libraries.navigation.internal.agk.a_2(157917);
        new com.google.android.libraries.navigation.internal.agk.a_2(114836);
        new com.google.android.libraries.navigation.internal.agk.a_2(114840);
        new com.google.android.libraries.navigation.internal.agk.a_2(114841);
        new com.google.android.libraries.navigation.internal.agk.a_2(114839);
        new com.google.android.libraries.navigation.internal.agk.a_2(114842);
        new com.google.android.libraries.navigation.internal.agk.a_2(105702);
        new com.google.android.libraries.navigation.internal.agk.a_2(83874);
        new com.google.android.libraries.navigation.internal.agk.a_2(83873);
        new com.google.android.libraries.navigation.internal.agk.a_2(83872);
        new com.google.android.libraries.navigation.internal.agk.a_2(83875);
        new com.google.android.libraries.navigation.internal.agk.a_2(83878);
        new com.google.android.libraries.navigation.internal.agk.a_2(83877);
        new com.google.android.libraries.navigation.internal.agk.a_2(83876);
        // Kept values come from two kinds of expression: a direct agk.a_2 constructor call, or a
        // static helper taking two to five ints. Either must yield something assignable to
        // ai_2.a_2. Changing a helper's return type, or the supertypes of agk.a_2, stops the
        // matching assignments from compiling.
        a = androidx.compose.animation.g_2.c(52400, 52392, 116142);
        new com.google.android.libraries.navigation.internal.agk.a_2(143411);
        new com.google.android.libraries.navigation.internal.agk.a_2(12974);
        new com.google.android.libraries.navigation.internal.agk.a_2(12975);
        new com.google.android.libraries.navigation.internal.agk.a_2(12973);
        new com.google.android.libraries.navigation.internal.agk.a_2(18988);
        new com.google.android.libraries.navigation.internal.agk.a_2(31586);
        new com.google.android.libraries.navigation.internal.agk.a_2(31587);
        new com.google.android.libraries.navigation.internal.agk.a_2(31590);
        new com.google.android.libraries.navigation.internal.agk.a_2(31588);
        new com.google.android.libraries.navigation.internal.agk.a_2(31589);
        new com.google.android.libraries.navigation.internal.agk.a_2(42517);
        new com.google.android.libraries.navigation.internal.agk.a_2(18511);
        new com.google.android.libraries.navigation.internal.agk.a_2(43422);
        new com.google.android.libraries.navigation.internal.agk.a_2(18220);
        new com.google.android.libraries.navigation.internal.agk.a_2(27212);
        new com.google.android.libraries.navigation.internal.agk.a_2(27211);
        new com.google.android.libraries.navigation.internal.agk.a_2(20180);
        new com.google.android.libraries.navigation.internal.agk.a_2(139293);
        new com.google.android.libraries.navigation.internal.agk.a_2(141297);
        new com.google.android.libraries.navigation.internal.agk.a_2(9848);
        // Java evaluates a statement even when its object is thrown away, so each dropped line
        // still runs the constructor with its argument. The object then becomes unreachable unless
        // the constructor stores it elsewhere. Deleting such a line changes behaviour only through
        // what that constructor does.
        b = new com.google.android.libraries.navigation.internal.agk.a_2(9849);
        new com.google.android.libraries.navigation.internal.agk.a_2(5753);
        new com.google.android.libraries.navigation.internal.agk.a_2(9324);
        new com.google.android.libraries.navigation.internal.agk.a_2(9323);
        new com.google.android.libraries.navigation.internal.agk.a_2(69644);
        new com.google.android.libraries.navigation.internal.agk.a_2(46257);
        new com.google.android.libraries.navigation.internal.agk.a_2(36620);
        new com.google.android.libraries.navigation.internal.agk.a_2(33004);
        new com.google.android.libraries.navigation.internal.agk.a_2(33008);
        new com.google.android.libraries.navigation.internal.agk.a_2(33007);
        new com.google.android.libraries.navigation.internal.agk.a_2(33005);
        new com.google.android.libraries.navigation.internal.agk.a_2(33009);
        new com.google.android.libraries.navigation.internal.agk.a_2(33006);
        new com.google.android.libraries.navigation.internal.agk.a_2(35105);
        new com.google.android.libraries.navigation.internal.agk.a_2(34858);
        new com.google.android.libraries.navigation.internal.agk.a_2(32986);
        new com.google.android.libraries.navigation.internal.agk.a_2(24261);
        new com.google.android.libraries.navigation.internal.agk.a_2(25539);
        new com.google.android.libraries.navigation.internal.agk.a_2(24263);
        new com.google.android.libraries.navigation.internal.agk.a_2(24262);
        new com.google.android.libraries.navigation.internal.agk.a_2(24260);
        new com.google.android.libraries.navigation.internal.agk.a_2(44790);
        new com.google.android.libraries.navigation.internal.agk.a_2(120190);
        new com.google.android.libraries.navigation.internal.agk.a_2(120191);
        new com.google.android.libraries.navigation.internal.agk.a_2(113615);
        new com.google.android.libraries.navigation.internal.agk.a_2(36308);
        new com.google.android.libraries.navigation.internal.agk.a_2(46760);
        new com.google.android.libraries.navigation.internal.agk.a_2(17219);
        new com.google.android.libraries.navigation.internal.agk.a_2(17220);
        new com.google.android.libraries.navigation.internal.agk.a_2(110446);
        new com.google.android.libraries.navigation.internal.agk.a_2(106803);
        new com.google.android.libraries.navigation.internal.agk.a_2(110447);
        new com.google.android.libraries.navigation.internal.agk.a_2(107893);
        new com.google.android.libraries.navigation.internal.agk.a_2(71205);
        new com.google.android.libraries.navigation.internal.agk.a_2(105323);
        new com.google.android.libraries.navigation.internal.agk.a_2(71204);
        new com.google.android.libraries.navigation.internal.agk.a_2(104294);
        new com.google.android.libraries.navigation.internal.agk.a_2(71203);
        new com.google.android.libraries.navigation.internal.agk.a_2(105324);
        new com.google.android.libraries.navigation.internal.agk.a_2(87134);
        new com.google.android.libraries.navigation.internal.agk.a_2(104276);
        new com.google.android.libraries.navigation.internal.agk.a_2(87131);
        new com.google.android.libraries.navigation.internal.agk.a_2(104579);
        new com.google.android.libraries.navigation.internal.agk.a_2(113172);
        new com.google.android.libraries.navigation.internal.agk.a_2(113171);
        new com.google.android.libraries.navigation.internal.agk.a_2(153397);
        new com.google.android.libraries.navigation.internal.agk.a_2(155591);
        new com.google.android.libraries.navigation.internal.agk.a_2(155296);
        new com.google.android.libraries.navigation.internal.agk.a_2(155294);
        new com.google.android.libraries.navigation.internal.agk.a_2(155590);
        new com.google.android.libraries.navigation.internal.agk.a_2(155298);
        new com.google.android.libraries.navigation.internal.agk.a_2(155295);
        new com.google.android.libraries.navigation.internal.agk.a_2(155293);
        new com.google.android.libraries.navigation.internal.agk.a_2(140473);
        new com.google.android.libraries.navigation.internal.agk.a_2(113614);
        new com.google.android.libraries.navigation.internal.agk.a_2(113821);
        // A kept field's value comes only from its own expression. Earlier statements can affect
        // it only through side effects of the constructor or helpers, so moving a line within the
        // block leaves results unchanged only if those calls have no such effects.
        c = new com.google.android.libraries.navigation.internal.agk.a_2(113817);
        new com.google.android.libraries.navigation.internal.agk.a_2(104277);
        new com.google.android.libraries.navigation.internal.agk.a_2(105322);
        new com.google.android.libraries.navigation.internal.agk.a_2(155297);
        new com.google.android.libraries.navigation.internal.agk.a_2(71202);
        new com.google.android.libraries.navigation.internal.agk.a_2(44791);
        d = androidx.compose.animation.g_2.c(44792, 13528, 13658);
        new com.google.android.libraries.navigation.internal.agk.a_2(49524);
        new com.google.android.libraries.navigation.internal.agk.a_2(13657);
        new com.google.android.libraries.navigation.internal.agk.a_2(49525);
        new com.google.android.libraries.navigation.internal.agk.a_2(13659);
        new com.google.android.libraries.navigation.internal.agk.a_2(13660);
        new com.google.android.libraries.navigation.internal.agk.a_2(83631);
        new com.google.android.libraries.navigation.internal.agk.a_2(83633);
        new com.google.android.libraries.navigation.internal.agk.a_2(27246);
        new com.google.android.libraries.navigation.internal.agk.a_2(27247);
        new com.google.android.libraries.navigation.internal.agk.a_2(83632);
        new com.google.android.libraries.navigation.internal.agk.a_2(107550);
        new com.google.android.libraries.navigation.internal.agk.a_2(107549);
        new com.google.android.libraries.navigation.internal.agk.a_2(77472);
        new com.google.android.libraries.navigation.internal.agk.a_2(77471);
        new com.google.android.libraries.navigation.internal.agk.a_2(75175);
        e = androidx.compose.animation.i_2.c(77470, 75174, 77469, 76294, 4963);
        new com.google.android.libraries.navigation.internal.agk.a_2(52757);
        new com.google.android.libraries.navigation.internal.agk.a_2(91576);
        new com.google.android.libraries.navigation.internal.agk.a_2(78762);
        new com.google.android.libraries.navigation.internal.agk.a_2(59243);
        new com.google.android.libraries.navigation.internal.agk.a_2(59244);
        new com.google.android.libraries.navigation.internal.agk.a_2(86182);
        new com.google.android.libraries.navigation.internal.agk.a_2(76300);
        new com.google.android.libraries.navigation.internal.agk.a_2(77090);
        new com.google.android.libraries.navigation.internal.agk.a_2(77091);
        new com.google.android.libraries.navigation.internal.agk.a_2(86184);
        new com.google.android.libraries.navigation.internal.agk.a_2(57931);
        new com.google.android.libraries.navigation.internal.agk.a_2(65349);
        new com.google.android.libraries.navigation.internal.agk.a_2(61134);
        new com.google.android.libraries.navigation.internal.agk.a_2(73337);
        new com.google.android.libraries.navigation.internal.agk.a_2(8338);
        f = new com.google.android.libraries.navigation.internal.agk.a_2(13402);
        g = new com.google.android.libraries.navigation.internal.agk.a_2(12823);
        // The JVM holds an initialization lock for e while this block runs. Other threads that
        // touch e wait until it finishes, and they then see every field assigned.
        h = androidx.compose.animation.h_2.b(86232, 72577, 23883, 4962);
        new com.google.android.libraries.navigation.internal.agk.a_2(72576);
        new com.google.android.libraries.navigation.internal.agk.a_2(72575);
        new com.google.android.libraries.navigation.internal.agk.a_2(123815);
        new com.google.android.libraries.navigation.internal.agk.a_2(89411);
        new com.google.android.libraries.navigation.internal.agk.a_2(97512);
        new com.google.android.libraries.navigation.internal.agk.a_2(58450);
        new com.google.android.libraries.navigation.internal.agk.a_2(121510);
        new com.google.android.libraries.navigation.internal.agk.a_2(121511);
        new com.google.android.libraries.navigation.internal.agk.a_2(119653);
        new com.google.android.libraries.navigation.internal.agk.a_2(119654);
        new com.google.android.libraries.navigation.internal.agk.a_2(119655);
        new com.google.android.libraries.navigation.internal.agk.a_2(16694);
        new com.google.android.libraries.navigation.internal.agk.a_2(86231);
        new com.google.android.libraries.navigation.internal.agk.a_2(77979);
        new com.google.android.libraries.navigation.internal.agk.a_2(78516);
        new com.google.android.libraries.navigation.internal.agk.a_2(86185);
        new com.google.android.libraries.navigation.internal.agk.a_2(8337);
        new com.google.android.libraries.navigation.internal.agk.a_2(14969);
        new com.google.android.libraries.navigation.internal.agk.a_2(108764);
        new com.google.android.libraries.navigation.internal.agk.a_2(108763);
        i = androidx.compose.animation.g_2.c(61771, 61772, 12822);
        // Fields assigned later in the block still hold null while earlier statements run. If code
        // reached from a constructor or helper here reads e's fields on the same thread, it sees
        // null for any field not yet reached, because the JVM treats that as a recursive
        // initialization request and does not wait for it.
        j = androidx.compose.animation.i_2.c(61775, 61773, 61774, 23884, 4964);
        new com.google.android.libraries.navigation.internal.agk.a_2(43424);
        new com.google.android.libraries.navigation.internal.agk.a_2(45083);
        new com.google.android.libraries.navigation.internal.agk.a_2(69871);
        new com.google.android.libraries.navigation.internal.agk.a_2(18122);
        new com.google.android.libraries.navigation.internal.agk.a_2(14903);
        new com.google.android.libraries.navigation.internal.agk.a_2(21062);
        new com.google.android.libraries.navigation.internal.agk.a_2(86183);
        new com.google.android.libraries.navigation.internal.agk.a_2(71523);
        new com.google.android.libraries.navigation.internal.agk.a_2(78420);
        new com.google.android.libraries.navigation.internal.agk.a_2(78421);
        k = androidx.compose.animation.f_2.e(86181, 12824);
        new com.google.android.libraries.navigation.internal.agk.a_2(104693);
        new com.google.android.libraries.navigation.internal.agk.a_2(114008);
        new com.google.android.libraries.navigation.internal.agk.a_2(114107);
        new com.google.android.libraries.navigation.internal.agk.a_2(114011);
        new com.google.android.libraries.navigation.internal.agk.a_2(114014);
        new com.google.android.libraries.navigation.internal.agk.a_2(104694);
        new com.google.android.libraries.navigation.internal.agk.a_2(114009);
        new com.google.android.libraries.navigation.internal.agk.a_2(114012);
        new com.google.android.libraries.navigation.internal.agk.a_2(114015);
        new com.google.android.libraries.navigation.internal.agk.a_2(104574);
        new com.google.android.libraries.navigation.internal.agk.a_2(113170);
        new com.google.android.libraries.navigation.internal.agk.a_2(113169);
        new com.google.android.libraries.navigation.internal.agk.a_2(153394);
        new com.google.android.libraries.navigation.internal.agk.a_2(113611);
        new com.google.android.libraries.navigation.internal.agk.a_2(113818);
        l = androidx.compose.animation.f_2.e(113814, 130690);
        m = androidx.compose.animation.f_2.e(71108, 20572);
        new com.google.android.libraries.navigation.internal.agk.a_2(62863);
        new com.google.android.libraries.navigation.internal.agk.a_2(62864);
        new com.google.android.libraries.navigation.internal.agk.a_2(62862);
        new com.google.android.libraries.navigation.internal.agk.a_2(62865);
        new com.google.android.libraries.navigation.internal.agk.a_2(74271);
        new com.google.android.libraries.navigation.internal.agk.a_2(74274);
        new com.google.android.libraries.navigation.internal.agk.a_2(74273);
        new com.google.android.libraries.navigation.internal.agk.a_2(75565);
        new com.google.android.libraries.navigation.internal.agk.a_2(74276);
        new com.google.android.libraries.navigation.internal.agk.a_2(74275);
        new com.google.android.libraries.navigation.internal.agk.a_2(44793);
        new com.google.android.libraries.navigation.internal.agk.a_2(80474);
        new com.google.android.libraries.navigation.internal.agk.a_2(22671);
        new com.google.android.libraries.navigation.internal.agk.a_2(139304);
        new com.google.android.libraries.navigation.internal.agk.a_2(71439);
        n = androidx.compose.animation.g_2.c(71206, 77206, 19556);
        o = new com.google.android.libraries.navigation.internal.agk.a_2(13633);
        p = androidx.compose.animation.h_2.b(30772, 13628, 51620, 8245);
        q = androidx.compose.animation.g_2.c(141039, 146105, 13630);
        r = new com.google.android.libraries.navigation.internal.agk.a_2(13634);
        s = new com.google.android.libraries.navigation.internal.agk.a_2(13635);
        t = new com.google.android.libraries.navigation.internal.agk.a_2(13631);
        new com.google.android.libraries.navigation.internal.agk.a_2(13632);
        new com.google.android.libraries.navigation.internal.agk.a_2(101453);
        new com.google.android.libraries.navigation.internal.agk.a_2(21571);
        new com.google.android.libraries.navigation.internal.agk.a_2(21572);
        new com.google.android.libraries.navigation.internal.agk.a_2(37687);
        new com.google.android.libraries.navigation.internal.agk.a_2(37688);
        new com.google.android.libraries.navigation.internal.agk.a_2(37692);
        new com.google.android.libraries.navigation.internal.agk.a_2(37689);
        new com.google.android.libraries.navigation.internal.agk.a_2(37693);
        new com.google.android.libraries.navigation.internal.agk.a_2(37691);
        new com.google.android.libraries.navigation.internal.agk.a_2(37690);
        new com.google.android.libraries.navigation.internal.agk.a_2(136917);
        new com.google.android.libraries.navigation.internal.agk.a_2(72632);
        new com.google.android.libraries.navigation.internal.agk.a_2(66483);
        new com.google.android.libraries.navigation.internal.agk.a_2(66485);
        new com.google.android.libraries.navigation.internal.agk.a_2(66484);
        new com.google.android.libraries.navigation.internal.agk.a_2(80924);
        new com.google.android.libraries.navigation.internal.agk.a_2(80925);
        new com.google.android.libraries.navigation.internal.agk.a_2(140475);
        new com.google.android.libraries.navigation.internal.agk.a_2(140397);
        new com.google.android.libraries.navigation.internal.agk.a_2(140398);
        new com.google.android.libraries.navigation.internal.agk.a_2(140399);
        new com.google.android.libraries.navigation.internal.agk.a_2(140400);
        new com.google.android.libraries.navigation.internal.agk.a_2(140401);
        new com.google.android.libraries.navigation.internal.agk.a_2(140472);
        // This statement and the next pass the same argument, 137253. new always yields two
        // distinct objects, so any side effect of the constructor happens twice, and a reference
        // comparison between the two instances would be false.
        new com.google.android.libraries.navigation.internal.agk.a_2(137253);
        new com.google.android.libraries.navigation.internal.agk.a_2(137253);
        new com.google.android.libraries.navigation.internal.agk.a_2(140474);
        new com.google.android.libraries.navigation.internal.agk.a_2(140471);
        // As with the pair above, this statement and the next both pass 137251 and create two
        // distinct instances.
        new com.google.android.libraries.navigation.internal.agk.a_2(137251);
        new com.google.android.libraries.navigation.internal.agk.a_2(137251);
        new com.google.android.libraries.navigation.internal.agk.a_2(146403);
        new com.google.android.libraries.navigation.internal.agk.a_2(150642);
        new com.google.android.libraries.navigation.internal.agk.a_2(46759);
        new com.google.android.libraries.navigation.internal.agk.a_2(21569);
        u = androidx.compose.animation.g_2.c(21570, 9543, 9544);
        v = new com.google.android.libraries.navigation.internal.agk.a_2(9545);
        w = androidx.compose.animation.h_2.b(46758, 109370, 115025, 4965);
        x = new com.google.android.libraries.navigation.internal.agk.a_2(4966);
        y = androidx.compose.animation.g_2.c(69496, 150800, 17394);
        z = new com.google.android.libraries.navigation.internal.agk.a_2(4967);
        A = androidx.compose.animation.f_2.e(41014, 4968);
        new com.google.android.libraries.navigation.internal.agk.a_2(72633);
        new com.google.android.libraries.navigation.internal.agk.a_2(131179);
        new com.google.android.libraries.navigation.internal.agk.a_2(115027);
        new com.google.android.libraries.navigation.internal.agk.a_2(115026);
        new com.google.android.libraries.navigation.internal.agk.a_2(60419);
        new com.google.android.libraries.navigation.internal.agk.a_2(57325);
        new com.google.android.libraries.navigation.internal.agk.a_2(57326);
        new com.google.android.libraries.navigation.internal.agk.a_2(44794);
        new com.google.android.libraries.navigation.internal.agk.a_2(100135);
        new com.google.android.libraries.navigation.internal.agk.a_2(100137);
        new com.google.android.libraries.navigation.internal.agk.a_2(100136);
        new com.google.android.libraries.navigation.internal.agk.a_2(100134);
        new com.google.android.libraries.navigation.internal.agk.a_2(71438);
        new com.google.android.libraries.navigation.internal.agk.a_2(72890);
        new com.google.android.libraries.navigation.internal.agk.a_2(44795);
        B = androidx.compose.animation.h_2.b(44796, 44797, 68098, 20573);
        new com.google.android.libraries.navigation.internal.agk.a_2(109371);
        new com.google.android.libraries.navigation.internal.agk.a_2(136913);
        new com.google.android.libraries.navigation.internal.agk.a_2(136912);
        new com.google.android.libraries.navigation.internal.agk.a_2(136909);
        new com.google.android.libraries.navigation.internal.agk.a_2(136915);
        new com.google.android.libraries.navigation.internal.agk.a_2(137201);
        new com.google.android.libraries.navigation.internal.agk.a_2(136916);
        new com.google.android.libraries.navigation.internal.agk.a_2(136911);
        new com.google.android.libraries.navigation.internal.agk.a_2(136914);
        new com.google.android.libraries.navigation.internal.agk.a_2(136910);
        new com.google.android.libraries.navigation.internal.agk.a_2(4972);
        new com.google.android.libraries.navigation.internal.agk.a_2(17667);
        new com.google.android.libraries.navigation.internal.agk.a_2(25360);
        new com.google.android.libraries.navigation.internal.agk.a_2(26200);
        new com.google.android.libraries.navigation.internal.agk.a_2(26201);
        C = androidx.compose.animation.f_2.e(147253, 4974);
        // These fields are static final but not compile-time constants, so other classes read them
        // at run time instead of inlining their values. A change to an argument here takes effect
        // without recompiling callers.
        D = new com.google.android.libraries.navigation.internal.agk.a_2(4961);
        new com.google.android.libraries.navigation.internal.agk.a_2(19898);
        new com.google.android.libraries.navigation.internal.agk.a_2(19399);
        new com.google.android.libraries.navigation.internal.agk.a_2(22872);
        new com.google.android.libraries.navigation.internal.agk.a_2(156187);
        new com.google.android.libraries.navigation.internal.agk.a_2(156188);
        new com.google.android.libraries.navigation.internal.agk.a_2(156190);
        new com.google.android.libraries.navigation.internal.agk.a_2(156189);
        new com.google.android.libraries.navigation.internal.agk.a_2(153438);
        new com.google.android.libraries.navigation.internal.agk.a_2(23082);
        new com.google.android.libraries.navigation.internal.agk.a_2(154718);
        new com.google.android.libraries.navigation.internal.agk.a_2(131852);
        new com.google.android.libraries.navigation.internal.agk.a_2(48654);
        new com.google.android.libraries.navigation.internal.agk.a_2(48656);
        new com.google.android.libraries.navigation.internal.agk.a_2(48655);
        new com.google.android.libraries.navigation.internal.agk.a_2(65036);
        new com.google.android.libraries.navigation.internal.agk.a_2(65038);
        new com.google.android.libraries.navigation.internal.agk.a_2(65037);
        new com.google.android.libraries.navigation.internal.agk.a_2(38330);
        new com.google.android.libraries.navigation.internal.agk.a_2(38251);
        new com.google.android.libraries.navigation.internal.agk.a_2(38245);
        new com.google.android.libraries.navigation.internal.agk.a_2(39228);
        new com.google.android.libraries.navigation.internal.agk.a_2(46168);
        new com.google.android.libraries.navigation.internal.agk.a_2(46169);
        new com.google.android.libraries.navigation.internal.agk.a_2(47027);
        new com.google.android.libraries.navigation.internal.agk.a_2(47437);
        new com.google.android.libraries.navigation.internal.agk.a_2(80309);
        new com.google.android.libraries.navigation.internal.agk.a_2(16363);
        new com.google.android.libraries.navigation.internal.agk.a_2(22995);
        new com.google.android.libraries.navigation.internal.agk.a_2(12849);
        new com.google.android.libraries.navigation.internal.agk.a_2(51024);
        E = androidx.compose.animation.g_2.c(51026, 51025, 4960);
        F = androidx.compose.animation.i_2.c(80310, 36934, 49636, 19988, 4973);
        new com.google.android.libraries.navigation.internal.agk.a_2(49637);
        new com.google.android.libraries.navigation.internal.agk.a_2(148004);
        new com.google.android.libraries.navigation.internal.agk.a_2(109058);
        new com.google.android.libraries.navigation.internal.agk.a_2(96415);
        new com.google.android.libraries.navigation.internal.agk.a_2(96416);
        new com.google.android.libraries.navigation.internal.agk.a_2(92759);
        new com.google.android.libraries.navigation.internal.agk.a_2(92760);
        new com.google.android.libraries.navigation.internal.agk.a_2(65564);
        new com.google.android.libraries.navigation.internal.agk.a_2(65565);
        new com.google.android.libraries.navigation.internal.agk.a_2(65566);
        new com.google.android.libraries.navigation.internal.agk.a_2(121966);
        new com.google.android.libraries.navigation.internal.agk.a_2(43920);
        new com.google.android.libraries.navigation.internal.agk.a_2(43921);
        new com.google.android.libraries.navigation.internal.agk.a_2(43922);
        new com.google.android.libraries.navigation.internal.agk.a_2(17899);
        G = androidx.compose.animation.g_2.c(42601, 44055, 4975);
        H = new com.google.android.libraries.navigation.internal.agk.a_2(14177);
        new com.google.android.libraries.navigation.internal.agk.a_2(61050);
        new com.google.android.libraries.navigation.internal.agk.a_2(61051);
        new com.google.android.libraries.navigation.internal.agk.a_2(61052);
        new com.google.android.libraries.navigation.internal.agk.a_2(61053);
        new com.google.android.libraries.navigation.internal.agk.a_2(43698);
        new com.google.android.libraries.navigation.internal.agk.a_2(43699);
        new com.google.android.libraries.navigation.internal.agk.a_2(43701);
        new com.google.android.libraries.navigation.internal.agk.a_2(43700);
        new com.google.android.libraries.navigation.internal.agk.a_2(115452);
        new com.google.android.libraries.navigation.internal.agk.a_2(108810);
        new com.google.android.libraries.navigation.internal.agk.a_2(123693);
        new com.google.android.libraries.navigation.internal.agk.a_2(123694);
        new com.google.android.libraries.navigation.internal.agk.a_2(124209);
        new com.google.android.libraries.navigation.internal.agk.a_2(123692);
        new com.google.android.libraries.navigation.internal.agk.a_2(65263);
        new com.google.android.libraries.navigation.internal.agk.a_2(114685);
        new com.google.android.libraries.navigation.internal.agk.a_2(118299);
        new com.google.android.libraries.navigation.internal.agk.a_2(145882);
        new com.google.android.libraries.navigation.internal.agk.a_2(8595);
        new com.google.android.libraries.navigation.internal.agk.a_2(8596);
        new com.google.android.libraries.navigation.internal.agk.a_2(119843);
        new com.google.android.libraries.navigation.internal.agk.a_2(120177);
        new com.google.android.libraries.navigation.internal.agk.a_2(120183);
        new com.google.android.libraries.navigation.internal.agk.a_2(37422);
        new com.google.android.libraries.navigation.internal.agk.a_2(38425);
        new com.google.android.libraries.navigation.internal.agk.a_2(114019);
        new com.google.android.libraries.navigation.internal.agk.a_2(114010);
        new com.google.android.libraries.navigation.internal.agk.a_2(114013);
        new com.google.android.libraries.navigation.internal.agk.a_2(153398);
        new com.google.android.libraries.navigation.internal.agk.a_2(114007);
        new com.google.android.libraries.navigation.internal.agk.a_2(113616);
        new com.google.android.libraries.navigation.internal.agk.a_2(50030);
        new com.google.android.libraries.navigation.internal.agk.a_2(50031);
        new com.google.android.libraries.navigation.internal.agk.a_2(63949);
        new com.google.android.libraries.navigation.internal.agk.a_2(65459);
        new com.google.android.libraries.navigation.internal.agk.a_2(65460);
        new com.google.android.libraries.navigation.internal.agk.a_2(70637);
        new com.google.android.libraries.navigation.internal.agk.a_2(66848);
        new com.google.android.libraries.navigation.internal.agk.a_2(69339);
        new com.google.android.libraries.navigation.internal.agk.a_2(69338);
        new com.google.android.libraries.navigation.internal.agk.a_2(69337);
        new com.google.android.libraries.navigation.internal.agk.a_2(69336);
        new com.google.android.libraries.navigation.internal.agk.a_2(69849);
        new com.google.android.libraries.navigation.internal.agk.a_2(64644);
        new com.google.android.libraries.navigation.internal.agk.a_2(67252);
        new com.google.android.libraries.navigation.internal.agk.a_2(70638);
        new com.google.android.libraries.navigation.internal.agk.a_2(63948);
        new com.google.android.libraries.navigation.internal.agk.a_2(65538);
        new com.google.android.libraries.navigation.internal.agk.a_2(65537);
        new com.google.android.libraries.navigation.internal.agk.a_2(63875);
        new com.google.android.libraries.navigation.internal.agk.a_2(64643);
        new com.google.android.libraries.navigation.internal.agk.a_2(65458);
        new com.google.android.libraries.navigation.internal.agk.a_2(70639);
        new com.google.android.libraries.navigation.internal.agk.a_2(67279);
        new com.google.android.libraries.navigation.internal.agk.a_2(67278);
        new com.google.android.libraries.navigation.internal.agk.a_2(67280);
        new com.google.android.libraries.navigation.internal.agk.a_2(67281);
        new com.google.android.libraries.navigation.internal.agk.a_2(110192);
        new com.google.android.libraries.navigation.internal.agk.a_2(148623);
        new com.google.android.libraries.navigation.internal.agk.a_2(71148);
        new com.google.android.libraries.navigation.internal.agk.a_2(71971);
        new com.google.android.libraries.navigation.internal.agk.a_2(135354);
        new com.google.android.libraries.navigation.internal.agk.a_2(135357);
        new com.google.android.libraries.navigation.internal.agk.a_2(135355);
        new com.google.android.libraries.navigation.internal.agk.a_2(135353);
        // Java's definite-assignment rule for static final fields rejects the class if any field
        // is assigned twice or left unassigned when this block ends. Keeping another entry
        // therefore takes a new field plus exactly one assignment here, and dropping a field means
        // removing its single assignment.
        I = new com.google.android.libraries.navigation.internal.agk.a_2(13526);
        new com.google.android.libraries.navigation.internal.agk.a_2(5293);
        new com.google.android.libraries.navigation.internal.agk.a_2(23976);
        new com.google.android.libraries.navigation.internal.agk.a_2(32634);
        new com.google.android.libraries.navigation.internal.agk.a_2(119844);
        new com.google.android.libraries.navigation.internal.agk.a_2(20411);
        new com.google.android.libraries.navigation.internal.agk.a_2(20902);
        new com.google.android.libraries.navigation.internal.agk.a_2(20405);
        new com.google.android.libraries.navigation.internal.agk.a_2(20407);
        new com.google.android.libraries.navigation.internal.agk.a_2(20406);
        new com.google.android.libraries.navigation.internal.agk.a_2(20404);
        J = androidx.compose.animation.f_2.e(20408, 20402);
        K = new com.google.android.libraries.navigation.internal.agk.a_2(20403);
        new com.google.android.libraries.navigation.internal.agk.a_2(20414);
        new com.google.android.libraries.navigation.internal.agk.a_2(20901);
        new com.google.android.libraries.navigation.internal.agk.a_2(20409);
        new com.google.android.libraries.navigation.internal.agk.a_2(20410);
        new com.google.android.libraries.navigation.internal.agk.a_2(20897);
        new com.google.android.libraries.navigation.internal.agk.a_2(45885);
        new com.google.android.libraries.navigation.internal.agk.a_2(17445);
        new com.google.android.libraries.navigation.internal.agk.a_2(17447);
        new com.google.android.libraries.navigation.internal.agk.a_2(17446);
        new com.google.android.libraries.navigation.internal.agk.a_2(22264);
        new com.google.android.libraries.navigation.internal.agk.a_2(22265);
        new com.google.android.libraries.navigation.internal.agk.a_2(22266);
        new com.google.android.libraries.navigation.internal.agk.a_2(22267);
        new com.google.android.libraries.navigation.internal.agk.a_2(22270);
        new com.google.android.libraries.navigation.internal.agk.a_2(22271);
        new com.google.android.libraries.navigation.internal.agk.a_2(22268);
        new com.google.android.libraries.navigation.internal.agk.a_2(22269);
        new com.google.android.libraries.navigation.internal.agk.a_2(17443);
        new com.google.android.libraries.navigation.internal.agk.a_2(22274);
        new com.google.android.libraries.navigation.internal.agk.a_2(18412);
        new com.google.android.libraries.navigation.internal.agk.a_2(17449);
        new com.google.android.libraries.navigation.internal.agk.a_2(17448);
        new com.google.android.libraries.navigation.internal.agk.a_2(18411);
        new com.google.android.libraries.navigation.internal.agk.a_2(17442);
        new com.google.android.libraries.navigation.internal.agk.a_2(22273);
        new com.google.android.libraries.navigation.internal.agk.a_2(22275);
        new com.google.android.libraries.navigation.internal.agk.a_2(22276);
        new com.google.android.libraries.navigation.internal.agk.a_2(22272);
        new com.google.android.libraries.navigation.internal.agk.a_2(19554);
        new com.google.android.libraries.navigation.internal.agk.a_2(17444);
        new com.google.android.libraries.navigation.internal.agk.a_2(64457);
        new com.google.android.libraries.navigation.internal.agk.a_2(64459);
        new com.google.android.libraries.navigation.internal.agk.a_2(64458);
        new com.google.android.libraries.navigation.internal.agk.a_2(21024);
        new com.google.android.libraries.navigation.internal.agk.a_2(40588);
        new com.google.android.libraries.navigation.internal.agk.a_2(40582);
        new com.google.android.libraries.navigation.internal.agk.a_2(41113);
        new com.google.android.libraries.navigation.internal.agk.a_2(77610);
        new com.google.android.libraries.navigation.internal.agk.a_2(80395);
        new com.google.android.libraries.navigation.internal.agk.a_2(77612);
        new com.google.android.libraries.navigation.internal.agk.a_2(77613);
        new com.google.android.libraries.navigation.internal.agk.a_2(77697);
        new com.google.android.libraries.navigation.internal.agk.a_2(77698);
        new com.google.android.libraries.navigation.internal.agk.a_2(77699);
        new com.google.android.libraries.navigation.internal.agk.a_2(77700);
        new com.google.android.libraries.navigation.internal.agk.a_2(77611);
        new com.google.android.libraries.navigation.internal.agk.a_2(157270);
        new com.google.android.libraries.navigation.internal.agk.a_2(154823);
        new com.google.android.libraries.navigation.internal.agk.a_2(154825);
        new com.google.android.libraries.navigation.internal.agk.a_2(154824);
        new com.google.android.libraries.navigation.internal.agk.a_2(154828);
        new com.google.android.libraries.navigation.internal.agk.a_2(154829);
        new com.google.android.libraries.navigation.internal.agk.a_2(154827);
        new com.google.android.libraries.navigation.internal.agk.a_2(154826);
        new com.google.android.libraries.navigation.internal.agk.a_2(155866);
        L = new com.google.android.libraries.navigation.internal.agk.a_2(155225);
        new com.google.android.libraries.navigation.internal.agk.a_2(155233);
        new com.google.android.libraries.navigation.internal.agk.a_2(155229);
        new com.google.android.libraries.navigation.internal.agk.a_2(155230);
        new com.google.android.libraries.navigation.internal.agk.a_2(155232);
        new com.google.android.libraries.navigation.internal.agk.a_2(155235);
        new com.google.android.libraries.navigation.internal.agk.a_2(155236);
        new com.google.android.libraries.navigation.internal.agk.a_2(155237);
        new com.google.android.libraries.navigation.internal.agk.a_2(155234);
        new com.google.android.libraries.navigation.internal.agk.a_2(155867);
        new com.google.android.libraries.navigation.internal.agk.a_2(155231);
        new com.google.android.libraries.navigation.internal.agk.a_2(155868);
        new com.google.android.libraries.navigation.internal.agk.a_2(20372);
        new com.google.android.libraries.navigation.internal.agk.a_2(116070);
        new com.google.android.libraries.navigation.internal.agk.a_2(49535);
        new com.google.android.libraries.navigation.internal.agk.a_2(49536);
        new com.google.android.libraries.navigation.internal.agk.a_2(50473);
        new com.google.android.libraries.navigation.internal.agk.a_2(34250);
        new com.google.android.libraries.navigation.internal.agk.a_2(34277);
        new com.google.android.libraries.navigation.internal.agk.a_2(34134);
        new com.google.android.libraries.navigation.internal.agk.a_2(30724);
        new com.google.android.libraries.navigation.internal.agk.a_2(30723);
        new com.google.android.libraries.navigation.internal.agk.a_2(30722);
        new com.google.android.libraries.navigation.internal.agk.a_2(30725);
        new com.google.android.libraries.navigation.internal.agk.a_2(30728);
        new com.google.android.libraries.navigation.internal.agk.a_2(30727);
        new com.google.android.libraries.navigation.internal.agk.a_2(30726);
        new com.google.android.libraries.navigation.internal.agk.a_2(25544);
        new com.google.android.libraries.navigation.internal.agk.a_2(25542);
        new com.google.android.libraries.navigation.internal.agk.a_2(86841);
        new com.google.android.libraries.navigation.internal.agk.a_2(18026);
        M = new com.google.android.libraries.navigation.internal.agk.a_2(18025);
        new com.google.android.libraries.navigation.internal.agk.a_2(25537);
        new com.google.android.libraries.navigation.internal.agk.a_2(59387);
        new com.google.android.libraries.navigation.internal.agk.a_2(59388);
        new com.google.android.libraries.navigation.internal.agk.a_2(59386);
        new com.google.android.libraries.navigation.internal.agk.a_2(59382);
        new com.google.android.libraries.navigation.internal.agk.a_2(59381);
        new com.google.android.libraries.navigation.internal.agk.a_2(115028);
        new com.google.android.libraries.navigation.internal.agk.a_2(108797);
        new com.google.android.libraries.navigation.internal.agk.a_2(104577);
        new com.google.android.libraries.navigation.internal.agk.a_2(50322);
        new com.google.android.libraries.navigation.internal.agk.a_2(81512);
        new com.google.android.libraries.navigation.internal.agk.a_2(81513);
        new com.google.android.libraries.navigation.internal.agk.a_2(23522);
        new com.google.android.libraries.navigation.internal.agk.a_2(37000);
        new com.google.android.libraries.navigation.internal.agk.a_2(37236);
        new com.google.android.libraries.navigation.internal.agk.a_2(37090);
        new com.google.android.libraries.navigation.internal.agk.a_2(36903);
        new com.google.android.libraries.navigation.internal.agk.a_2(62198);
        new com.google.android.libraries.navigation.internal.agk.a_2(71201);
        new com.google.android.libraries.navigation.internal.agk.a_2(87130);
        new com.google.android.libraries.navigation.internal.agk.a_2(75373);
        new com.google.android.libraries.navigation.internal.agk.a_2(55437);
        new com.google.android.libraries.navigation.internal.agk.a_2(55438);
        new com.google.android.libraries.navigation.internal.agk.a_2(55436);
        new com.google.android.libraries.navigation.internal.agk.a_2(55439);
        new com.google.android.libraries.navigation.internal.agk.a_2(46761);
        new com.google.android.libraries.navigation.internal.agk.a_2(153399);
        new com.google.android.libraries.navigation.internal.agk.a_2(59572);
        new com.google.android.libraries.navigation.internal.agk.a_2(64154);
        new com.google.android.libraries.navigation.internal.agk.a_2(64155);
        new com.google.android.libraries.navigation.internal.agk.a_2(62028);
        new com.google.android.libraries.navigation.internal.agk.a_2(115029);
        new com.google.android.libraries.navigation.internal.agk.a_2(108795);
        new com.google.android.libraries.navigation.internal.agk.a_2(49643);
        new com.google.android.libraries.navigation.internal.agk.a_2(49644);
        // All int arguments in this block are literals well inside the int range, so no widening,
        // narrowing or overflow happens before a constructor or helper receives them.
        N = androidx.compose.animation.i_2.c(104576, 153509, 42622, 44798, 13260);
        new com.google.android.libraries.navigation.internal.agk.a_2(17057);
        new com.google.android.libraries.navigation.internal.agk.a_2(136918);
        new com.google.android.libraries.navigation.internal.agk.a_2(101651);
        new com.google.android.libraries.navigation.internal.agk.a_2(115675);
        new com.google.android.libraries.navigation.internal.agk.a_2(118298);
        O = new com.google.android.libraries.navigation.internal.agk.a_2(13527);
        P = new com.google.android.libraries.navigation.internal.agk.a_2(13636);
        Q = androidx.compose.animation.h_2.b(114135, 114134, 30936, 5915);
        new com.google.android.libraries.navigation.internal.agk.a_2(23447);
        new com.google.android.libraries.navigation.internal.agk.a_2(44799);
        new com.google.android.libraries.navigation.internal.agk.a_2(55995);
        new com.google.android.libraries.navigation.internal.agk.a_2(55996);
        new com.google.android.libraries.navigation.internal.agk.a_2(55994);
        new com.google.android.libraries.navigation.internal.agk.a_2(104695);
        new com.google.android.libraries.navigation.internal.agk.a_2(113176);
        new com.google.android.libraries.navigation.internal.agk.a_2(113175);
        new com.google.android.libraries.navigation.internal.agk.a_2(153395);
        new com.google.android.libraries.navigation.internal.agk.a_2(113612);
        new com.google.android.libraries.navigation.internal.agk.a_2(113819);
        new com.google.android.libraries.navigation.internal.agk.a_2(113815);
        new com.google.android.libraries.navigation.internal.agk.a_2(89421);
        new com.google.android.libraries.navigation.internal.agk.a_2(74554);
        new com.google.android.libraries.navigation.internal.agk.a_2(82881);
        new com.google.android.libraries.navigation.internal.agk.a_2(67763);
        new com.google.android.libraries.navigation.internal.agk.a_2(49641);
        new com.google.android.libraries.navigation.internal.agk.a_2(49642);
        new com.google.android.libraries.navigation.internal.agk.a_2(104575);
        new com.google.android.libraries.navigation.internal.agk.a_2(113174);
        new com.google.android.libraries.navigation.internal.agk.a_2(113173);
        new com.google.android.libraries.navigation.internal.agk.a_2(153396);
        new com.google.android.libraries.navigation.internal.agk.a_2(113613);
        new com.google.android.libraries.navigation.internal.agk.a_2(113820);
        new com.google.android.libraries.navigation.internal.agk.a_2(113816);
        new com.google.android.libraries.navigation.internal.agk.a_2(19667);
        new com.google.android.libraries.navigation.internal.agk.a_2(44272);
        new com.google.android.libraries.navigation.internal.agk.a_2(5292);
        new com.google.android.libraries.navigation.internal.agk.a_2(31642);
        new com.google.android.libraries.navigation.internal.agk.a_2(88377);
        new com.google.android.libraries.navigation.internal.agk.a_2(40678);
        new com.google.android.libraries.navigation.internal.agk.a_2(40513);
        new com.google.android.libraries.navigation.internal.agk.a_2(88378);
        new com.google.android.libraries.navigation.internal.agk.a_2(88379);
        new com.google.android.libraries.navigation.internal.agk.a_2(118204);
        new com.google.android.libraries.navigation.internal.agk.a_2(118206);
        new com.google.android.libraries.navigation.internal.agk.a_2(116770);
        new com.google.android.libraries.navigation.internal.agk.a_2(103615);
        new com.google.android.libraries.navigation.internal.agk.a_2(88380);
        new com.google.android.libraries.navigation.internal.agk.a_2(39873);
        new com.google.android.libraries.navigation.internal.agk.a_2(99605);
        new com.google.android.libraries.navigation.internal.agk.a_2(101710);
        new com.google.android.libraries.navigation.internal.agk.a_2(130710);
        new com.google.android.libraries.navigation.internal.agk.a_2(110659);
        new com.google.android.libraries.navigation.internal.agk.a_2(110660);
        new com.google.android.libraries.navigation.internal.agk.a_2(103614);
        new com.google.android.libraries.navigation.internal.agk.a_2(110511);
        new com.google.android.libraries.navigation.internal.agk.a_2(122718);
        new com.google.android.libraries.navigation.internal.agk.a_2(40897);
        new com.google.android.libraries.navigation.internal.agk.a_2(40898);
        new com.google.android.libraries.navigation.internal.agk.a_2(157494);
        new com.google.android.libraries.navigation.internal.agk.a_2(157495);
        new com.google.android.libraries.navigation.internal.agk.a_2(157496);
        new com.google.android.libraries.navigation.internal.agk.a_2(70799);
        new com.google.android.libraries.navigation.internal.agk.a_2(53225);
        R = new com.google.android.libraries.navigation.internal.agk.a_2(14282);
        S = new com.google.android.libraries.navigation.internal.agk.a_2(14284);
        T = androidx.compose.animation.g_2.c(14297, 14281, 14283);
        new com.google.android.libraries.navigation.internal.agk.a_2(44273);
        new com.google.android.libraries.navigation.internal.agk.a_2(44271);
        new com.google.android.libraries.navigation.internal.agk.a_2(38938);
        new com.google.android.libraries.navigation.internal.agk.a_2(38937);
        new com.google.android.libraries.navigation.internal.agk.a_2(38936);
        U = androidx.compose.animation.g_2.c(37998, 79677, 22382);
        // Last statement of the block. Once it returns, initialization of e completes and all 47
        // fields hold their final values.
        new com.google.android.libraries.navigation.internal.agk.a_2(19972);
    }
}
