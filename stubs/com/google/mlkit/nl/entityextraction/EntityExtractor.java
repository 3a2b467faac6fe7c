// Stand-in for com.google.mlkit:entity-extraction (not served): the extractor interface the app
// calls. No model can be had here and the app creates no extractor, so it has no implementation.
package com.google.mlkit.nl.entityextraction;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.List;

public interface EntityExtractor {
  @NonNull Task<Void> downloadModelIfNeeded();

  @NonNull Task<List<EntityAnnotation>> annotate(@NonNull EntityExtractionParams params);
}
