/*
 * Holds a storage, key and default value, typed as Any and cast when used. How the instance was
 * built decides which methods work. getValue and setValue cast storage to SavedStateHandle and key
 * to String, so they need the handle constructor. create casts to Store, Content and List, so it
 * needs the three-argument constructor. A wrong pairing throws ClassCastException at the cast.
 */
package app.savedstate

import androidx.lifecycle.SavedStateHandle
import app.mapper.AppTypography
import app.mapper.Content
import app.firestore.mapper.InstantMapper
import com.veltavik.kit.base.Mapper
import app.store.Owner
import app.store.Store
import kotlin.reflect.KProperty

/**
 * Holds a storage, a key and a default value. Depending on the constructor used, it reads and
 * writes through a [SavedStateHandle] or builds an [InstantMapper].
 */
class SavedStateDelegate {

    val storage: Any?
    val key: Any?
    val defaultValue: Any?

    constructor() {
        key = "g"
        storage = "h"
        defaultValue = "i"
    }

    constructor(handle: SavedStateHandle, key: String) {
        storage = handle
        this.key = key
        defaultValue = null
    }

    constructor(storage: Store, key: Content, defaultValue: List<*>) {
        this.storage = storage
        this.key = key
        this.defaultValue = defaultValue
    }

    /**
     * A missing or null value in the handle falls back to defaultValue, which the handle
     * constructor sets to null.
     */
    fun getValue(
        preferences: Any,
        property: KProperty<*>,
    ): Any? = (storage as SavedStateHandle).get<Any>(key as String) ?: defaultValue

    fun setValue(preferences: Any, property: KProperty<*>, value: Any?) {
        (storage as SavedStateHandle)[key as String] = value
    }

    fun create(owner: Owner, appTypography: AppTypography): Mapper =
        InstantMapper(owner, storage as Store, key as Content, appTypography, defaultValue as List<*>)
}
