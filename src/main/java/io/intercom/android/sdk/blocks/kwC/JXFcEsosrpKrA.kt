/*
 * Keeps a second group of strings in a singleton object. Each @JvmField var compiles to a public
 * static field that any Kotlin or Java code can overwrite, so none of these values is guaranteed
 * to stay constant at runtime.
 */
package io.intercom.android.sdk.blocks.kwC

object JXFcEsosrpKrA {
    @JvmField var AjgqEr = "androidx.compose.material3.ScaffoldLayout (Scaffold.kt:138)"
    @JvmField var BXYrdStPR = "?"
    @JvmField var BykWUe = "Industrial"
    @JvmField var DEYrvEGwPRheRG = "A100"
    @JvmField var DNqkFKu = ""
    @JvmField var EnZ = "callback"
    @JvmField var EzredxmTXRv = "EARTH_ANDROID_PRIMES"
    @JvmField var FQSYIijtphH = "hz"
    /**
     * Opens with a closing parenthesis and ends with an opening one, so it only makes sense placed
     * between two concatenated values.
     */
    @JvmField var FbEq = ") should match number of columns ("
    /**
     * Ends with a field name and an equals sign, so it is only the first piece of a longer
     * concatenated string.
     */
    @JvmField var HjB = "DestinationRouteUiModel(visible="
    @JvmField var IGpnAX = "DOUB"
    @JvmField var IexPgEcFBYSzIm = "modelLanguage"
    @JvmField var JbS = "Null distanceText"
    @JvmField var JxS = "descriptor"
    @JvmField var OAqnI = "OnRampKeepRight"
    @JvmField var PvHGUl = "Expected override from a base class"
    @JvmField var SIb = "accessTokenAppIdPair"
    @JvmField var SqPoGiUajzlz = "MOBSTORE_TYPE"
    @JvmField var TDmrdDYrRH = ""
    @JvmField var UCvUFlyddiNSBj = "androidx.browser.trusted.displaymode.KEY_ID"
    @JvmField var UQJaQkkTz = "Calling getViewModelStore() before a Fragment reaches onCreate() when using setMaxLifecycle(INITIALIZED) is not supported"
    @JvmField var XQBNWW = "writer"
    @JvmField var ZQoIqLqTVaS = ""
    @JvmField var cmIbpoZBkUeFUdi = "no_context"
    @JvmField var csBJ = "sigma"
    /**
     * Holds the same text as JxS but is a distinct field, so changing one does not change the
     * other.
     */
    @JvmField var dDFpzmspiY = "descriptor"
    @JvmField var dtzgAfmA = ""
    @JvmField var eBDnwCSFzF = "io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogPreview (UploadSizeLimitDialog.kt:58)"
    @JvmField var eXzVF = ", organization=null, installationUuid="
    @JvmField var feOWYJ = "elements"
    @JvmField var fpi = ""
    @JvmField var jXptPBOnbhyF = ","
    @JvmField var kLNaphmYm = "d"
    @JvmField var kODxVWd = "traceId is required"
    @JvmField var lfFKJZgyV = ""
    /**
     * Matches the text of KFzSQjOVg in YWQXmcnHMbZDfA, but the two objects share no storage.
     */
    @JvmField var lqdo = "Operation is not supported for read-only collection"
    @JvmField var nVYUWOQHWaL = "builder"
    @JvmField var nXymOobfd = "GET_NO_CREDENTIALS"
    @JvmField var nYIFXbqv = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var niwImEXSWU = "Filled.Coronavirus"
    @JvmField var nuiFqYfzsJS = "ALIGNED_WEEK_OF_YEAR"
    @JvmField var oMgOeApIxuIhRN = ""
    @JvmField var pUoKZKAO = "F04J"
    @JvmField var plLyznJgGohhEu = "zzk"
    @JvmField var qFMtbssBXXhw = "fb_interior_color"
    /**
     * The %d conversion accepts only integral arguments, so formatting with any other type throws
     * IllegalFormatConversionException.
     */
    @JvmField var qgGjmTiosPacOte = "Unrecognized direction %d"
    @JvmField var qhzpoveakAokXo = ""
    @JvmField var tZLcfmWwyzPa = "__container"
    @JvmField var uAziEwmKBRLGAi = "file"
    /**
     * Begins with a period, then a newline and a run of spaces, so appending it ends a sentence
     * and indents the next line.
     */
    @JvmField var uwSBDOgi = ".\n            "
    @JvmField var vGpHCAFiPke = "gmp_app_id"
    @JvmField var vseRIhUVtHb = "Outbox path is null, the startup crash marker file does not exist"
    @JvmField var xoOznoFb = "RouteDrawerItemAction(label="
    @JvmField var yQbNfPuDap = "CONNECTION_SUSPENDED_DURING_CALL"
}
