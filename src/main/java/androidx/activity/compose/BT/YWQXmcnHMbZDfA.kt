/*
 * Holds a fixed set of strings in one process-wide singleton. Each @JvmField var becomes a static
 * field that Java reads and writes directly, with no accessors, so any reassignment is seen by
 * every later reader.
 */
package androidx.activity.compose.BT

object YWQXmcnHMbZDfA {
    @JvmField var BUWqdHchwfcFoB = "TRANSIT_DESCRIBE_TRANSIT_PATTERN_REQUEST"
    @JvmField var CrmXCawYH = "NavigationSessionCarGlRenderThreadCpuTime"
    @JvmField var GNubw = "FIN_ANSWER"
    @JvmField var HugZnOnmfRbVLX = "internalName"
    @JvmField var IfLTisOgCy = "The Fragment "
    @JvmField var KFzSQjOVg = "Operation is not supported for read-only collection"
    /**
     * Starts with a comma and a space, so it reads correctly only when appended after another
     * value.
     */
    @JvmField var KzGSa = ", current system uptimeMs = "
    @JvmField var SibwVsndS = ""
    @JvmField var TlFTyVxkrA = "icon"
    @JvmField var WfRZgasZJiEXG = ", id:"
    /**
     * Contains one %s placeholder, so String.format needs at least one argument: a missing one
     * throws and extra ones are ignored.
     */
    @JvmField var WlBKbcfCF = "%s: The Map Style does not have any FeatureLayers configured for data-driven styling."
    @JvmField var XIRovc = "Checking account type status for ad personalization signals"
    @JvmField var YYfkxtCg = ", circles="
    @JvmField var ZaIMkCjn = "entry"
    @JvmField var ZbJxjgIQI = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var cATxMkwukL = "backoff_delay_duration"
    @JvmField var cNeMFksSEVr = "SHA256"
    @JvmField var eqC = "Name is required and can't be null. Type"
    @JvmField var fXmYVZNauUM = ""
    /**
     * The escapes store a literal double quote and a single backslash among the characters.
     */
    @JvmField var fawgR = " \"<>^`{}|\\?#"
    @JvmField var gQvomzkkQ = "anrError"
    @JvmField var iaRlguFWzEh = "io.intercom.android.sdk.views.compose.TextAttributeCollector (TextAttributeCollector.kt:49)"
    @JvmField var irzlYOoxhgraJOc = ". Make sure to implement onPreferenceDisplayDialog() to handle displaying a custom dialog for this Preference."
    @JvmField var jkAu = "not implemented yet!"
    @JvmField var ljdUxfPDpB = "<this>"
    @JvmField var lsKpoL = "Delay cannot be 0"
    /**
     * Holds the same text as ZbJxjgIQI, but it is a separate field, so reassigning one leaves the
     * other unchanged.
     */
    @JvmField var lxgFMUSaAU = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var mQWAPIqTwMwvhck = "parcel"
    @JvmField var sLMiGFGYTIcVSGA = "Not implemented"
    @JvmField var sjY = "ActivityLeak"
    @JvmField var ujOrXN = "Could not synthesize text, malformed URL"
    @JvmField var wFKkoTRnkidkMsX = "add_contact"
    @JvmField var wTZngwOqGJO = "currentStep"
    /**
     * The backslash turns off string templating, so the value is the two literal characters dollar
     * sign and e.
     */
    @JvmField var waadlPyP = "\$e"
    @JvmField var xVOYgKW = "-"
    @JvmField var yWPw = "OVEN_FRESH"
}
