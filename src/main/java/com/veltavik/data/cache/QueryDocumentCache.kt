package com.veltavik.data.cache

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.QuerySnapshot
import mapping.MapConverter

/**
 * caches calls to data converters on [DocumentSnapshot]s
 */
class QueryDocumentCache<T>(
  private val transform: (DocumentSnapshot) -> T,
) {
  private val cache = mutableMapOf<String, T>()

  /**
   * Returns the documents in [value] mapped by [transform].
   * Caches elements seen in the previous call for quicker consequent calls.
   */
  fun getDocuments(value: QuerySnapshot): List<T> {
    // Drop cached entries for documents that changed since the previous snapshot
    value.getDocumentChanges(MetadataChanges.EXCLUDE).forEach {
      // Metadata-only changes are excluded, so they keep their cached value; removed documents are
      // dropped too, keeping stale ids out of the map.
      change: DocumentChange -> cache.remove(change.document.id)
    }

    // Documents with no change reuse the value from an earlier call, so transform runs only for
    // new or changed ids.
    return MapConverter.mapList(value.documents) { cache.getOrPut(it.id) { transform(it) } }
  }
}
