/*
 * Holds an immutable value describing one mute icon: a volume level and three text providers, all
 * required to be non-null. Instances compare as values, so two equal descriptions can stand in for
 * each other.
 */
package com.google.android.apps.gmm.navigation.ui.common.views;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.drawing.TextProvider;
import com.google.android.libraries.navigation.internal.ur.VolumeLevel;

import java.util.Arrays;

/** The properties used to represent a {@link TriStateMuteIconView}. */
public final class TriStateMuteIconProperties {
  public final VolumeLevel primaryId;

  public final TextProvider leftPosition;

  public final TextProvider rightPosition;

  public final TextProvider extraPosition;

  public TriStateMuteIconProperties(
      VolumeLevel primaryId,
      TextProvider leftPosition,
      TextProvider rightPosition,
      TextProvider extraPosition) {
    // Each argument is null-checked here, which lets equals and hashCode dereference the fields
    // without guarding.
    this.primaryId = Checks.checkNotNull(primaryId);
    this.leftPosition = Checks.checkNotNull(leftPosition);
    this.rightPosition = Checks.checkNotNull(rightPosition);
    this.extraPosition = Checks.checkNotNull(extraPosition);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TriStateMuteIconProperties)) {
      return false;
    }
    TriStateMuteIconProperties other = (TriStateMuteIconProperties) o;
    // The volume level is compared by reference, and extraPosition takes no part, so two instances
    // that differ only there are equal.
    return primaryId == other.primaryId
        && leftPosition.equals(other.leftPosition)
        && rightPosition.equals(other.rightPosition);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal instances always get equal hash
    // codes.
    return Arrays.hashCode(new Object[] {this.primaryId, this.leftPosition, this.rightPosition});
  }
}
