// Stand-in for com.google.mlkit:entity-extraction (not served): the text to annotate and the
// entity types wanted.
package com.google.mlkit.nl.entityextraction;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class EntityExtractionParams {
  private final String text;
  private final Set<Integer> entityTypes;

  private EntityExtractionParams(String text, Set<Integer> entityTypes) {
    this.text = text;
    this.entityTypes = entityTypes;
  }

  public static class Builder {
    private final String text;
    private Set<Integer> entityTypes = Collections.emptySet();

    public Builder(@NonNull String text) {
      this.text = text;
    }

    @NonNull
    public Builder setEntityTypesFilter(@NonNull Set<Integer> entityTypes) {
      this.entityTypes = Collections.unmodifiableSet(new HashSet<>(entityTypes));
      return this;
    }

    @NonNull
    public EntityExtractionParams build() {
      return new EntityExtractionParams(text, entityTypes);
    }
  }
}
