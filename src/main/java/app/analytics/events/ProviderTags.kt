package app.analytics.events

object ProviderTags {
    /**
     * Every provider set includes "local", so each event tagged for any provider is also recorded
     * locally.
     */
    val amplitudeTags = setOf("amplitude", "local")
    val firebaseTags = setOf("firebase", "local")
    val appsflyerTags = setOf("appsflyer", "local")
    val facebookTags = setOf("facebook", "local")
    val intercomTags = setOf("intercom", "local")

    /**
     * Set union, so "local" appears once; the result is amplitude, facebook and local.
     */
    val amplitudeAndFacebookTags = amplitudeTags + facebookTags

    /**
     * Plugins an event goes to when it names none: the main analytics backend and local.
     */
    @JvmField
    val tags: LinkedHashSet<String> = LinkedHashSet(amplitudeTags)
}
