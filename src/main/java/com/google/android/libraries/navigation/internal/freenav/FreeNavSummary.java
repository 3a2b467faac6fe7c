/*
 * Holds the title, two content texts and optional resume component that make up a NavSummary, and
 * gives them value semantics. The constructor rejects a null for any of the three texts, so equals
 * and hashCode can dereference them without checks; only the component name may be null. equals,
 * hashCode and toString each read all four fields, so a field added here must be added to all
 * three.
 */
package com.google.android.libraries.navigation.internal.freenav;

import android.content.ComponentName;

final class FreeNavSummary extends NavSummary {
  private final CharSequence bigContentText;
  private final CharSequence normalContentText;
  private final ComponentName resumeIntentComponentName;
  private final CharSequence titleText;

  public FreeNavSummary(
      CharSequence titleText,
      CharSequence normalContentText,
      CharSequence bigContentText,
      ComponentName resumeIntentComponentName) {
    if (titleText == null) {
      throw new NullPointerException("Null titleText");
    }
    this.titleText = titleText;
    if (normalContentText == null) {
      throw new NullPointerException("Null normalContentText");
    }
    this.normalContentText = normalContentText;
    if (bigContentText == null) {
      throw new NullPointerException("Null bigContentText");
    }
    this.bigContentText = bigContentText;
    // No null check here: a null component is allowed and is handled by the null branches in
    // equals and hashCode.
    this.resumeIntentComponentName = resumeIntentComponentName;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any NavSummary is accepted, not only this class, and its values are read through the
    // getters, so another subclass holding equal values compares equal.
    if (obj instanceof NavSummary) {
      NavSummary other = (NavSummary) obj;
      if (this.titleText.equals(other.getTitleText())
          && this.normalContentText.equals(other.getNormalContentText())
          && this.bigContentText.equals(other.getBigContentText())) {
        ComponentName componentName = this.resumeIntentComponentName;
        // A null component matches only a null component on the other side; otherwise
        // ComponentName.equals decides.
        if (componentName == null
            ? other.getResumeIntentComponentName() == null
            : componentName.equals(other.getResumeIntentComponentName())) {
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step XORs in the next field's hash and multiplies by 1000003, so field order matters:
    // swapping the two content texts generally changes the result.
    int hashCode = ((((this.titleText.hashCode() ^ 1000003) * 1000003)
                ^ this.normalContentText.hashCode())
            * 1000003)
        ^ this.bigContentText.hashCode();
    ComponentName componentName = this.resumeIntentComponentName;
    // A null component contributes 0 to the last XOR, leaving hashCode * 1000003 as the result.
    return (hashCode * 1000003) ^ (componentName == null ? 0 : componentName.hashCode());
  }

  @Override
  public final String toString() {
    String titleString = String.valueOf(this.titleText);
    String normalContentString = String.valueOf(this.normalContentText);
    String bigContentString = String.valueOf(this.bigContentText);
    String componentNameString = String.valueOf(this.resumeIntentComponentName);
    return android.support.v4.media.session.c_2.d(
        androidx.appcompat.graphics.drawable.a_2.e(
            "FreeNavSummary{titleText=",
            titleString,
            ", normalContentText=",
            normalContentString,
            ", bigContentText="),
        bigContentString,
        ", resumeIntentComponentName=",
        componentNameString,
        "}");
  }

  @Override
  public final ComponentName getResumeIntentComponentName() {
    return this.resumeIntentComponentName;
  }

  @Override
  public final CharSequence getBigContentText() {
    return this.bigContentText;
  }

  @Override
  public final CharSequence getNormalContentText() {
    return this.normalContentText;
  }

  @Override
  public final CharSequence getTitleText() {
    return this.titleText;
  }
}
