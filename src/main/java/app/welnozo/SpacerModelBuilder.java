package app.welnozo;

import androidx.annotation.Nullable;

//
// The interface below allows type safe model building.
//
public interface SpacerModelBuilder {
  /**
   * Passing null leaves the id choice to the superclass.
   */
  SpacerModelBuilder id(@Nullable CharSequence id);

  SpacerModelBuilder heightDp(Integer heightDp);
}
