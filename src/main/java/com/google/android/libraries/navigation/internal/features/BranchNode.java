/*
 * Interior trie node that keeps its children keyed by label; getChild looks the label up there and
 * falls back to the shared ACCEPT node when it is absent.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.ahq.bh_2;

/**
 * The Branch tree node.
 */
final class BranchNode extends TreeNode {
  public BranchNode() {
  }

  @Override
  public final TreeNode getChild(int shiftedLabel) {
    TreeNode result = children.c(shiftedLabel);
    if (result == null) {
      return ACCEPT;
    }
    return result;
  }
  public final bh_2<TreeNode> children = new bh_2<>();
}
