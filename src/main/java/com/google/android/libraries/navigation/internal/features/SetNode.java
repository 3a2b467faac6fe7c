package com.google.android.libraries.navigation.internal.features;

/**
 * Implements a tree leaf with the given set.
 */
final class SetNode extends TreeNode {
  /**
   * Constructs SetNode.
   *
   * @param ids is a sorted set of ids.
   */
  public SetNode(final com.google.android.libraries.navigation.internal.abe.g_2 ids) {
    this.set = ids;
  }

  @Override
  public final TreeNode getChild(int shiftedLabel) {
    // Any label after a set leaf leads to accept.
    return ACCEPT;
  }

  /** Returns a node with the value added. */
  public final SetNode addValue(final int shiftedConfigId) {
    // Ids are copied in order so the result stays sorted; the original node is never changed.
    com.google.android.libraries.navigation.internal.abe.f_2 b =
        com.google.android.libraries.navigation.internal.abe.g_2.b(set.a() + 1);
    for (int i = 0; i != set.a(); ++i) {
      int oldId = set.a(i);
      if (oldId == shiftedConfigId) {
        // Adding an id already present returns this same node with no copy.
        return this;
      }
      if (oldId > shiftedConfigId) {
        // The new id goes before the first larger id, followed by the rest, e.g. adding 4 to
        // {1,3,7} gives {1,3,4,7}.
        b.a(shiftedConfigId).a(oldId);
        while (++i < set.a()) {
          b.a(set.a(i));
        }
        return new SetNode(b.a());
      }
      b.a(oldId);
    }
    // Reached when every existing id is smaller, so the new id goes last.
    return new SetNode(b.a(shiftedConfigId).a());
  }

  @Override
  public final void accept(final EventListener emitter) {
    emitter.onEvent(set);
  }

  /** Holds the sorted set of ids. */
  public final com.google.android.libraries.navigation.internal.abe.g_2 set;
}
