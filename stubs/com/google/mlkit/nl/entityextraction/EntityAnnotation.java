// Stand-in for com.google.mlkit:entity-extraction (not served): a span of text the model marked.
package com.google.mlkit.nl.entityextraction;

import androidx.annotation.NonNull;

public interface EntityAnnotation {
  @NonNull String getAnnotatedText();
}
