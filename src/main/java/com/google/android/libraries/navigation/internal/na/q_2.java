/*
 * Turns a list of steps into messages in two ways: a per-step list written into an af_2 builder,
 * and a step tree written into a gx builder. Each step is either a root, decided by b(step), or a
 * child that a() files under the parent id from its measurement's b().a(). The two tests are exact
 * complements, so every step lands in exactly one group. On the gx path, a() builds the child
 * lookup once, and g chooses between two forms. a(childLookup) makes one ba_2 per root holding
 * that root's subtree. b(childLookup) emits every step plus a closing entry of root positions.
 * Child links are stored as list positions found through c(list).
 */
package com.google.android.libraries.navigation.internal.na;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.ds;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.du;
import com.google.android.libraries.navigation.internal.aag.dv;
import com.google.android.libraries.navigation.internal.aag.ek_2;
import com.google.android.libraries.navigation.internal.aag.fc_2;
import com.google.android.libraries.navigation.internal.aag.iq;
import com.google.android.libraries.navigation.internal.clientinfo.ae_2;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.clientinfo.w_2;
import com.google.android.libraries.navigation.internal.route.af_2;
import com.google.android.libraries.navigation.internal.route.bq;
import com.google.android.libraries.navigation.internal.route.br;
import com.google.android.libraries.navigation.internal.places.av;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.navconfig2.ba_2;
import com.google.android.libraries.navigation.internal.navconfig2.bs;
import com.google.android.libraries.navigation.internal.navconfig2.gx;
import com.google.android.libraries.navigation.internal.navconfig2.hp_2;
import com.google.android.libraries.navigation.internal.navconfig2.hq;
import com.google.android.libraries.navigation.internal.impression.aq;
import com.google.android.libraries.navigation.internal.impression.au;
import com.google.android.libraries.navigation.internal.impression.z_2;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class q_2 extends g_2 {
  /**
   * Steps in input order, stored as given without a copy; positions in this list are the indexes
   * the flat output refers to.
   */
  private final List<com.google.android.libraries.navigation.internal.nb.l_2> c;
  /**
   * Read again on every af_2 call; when its current value has u set, the step list is left out.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<bs> e;
  /**
   * Optional header; when present it seeds the root-index entry of the flat output and adds one
   * extra index entry to the af_2 list.
   */
  private final at<ai_2.a_2> d;
  /**
   * Session id; -1 means none, and then d is left unset on the gx message.
   */
  private final long f;
  /**
   * Chooses the gx layout: true for legs through builder.a, false for the flat list through
   * builder.b, each marked by its own value in the f field of av.
   */
  private final boolean g;

  public q_2(List<com.google.android.libraries.navigation.internal.nb.l_2> steps, 
      at<ai_2.a_2> optionalHeader, 
      com.google.android.libraries.navigation.internal.pz.b_2 clock, 
      long sessionId, 
      com.google.android.libraries.navigation.internal.aht.a_2<bs> sessionSupplier, 
      at<com.google.android.libraries.navigation.internal.aax.m_2> sessionInfo, 
      boolean useAlternateMode) {
    // The clock is read once, here, and its value goes with sessionInfo to g_2.
    super(clock.c(), sessionInfo);
    this.c = steps;
    this.e = sessionSupplier;
    this.d = optionalHeader;
    this.f = sessionId;
    this.g = useAlternateMode;
  }

  // Depth-first walk from the given step through all of its children.
  private static dq<com.google.android.libraries.navigation.internal.nb.l_2> a(
      com.google.android.libraries.navigation.internal.nb.l_2 root,
      iq<Integer, com.google.android.libraries.navigation.internal.nb.l_2> childLookup) {
    dq.b_2 builder = dq.g();
    // Used as a queue: push and pop work at the head while addAll appends at the tail, so steps
    // come out level by level; root R with children A and B, where A has child X, gives R, A, B,
    // X.
    ArrayDeque deque = new ArrayDeque();
    deque.push(root);
    
    // No visited set is kept, so each step appears once only when the child links form a tree
    // under root.
    while (!deque.isEmpty()) {
      com.google.android.libraries.navigation.internal.nb.l_2 step = (com.google.android.libraries.navigation.internal.nb.l_2) deque.pop();
      dq.b_2 builder1 = (dq.b_2) builder.a(step);
      deque.addAll(childLookup.a(Integer.valueOf(step.c)));
    }
    return (dq) builder.a();
  }

  private static dq<hq> b(
      com.google.android.libraries.navigation.internal.nb.l_2 root,
      iq<Integer, com.google.android.libraries.navigation.internal.nb.l_2> childLookup) {
    dq.b_2 builder = dq.g();
    // Child indexes for this leg are positions in this walk, not in c.
    List list = a(root, childLookup);
    dt<Integer, Integer> indexMap = c(list);
    
    for (int i = 0; i < list.size(); i++) {
      com.google.android.libraries.navigation.internal.nb.l_2 step = (com.google.android.libraries.navigation.internal.nb.l_2) list.get(i);
      hq.a_2 stepBuilder = step.a();
      // Every child of a walked step is itself walked, so each child found here has a position in
      // indexMap.
      a(stepBuilder, childLookup.a(Integer.valueOf(step.c)), indexMap);
      dq.b_2 builder1 = (dq.b_2) builder.a((hq) (ap_2) stepBuilder.p());
    }
    return (dq) builder.a();
  }

  // Maps each step's id to its position in the list.
  private static dt<Integer, Integer> c(
      List<com.google.android.libraries.navigation.internal.nb.l_2> list) {
    dv indexBuilder = new dv();
    
    for (int i = 0; i < list.size(); i++) {
      indexBuilder.a(
          Integer.valueOf(list.get(i).c), 
          Integer.valueOf(i));
    }
    return indexBuilder.c();
  }

  private final dq<ba_2> a(
      iq<Integer, com.google.android.libraries.navigation.internal.nb.l_2> childLookup) {
    dq.b_2 builder = dq.g();
    
    for (com.google.android.libraries.navigation.internal.nb.l_2 step : c) {
      // Steps that fail the check on e(), or pass it with f() true, become the root of a leg.
      // Other steps are reached only as children, through childLookup.
      if (b(step)) {
        ba_2.a_2 legBuilder = (ba_2.a_2) ba_2.a.q();
        // The leg's own detail comes from the root step's measurement, through a(step).
        hp_2 detail = a(step);
        if (!legBuilder.b.B()) {
          legBuilder.r();
        }
        // Sets c and presence bit 1 directly on the builder's message; the B()/r() guard before it
        // precedes every direct write of this kind in the class.
        ba_2 leg = (ba_2) legBuilder.b;
        Objects.requireNonNull(detail);
        leg.c = detail;
        leg.b |= 1;
        // The leg's steps are the root's subtree from b(step, childLookup), indexed within that
        // subtree.
        dq.b_2 builder2 = (dq.b_2) builder.a(
            (ba_2) (ap_2) legBuilder.a(b(step, childLookup)).p());
      }
    }
    return (dq) builder.a();
  }

  private final dq<hq> b(
      iq<Integer, com.google.android.libraries.navigation.internal.nb.l_2> childLookup) {
    dq.b_2 builder = dq.g();
    // Root positions are appended here, after whatever au.a puts in from the header or, when it is
    // absent, from the agj.l_2.a value.
    ae_2.c_2.b_2 indicesBuilder = 
        au.a(aq.a(d.c() ? d.a() : com.google.android.libraries.navigation.internal.agj.l_2.a), 0L, 0);
    // Indexes are positions in the whole of c, so child links span the full list in this layout.
    dt<Integer, Integer> indexMap = c(c);
    
    for (int i = 0; i < c.size(); i++) {
      com.google.android.libraries.navigation.internal.nb.l_2 step = c.get(i);
      hq.a_2 stepBuilder = step.a();
      a(stepBuilder, childLookup.a(Integer.valueOf(step.c)), indexMap);
      dq.b_2 builder3 = (dq.b_2) builder.a(
          (hq) (ap_2) stepBuilder.p());
      // Example: steps A (root), B (child of A) and C (root) give entries A with [1], B and C, and
      // the root list gains 0 and 2.
      if (b(step)) {
        indicesBuilder.a(i);
      }
    }
    
    ae_2.c_2 indices = (ae_2.c_2) (ap_2) indicesBuilder.p();
    // One more hq follows all the steps and holds only the root positions, so the list has
    // c.size() + 1 entries.
    hq.a_2 resultBuilder = (hq.a_2) hq.a.q();
    
    if (!resultBuilder.b.B()) {
      resultBuilder.r();
    }
    hq result = (hq) resultBuilder.b;
    Objects.requireNonNull(indices);
    result.c = indices;
    result.b |= 1;
    
    dq.b_2 builder5 = (dq.b_2) builder.a(
        (hq) (ap_2) resultBuilder.p());
    return (dq) builder.a();
  }

  // Child steps grouped under the id of the step they belong to.
  private final ek_2<Integer, com.google.android.libraries.navigation.internal.nb.l_2> a() {
    du mapBuilder = new du();
    
    for (com.google.android.libraries.navigation.internal.nb.l_2 step : c) {
      z_2 measurement = step.d;
      // Matches exactly the steps for which b(step) is false; a step whose key matches no id in c
      // is never reached by the leg walk, though the flat list still includes it.
      if (measurement.a(az.a(e())) && !measurement.f()) {
        du builder2 = (du) mapBuilder.b(
            Integer.valueOf(measurement.b().a()), step);
      }
    }
    return (ds) mapBuilder.a();
  }

  private static hp_2 a(
      com.google.android.libraries.navigation.internal.nb.l_2 step) {
    return step.d.e();
  }

  // Appends the list positions of the given children to the step's index list.
  private static void a(
      hq.a_2 resultBuilder, 
      Iterable<com.google.android.libraries.navigation.internal.nb.l_2> iterable, 
      Map<Integer, Integer> map) {
    // Skipped when fc_2.d holds for the children, leaving the builder's c as it was.
    if (!fc_2.d(iterable)) {
      ae_2.c_2 indices1 = ((hq) resultBuilder.b).c;
      // Starts from the builder's current index list, or the default instance when none is set, so
      // new positions are added after any already there.
      ae_2.c_2 defaultValue = indices1 == null ? ae_2.c_2.a : indices1;
      ae_2.c_2.b_2 indicesBuilder = (ae_2.c_2.b_2) ae_2.c_2.a.a(defaultValue);
      
      for (com.google.android.libraries.navigation.internal.nb.l_2 step : iterable) {
        // Callers build map from a list that holds every child passed here, so each get finds a
        // position.
        indicesBuilder.a(az.a(map.get(Integer.valueOf(step.c))).intValue());
      }
      
      ae_2.c_2 indices2 = (ae_2.c_2) (ap_2) indicesBuilder.p();
      if (!resultBuilder.b.B()) {
        resultBuilder.r();
      }
      hq result = (hq) resultBuilder.b;
      Objects.requireNonNull(indices2);
      result.c = indices2;
      result.b |= 1;
    }
  }

  private final boolean b(
      com.google.android.libraries.navigation.internal.nb.l_2 step) {
    z_2 measurement = step.d;
    // A step is a root when its measurement fails the check against e(), or passes it with f()
    // true.
    if (!measurement.a(az.a(e()))) {
      return true;
    }
    return measurement.f();
  }

  /**
   * Both overrides take the instance lock, so on one object they never run at the same time.
   */
  @Override
  public final synchronized void a(af_2.a_2 builder) {
    // The g_2 part is written first, so it is present even when the step list is skipped below.
    super.a(builder);
    if (e.a().u) {
      return;
    }
    
    br.a_2 listBuilder = (br.a_2) br.a.q();
    
    // One br.b_2 per step, in the order of c; each optional part sets its own presence bit: 1 for
    // the name, 4 for the flag, 8 for the request, and 2 for the id, which is always set.
    for (com.google.android.libraries.navigation.internal.nb.l_2 step : c) {
      aq point = step.a;
      br.b_2.a_2 entryBuilder = 
          (br.b_2.a_2) br.b_2.a.q();
      
      String name = point.d;
      if (name != null) {
        if (!entryBuilder.b.B()) {
          entryBuilder.r();
        }
        br.b_2 entry = (br.b_2) entryBuilder.b;
        entry.b |= 1;
        entry.c = name;
      }
      
      ai_2 flag = point.f;
      if (flag != null) {
        int flagValue = flag.a();
        if (!entryBuilder.b.B()) {
          entryBuilder.r();
        }
        br.b_2 entry = (br.b_2) entryBuilder.b;
        entry.b |= 4;
        entry.f = flagValue;
      }
      
      String text = point.c;
      // An empty text is skipped here, while an empty name above is still written, because that
      // test checks only for null.
      if (text != null && !text.isEmpty()) {
        bq.a_2 nameBuilder = (bq.a_2) bq.a.q();
        
        if (!nameBuilder.b.B()) {
          nameBuilder.r();
        }
        bq nameProto = (bq) nameBuilder.b;
        nameProto.b |= 2;
        nameProto.d = text;
        
        entryBuilder.a(nameBuilder);
      }
      
      w_2 request = point.c();
      if (request != null) {
        if (!entryBuilder.b.B()) {
          entryBuilder.r();
        }
        br.b_2 entry = (br.b_2) entryBuilder.b;
        entry.g = request;
        entry.b |= 8;
      }
      
      long stepId = step.b;
      if (!entryBuilder.b.B()) {
        entryBuilder.r();
      }
      br.b_2 entry2 = (br.b_2) entryBuilder.b;
      entry2.b |= 2;
      entry2.e = stepId;
      
      listBuilder.a(entryBuilder);
    }
    
    // When the header is present, one more entry follows the steps, holding only its a() value in
    // c with bit 1.
    if (d.c()) {
      ae_2.c_2.b_2 indicesBuilder = (ae_2.c_2.b_2) 
          ae_2.c_2.a.q();
      int headerValue = d.a().a();
      
      if (!indicesBuilder.b.B()) {
        indicesBuilder.r();
      }
      ae_2.c_2 indices = (ae_2.c_2) indicesBuilder.b;
      indices.b |= 1;
      indices.c = headerValue;
      
      listBuilder.a(indicesBuilder);
    }
    
    if (!builder.b.B()) {
      builder.r();
    }
    af_2 options = (af_2) builder.b;
    br stepList = (br) (ap_2) listBuilder.p();
    Objects.requireNonNull(stepList);
    // The finished list replaces options.e and sets bit 64.
    options.e = stepList;
    options.b |= 64;
  }

  @Override
  public final synchronized void a(gx.a_2 builder) {
    super.a(builder);
    
    long id = f;
    // -1 marks an absent session id, so d and bit 1 stay unset.
    if (id != -1L) {
      if (!builder.b.B()) {
        builder.r();
      }
      gx response = (gx) builder.b;
      response.b |= 1;
      response.d = id;
    }
    
    // Built once and shared by whichever layout g selects.
    ek_2<Integer, com.google.android.libraries.navigation.internal.nb.l_2> lookup = a();
    
    if (g) {
      // Both branches take the inherited b() builder, set its f to a layout-specific value with
      // bit 64, and store it in response.f with bit 4 before the steps are added.
      ap_2.b_2 flagsBuilder = b();
      int flagValue = com.google.android.libraries.navigation.internal.aav.l_2.aW.a;
      if (!flagsBuilder.b.B()) {
        flagsBuilder.r();
      }
      av details = (av) flagsBuilder.b;
      details.b |= 64;
      details.f = flagValue;
      av details1 = (av) (ap_2) flagsBuilder.p();
      
      if (!builder.b.B()) {
        builder.r();
      }
      gx response2 = (gx) builder.b;
      Objects.requireNonNull(details1);
      response2.f = details1;
      response2.b |= 4;
      
      // Legs: one ba_2 per root step, each with its own subtree.
      builder.a(a(lookup));
    } else {
      ap_2.b_2 flagsBuilder = b();
      int flagValue = com.google.android.libraries.navigation.internal.aav.l_2.aV.a;
      if (!flagsBuilder.b.B()) {
        flagsBuilder.r();
      }
      av details = (av) flagsBuilder.b;
      details.b |= 64;
      details.f = flagValue;
      av details1 = (av) (ap_2) flagsBuilder.p();
      
      if (!builder.b.B()) {
        builder.r();
      }
      gx response2 = (gx) builder.b;
      Objects.requireNonNull(details1);
      response2.f = details1;
      response2.b |= 4;
      
      // Flat: every step in c, followed by the root-position entry.
      builder.b(b(lookup));
    }
  }
}
