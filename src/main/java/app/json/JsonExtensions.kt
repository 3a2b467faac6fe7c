/*
 * Recursively converts a JSONObject into Kotlin maps and lists, one key at a time.
 */
package app.json

import org.json.JSONArray
import org.json.JSONObject

/**
 * The object as a plain map, nested objects and arrays turned into maps and lists, JSON null into null,
 * whole numbers into Long as the settings mappers read them (Firestore's form; JSON gives small ones as Int).
 */
fun JSONObject.toPlainMap(): Map<String, Any?> =
  keys().asSequence().associateWith { unwrap(get(it)) }

/**
 * Only Int is widened: {"n": 5} yields 5L. Long, Double, String and Boolean values pass through
 * unchanged.
 */
private fun unwrap(value: Any?): Any? = when (value) {
  JSONObject.NULL -> null
  is JSONObject -> value.toPlainMap()
  is JSONArray -> (0 until value.length()).map { unwrap(value.get(it)) }
  is Int -> value.toLong()
  else -> value
}
