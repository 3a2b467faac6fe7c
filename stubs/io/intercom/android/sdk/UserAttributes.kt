// Stand-in for io.intercom.android:intercom-sdk (not served): attributes of the chat user.
package io.intercom.android.sdk

class UserAttributes private constructor(internal val attributes: Map<String, Any?>) {
  class Builder {
    private val attributes = LinkedHashMap<String, Any?>()
    private val custom = LinkedHashMap<String, Any?>()

    fun withName(name: String?): Builder = apply { attributes["name"] = name }

    fun withCustomAttribute(key: String, attribute: Any?): Builder = apply { custom[key] = attribute }

    fun withCustomAttributes(attributes: Map<String, Any?>): Builder = apply { custom.putAll(attributes) }

    fun build(): UserAttributes =
      UserAttributes(LinkedHashMap(attributes).apply { if (custom.isNotEmpty()) put("custom_attributes", LinkedHashMap(custom)) })
  }
}
