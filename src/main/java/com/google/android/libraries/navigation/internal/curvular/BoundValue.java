package com.google.android.libraries.navigation.internal.curvular;

/**
 * The type of a binding between a model and a non-view value.
 *
 * <p>An instance of this type is some operation which produces or performs an action on a non-view
 * value derived from some model.
 *
 * @param <X> The type of the non-view value.
 */
public interface BoundValue<V extends ViewModel2, X> {

  /**
   * Produces or performs the bound value for model.
   */
  public X apply(V model);

  /**
   * Returns true if and only if this instance never needs to be re-evaluated.
   */
  boolean isConstant();
}
