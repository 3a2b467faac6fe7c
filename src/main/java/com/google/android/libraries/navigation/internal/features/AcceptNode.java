package com.google.android.libraries.navigation.internal.features;

/**
 * The Accept leaf node.
 *
 * <p> This singleton is used as the child of every leaf in the tree.
 */
final class AcceptNode extends TreeNode {
  public AcceptNode() {}

  @Override
  public final TreeNode getChild(int label) {
    // Returning itself for any label means that once a walk reaches accept it stays there, however
    // many labels follow.
    return this;
  }

  @Override
  public final boolean isAccepting() {
    return true;
  }
}
