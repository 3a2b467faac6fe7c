package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.abe.g_2;

/** Interface for a {@link Callout} container */
public interface CalloutHost {
  /** Visitor for accessing callout content */
  interface CalloutVisitor {
    /** Visit a {@link CalloutState} */
    void visit(CalloutState state);
  }

  /** Tells the host that it will be used shortly */
  void onStart();

  /** Stops the host */
  void onStop();

  /** Destroys the host */
  void onDestroy();

  /**
   * Returns a callout reference for a given feature
   *
   * @param index the feature's index
   */
  @Deprecated
  Callout createCallout(int index, FeatureProto data);

  /**
   * Visits a single callout for a given feature
   *
   * @param index the feature's index
   * @param indexVisitor visitor to be invoked
   */
  boolean visit(int index, FeatureProto feature, CalloutVisitor indexVisitor);

  /** Callout listener interface */
  interface StateListener {
    /**
     * Called with the index of the feature whose callout state changed.
     */
    void onStateChanged(int index);
  }

  @Deprecated
  Anchor getState(int index);

  /**
   * Adds a callout state listener to the host
   *
   * @param listener listener to receive updates
   */
  void addListener(StateListener listener);

  /**
   * Removes a callout state listener from the host
   *
   * @param listener listener to remove
   */
  void removeListener(StateListener listener);

  void hideAll();

  void dismissAll();

  /**
   * Returns whether the host is showing the callout for a given feature
   *
   * @param index the feature's index
   */
  @Deprecated
  boolean isShowing(int index);

  /**
   * Returns whether the callout is being shown along with a given feature
   *
   * @param feature the feature to check
   * @param index the index we are querying
   */
  @Deprecated
  boolean isShowingFor(int index, FeatureProto feature);

  /** State of a callout. */
  final class CalloutState {
    /** Feature index associated with the callout */
    public final int index;

    /** Feature for which the callout was created */
    public final FeatureProto request;

    /** Callout content */
    public final Callout content;

    /** Anchor where the callout is positioned */
    public final Anchor anchor;

    /** Layout for the callout */
    public final g_2 layout;

    public final dt<Integer, Integer> supportedAnchors;

    /**
     * Every field is final and assigned only here, so a state's references cannot be repointed
     * later; a different callout, anchor or layout needs a new CalloutState.
     */
    public CalloutState(
        int index,
        FeatureProto request,
        String source,
        Callout content,
        Anchor anchor,
        g_2 layout,
        dt<Integer, Integer> supportedAnchors) {
      this.index = index;
      this.request = request;
      this.content = content;
      this.anchor = anchor;
      this.layout = layout;
      this.supportedAnchors = supportedAnchors;
    }
  }
}
