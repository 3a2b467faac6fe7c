/*
 * Keeps map entities in line with a set of keys. Subclasses compute per-key data and create,
 * update and dispose of entities. addEntities computes every key on the default dispatcher, then
 * reconciles on main by removing vanished keys, updating kept ones and creating new ones.
 * Replacing the map disposes of every entity first.
 */
package com.veltavik.ui.home.editroute.map

import app.dispatch.DispatcherProvider
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.withContext

/**
 * Keeps one map entity (a marker, a polyline...) on [map] per model key: [addEntities] gets the
 * keys to show, computes their geometry off the main thread, creates the entities of new keys,
 * updates the ones still shown and disposes of the ones that are gone. A new map drops the old
 * map's entities; the next [addEntities] draws them again on the new one.
 */
abstract class MapEntityPool<K : Any, C, E>(private val dispatchers: DispatcherProvider) {

  /**
   * Insertion-ordered, so kept entities are updated in the order their keys were first added.
   */
  private val entities = LinkedHashMap<K, E>()

  var map: GoogleMap? = null
    set(value) {
      // Setting the same map again keeps its entities.
      if (field !== value) {
        entities.values.forEach { dispose(it) }
        entities.clear()
      }
      field = value
    }

  abstract fun compute(key: K): C

  abstract fun create(map: GoogleMap, key: K, computed: C): E

  abstract fun update(key: K, computed: C, entity: E)

  abstract fun dispose(entity: E)

  suspend fun addEntities(keys: Collection<K>) {
    // Without a map, nothing is computed or drawn.
    val map = map ?: return
    val computed = withContext(dispatchers.defaultDispatcher()) { keys.associateWith { compute(it) } }
    withContext(dispatchers.main()) {
      // The map may have changed while the geometry was computed; the next call draws on the new one.
      if (map !== this@MapEntityPool.map) return@withContext
      val gone = entities.keys.filter { it !in computed }
      gone.forEach { key -> entities.remove(key)?.let { dispose(it) } }
      computed.forEach { (key, value) ->
        val entity = entities[key]
        if (entity == null) entities[key] = create(map, key, value) else update(key, value, entity)
      }
    }
  }
}
