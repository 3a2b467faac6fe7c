package image.keys

/**
 * Generates keys that identify an instance of [T].
 */
interface CacheKeyResolver<T : Any> {

    /**
     * Return the key for [value].
     */
    fun key(value: T, transform: coil.request.Options): String?
}
