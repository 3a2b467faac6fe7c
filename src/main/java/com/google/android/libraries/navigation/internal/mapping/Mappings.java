/*
 * Defines four nested messages that reference each other: Table holds NodeGraph rows, a list of
 * graphs and Tagged cells; NodeGraph holds Tagged nodes and Lookup edges; Lookup holds Tagged
 * entries, so Tagged sits at the bottom. Map fields start at the shared by.a map and list fields
 * at cr.b. Each builder put method runs the b.B()/r() step, then an ensure method that may install
 * a new map before the values go in. Each map field has a bw entry built in its own holder class,
 * and each message answers numbered operations through a(int, Object) with a lazily created
 * parser.
 */
package com.google.android.libraries.navigation.internal.mapping;

import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.as;
import com.google.android.libraries.navigation.internal.afo.ba_2;
import com.google.android.libraries.navigation.internal.afo.bb_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.afo.bs;
import com.google.android.libraries.navigation.internal.afo.bw;
import com.google.android.libraries.navigation.internal.afo.by;
import com.google.android.libraries.navigation.internal.afo.cf_2;
import com.google.android.libraries.navigation.internal.afo.cn_2;
import com.google.android.libraries.navigation.internal.afo.cr;
import com.google.android.libraries.navigation.internal.afo.eh_2;

import java.util.Map;

public final class Mappings {
  public static final class Tagged extends ap_2<Tagged, Tagged.TaggedBuilder> implements cf_2 {
    private Tagged() {
      // consentTrigger starts at the shared static as.b value; id and version start at 0.
      consentTrigger = as.b;
    }

    public static final class TaggedBuilder extends ap_2.b_2<Tagged, TaggedBuilder> implements cf_2 {
      public TaggedBuilder() {
        // Starts from Tagged.DEFAULT_INSTANCE, the same object that NODE_DEFAULT and ENTRY_DEFAULT
        // use as their value default.
        super(Tagged.DEFAULT_INSTANCE);
      }

    }

    // Generated message operations, selected by number.
    @Override
    public final Object a(int methodToDispatch_, Object arg0_) {
      // Shifted by one like the other dispatchers: operation 4 reaches case 3 and returns a fresh
      // Tagged, and operation 5 reaches case 4 and returns a new builder.
      switch (methodToDispatch_ - 1) {
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 4: {
          return new Tagged.TaggedBuilder();
        }
        case 3: {
          return new Tagged();
        }
        case 0: {
          return (byte) 1;
        }
        case 1: {
          return null;
        }
        case 2: {
          // Carries ConsentTrigger.verifier() from the consent package alongside the strings.
          Object[] objects = {
            "", "", com.google.android.libraries.navigation.internal.consent.ConsentTrigger.verifier(), "",
          };
          return ap_2.a(Tagged.DEFAULT_INSTANCE, "", objects);
        }
        case 6: {
          // Creates at most one parser per class under the Tagged.class lock; later calls return
          // the cached one without locking.
          cn_2<Tagged> p = PARSER;
          if (p == null) {
            synchronized (Tagged.class) {
              p = PARSER;
              if (p == null) {
                p = new ap_2.a_2<Tagged>(DEFAULT_INSTANCE);
                PARSER = p;
              }
            }
          }
          return p;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final Tagged DEFAULT_INSTANCE = new Tagged();
    private static volatile cn_2<Tagged> PARSER;

    static {
      // Runs after DEFAULT_INSTANCE is assigned, as static initializers run in source order.
      ap_2.a(Tagged.class, DEFAULT_INSTANCE);
    }

    public int id;
    public int version;
    public ba_2 consentTrigger;
  }

  public static final class NodeGraph extends ap_2<NodeGraph, NodeGraph.NodeGraphBuilder> implements cf_2 {
    /**
     * All seven collection fields start at shared static values: by.a for both maps, cr.b for
     * lookups, and bs.b or as.b for the rest. The maps are swapped by ensureNodesMutable or
     * ensureEdgesMutable before any put.
     */
    private NodeGraph() {
      nodes = (by) by.a;
      edges = (by) by.a;
      lookups = (be_2<Lookup>) (be_2) cr.b;
      weights = bs.b;
      labels = as.b;
      notes = as.b;
      extra = bs.b;
    }

    public static final class NodeGraphBuilder extends ap_2.b_2<NodeGraph, NodeGraphBuilder> implements cf_2 {
      public NodeGraphBuilder() {
        super(NodeGraph.DEFAULT_INSTANCE);
      }

      public final NodeGraphBuilder putAllNodes(Map<Integer, Tagged> values) {
        // Runs the b.B()/r() step first, then puts into the map that ensureNodesMutable returns
        // rather than a saved reference, since that call may install a new map in the field.
        if (!b.B()) {
          r();
        }
        ((NodeGraph) b).ensureNodesMutable().putAll(values);
        return this;
      }

      public final NodeGraphBuilder putAllEdges(Map<Long, Lookup> values) {
        // Follows the same order for edges; keys are Long to match EDGE_DEFAULT's INT64 key kind.
        if (!b.B()) {
          r();
        }
        ((NodeGraph) b).ensureEdgesMutable().putAll(values);
        return this;
      }

    }

    public final by<Integer, Tagged> ensureNodesMutable() {
      by<Integer, Tagged> res_ = this.nodes;
      // When res_.b is false, both the field and the local move to res_.a(), so the returned map
      // is the one now stored; a caller holding the earlier nodes reference would write to the
      // replaced map.
      if (!res_.b) {
        this.nodes = res_ = res_.a();
      }
      return res_;
    }

    public final by<Long, Lookup> ensureEdgesMutable() {
      by<Long, Lookup> res_ = this.edges;
      // Performs the same swap for edges; the returned map is always the one the field holds after
      // the call.
      if (!res_.b) {
        this.edges = res_ = res_.a();
      }
      return res_;
    }

    /**
     * A holder class delays building EDGE_DEFAULT until it is first read, as in case 2; that read
     * initializes Lookup so its DEFAULT_INSTANCE can be used.
     */
    public static final class EdgeDefaults {
      /**
       * Pairs key kind INT64 and key 0 with value kind MESSAGE and Lookup's default instance,
       * matching the Long keys and Lookup values of edges.
       */
      public static final bw<Long, Lookup> EDGE_DEFAULT = bw.a(eh_2.INT64, Long.valueOf(0), eh_2.MESSAGE, Lookup.DEFAULT_INSTANCE);
    }

    public static final class NodeDefaults {
      /**
       * Pairs key kind INT32 and key 0 with value kind MESSAGE and Tagged's default instance,
       * matching the nodes map.
       */
      public static final bw<Integer, Tagged> NODE_DEFAULT = bw.a(eh_2.INT32, Integer.valueOf(0), eh_2.MESSAGE, Tagged.DEFAULT_INSTANCE);
    }

    // Generated message operations, selected by number.
    @Override
    public final Object a(int methodToDispatch_, Object arg0_) {
      // Uses the same shifted numbering: operation 3 lands on case 2 and returns the field table
      // built below.
      switch (methodToDispatch_ - 1) {
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 4: {
          return new NodeGraph.NodeGraphBuilder();
        }
        case 3: {
          return new NodeGraph();
        }
        case 0: {
          return (byte) 1;
        }
        case 1: {
          return null;
        }
        case 2: {
          // Lists NODE_DEFAULT, then EDGE_DEFAULT, then Lookup.class, in the same order as the
          // nodes, edges and lookups fields are declared, with Lookup.class matching the element
          // type of lookups.
          Object[] objects = {
            "", "", NodeDefaults.NODE_DEFAULT, "", EdgeDefaults.EDGE_DEFAULT, "", Lookup.class, "", "", "", "",
          };
          return ap_2.a(NodeGraph.DEFAULT_INSTANCE, "", objects);
        }
        case 6: {
          // Creates the NodeGraph parser once under the NodeGraph.class lock and caches it in the
          // volatile field.
          cn_2<NodeGraph> p = PARSER;
          if (p == null) {
            synchronized (NodeGraph.class) {
              p = PARSER;
              if (p == null) {
                p = new ap_2.a_2<NodeGraph>(DEFAULT_INSTANCE);
                PARSER = p;
              }
            }
          }
          return p;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final NodeGraph DEFAULT_INSTANCE = new NodeGraph();
    private static volatile cn_2<NodeGraph> PARSER;

    static {
      // DEFAULT_INSTANCE is already built when this runs, so a non-null default is passed.
      ap_2.a(NodeGraph.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts at 0, the default for int fields, because the constructor leaves it unset.
     */
    public int revision;
    public by<Integer, Tagged> nodes;
    public by<Long, Lookup> edges;
    public be_2<Lookup> lookups;
    public bb_2 weights;
    public ba_2 labels;
    public ba_2 notes;
    public bb_2 extra;
  }

  public static final class Table extends ap_2<Table, Table.TableBuilder> implements cf_2 {
    /**
     * Both maps start at by.a, both lists at cr.b, and meta at as.b.
     */
    private Table() {
      rows = (by) by.a;
      counts = (by) by.a;
      graphs = (be_2<NodeGraph>) (be_2) cr.b;
      meta = as.b;
      cells = (be_2<Tagged>) (be_2) cr.b;
    }

    public static final class TableBuilder extends ap_2.b_2<Table, TableBuilder> implements cf_2 {
      public TableBuilder() {
        super(Table.DEFAULT_INSTANCE);
      }

      public final TableBuilder putAllRows(Map<Integer, NodeGraph> values) {
        // Each row value is itself a NodeGraph with its own maps, so the keys here are ints
        // matching ROW_DEFAULT.
        if (!b.B()) {
          r();
        }
        ((Table) b).ensureRowsMutable().putAll(values);
        return this;
      }

      public final TableBuilder putAllCounts(Map<Integer, Integer> values) {
        // counts maps int to int, matching COUNT_DEFAULT, where the key and value kinds are both
        // INT32 with default 0.
        if (!b.B()) {
          r();
        }
        ((Table) b).ensureCountsMutable().putAll(values);
        return this;
      }

    }

    public final by<Integer, NodeGraph> ensureRowsMutable() {
      by<Integer, NodeGraph> res_ = this.rows;
      // Swaps rows for res_.a() when res_.b is false; callers must use the returned map, not an
      // older rows reference.
      if (!res_.b) {
        this.rows = res_ = res_.a();
      }
      return res_;
    }

    public final by<Integer, Integer> ensureCountsMutable() {
      by<Integer, Integer> res_ = this.counts;
      // Follows the same rule for counts: the returned map is the one the field holds after the
      // call.
      if (!res_.b) {
        this.counts = res_ = res_.a();
      }
      return res_;
    }

    public static final class CountDefaults {
      /**
       * Unlike the other map defaults, its value side is a plain INT32 0 rather than a message
       * instance.
       */
      public static final bw<Integer, Integer> COUNT_DEFAULT = bw.a(eh_2.INT32, Integer.valueOf(0), eh_2.INT32, Integer.valueOf(0));
    }

    public static final class RowDefaults {
      /**
       * Its value default is NodeGraph.DEFAULT_INSTANCE, so building ROW_DEFAULT needs NodeGraph
       * initialized, which the holder class puts off until first read.
       */
      public static final bw<Integer, NodeGraph> ROW_DEFAULT = bw.a(eh_2.INT32, Integer.valueOf(0), eh_2.MESSAGE, NodeGraph.DEFAULT_INSTANCE);
    }

    // Generated message operations, selected by number.
    @Override
    public final Object a(int methodToDispatch_, Object arg0_) {
      // Operation 7 lands on case 6 and returns the Table parser; numbers outside 1 to 7 throw.
      switch (methodToDispatch_ - 1) {
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 4: {
          return new Table.TableBuilder();
        }
        case 3: {
          return new Table();
        }
        case 0: {
          return (byte) 1;
        }
        case 1: {
          return null;
        }
        case 2: {
          // Puts ROW_DEFAULT before COUNT_DEFAULT, and NodeGraph.class and Tagged.class follow,
          // matching the element types of graphs and cells.
          Object[] objects = {
            "", RowDefaults.ROW_DEFAULT, "", CountDefaults.COUNT_DEFAULT, "", NodeGraph.class, "", "", Tagged.class,
          };
          return ap_2.a(Table.DEFAULT_INSTANCE, "", objects);
        }
        case 6: {
          // Creates the Table parser at most once under the Table.class lock.
          cn_2<Table> p = PARSER;
          if (p == null) {
            synchronized (Table.class) {
              p = PARSER;
              if (p == null) {
                p = new ap_2.a_2<Table>(DEFAULT_INSTANCE);
                PARSER = p;
              }
            }
          }
          return p;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final Table DEFAULT_INSTANCE = new Table();
    private static volatile cn_2<Table> PARSER;

    static {
      // Runs only after DEFAULT_INSTANCE is assigned above it.
      ap_2.a(Table.class, DEFAULT_INSTANCE);
    }

    public by<Integer, NodeGraph> rows;
    public by<Integer, Integer> counts;
    public be_2<NodeGraph> graphs;
    public ba_2 meta;
    public be_2<Tagged> cells;
  }

  public static final class Lookup extends ap_2<Lookup, Lookup.LookupBuilder> implements cf_2 {
    /**
     * entries starts at by.a and ids at as.b; flags and count start at 0.
     */
    private Lookup() {
      entries = (by) by.a;
      ids = as.b;
    }

    public static final class LookupBuilder extends ap_2.b_2<Lookup, LookupBuilder> implements cf_2 {
      public LookupBuilder() {
        super(Lookup.DEFAULT_INSTANCE);
      }

      public final LookupBuilder putAllEntries(Map<Integer, Tagged> values) {
        // Puts Tagged values under int keys, matching ENTRY_DEFAULT, after the b.B()/r() step.
        if (!b.B()) {
          r();
        }
        ((Lookup) b).ensureEntriesMutable().putAll(values);
        return this;
      }

    }

    public final by<Integer, Tagged> ensureEntriesMutable() {
      by<Integer, Tagged> res_ = this.entries;
      // Swaps entries for res_.a() when res_.b is false and returns whichever map the field then
      // holds.
      if (!res_.b) {
        this.entries = res_ = res_.a();
      }
      return res_;
    }

    /**
     * A holder class builds ENTRY_DEFAULT only on first read, which needs Tagged.DEFAULT_INSTANCE
     * ready.
     */
    public static final class EntryDefaults {
      public static final bw<Integer, Tagged> ENTRY_DEFAULT = bw.a(eh_2.INT32, Integer.valueOf(0), eh_2.MESSAGE, Tagged.DEFAULT_INSTANCE);
    }

    // Generated message operations, selected by number.
    @Override
    public final Object a(int methodToDispatch_, Object arg0_) {
      // Operation 6 lands on case 5 and returns Lookup.DEFAULT_INSTANCE.
      switch (methodToDispatch_ - 1) {
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 4: {
          return new Lookup.LookupBuilder();
        }
        case 3: {
          return new Lookup();
        }
        case 0: {
          return (byte) 1;
        }
        case 1: {
          return null;
        }
        case 2: {
          // ENTRY_DEFAULT is the only non-string object in Lookup's table.
          Object[] objects = {
            "", "", "", EntryDefaults.ENTRY_DEFAULT, "",
          };
          return ap_2.a(Lookup.DEFAULT_INSTANCE, "", objects);
        }
        case 6: {
          // Creates the Lookup parser at most once under the Lookup.class lock.
          cn_2<Lookup> p = PARSER;
          if (p == null) {
            synchronized (Lookup.class) {
              p = PARSER;
              if (p == null) {
                p = new ap_2.a_2<Lookup>(DEFAULT_INSTANCE);
                PARSER = p;
              }
            }
          }
          return p;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final Lookup DEFAULT_INSTANCE = new Lookup();
    private static volatile cn_2<Lookup> PARSER;

    static {
      // Follows DEFAULT_INSTANCE in source order, so it never sees null.
      ap_2.a(Lookup.class, DEFAULT_INSTANCE);
    }

    public int flags;
    public int count;
    public by<Integer, Tagged> entries;
    public ba_2 ids;
  }

}
