/*
 * Holds a fixed set of text values as mutable fields on one companion object, with no methods or
 * logic of its own. Because each field is @JvmField on a companion, Java callers read it as a
 * public static field of the class with no getter, and Kotlin callers reach it through the class
 * name. Every field is a var, so any code can reassign a value at run time, and all later readers
 * see the new text.
 */
package com.google.android.libraries.navigation.internal.adk.dTc

/**
 * Declared open but has no instance state or members; all the values live in the companion.
 */
open class WpdZGlzwQxcKvn {
    companion object {
        @JvmField var Bdb = "toIndex < fromIndex"
        /**
         * Ends with a colon and a space, so appending a value produces, for example, "size cannot
         * be negative but was: -5".
         */
        @JvmField var cpoBJfNqNfhQn = "size cannot be negative but was: "
        @JvmField var igTIUEjhFkYj = "capacity must be non-negative."
        @JvmField var BHAhrCelFHoDbn = ""
        @JvmField var Vmzfo = "Invalid byte order: "
        /**
         * Keeps a trailing space so that text joined after it stays separated from the word.
         */
        @JvmField var HOtiJxVU = "out "
        @JvmField var Lrgbclvk = "Fragment "
        @JvmField var RLByFcgFV = "CAMERAX_SOURCE_ERROR"
        @JvmField var iggJSPWLAPhw = "Component icon was found in renderable component but DirectionsIconManager was not specified."
        @JvmField var QeVCHFh = "call to 'resume' before 'invoke' with coroutine"
        @JvmField var pVR = "No active route"
        @JvmField var ZZAxD = "TANGO_CORE"
        @JvmField var ijjrFeolDEC = "Camera2CaptureRequestBuilder"
        @JvmField var mmwpyEYJ = "PreviewView not attached to CameraController."
        @JvmField var ZCZpVsTvMcnrZe = "tracking_number"
        @JvmField var PNat = ""
        @JvmField var UsNvSuQIf = "context"
        @JvmField var Wid = "properties"
        @JvmField var WjUduorAFNjmv = "breakpoint"
        @JvmField var QlEkGzAo = ""
        @JvmField var qMUs = "c"
        @JvmField var zXvCLGprUu = "activity"
        @JvmField var TlVSddtztSYprn = "measurer"
        /**
         * The backslashes escape the dollar signs, so the stored text is the literal
         * $this$setState and not a string template.
         */
        @JvmField var fPib = "\$this\$setState"
        @JvmField var fTkRELyLBgQ = "YETI_PARTNER_PORTAL"
        @JvmField var BKsRuaOEa = "m"
        @JvmField var ybEwPjWtHJNl = "app_version"
        @JvmField var YNIkKRLuXY = ""
        @JvmField var gQR = "Sharp.ImportContacts"
        @JvmField var znlD = "Invalid google_app_id. Firebase Analytics disabled. See https://goo.gl/NAOOOI. provided id"
        @JvmField var SEPW = "message"
        @JvmField var KnttsaTFmBMHMpN = "[container not found]"
        @JvmField var SwtrBZbWHUYE = "Flash"
        @JvmField var cimLRupJfTyL = "<"
        @JvmField var mysSVGsGY = "chips"
        @JvmField var JqkhJssoNrBEp = ", ctts invalid"
        @JvmField var wMRJBmsokIV = "TRAFFIC_REPORT"
        @JvmField var KkR = "Filled.Hail"
        @JvmField var cFtRWJyMZ = "=>"
        @JvmField var YtRarsSAcooL = "Rounded.MediaBluetoothOff"
        @JvmField var dbdxeYVKPlO = "zbe"
        @JvmField var WJjiwCWGSX = "delegate"
        @JvmField var gnQGwvFyjaE = "Failed to initialize cache indices: "
        @JvmField var fQk = "Filled.Fitbit"
        @JvmField var YNReyHCliomMnRu = "type.googleapis.com/google.crypto.tink.AesGcmKey"
        @JvmField var EHhBJwmNBHvQmpN = "androidx.compose.foundation.contextmenu.ContextMenuColumn (ContextMenuUi.android.kt:144)"
        /**
         * Holds the same text as YxiJubwFgTQZ, but the two are separate fields, so reassigning one
         * leaves the other unchanged.
         */
        @JvmField var apWQ = "errorCode"
        @JvmField var sloICDnySx = "Outlined.Filter3"
        @JvmField var YxiJubwFgTQZ = "errorCode"
        @JvmField var FetBnVmYIJ = "YOUR_API_KEY"
        @JvmField var xpsaWpWcpO = "bit Luma"
        @JvmField var jABpjHFAWdcypoR = " minZoomLevel"
        @JvmField var sBzQZQp = "plain text"
        @JvmField var kKYEhyOGe = "call sendRequest() first!"
        @JvmField var RpD = "zbh"
        @JvmField var feg = "RUNNING"
        @JvmField var rYgEnONSNHJvFAv = "audio"
        @JvmField var leZIKyJJDNuno = "l"
    }
}
