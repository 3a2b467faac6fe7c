/*
 * Holds fifty public static final ai_2.a_2 references, a through z and A through X, all set inside
 * one static initializer that also builds many agk.a_2 instances and drops them at once. Each
 * field gets either a one-integer agk.a_2 constructor result or the return of a static helper in
 * androidx.compose.animation: f_2.e takes two integers, g_2.c three, h_2.b four and i_2.c five.
 * The block runs once per class loader, top to bottom, when the class is first initialized, for
 * instance when other code first reads a field. There are no methods; callers share only these
 * references, which are fixed once the block ends.
 */
package com.google.android.libraries.navigation.internal.agj;

import com.google.android.libraries.navigation.internal.clientinfo.ai_2;

/**
 * Declared final and without a constructor, so Java adds a public no-argument one; an instance
 * holds no state of its own, since every member is static.
 */
public final class m_2 {

  /**
   * Every field here is a blank final, so the compiler requires the static block to assign each
   * exactly once on every path; dropping or doubling an assignment stops compilation. None is a
   * compile-time constant, so a read from another class triggers initialization of this class
   * rather than being inlined. Code reached from inside the block that reads a field before its
   * assignment line sees null.
   */
  public static final ai_2.a_2 a;
  public static final ai_2.a_2 b;
  public static final ai_2.a_2 c;
  public static final ai_2.a_2 d;
  public static final ai_2.a_2 e;
  public static final ai_2.a_2 f;
  public static final ai_2.a_2 g;
  public static final ai_2.a_2 h;
  /**
   * i through k, like m, n, p and others, take a bare agk.a_2 built from one integer; since the
   * language accepts that assignment, agk.a_2 must be ai_2.a_2 or a subtype of it.
   */
  public static final ai_2.a_2 i;
  public static final ai_2.a_2 j;
  public static final ai_2.a_2 k;
  public static final ai_2.a_2 l;
  public static final ai_2.a_2 m;
  public static final ai_2.a_2 n;
  public static final ai_2.a_2 o;
  public static final ai_2.a_2 p;
  public static final ai_2.a_2 q;
  public static final ai_2.a_2 r;
  public static final ai_2.a_2 s;
  public static final ai_2.a_2 t;
  public static final ai_2.a_2 u;
  public static final ai_2.a_2 v;
  public static final ai_2.a_2 w;
  public static final ai_2.a_2 x;
  public static final ai_2.a_2 y;
  public static final ai_2.a_2 z;
  /**
   * The uppercase fields mix the same two sources: D, E, F, G, J through P, R, T and X come
   * straight from the constructor, and A, B, C, H, I, Q, S, U, V and W from the helpers, so their
   * runtime class is whatever each helper returns.
   */
  public static final ai_2.a_2 A;
  public static final ai_2.a_2 B;
  public static final ai_2.a_2 C;
  public static final ai_2.a_2 D;
  public static final ai_2.a_2 E;
  public static final ai_2.a_2 F;
  public static final ai_2.a_2 G;
  public static final ai_2.a_2 H;
  public static final ai_2.a_2 I;
  public static final ai_2.a_2 J;
  public static final ai_2.a_2 K;
  public static final ai_2.a_2 L;
  public static final ai_2.a_2 M;
  public static final ai_2.a_2 N;
  public static final ai_2.a_2 O;
  public static final ai_2.a_2 P;
  public static final ai_2.a_2 Q;
  public static final ai_2.a_2 R;
  public static final ai_2.a_2 S;
  public static final ai_2.a_2 T;
  public static final ai_2.a_2 U;
  public static final ai_2.a_2 V;
  public static final ai_2.a_2 W;
  public static final ai_2.a_2 X;

  // Flag definitions by id; most are only constructed and not kept in a field.
  static {
    // Each standalone statement builds an agk.a_2 and discards it, so it affects the program only
    // through what that constructor itself does, and nothing in this class can reach the object
    // afterward. These statements still run one by one, in this order, before the first field is
    // assigned at the line that sets a.
    new com.google.android.libraries.navigation.internal.agk.a_2(75497);
    new com.google.android.libraries.navigation.internal.agk.a_2(75498);
    new com.google.android.libraries.navigation.internal.agk.a_2(48156);
    new com.google.android.libraries.navigation.internal.agk.a_2(22036);
    new com.google.android.libraries.navigation.internal.agk.a_2(22035);
    new com.google.android.libraries.navigation.internal.agk.a_2(66480);
    new com.google.android.libraries.navigation.internal.agk.a_2(66482);
    new com.google.android.libraries.navigation.internal.agk.a_2(66491);
    new com.google.android.libraries.navigation.internal.agk.a_2(66481);
    new com.google.android.libraries.navigation.internal.agk.a_2(65786);
    new com.google.android.libraries.navigation.internal.agk.a_2(65787);
    new com.google.android.libraries.navigation.internal.agk.a_2(65788);
    new com.google.android.libraries.navigation.internal.agk.a_2(22037);
    new com.google.android.libraries.navigation.internal.agk.a_2(48154);
    new com.google.android.libraries.navigation.internal.agk.a_2(48153);
    new com.google.android.libraries.navigation.internal.agk.a_2(48157);
    new com.google.android.libraries.navigation.internal.agk.a_2(48155);
    new com.google.android.libraries.navigation.internal.agk.a_2(51626);
    new com.google.android.libraries.navigation.internal.agk.a_2(51625);
    new com.google.android.libraries.navigation.internal.agk.a_2(51622);
    // The integer literal is the only input each constructor gets here; no field or earlier object
    // is handed along, so these statements do not depend on one another's results.
    new com.google.android.libraries.navigation.internal.agk.a_2(60632);
    new com.google.android.libraries.navigation.internal.agk.a_2(50974);
    new com.google.android.libraries.navigation.internal.agk.a_2(60838);
    new com.google.android.libraries.navigation.internal.agk.a_2(62372);
    new com.google.android.libraries.navigation.internal.agk.a_2(62373);
    new com.google.android.libraries.navigation.internal.agk.a_2(43443);
    new com.google.android.libraries.navigation.internal.agk.a_2(43458);
    new com.google.android.libraries.navigation.internal.agk.a_2(43450);
    new com.google.android.libraries.navigation.internal.agk.a_2(44805);
    new com.google.android.libraries.navigation.internal.agk.a_2(43452);
    new com.google.android.libraries.navigation.internal.agk.a_2(50972);
    new com.google.android.libraries.navigation.internal.agk.a_2(43438);
    new com.google.android.libraries.navigation.internal.agk.a_2(43451);
    new com.google.android.libraries.navigation.internal.agk.a_2(43454);
    new com.google.android.libraries.navigation.internal.agk.a_2(43453);
    new com.google.android.libraries.navigation.internal.agk.a_2(43456);
    new com.google.android.libraries.navigation.internal.agk.a_2(43455);
    new com.google.android.libraries.navigation.internal.agk.a_2(62348);
    new com.google.android.libraries.navigation.internal.agk.a_2(73328);
    new com.google.android.libraries.navigation.internal.agk.a_2(69476);
    new com.google.android.libraries.navigation.internal.agk.a_2(58152);
    new com.google.android.libraries.navigation.internal.agk.a_2(57330);
    new com.google.android.libraries.navigation.internal.agk.a_2(58151);
    // The integers in this run are neither sorted nor confined to one range, and some exceed
    // 100000, so nothing in the block depends on the order or size of the arguments.
    new com.google.android.libraries.navigation.internal.agk.a_2(105887);
    new com.google.android.libraries.navigation.internal.agk.a_2(58153);
    new com.google.android.libraries.navigation.internal.agk.a_2(68307);
    new com.google.android.libraries.navigation.internal.agk.a_2(68308);
    new com.google.android.libraries.navigation.internal.agk.a_2(106695);
    new com.google.android.libraries.navigation.internal.agk.a_2(68039);
    new com.google.android.libraries.navigation.internal.agk.a_2(68041);
    new com.google.android.libraries.navigation.internal.agk.a_2(68040);
    new com.google.android.libraries.navigation.internal.agk.a_2(57343);
    new com.google.android.libraries.navigation.internal.agk.a_2(57342);
    new com.google.android.libraries.navigation.internal.agk.a_2(73329);
    new com.google.android.libraries.navigation.internal.agk.a_2(69477);
    new com.google.android.libraries.navigation.internal.agk.a_2(67999);
    new com.google.android.libraries.navigation.internal.agk.a_2(67996);
    new com.google.android.libraries.navigation.internal.agk.a_2(57344);
    new com.google.android.libraries.navigation.internal.agk.a_2(57338);
    new com.google.android.libraries.navigation.internal.agk.a_2(57339);
    new com.google.android.libraries.navigation.internal.agk.a_2(57341);
    new com.google.android.libraries.navigation.internal.agk.a_2(57340);
    new com.google.android.libraries.navigation.internal.agk.a_2(58144);
    new com.google.android.libraries.navigation.internal.agk.a_2(72548);
    new com.google.android.libraries.navigation.internal.agk.a_2(72536);
    new com.google.android.libraries.navigation.internal.agk.a_2(58143);
    new com.google.android.libraries.navigation.internal.agk.a_2(58147);
    new com.google.android.libraries.navigation.internal.agk.a_2(58142);
    new com.google.android.libraries.navigation.internal.agk.a_2(58149);
    new com.google.android.libraries.navigation.internal.agk.a_2(58148);
    new com.google.android.libraries.navigation.internal.agk.a_2(58145);
    new com.google.android.libraries.navigation.internal.agk.a_2(58146);
    new com.google.android.libraries.navigation.internal.agk.a_2(58150);
    new com.google.android.libraries.navigation.internal.agk.a_2(73330);
    new com.google.android.libraries.navigation.internal.agk.a_2(69478);
    // a is the first field set, after seventy-five discarded constructions have already run; g_2.c
    // receives its three integers in the order written, and only its return value is stored, so
    // this class keeps no separate reference tied to any of those integers.
    a = androidx.compose.animation.g_2.c(58156, 68304, 58155);
    new com.google.android.libraries.navigation.internal.agk.a_2(58154);
    new com.google.android.libraries.navigation.internal.agk.a_2(68305);
    new com.google.android.libraries.navigation.internal.agk.a_2(68306);
    new com.google.android.libraries.navigation.internal.agk.a_2(57967);
    new com.google.android.libraries.navigation.internal.agk.a_2(57969);
    new com.google.android.libraries.navigation.internal.agk.a_2(57970);
    new com.google.android.libraries.navigation.internal.agk.a_2(57968);
    new com.google.android.libraries.navigation.internal.agk.a_2(57973);
    new com.google.android.libraries.navigation.internal.agk.a_2(57974);
    new com.google.android.libraries.navigation.internal.agk.a_2(57971);
    new com.google.android.libraries.navigation.internal.agk.a_2(57972);
    new com.google.android.libraries.navigation.internal.agk.a_2(57975);
    new com.google.android.libraries.navigation.internal.agk.a_2(57976);
    new com.google.android.libraries.navigation.internal.agk.a_2(45815);
    new com.google.android.libraries.navigation.internal.agk.a_2(75886);
    new com.google.android.libraries.navigation.internal.agk.a_2(44802);
    new com.google.android.libraries.navigation.internal.agk.a_2(65830);
    new com.google.android.libraries.navigation.internal.agk.a_2(45814);
    new com.google.android.libraries.navigation.internal.agk.a_2(44800);
    new com.google.android.libraries.navigation.internal.agk.a_2(65815);
    // b, c and d are set back to back by f_2.e, h_2.b and f_2.e again. Arguments reach each helper
    // in the order written, so swapping two numbers within one call hands it different input even
    // though the set of numbers stays the same.
    b = androidx.compose.animation.f_2.e(65814, 44809);
    c = androidx.compose.animation.h_2.b(44804, 44803, 50973, 60837);
    d = androidx.compose.animation.f_2.e(56196, 18413);
    new com.google.android.libraries.navigation.internal.agk.a_2(18415);
    new com.google.android.libraries.navigation.internal.agk.a_2(32868);
    new com.google.android.libraries.navigation.internal.agk.a_2(32399);
    new com.google.android.libraries.navigation.internal.agk.a_2(26156);
    new com.google.android.libraries.navigation.internal.agk.a_2(44477);
    // e is another two-integer f_2.e result placed between runs of discarded constructions; moving
    // this line changes only when the helper runs relative to those constructors, not what it
    // receives, since its arguments are literals.
    e = androidx.compose.animation.f_2.e(26158, 18414);
    new com.google.android.libraries.navigation.internal.agk.a_2(26159);
    new com.google.android.libraries.navigation.internal.agk.a_2(20128);
    new com.google.android.libraries.navigation.internal.agk.a_2(38921);
    new com.google.android.libraries.navigation.internal.agk.a_2(38920);
    new com.google.android.libraries.navigation.internal.agk.a_2(39067);
    new com.google.android.libraries.navigation.internal.agk.a_2(38922);
    new com.google.android.libraries.navigation.internal.agk.a_2(38919);
    new com.google.android.libraries.navigation.internal.agk.a_2(38918);
    new com.google.android.libraries.navigation.internal.agk.a_2(20556);
    new com.google.android.libraries.navigation.internal.agk.a_2(20557);
    // f and g are set on consecutive lines, by h_2.b with four integers and then f_2.e with two.
    f = androidx.compose.animation.h_2.b(20558, 21354, 67712, 21811);
    g = androidx.compose.animation.f_2.e(21812, 16733);
    new com.google.android.libraries.navigation.internal.agk.a_2(40334);
    new com.google.android.libraries.navigation.internal.agk.a_2(40333);
    new com.google.android.libraries.navigation.internal.agk.a_2(22039);
    new com.google.android.libraries.navigation.internal.agk.a_2(22038);
    new com.google.android.libraries.navigation.internal.agk.a_2(30005);
    h = androidx.compose.animation.g_2.c(22040, 9627, 9628);
    new com.google.android.libraries.navigation.internal.agk.a_2(9629);
    new com.google.android.libraries.navigation.internal.agk.a_2(23536);
    new com.google.android.libraries.navigation.internal.agk.a_2(23535);
    new com.google.android.libraries.navigation.internal.agk.a_2(22278);
    new com.google.android.libraries.navigation.internal.agk.a_2(30002);
    new com.google.android.libraries.navigation.internal.agk.a_2(30001);
    new com.google.android.libraries.navigation.internal.agk.a_2(30004);
    new com.google.android.libraries.navigation.internal.agk.a_2(30003);
    new com.google.android.libraries.navigation.internal.agk.a_2(30007);
    new com.google.android.libraries.navigation.internal.agk.a_2(30008);
    new com.google.android.libraries.navigation.internal.agk.a_2(30006);
    new com.google.android.libraries.navigation.internal.agk.a_2(30010);
    new com.google.android.libraries.navigation.internal.agk.a_2(44478);
    new com.google.android.libraries.navigation.internal.agk.a_2(44481);
    new com.google.android.libraries.navigation.internal.agk.a_2(44480);
    new com.google.android.libraries.navigation.internal.agk.a_2(44479);
    new com.google.android.libraries.navigation.internal.agk.a_2(6746);
    new com.google.android.libraries.navigation.internal.agk.a_2(10382);
    new com.google.android.libraries.navigation.internal.agk.a_2(10383);
    new com.google.android.libraries.navigation.internal.agk.a_2(10381);
    // i, j, k, m and n are kept direct constructions, with l between them taken from f_2.e;
    // because each line runs in turn, the constructors and that helper execute in exactly this
    // sequence.
    i = new com.google.android.libraries.navigation.internal.agk.a_2(6749);
    j = new com.google.android.libraries.navigation.internal.agk.a_2(6750);
    k = new com.google.android.libraries.navigation.internal.agk.a_2(6748);
    l = androidx.compose.animation.f_2.e(6747, 9706);
    m = new com.google.android.libraries.navigation.internal.agk.a_2(6751);
    n = new com.google.android.libraries.navigation.internal.agk.a_2(6752);
    // Unlike i through n just above, these five results are not stored, so nothing outside this
    // block can read them.
    new com.google.android.libraries.navigation.internal.agk.a_2(6753);
    new com.google.android.libraries.navigation.internal.agk.a_2(6754);
    new com.google.android.libraries.navigation.internal.agk.a_2(6755);
    new com.google.android.libraries.navigation.internal.agk.a_2(6756);
    new com.google.android.libraries.navigation.internal.agk.a_2(6757);
    // o, q and r come from f_2.e with p, a direct construction, in between; all four are set
    // before any further discarded instance is built.
    o = androidx.compose.animation.f_2.e(6758, 6759);
    p = new com.google.android.libraries.navigation.internal.agk.a_2(6760);
    q = androidx.compose.animation.f_2.e(6761, 6762);
    r = androidx.compose.animation.f_2.e(18686, 18687);
    // s is a four-integer h_2.b result; t, u and v that follow are kept direct constructions.
    s = androidx.compose.animation.h_2.b(20129, 20130, 20131, 112057);
    t = new com.google.android.libraries.navigation.internal.agk.a_2(112056);
    u = new com.google.android.libraries.navigation.internal.agk.a_2(112054);
    v = new com.google.android.libraries.navigation.internal.agk.a_2(112055);
    // w is the first use of i_2.c, the five-argument helper, which later also sets Q and V; x is
    // then a direct construction and y another f_2.e result.
    w = androidx.compose.animation.i_2.c(25275, 25016, 25015, 25014, 13992);
    x = new com.google.android.libraries.navigation.internal.agk.a_2(14491);
    y = androidx.compose.animation.f_2.e(26157, 13993);
    new com.google.android.libraries.navigation.internal.agk.a_2(13066);
    new com.google.android.libraries.navigation.internal.agk.a_2(26429);
    new com.google.android.libraries.navigation.internal.agk.a_2(26430);
    new com.google.android.libraries.navigation.internal.agk.a_2(26426);
    new com.google.android.libraries.navigation.internal.agk.a_2(26427);
    // z comes from h_2.b and A right after from f_2.e, following five discarded constructions.
    z = androidx.compose.animation.h_2.b(26428, 103338, 19510, 6763);
    A = androidx.compose.animation.f_2.e(9707, 9712);
    new com.google.android.libraries.navigation.internal.agk.a_2(20559);
    new com.google.android.libraries.navigation.internal.agk.a_2(9708);
    new com.google.android.libraries.navigation.internal.agk.a_2(9709);
    new com.google.android.libraries.navigation.internal.agk.a_2(93923);
    new com.google.android.libraries.navigation.internal.agk.a_2(9710);
    // B receives 20993 as the third argument to g_2.c, and the next line constructs a separate
    // agk.a_2 with the same integer; both calls run, in this order, and neither is handed the
    // other's result.
    B = androidx.compose.animation.g_2.c(93922, 9711, 20993);
    new com.google.android.libraries.navigation.internal.agk.a_2(20993);
    new com.google.android.libraries.navigation.internal.agk.a_2(30009);
    // The same integer, 7039, is passed on this line and the next; each new expression makes a
    // distinct object, so two instances are built and both are dropped.
    new com.google.android.libraries.navigation.internal.agk.a_2(7039);
    new com.google.android.libraries.navigation.internal.agk.a_2(7039);
    new com.google.android.libraries.navigation.internal.agk.a_2(26163);
    new com.google.android.libraries.navigation.internal.agk.a_2(26162);
    new com.google.android.libraries.navigation.internal.agk.a_2(26164);
    new com.google.android.libraries.navigation.internal.agk.a_2(20666);
    new com.google.android.libraries.navigation.internal.agk.a_2(20667);
    new com.google.android.libraries.navigation.internal.agk.a_2(22247);
    new com.google.android.libraries.navigation.internal.agk.a_2(33327);
    new com.google.android.libraries.navigation.internal.agk.a_2(33330);
    new com.google.android.libraries.navigation.internal.agk.a_2(33329);
    new com.google.android.libraries.navigation.internal.agk.a_2(103339);
    new com.google.android.libraries.navigation.internal.agk.a_2(32051);
    // C comes from f_2.e, then D, E, F and G are kept direct constructions on consecutive lines.
    C = androidx.compose.animation.f_2.e(6764, 6765);
    D = new com.google.android.libraries.navigation.internal.agk.a_2(7034);
    E = new com.google.android.libraries.navigation.internal.agk.a_2(16393);
    F = new com.google.android.libraries.navigation.internal.agk.a_2(7035);
    G = new com.google.android.libraries.navigation.internal.agk.a_2(7036);
    // This long run of discarded constructions executes in full before the helper call that sets
    // H.
    new com.google.android.libraries.navigation.internal.agk.a_2(26519);
    new com.google.android.libraries.navigation.internal.agk.a_2(26520);
    new com.google.android.libraries.navigation.internal.agk.a_2(26521);
    new com.google.android.libraries.navigation.internal.agk.a_2(25274);
    new com.google.android.libraries.navigation.internal.agk.a_2(99332);
    new com.google.android.libraries.navigation.internal.agk.a_2(25273);
    new com.google.android.libraries.navigation.internal.agk.a_2(25272);
    new com.google.android.libraries.navigation.internal.agk.a_2(30298);
    new com.google.android.libraries.navigation.internal.agk.a_2(30244);
    new com.google.android.libraries.navigation.internal.agk.a_2(30329);
    new com.google.android.libraries.navigation.internal.agk.a_2(147106);
    new com.google.android.libraries.navigation.internal.agk.a_2(19822);
    new com.google.android.libraries.navigation.internal.agk.a_2(25085);
    new com.google.android.libraries.navigation.internal.agk.a_2(25086);
    new com.google.android.libraries.navigation.internal.agk.a_2(62415);
    new com.google.android.libraries.navigation.internal.agk.a_2(63184);
    new com.google.android.libraries.navigation.internal.agk.a_2(145874);
    new com.google.android.libraries.navigation.internal.agk.a_2(36225);
    new com.google.android.libraries.navigation.internal.agk.a_2(36224);
    new com.google.android.libraries.navigation.internal.agk.a_2(36223);
    new com.google.android.libraries.navigation.internal.agk.a_2(36228);
    new com.google.android.libraries.navigation.internal.agk.a_2(36227);
    new com.google.android.libraries.navigation.internal.agk.a_2(36226);
    new com.google.android.libraries.navigation.internal.agk.a_2(27403);
    new com.google.android.libraries.navigation.internal.agk.a_2(21353);
    // H is a two-integer f_2.e result, the only field set between G and I.
    H = androidx.compose.animation.f_2.e(21355, 36877);
    new com.google.android.libraries.navigation.internal.agk.a_2(32602);
    new com.google.android.libraries.navigation.internal.agk.a_2(45716);
    new com.google.android.libraries.navigation.internal.agk.a_2(21352);
    new com.google.android.libraries.navigation.internal.agk.a_2(23952);
    new com.google.android.libraries.navigation.internal.agk.a_2(23953);
    new com.google.android.libraries.navigation.internal.agk.a_2(27613);
    new com.google.android.libraries.navigation.internal.agk.a_2(23954);
    new com.google.android.libraries.navigation.internal.agk.a_2(27993);
    new com.google.android.libraries.navigation.internal.agk.a_2(23955);
    new com.google.android.libraries.navigation.internal.agk.a_2(23956);
    new com.google.android.libraries.navigation.internal.agk.a_2(27614);
    new com.google.android.libraries.navigation.internal.agk.a_2(23957);
    new com.google.android.libraries.navigation.internal.agk.a_2(27991);
    new com.google.android.libraries.navigation.internal.agk.a_2(23958);
    new com.google.android.libraries.navigation.internal.agk.a_2(23959);
    new com.google.android.libraries.navigation.internal.agk.a_2(27615);
    new com.google.android.libraries.navigation.internal.agk.a_2(23960);
    new com.google.android.libraries.navigation.internal.agk.a_2(27992);
    new com.google.android.libraries.navigation.internal.agk.a_2(24421);
    new com.google.android.libraries.navigation.internal.agk.a_2(19871);
    new com.google.android.libraries.navigation.internal.agk.a_2(44393);
    new com.google.android.libraries.navigation.internal.agk.a_2(44396);
    new com.google.android.libraries.navigation.internal.agk.a_2(44395);
    new com.google.android.libraries.navigation.internal.agk.a_2(44394);
    new com.google.android.libraries.navigation.internal.agk.a_2(44397);
    new com.google.android.libraries.navigation.internal.agk.a_2(44400);
    new com.google.android.libraries.navigation.internal.agk.a_2(44399);
    new com.google.android.libraries.navigation.internal.agk.a_2(44398);
    new com.google.android.libraries.navigation.internal.agk.a_2(85022);
    new com.google.android.libraries.navigation.internal.agk.a_2(85023);
    I = androidx.compose.animation.g_2.c(49212, 30583, 154446);
    J = new com.google.android.libraries.navigation.internal.agk.a_2(154447);
    K = new com.google.android.libraries.navigation.internal.agk.a_2(154448);
    L = new com.google.android.libraries.navigation.internal.agk.a_2(154449);
    M = new com.google.android.libraries.navigation.internal.agk.a_2(154450);
    N = new com.google.android.libraries.navigation.internal.agk.a_2(154451);
    O = new com.google.android.libraries.navigation.internal.agk.a_2(154452);
    P = new com.google.android.libraries.navigation.internal.agk.a_2(129305);
    // Q uses the five-argument i_2.c, R a direct construction, S the three-argument g_2.c and T a
    // direct construction, all on adjacent lines.
    Q = androidx.compose.animation.i_2.c(72628, 72637, 72627, 72636, 40600);
    R = new com.google.android.libraries.navigation.internal.agk.a_2(17317);
    S = androidx.compose.animation.g_2.c(72629, 72638, 121285);
    T = new com.google.android.libraries.navigation.internal.agk.a_2(64153);
    // These ten constructions between T and U are dropped and run only after T has been set.
    new com.google.android.libraries.navigation.internal.agk.a_2(27054);
    new com.google.android.libraries.navigation.internal.agk.a_2(157391);
    new com.google.android.libraries.navigation.internal.agk.a_2(49213);
    new com.google.android.libraries.navigation.internal.agk.a_2(155649);
    new com.google.android.libraries.navigation.internal.agk.a_2(128076);
    new com.google.android.libraries.navigation.internal.agk.a_2(128077);
    new com.google.android.libraries.navigation.internal.agk.a_2(78422);
    new com.google.android.libraries.navigation.internal.agk.a_2(108927);
    new com.google.android.libraries.navigation.internal.agk.a_2(42143);
    new com.google.android.libraries.navigation.internal.agk.a_2(32626);
    // U is a four-integer h_2.b result, set once the discarded run above has finished.
    U = androidx.compose.animation.h_2.b(139079, 82469, 42197, 21161);
    new com.google.android.libraries.navigation.internal.agk.a_2(38453);
    new com.google.android.libraries.navigation.internal.agk.a_2(110076);
    new com.google.android.libraries.navigation.internal.agk.a_2(110077);
    new com.google.android.libraries.navigation.internal.agk.a_2(110078);
    new com.google.android.libraries.navigation.internal.agk.a_2(110079);
    // V from i_2.c, W from h_2.b and X from a direct construction are the last three fields set;
    // after X every one of the fifty fields holds its value.
    V = androidx.compose.animation.i_2.c(110080, 70905, 28682, 29244, 45039);
    W = androidx.compose.animation.h_2.b(142983, 142984, 142985, 45040);
    X = new com.google.android.libraries.navigation.internal.agk.a_2(45041);
    // From here to the end of the block nothing is stored. These constructors run after all fields
    // are assigned, so any code they trigger that reads this class's fields on the same thread
    // sees the assigned values, not null.
    new com.google.android.libraries.navigation.internal.agk.a_2(45038);
    new com.google.android.libraries.navigation.internal.agk.a_2(25827);
    new com.google.android.libraries.navigation.internal.agk.a_2(25828);
    new com.google.android.libraries.navigation.internal.agk.a_2(25829);
    new com.google.android.libraries.navigation.internal.agk.a_2(25830);
    new com.google.android.libraries.navigation.internal.agk.a_2(25937);
    new com.google.android.libraries.navigation.internal.agk.a_2(25836);
    new com.google.android.libraries.navigation.internal.agk.a_2(148651);
    new com.google.android.libraries.navigation.internal.agk.a_2(25835);
    new com.google.android.libraries.navigation.internal.agk.a_2(125465);
    new com.google.android.libraries.navigation.internal.agk.a_2(125464);
    new com.google.android.libraries.navigation.internal.agk.a_2(125461);
    new com.google.android.libraries.navigation.internal.agk.a_2(125467);
    new com.google.android.libraries.navigation.internal.agk.a_2(125466);
    new com.google.android.libraries.navigation.internal.agk.a_2(125462);
    new com.google.android.libraries.navigation.internal.agk.a_2(125470);
    new com.google.android.libraries.navigation.internal.agk.a_2(125468);
    // Final statement of the block: when it returns, the class is fully initialized and any thread
    // that was blocked waiting on that initialization continues. If this or any earlier statement
    // throws, initialization fails: the first access raises ExceptionInInitializerError, later
    // accesses raise NoClassDefFoundError, and no field becomes usable.
    new com.google.android.libraries.navigation.internal.agk.a_2(42715);
  }
}
