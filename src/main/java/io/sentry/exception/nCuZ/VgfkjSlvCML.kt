/*
 * Holds a fixed set of string values as mutable static fields of VgfkjSlvCML, with no logic that
 * combines or processes them. Each field is set when the class is first loaded and keeps that
 * value until some caller assigns a new one. Every reader then sees the latest assignment, with no
 * copying or synchronization.
 */
package io.sentry.exception.nCuZ

class VgfkjSlvCML {
    companion object {
        /**
         * These are declared var rather than const val, so values can be replaced at runtime and
         * are not inlined into callers at compile time.
         */
        @JvmField var Aeu = "Q"
        @JvmField var BqLt = "call to 'resume' before 'invoke' with coroutine"
        @JvmField var COyjYvjruBXqCo = "Sound Clip"
        @JvmField var DFWyn = "OnDemandAllocatingPool("
        /**
         * Holds the same text as BqLt but is a separate field, so reassigning one leaves the other
         * unchanged.
         */
        @JvmField var EAev = "call to 'resume' before 'invoke' with coroutine"
        @JvmField var EEIRtaThpvwXfJ = "NON_STABLE_DECLARED"
        @JvmField var EGVPKeOPl = ")"
        @JvmField var GfocpnqMeJfJ = "android.media.metadata.WRITER"
        @JvmField var HHWmTpGIvVrd = "zbg"
        @JvmField var HhBSggOFbPxUP = "c"
        @JvmField var HkneFE = "MddModelManager"
        @JvmField var HsUekGZhcDiua = "US-ASCII"
        @JvmField var IYVCcGxFJVveqZ = ""
        @JvmField var ImOoRkPSSsFWQFv = "zbj"
        @JvmField var Krigi = "l"
        @JvmField var MJZMlwevdSF = "androidx.compose.material3.LeadingIconTab (Tab.kt:167)"
        @JvmField var NTOery = ", chips="
        @JvmField var PqFtd = "Filled.TransferWithinAStation"
        @JvmField var QjzhxPZONg = "Sharp._1k"
        @JvmField var QxROWrcZNS = "date"
        @JvmField var RUIAaCV = "dependsOnTypeParameters"
        @JvmField var RhXTZRKhEk = ""
        @JvmField var SBafGRWxazpQ = "ExoPlayer:MediaCodecQueueingThread:"
        @JvmField var ThsQDtKlVnzsX = "ASUS Tranfsformer Pad TF300T"
        @JvmField var TkHJAGu = ""
        @JvmField var TsJEGBhJPZrXb = "Billing service unavailable on device."
        @JvmField var UKBLBgO = "Filled.Cake"
        @JvmField var UudkdUgxfFUa = ""
        @JvmField var VNLXbTyMfFdn = "request"
        @JvmField var XojWaAXADAl = "context"
        @JvmField var aaKLrtzLZ = "Could not find a match"
        @JvmField var bZuPmM = "conversation"
        @JvmField var cAPpwYlzFnRKe = "Orientation"
        @JvmField var cKrhQOzudanmH = "BUTTON_ID"
        @JvmField var cjwcZKY = "application"
        @JvmField var eGIdNN = "key"
        @JvmField var fPeWkFqlWHEEj = "camerax.core.appConfig.availableCamerasLimiter"
        @JvmField var fayr = ""
        @JvmField var hjDRiHg = "zzg"
        @JvmField var iNhZvflDbIZqcj = "com.veltavik.ui.scanner.LabelScannerFragment.onCreateView.<anonymous> (LabelScannerFragment.kt:138)"
        /**
         * Holds the same text as eGIdNN, and the two fields are likewise independent.
         */
        @JvmField var iTCwrvhQzr = "key"
        @JvmField var kbvQ = "ital"
        @JvmField var lJG = ""
        @JvmField var ozRSCIAHpx = ".pb"
        @JvmField var pCEQb = "Value '{value}' didn't pass validation: "
        @JvmField var pOo = "NEXT_FOCUS_DOWN"
        @JvmField var rbLMoWVstRi = "_se"
        @JvmField var rqycwpbKIr = ""
        @JvmField var rywZbdhUMZu = "landscape"
        @JvmField var sSpWEbsqQTlWSb = "latency"
        @JvmField var tGCOnKCNOCWXrr = "isVisibleIgnoringReceiver"
        @JvmField var xKRqqleOBSishkJ = "message"
        @JvmField var xRacJmCAG = "declaration"
        @JvmField var xkktofKGaLJUG = ""
        @JvmField var xqDedET = "<anonymous parameter 1>"
        @JvmField var yYE = "config"
        /**
         * Field names run in code-point order, so names starting with uppercase letters come
         * before lowercase ones, and this is the last entry.
         */
        @JvmField var zunEvBWqKsiip = "style"
    }
}
