package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.placeevents.ab_2;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * A node in a label lookup tree.
 *
 * <p> A lookup tree is a trie; nodes correspond to labels and the root is an empty label.
 */
public abstract class TreeNode {
  /** The canonical accept node. */
  public static final TreeNode ACCEPT = new AcceptNode();

  /**
   * Builds tree from label map.
   *
   * <p> Paths are resolved into ids using the given PathResolver.
   *
   * @param labels is the underlying label map.
   * @param pathResolver is the resolver to apply.
   * @return the encoded tree.
   * @throws IllegalArgumentException if an entry key occurs more than once.
   */
  public static TreeNode build(
      final com.google.android.libraries.navigation.internal.adk.w_2 labels,
      final PathResolver pathResolver) {
    final BranchNode tree = new BranchNode();

    // Each entry gets its own subtree of resolved paths; the entry's key becomes the child label
    // of the root.
    for (com.google.android.libraries.navigation.internal.adk.a_2 entry : labels.b) {
      final BranchNode parents = new BranchNode();
      for (com.google.android.libraries.navigation.internal.adk.x_2 path : entry.d) {
        insertPath(path, pathResolver, parents);
      }
      // The child map returns the previous value on insert, so a non-null result means the key was
      // already present and the build fails.
      az.b(
          tree.children.a(entry.c, parents) == null,
          "Multiple entries for: %s", entry.c);
    }
    // Label entries are inserted only after every path subtree exists, so they extend or merge
    // into those subtrees rather than being overwritten by them.
    for (Map.Entry<Integer, ab_2> labelEntry : Collections.unmodifiableMap(labels.c).entrySet()) {
      insertEntry(labelEntry.getKey(), labelEntry.getValue(), tree);
    }

    return tree;
  }

  /** Merges two sorted id sets into their sorted union. */
  private static com.google.android.libraries.navigation.internal.abe.g_2 union(
      com.google.android.libraries.navigation.internal.abe.g_2 x,
      com.google.android.libraries.navigation.internal.abe.g_2 y) {
    int i = 0;
    int j = 0;

    final com.google.android.libraries.navigation.internal.abe.f_2 merged =
        com.google.android.libraries.navigation.internal.abe.g_2.b(x.a() + y.a());

    // Both inputs must be sorted ascending; equal ids are emitted once and both indices advance,
    // e.g. {1,3} and {3,4} give {1,3,4}.
    while (i < x.a() && j < y.a()) {
      int l = x.a(i);
      int r = y.a(j);
      if (l == r) {
        merged.a(l);
        i++;
      } else if (l < r) {
        merged.a(l);
        i++;
        // Only i advances here; skipping the shared j increment keeps r for the next comparison.
        continue;
      } else {
        merged.a(r);
      }
      j++;
    }
    // At most one of these tail loops copies anything, since the main loop exits once either side
    // is used up.
    for (; i < x.a(); i++) {
      merged.a(x.a(i));
    }
    for (; j < y.a(); j++) {
      merged.a(y.a(j));
    }

    return merged.a();
  }

  /**
   * Inserts entry into tree.
   *
   * <p> Entries with the lowest flag bit set and paths shorter than two labels are skipped.
   *
   * @param entry is a label entry.
   * @param root is the current tree node.
   */
  private static void insertEntry(
      final int shiftedLabelId,
      final ab_2 entry,
      final BranchNode root) {
    // Entries with the lowest bit of the flags set are not added to the tree.
    if ((entry.b & 1) != 0) {
      return;
    }
    final List<Integer> path = entry.c;
    if (path.size() < 2) {
      return;
    }
    BranchNode current = root;
    final int last = path.size() - 1;
    for (int i = 0; i < path.size(); ++i) {
      final int label = path.get(i);
      final TreeNode old = current.children.c(label);
      // The last label holds the id set; an existing branch at that label is left as it is and the
      // id is dropped.
      if (i == last) {
        if (old == null) {
          current.children.a(label, new SetNode(
              com.google.android.libraries.navigation.internal.abe.g_2.c(shiftedLabelId)));
        } else if (old instanceof SetNode) {
          current.children.a(label, ((SetNode) old).addValue(shiftedLabelId));
        }
        return;
      }
      if (old == null) {
        BranchNode next = new BranchNode();
        current.children.a(label, next);
        current = next;
      } else if (old instanceof BranchNode) {
        current = (BranchNode) old;
      } else {
        // A set node part way along the path blocks deeper insertion, so the rest of this entry is
        // ignored.
        return;
      }
    }
  }

  /**
   * Inserts path into tree.
   *
   * <p> A zero label closes the current branch.
   *
   * @param path is a label path.
   * @param pathResolver is the resolver to apply.
   * @param root is the root of the tree to update.
   */
  private static void insertPath(
      final com.google.android.libraries.navigation.internal.adk.x_2 path,
      final PathResolver pathResolver,
      final BranchNode root) {
    final com.google.android.libraries.navigation.internal.abe.g_2 ids = pathResolver.resolve(path.b);
    // A path that resolves to no ids adds nothing to the tree.
    if (ids.c()) {
      return;
    }
    // One leaf is shared by every new end point of this path; existing leaves are replaced by a
    // union instead, so the shared leaf is never changed.
    final SetNode leaf = new SetNode(ids);
    final Deque<BranchNode> stack = new ArrayDeque<BranchNode>();

    stack.push(root);
    for (int i = 0, size = path.c.size(); i < size; ++i) {
      final int label = path.c.b(i);
      // A zero label pops back to the parent branch, so a label list such as 5,6,0,7 puts 6 under
      // 5 and then 7 under 5 again.
      if (label == 0) {
        stack.pop();
        continue;
      }

      final BranchNode current = stack.peek();
      // A label is an end point when it is last or followed by a zero.
      if (i == size - 1 || path.c.b(i + 1) == 0) {
        final TreeNode old = current.children.c(label);
        if (old == null) {
          current.children.a(label, leaf);
        } else if (old instanceof SetNode) {
          final com.google.android.libraries.navigation.internal.abe.g_2 set = ((SetNode) old).set;
          current.children.a(label, new SetNode(union(set, ids)));
        }
        if (i < size - 1) {
          // The zero after an end point closes that end point and does not pop the stack.
          ++i;  // Skips the ending zero.
        }
        continue;
      }

      final TreeNode old = current.children.c(label);
      if (old == null) {
        BranchNode next = new BranchNode();
        current.children.a(label, next);
        stack.push(next);
      } else if (old instanceof BranchNode) {
        stack.push((BranchNode) old);
      } else {
        // An existing set node where a branch is needed stops this path.
        return;
      }
    }
  }

  /** Returns the ith child. */
  public abstract TreeNode getChild(int i);

  /** Passes the ids held by this node, if any, to the listener. */
  public void accept(EventListener emitter) {}

  /** Signals if this is an accept node. */
  public boolean isAccepting() {
    return false;
  }
}
