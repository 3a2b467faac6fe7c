/*
 * Builds a fixed set of i_2 values, one per interface field, each from a single int argument, when
 * the interface is first initialized. Some fields call the constructor directly. The others
 * delegate to a static helper that constructs a run of further i_2 objects in the written order,
 * then returns the one the field keeps. The JVM runs every initializer once, top to bottom, the
 * first time any of these fields is read or a helper is called, so all of these constructions
 * happen together in that one pass. The trailing ready flag is assigned last, so once
 * initialization completes normally every earlier field holds its value.
 */
package com.google.android.libraries.navigation.internal.aav;

/** Shared code constants; several initializers also construct further instances that are not kept. */
public interface j_2 {

  /**
   * Declared with explicit static final, yet like every field of an interface it is public, static
   * and final anyway; the later fields leave out the modifiers with the same effect. As the first
   * field, its initializer runs first, so the whole run of constructions in createPrimaryCodeB
   * happens before any other field here is assigned.
   */
  static final i_2 b = createPrimaryCodeB();

  /**
   * Constructs each i_2 in its body in the written order and returns only the last one, built from
   * 10419, which becomes b. As a static interface method it is implicitly public, so a caller may
   * invoke it again. Each call reruns every construction and returns a new object, distinct by
   * identity from the one already held in b, while b itself stays unchanged.
   */
  static i_2 createPrimaryCodeB() {
    // If any of these constructions throws, the exception aborts initialization of the interface.
    // The first access gets an ExceptionInInitializerError and later ones a NoClassDefFoundError,
    // and no field of the interface becomes usable.
    new i_2(115986);
    new i_2(153774);
    new i_2(153775);
    new i_2(139614);
    new i_2(71470);
    new i_2(158755);
    new i_2(9333);
    new i_2(10354);
    new i_2(10430);
    new i_2(5401);
    new i_2(16473);
    new i_2(6875);
    new i_2(30677);
    new i_2(30676);
    new i_2(5402);
    new i_2(7200);
    new i_2(21575);
    new i_2(70057);
    new i_2(70058);
    new i_2(110166);
    new i_2(107988);
    new i_2(64642);
    new i_2(59944);
    new i_2(59945);
    new i_2(59941);
    new i_2(59942);
    new i_2(59943);
    new i_2(139996);
    new i_2(62147);
    new i_2(150272);
    new i_2(62148);
    new i_2(150273);
    new i_2(62145);
    new i_2(150274);
    new i_2(140032);
    new i_2(140033);
    new i_2(140031);
    new i_2(68391);
    new i_2(77879);
    new i_2(75644);
    new i_2(126988);
    new i_2(126989);
    new i_2(126990);
    new i_2(116556);
    new i_2(116535);
    new i_2(116536);
    new i_2(116557);
    new i_2(116531);
    new i_2(116532);
    new i_2(119251);
    new i_2(119252);
    new i_2(119253);
    new i_2(126991);
    new i_2(126992);
    new i_2(126993);
    new i_2(116558);
    new i_2(116537);
    new i_2(116538);
    new i_2(116559);
    new i_2(116534);
    new i_2(116533);
    new i_2(137014);
    new i_2(122446);
    new i_2(124838);
    new i_2(124839);
    new i_2(124837);
    new i_2(141704);
    new i_2(120751);
    new i_2(120737);
    new i_2(151867);
    new i_2(120735);
    new i_2(120732);
    new i_2(148732);
    new i_2(148733);
    new i_2(148734);
    new i_2(148735);
    new i_2(120741);
    new i_2(120740);
    new i_2(120738);
    new i_2(120739);
    new i_2(99289);
    new i_2(98988);
    new i_2(98911);
    new i_2(99001);
    new i_2(99002);
    new i_2(99009);
    new i_2(99291);
    new i_2(98989);
    new i_2(68000);
    new i_2(59955);
    new i_2(85303);
    new i_2(85304);
    new i_2(85305);
    new i_2(59927);
    new i_2(59929);
    new i_2(59928);
    new i_2(79221);
    new i_2(59930);
    new i_2(59932);
    new i_2(59931);
    new i_2(59949);
    new i_2(59951);
    new i_2(59947);
    new i_2(59950);
    new i_2(59937);
    new i_2(59936);
    new i_2(59939);
    new i_2(59938);
    new i_2(59952);
    new i_2(58853);
    new i_2(59954);
    new i_2(110300);
    new i_2(110301);
    new i_2(59933);
    new i_2(59935);
    new i_2(59934);
    new i_2(59940);
    new i_2(85343);
    new i_2(62998);
    new i_2(62759);
    new i_2(57728);
    new i_2(57727);
    new i_2(57729);
    new i_2(57915);
    new i_2(57725);
    new i_2(69285);
    new i_2(63342);
    new i_2(61034);
    new i_2(61035);
    new i_2(61036);
    new i_2(61037);
    new i_2(61038);
    new i_2(61039);
    new i_2(61040);
    new i_2(61041);
    new i_2(61042);
    new i_2(61043);
    new i_2(61044);
    new i_2(61045);
    new i_2(61046);
    new i_2(67042);
    new i_2(70498);
    new i_2(70499);
    new i_2(67760);
    new i_2(105143);
    new i_2(114761);
    new i_2(114762);
    new i_2(121657);
    new i_2(121021);
    new i_2(121640);
    new i_2(121020);
    new i_2(127609);
    new i_2(102853);
    new i_2(94818);
    new i_2(141384);
    new i_2(141385);
    new i_2(97325);
    new i_2(87821);
    new i_2(87822);
    new i_2(86737);
    new i_2(63676);
    new i_2(63677);
    new i_2(66661);
    new i_2(66768);
    new i_2(133300);
    new i_2(115966);
    new i_2(115965);
    new i_2(102816);
    new i_2(63383);
    new i_2(102817);
    new i_2(142075);
    new i_2(138684);
    new i_2(26283);
    new i_2(26282);
    new i_2(26285);
    new i_2(26284);
    new i_2(13650);
    new i_2(13651);
    new i_2(97292);
    new i_2(97291);
    new i_2(90754);
    new i_2(26323);
    new i_2(26322);
    new i_2(68739);
    new i_2(37581);
    new i_2(26325);
    new i_2(26324);
    new i_2(37582);
    new i_2(18913);
    new i_2(18912);
    new i_2(12525);
    new i_2(12526);
    new i_2(26301);
    new i_2(26300);
    new i_2(26303);
    new i_2(26302);
    // Only this return value reaches b, so b's argument is 10419 whatever the lines above
    // construct; reordering those lines changes only the order in which their objects are built.
    return new i_2(10419);
  }

  /**
   * The fields c through k each take one direct construction and no helper, so each creates
   * exactly one object during initialization, in the order the fields are declared.
   */
  final i_2 c = new i_2(10420);
  final i_2 d = new i_2(10425);
  final i_2 e = new i_2(10426);
  final i_2 f = new i_2(10423);
  final i_2 g = new i_2(10424);
  final i_2 h = new i_2(10427);
  final i_2 i = new i_2(10428);
  final i_2 j = new i_2(10421);
  final i_2 k = new i_2(10422);
  /**
   * Declared after k, so createCodeL runs only once c through k have been assigned. Fields are
   * assigned strictly in textual order, so an initializer that read a field declared below it,
   * such as m, would see null there.
   */
  final i_2 l = createCodeL();

  /**
   * Example trace: constructs i_2(11878) first, then i_2(10417), and returns the second, so l
   * holds the object built from 10417 and the one from 11878 is not stored anywhere.
   */
  static i_2 createCodeL() {
    new i_2(11878);
    return new i_2(10417);
  }

  final i_2 m = new i_2(10418);
  /**
   * n follows m and, like l, uses a two-step helper: the object for 10416 is constructed first,
   * and the one for 9814 is returned and stored.
   */
  final i_2 n = createCodeN();

  static i_2 createCodeN() {
    new i_2(10416);
    return new i_2(9814);
  }

  final i_2 o = new i_2(18352);
  /**
   * The helper for p builds one extra object, from 62064, before returning the 12217 one; q is
   * declared next and so is constructed after both.
   */
  final i_2 p = createCodeP();

  static i_2 createCodeP() {
    new i_2(62064);
    return new i_2(12217);
  }

  final i_2 q = new i_2(12216);
  final i_2 r = createCodeR();

  /**
   * Builds three objects in sequence, from 10070, 8559 and 9813, and returns the third for r.
   */
  static i_2 createCodeR() {
    new i_2(10070);
    new i_2(8559);
    return new i_2(9813);
  }

  final i_2 s = new i_2(33892);
  /**
   * createCodeT has the same shape as createCodeR: two unkept constructions, from 158966 and 8558,
   * then the kept one from 9812.
   */
  final i_2 t = createCodeT();

  static i_2 createCodeT() {
    new i_2(158966);
    new i_2(8558);
    return new i_2(9812);
  }

  /**
   * u's value comes from a helper whose long run of constructions all finishes before v's
   * initializer starts, since initializers on one thread never overlap.
   */
  final i_2 u = createCodeU();

  /**
   * The result is the object for 35688 at the end. The body has no branches, so every earlier line
   * runs unconditionally, and the same sequence repeats if the method is called again from
   * elsewhere.
   */
  static i_2 createCodeU() {
    new i_2(105261);
    new i_2(105262);
    new i_2(61683);
    new i_2(103694);
    new i_2(103695);
    new i_2(105016);
    new i_2(105259);
    new i_2(105260);
    new i_2(61684);
    new i_2(135550);
    new i_2(90160);
    new i_2(90161);
    new i_2(90162);
    new i_2(118681);
    new i_2(90163);
    new i_2(89650);
    new i_2(91203);
    new i_2(148096);
    new i_2(115460);
    new i_2(95231);
    new i_2(95230);
    new i_2(87689);
    new i_2(87690);
    new i_2(87691);
    new i_2(118682);
    new i_2(87692);
    new i_2(87476);
    new i_2(91204);
    new i_2(133028);
    new i_2(133029);
    new i_2(115157);
    new i_2(115156);
    new i_2(123312);
    new i_2(149113);
    new i_2(149114);
    new i_2(149115);
    new i_2(149116);
    new i_2(149117);
    new i_2(155612);
    new i_2(152610);
    new i_2(152611);
    new i_2(149118);
    new i_2(100941);
    new i_2(100942);
    new i_2(100944);
    new i_2(118683);
    new i_2(100943);
    new i_2(101564);
    new i_2(101565);
    new i_2(136531);
    new i_2(72229);
    new i_2(72230);
    new i_2(73536);
    new i_2(72228);
    new i_2(73534);
    new i_2(73533);
    new i_2(73537);
    new i_2(73535);
    new i_2(72227);
    new i_2(146724);
    new i_2(21443);
    new i_2(74423);
    new i_2(74424);
    new i_2(41905);
    new i_2(12832);
    new i_2(46751);
    new i_2(12837);
    new i_2(104543);
    new i_2(134793);
    new i_2(57223);
    new i_2(57224);
    new i_2(57234);
    new i_2(77954);
    new i_2(57233);
    new i_2(57225);
    new i_2(57231);
    new i_2(12834);
    new i_2(19456);
    new i_2(19117);
    new i_2(19524);
    new i_2(12836);
    new i_2(20833);
    new i_2(37198);
    new i_2(17259);
    new i_2(98367);
    new i_2(57221);
    new i_2(59092);
    new i_2(59096);
    new i_2(57229);
    new i_2(73310);
    new i_2(85264);
    new i_2(13652);
    new i_2(12705);
    new i_2(98365);
    new i_2(113452);
    new i_2(57222);
    new i_2(53477);
    new i_2(37199);
    new i_2(17258);
    new i_2(35386);
    new i_2(26018);
    new i_2(26019);
    new i_2(37104);
    new i_2(19009);
    new i_2(26020);
    new i_2(32412);
    new i_2(32342);
    new i_2(32411);
    new i_2(72409);
    new i_2(32934);
    new i_2(32341);
    new i_2(13536);
    new i_2(13492);
    new i_2(49555);
    new i_2(34868);
    new i_2(34862);
    new i_2(34867);
    new i_2(34865);
    new i_2(34861);
    new i_2(134664);
    new i_2(22508);
    new i_2(35521);
    new i_2(12288);
    new i_2(53595);
    new i_2(18078);
    new i_2(48834);
    new i_2(16706);
    new i_2(12820);
    new i_2(13401);
    new i_2(12835);
    new i_2(12831);
    new i_2(13569);
    new i_2(13197);
    new i_2(12833);
    new i_2(57232);
    new i_2(57226);
    new i_2(57230);
    new i_2(57228);
    new i_2(98362);
    new i_2(19165);
    return new i_2(35688);
  }

  /**
   * Field order here fixes construction order across helpers: every object built in createCodeU
   * precedes every object built in createCodeV.
   */
  final i_2 v = createCodeV();

  /**
   * Returns the 31367 object for v after its unkept constructions. There is no loop or array here,
   * so adding or removing a line changes exactly one construction.
   */
  static i_2 createCodeV() {
    new i_2(26628);
    new i_2(19258);
    new i_2(10842);
    new i_2(10843);
    new i_2(10844);
    new i_2(23479);
    new i_2(22300);
    new i_2(25635);
    new i_2(72788);
    new i_2(72786);
    new i_2(72787);
    new i_2(72785);
    new i_2(85265);
    new i_2(87080);
    new i_2(85266);
    new i_2(126752);
    new i_2(95283);
    new i_2(95285);
    new i_2(134553);
    new i_2(134554);
    new i_2(112940);
    new i_2(112938);
    new i_2(112939);
    new i_2(112937);
    new i_2(112935);
    new i_2(112936);
    new i_2(126645);
    new i_2(74628);
    new i_2(74626);
    new i_2(97261);
    new i_2(74627);
    new i_2(76258);
    new i_2(134681);
    new i_2(75649);
    new i_2(95282);
    new i_2(95284);
    new i_2(95281);
    new i_2(95280);
    new i_2(90554);
    new i_2(126015);
    new i_2(114512);
    new i_2(114511);
    new i_2(117967);
    new i_2(117968);
    new i_2(119712);
    new i_2(118407);
    new i_2(117680);
    new i_2(117679);
    new i_2(103040);
    new i_2(103041);
    new i_2(103034);
    new i_2(117675);
    new i_2(111388);
    new i_2(100399);
    new i_2(103035);
    new i_2(117674);
    new i_2(111389);
    new i_2(100401);
    new i_2(70918);
    new i_2(103039);
    new i_2(103038);
    new i_2(103036);
    new i_2(100400);
    new i_2(103037);
    new i_2(100402);
    new i_2(70919);
    new i_2(143307);
    new i_2(143308);
    new i_2(143309);
    new i_2(143310);
    new i_2(112515);
    new i_2(122730);
    new i_2(122731);
    new i_2(112514);
    new i_2(130877);
    new i_2(130876);
    new i_2(130875);
    new i_2(89054);
    new i_2(23750);
    new i_2(22094);
    new i_2(81433);
    new i_2(65473);
    new i_2(41723);
    new i_2(45682);
    new i_2(33728);
    new i_2(27227);
    new i_2(26396);
    new i_2(155920);
    new i_2(23460);
    new i_2(50846);
    new i_2(51392);
    new i_2(51388);
    new i_2(24256);
    new i_2(24959);
    new i_2(43289);
    new i_2(58210);
    new i_2(58538);
    new i_2(64538);
    new i_2(63460);
    new i_2(64669);
    new i_2(65267);
    new i_2(60883);
    new i_2(36417);
    new i_2(53142);
    new i_2(64402);
    new i_2(36920);
    new i_2(64403);
    new i_2(49635);
    new i_2(70811);
    new i_2(70813);
    new i_2(38935);
    new i_2(53476);
    new i_2(70990);
    new i_2(70810);
    new i_2(70812);
    new i_2(36759);
    new i_2(65803);
    new i_2(65548);
    new i_2(36741);
    new i_2(25628);
    new i_2(85132);
    new i_2(25725);
    new i_2(43829);
    new i_2(48607);
    new i_2(47844);
    new i_2(100483);
    new i_2(23625);
    new i_2(40382);
    new i_2(32608);
    new i_2(41657);
    new i_2(31608);
    new i_2(31604);
    new i_2(57256);
    new i_2(61647);
    new i_2(37013);
    new i_2(47038);
    new i_2(42426);
    new i_2(27580);
    new i_2(22095);
    new i_2(38826);
    new i_2(26088);
    new i_2(39451);
    new i_2(42132);
    new i_2(37307);
    new i_2(40918);
    new i_2(36320);
    new i_2(84886);
    new i_2(84887);
    new i_2(123916);
    new i_2(158169);
    new i_2(122955);
    new i_2(77297);
    new i_2(77296);
    new i_2(77295);
    new i_2(77294);
    new i_2(105685);
    new i_2(105686);
    new i_2(87944);
    new i_2(87943);
    new i_2(109019);
    new i_2(109020);
    new i_2(104209);
    new i_2(158170);
    new i_2(122956);
    new i_2(20462);
    new i_2(76536);
    new i_2(44268);
    new i_2(20939);
    new i_2(23707);
    new i_2(22414);
    new i_2(18567);
    new i_2(18390);
    new i_2(18392);
    new i_2(18393);
    new i_2(18391);
    new i_2(47222);
    new i_2(66339);
    new i_2(68754);
    new i_2(68755);
    new i_2(66694);
    new i_2(57618);
    new i_2(57617);
    new i_2(30928);
    new i_2(30927);
    new i_2(30930);
    new i_2(30929);
    new i_2(160679);
    new i_2(54862);
    new i_2(54958);
    new i_2(63313);
    new i_2(54959);
    new i_2(54960);
    new i_2(59701);
    new i_2(77099);
    new i_2(63477);
    new i_2(67804);
    new i_2(54961);
    new i_2(54962);
    new i_2(85747);
    new i_2(104648);
    new i_2(19484);
    new i_2(106266);
    new i_2(23284);
    new i_2(57196);
    new i_2(38625);
    new i_2(20832);
    new i_2(44072);
    new i_2(42541);
    new i_2(52760);
    new i_2(55742);
    new i_2(60908);
    new i_2(60907);
    new i_2(60910);
    new i_2(60909);
    new i_2(58536);
    new i_2(51751);
    new i_2(7955);
    new i_2(26397);
    new i_2(26311);
    new i_2(26310);
    new i_2(26309);
    new i_2(26308);
    new i_2(26740);
    new i_2(157350);
    new i_2(26281);
    new i_2(26280);
    return new i_2(31367);
  }

  /**
   * w, x and y use shorter helpers of the same form: unkept constructions first, then one returned
   * instance per field.
   */
  final i_2 w = createCodeW();

  static i_2 createCodeW() {
    new i_2(159960);
    new i_2(159961);
    new i_2(155829);
    new i_2(155830);
    new i_2(105725);
    new i_2(131654);
    new i_2(119263);
    new i_2(61194);
    new i_2(125124);
    new i_2(128976);
    new i_2(155951);
    new i_2(53604);
    new i_2(53605);
    return new i_2(27832);
  }

  final i_2 x = createCodeX();

  static i_2 createCodeX() {
    new i_2(157005);
    new i_2(157006);
    new i_2(23792);
    new i_2(140547);
    new i_2(140549);
    new i_2(140546);
    new i_2(140548);
    new i_2(140550);
    new i_2(60931);
    new i_2(60930);
    new i_2(60932);
    new i_2(62921);
    new i_2(46221);
    new i_2(65551);
    new i_2(33673);
    new i_2(29174);
    new i_2(99161);
    return new i_2(124034);
  }

  final i_2 y = createCodeY();

  static i_2 createCodeY() {
    new i_2(25152);
    new i_2(25153);
    new i_2(30631);
    new i_2(51088);
    return new i_2(18339);
  }

  /**
   * z is a direct construction placed between two helper-backed fields, so its single object is
   * built after y's helper finishes and before A's helper starts.
   */
  final i_2 z = new i_2(18079);
  final i_2 A = createCodeUpperA();

  /**
   * Returns the 39583 object for A after nine unkept constructions.
   */
  static i_2 createCodeUpperA() {
    new i_2(158584);
    new i_2(158171);
    new i_2(158172);
    new i_2(122957);
    new i_2(127479);
    new i_2(159413);
    new i_2(104649);
    new i_2(136726);
    new i_2(140906);
    return new i_2(39583);
  }

  final i_2 B = createCodeUpperB();

  /**
   * Follows the same pattern of unkept constructions and then a returned one; its return, built
   * from 8932, is the only value B receives.
   */
  static i_2 createCodeUpperB() {
    new i_2(26291);
    new i_2(26290);
    new i_2(46712);
    new i_2(47198);
    new i_2(62213);
    new i_2(62212);
    new i_2(157527);
    new i_2(85262);
    new i_2(38883);
    new i_2(38884);
    new i_2(38885);
    new i_2(38886);
    new i_2(38358);
    new i_2(38348);
    new i_2(38349);
    new i_2(38350);
    new i_2(94778);
    new i_2(30766);
    new i_2(30765);
    new i_2(30679);
    new i_2(30678);
    new i_2(32829);
    new i_2(32828);
    new i_2(32831);
    new i_2(32832);
    new i_2(32830);
    new i_2(32843);
    new i_2(98069);
    new i_2(30764);
    new i_2(30763);
    new i_2(36404);
    new i_2(118252);
    new i_2(118250);
    new i_2(118251);
    new i_2(53468);
    new i_2(13842);
    new i_2(13843);
    new i_2(13841);
    new i_2(43470);
    new i_2(21002);
    new i_2(55559);
    new i_2(55558);
    new i_2(55557);
    new i_2(55556);
    new i_2(34149);
    new i_2(80927);
    new i_2(77786);
    new i_2(132264);
    new i_2(130817);
    new i_2(132267);
    new i_2(110305);
    new i_2(110304);
    new i_2(110303);
    new i_2(110302);
    new i_2(104818);
    new i_2(104817);
    new i_2(133454);
    new i_2(135760);
    new i_2(135759);
    new i_2(38201);
    new i_2(121888);
    new i_2(83637);
    new i_2(138332);
    new i_2(138333);
    new i_2(15107);
    new i_2(15109);
    new i_2(15110);
    new i_2(15108);
    new i_2(60628);
    new i_2(93233);
    new i_2(70421);
    new i_2(70422);
    new i_2(70425);
    new i_2(93231);
    new i_2(66892);
    new i_2(66893);
    new i_2(92429);
    new i_2(70426);
    new i_2(96665);
    new i_2(106221);
    new i_2(96664);
    new i_2(70427);
    new i_2(68165);
    new i_2(70428);
    new i_2(69963);
    new i_2(70429);
    new i_2(70423);
    new i_2(70424);
    new i_2(68166);
    new i_2(70436);
    new i_2(70431);
    new i_2(70432);
    new i_2(70433);
    new i_2(92435);
    new i_2(82348);
    new i_2(93688);
    new i_2(93689);
    new i_2(82349);
    new i_2(82350);
    new i_2(92434);
    new i_2(68167);
    new i_2(70437);
    new i_2(70434);
    new i_2(68169);
    new i_2(68168);
    new i_2(68170);
    new i_2(70435);
    new i_2(70430);
    new i_2(68171);
    new i_2(14341);
    new i_2(48858);
    new i_2(48857);
    new i_2(48859);
    new i_2(57450);
    new i_2(57451);
    new i_2(57452);
    new i_2(57453);
    new i_2(67458);
    new i_2(67459);
    new i_2(67460);
    new i_2(67462);
    new i_2(67463);
    new i_2(67461);
    new i_2(133561);
    new i_2(133560);
    new i_2(26329);
    new i_2(26328);
    new i_2(26327);
    new i_2(26326);
    new i_2(50860);
    new i_2(50863);
    new i_2(54983);
    new i_2(60836);
    new i_2(50858);
    new i_2(50861);
    new i_2(54984);
    new i_2(72943);
    new i_2(71749);
    new i_2(58036);
    new i_2(60030);
    new i_2(50859);
    new i_2(50862);
    new i_2(54985);
    new i_2(53798);
    new i_2(47220);
    new i_2(26315);
    new i_2(26314);
    new i_2(26313);
    new i_2(26312);
    new i_2(85797);
    new i_2(18205);
    new i_2(27178);
    new i_2(18202);
    new i_2(10432);
    new i_2(49352);
    new i_2(51978);
    return new i_2(8932);
  }

  /**
   * C receives the object built from 21851 at the end of its helper; D and E come straight after
   * as direct constructions, in that order.
   */
  final i_2 C = createCodeUpperC();

  static i_2 createCodeUpperC() {
    new i_2(83103);
    new i_2(97830);
    new i_2(97831);
    new i_2(18915);
    new i_2(18914);
    new i_2(54085);
    new i_2(54084);
    new i_2(54086);
    new i_2(55831);
    new i_2(52780);
    new i_2(68787);
    new i_2(68788);
    new i_2(13795);
    new i_2(13797);
    new i_2(13796);
    new i_2(12105);
    new i_2(12104);
    new i_2(12550);
    new i_2(12549);
    new i_2(51687);
    new i_2(139651);
    new i_2(32432);
    new i_2(50961);
    new i_2(119213);
    new i_2(119212);
    new i_2(119215);
    new i_2(119214);
    new i_2(47734);
    new i_2(47733);
    new i_2(47737);
    new i_2(47735);
    new i_2(47736);
    new i_2(26297);
    new i_2(26296);
    new i_2(26299);
    new i_2(26298);
    new i_2(85606);
    new i_2(40462);
    new i_2(41187);
    new i_2(63810);
    new i_2(64199);
    new i_2(40461);
    new i_2(75932);
    new i_2(75933);
    new i_2(132011);
    new i_2(132010);
    new i_2(26293);
    new i_2(26292);
    new i_2(26295);
    new i_2(26294);
    new i_2(159168);
    new i_2(47351);
    new i_2(89062);
    new i_2(89061);
    new i_2(31311);
    new i_2(31312);
    new i_2(45385);
    new i_2(45383);
    new i_2(45384);
    new i_2(52957);
    new i_2(13198);
    new i_2(50992);
    new i_2(13231);
    new i_2(102883);
    new i_2(12998);
    new i_2(13091);
    new i_2(33953);
    new i_2(33954);
    new i_2(33955);
    new i_2(33956);
    new i_2(22375);
    new i_2(22471);
    new i_2(22509);
    new i_2(22472);
    return new i_2(21851);
  }

  final i_2 D = new i_2(21850);

  final i_2 E = new i_2(21849);

  final i_2 F = createCodeUpperF();

  /**
   * Returns the 9966 object for F after its unkept constructions.
   */
  static i_2 createCodeUpperF() {
    new i_2(35692);
    new i_2(80530);
    new i_2(7772);
    new i_2(129930);
    new i_2(26287);
    new i_2(26286);
    new i_2(38211);
    new i_2(38210);
    new i_2(26321);
    new i_2(26320);
    new i_2(135470);
    return new i_2(9966);
  }

  final i_2 G = createCodeUpperG();

  /**
   * Same shape as the other helpers, ending with the 27617 object that G keeps.
   */
  static i_2 createCodeUpperG() {
    new i_2(12830);
    new i_2(159414);
    new i_2(12218);
    new i_2(10146);
    new i_2(18478);
    new i_2(13455);
    new i_2(13454);
    new i_2(27407);
    new i_2(28040);
    new i_2(26319);
    new i_2(26318);
    new i_2(26317);
    new i_2(26316);
    new i_2(40391);
    new i_2(40452);
    new i_2(41185);
    new i_2(77395);
    new i_2(33531);
    new i_2(23688);
    new i_2(23687);
    new i_2(23686);
    new i_2(27696);
    new i_2(31415);
    new i_2(14476);
    new i_2(14478);
    new i_2(12042);
    new i_2(86980);
    new i_2(14479);
    new i_2(32870);
    new i_2(12987);
    new i_2(14477);
    new i_2(70844);
    new i_2(128621);
    new i_2(82673);
    new i_2(66922);
    new i_2(69250);
    new i_2(32330);
    new i_2(113980);
    new i_2(108723);
    new i_2(50950);
    new i_2(45419);
    new i_2(43858);
    new i_2(52282);
    new i_2(82701);
    new i_2(57811);
    new i_2(62181);
    new i_2(76872);
    new i_2(123854);
    new i_2(114496);
    new i_2(110475);
    new i_2(60372);
    new i_2(130103);
    new i_2(130091);
    new i_2(66701);
    new i_2(75898);
    new i_2(37325);
    new i_2(48649);
    new i_2(69647);
    new i_2(53780);
    new i_2(45780);
    new i_2(63048);
    new i_2(72798);
    new i_2(65447);
    new i_2(53507);
    new i_2(54097);
    new i_2(57035);
    new i_2(71653);
    new i_2(114116);
    new i_2(116328);
    new i_2(53172);
    new i_2(65084);
    new i_2(50679);
    new i_2(80240);
    new i_2(43768);
    new i_2(72905);
    new i_2(73497);
    new i_2(73496);
    new i_2(73503);
    new i_2(73498);
    new i_2(10324);
    new i_2(26289);
    new i_2(26288);
    new i_2(26330);
    new i_2(25150);
    new i_2(25159);
    new i_2(25151);
    return new i_2(27617);
  }

  final i_2 H = new i_2(130702);

  final i_2 I = new i_2(27268);

  final i_2 J = createCodeUpperJ();

  /**
   * The last helper before the flag; its returned 27618 object is stored in J.
   */
  static i_2 createCodeUpperJ() {
    new i_2(57960);
    new i_2(60091);
    new i_2(60171);
    new i_2(60095);
    new i_2(60097);
    new i_2(57959);
    new i_2(60099);
    new i_2(60172);
    new i_2(60096);
    new i_2(60098);
    new i_2(55568);
    new i_2(57963);
    new i_2(60123);
    new i_2(60170);
    new i_2(55569);
    new i_2(57961);
    new i_2(57962);
    new i_2(91828);
    new i_2(21764);
    new i_2(147930);
    new i_2(109636);
    new i_2(34000);
    new i_2(106204);
    return new i_2(27618);
  }

  /**
   * Initialized last, so by the time initReady runs every field above already holds its value. Its
   * initializer calls a method, so it is not a constant variable. A read from another class is
   * therefore not inlined at compile time and does trigger initialization of this interface,
   * running every initializer above if they have not run yet. A read made on the same thread while
   * those initializers are still running sees the default false.
   */
  static final boolean ready = initReady();

  /**
   * Builds three more objects, whose results are not stored, and then returns true
   * unconditionally. Nothing here checks the earlier fields, so true shows only that
   * initialization reached this point without an exception.
   */
  static boolean initReady() {
    new i_2(33769);
    new i_2(33766);
    new i_2(33767);
    // Because this return is constant, ready reads as false only during initialization, and as
    // true once initialization completes normally.
    return true;
  }
}
