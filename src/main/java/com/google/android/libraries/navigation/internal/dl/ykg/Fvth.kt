/*
 * Holds a flat table of string values as mutable static fields, with no methods or logic of its
 * own, so other code reads or overwrites them directly.
 */
package com.google.android.libraries.navigation.internal.dl.ykg

object Fvth {
    @JvmField var AwtINWqcBgG: String = ""
    @JvmField var BHofMpjnn: String = "TwoTone.PanoramaHorizontal"
    @JvmField var CKgq: String = "Failed to perform root detection checks"
    @JvmField var CiTvJlLyI: String = "PROVIDER_GOOGLE_WIPEOUT"
    @JvmField var ECdSdFSxqOgBI: String = "BadRequest"
    /**
     * Ends with an equals sign and no closing brace, so by itself the value is only a prefix.
     */
    @JvmField var FCIHdmEEg: String = "SequentialExecutorWorker{state="
    @JvmField var HbvalEjGwBAD: String = "index"
    @JvmField var LtndqIMP: String = "must be a member or an extension function"
    @JvmField var MTcfRNTO: String = "csd-"
    @JvmField var NYAVUdxUWmcK: String = "zzj"
    @JvmField var OCr: String = ""
    @JvmField var OTRmfh: String = "setCreationTime"
    @JvmField var OhHbRy: String = "ON_DEVICE_SMART_REPLY_CLOSE"
    @JvmField var QlDIYKbPbgyVy: String = " mFromLayout="
    @JvmField var Qoyxwmich: String = "}"
    @JvmField var RJSKTbFI: String = "CN"
    @JvmField var RKXGUUqrcha: String = "Rounded.HeatPump"
    @JvmField var RMvxwQKqhbt: String = "measurables"
    @JvmField var SfOVEXWtdliLTeC: String = "UINT64"
    @JvmField var TMBEuqPewnWA: String = "ctx"
    @JvmField var TijzBIJ: String = "getBitDepthChromaMinus8"
    @JvmField var UWwGugwDfdtWKA: String = "MISSING_INSTANCEID_SERVICE"
    @JvmField var VswrNRor: String = "createVideoFormat(...)"
    @JvmField var WBPhJemYyCFQ: String = "AutoMirrored.Outlined.Rtt"
    @JvmField var ZkFxLWiMRfD: String = ""
    @JvmField var aqBivUX: String = "af_sub_siteid"
    /**
     * The value spans two source lines only for layout. It is one literal with no added
     * whitespace.
     */
    @JvmField var ddOigeZMR: String =
        "null cannot be cast to non-null type org.jetbrains.kotlin.types.SimpleType"
    @JvmField var ecjhWNwbQtQcxW: String = ""
    @JvmField var gNDvYXDPQDC: String = "createStatement"
    @JvmField var gyoErHyBduexuX: String = "Filled.Blinds"
    @JvmField var hFRVvinVemk: String = " int arguments ("
    @JvmField var hzTdYvktkkGgNMv: String = "android.media.metadata.TITLE"
    @JvmField var iIVTLiPqjHXXZ: String = ", pathData="
    @JvmField var ihHkgSaoOBN: String = "UNRECOGNIZED"
    @JvmField var ilqvTmHJxD: String = "Null fieldPath"
    @JvmField var lOsjCnWaEZRHo: String = ", "
    @JvmField var mLbxOAEZyROo: String = "url"
    @JvmField var nTbEURTfhkynObc: String = "Outlined.GroupOff"
    /**
     * The %s placeholder means that, used as a format string (for example with String.format),
     * this text takes one argument.
     */
    @JvmField var oyFZLsEBsPalAs: String =
        "%s: The map is initialized without a valid Map ID, that will prevent use of data-driven styling."
    @JvmField var rUKKCFQByYwwb: String = "Only JPEG and YUV_420_888 are supported now"
    @JvmField var rybgxrw: String = "No more than 100 are allowed in a single call."
    @JvmField var slXlezING: String = "TLS_DHE_DSS_WITH_DES_CBC_SHA"
    @JvmField var svceGCaxrcGL: String = "db"
    @JvmField var tkkyPQyq: String = ""
    @JvmField var vGXO: String = "RST_STREAM"
    @JvmField var vvuuD: String =
        "kotlin/reflect/jvm/internal/impl/descriptors/impl/LazySubstitutingClassDescriptor"
    @JvmField var wBsCKgZkSvnZLAk: String = ""
    /**
     * Holds a single line-feed character, not the two-character backslash-n sequence.
     */
    @JvmField var wHRRvrUAhy: String = "\n"
    @JvmField var wHbfQIrhMASm: String = ""
    @JvmField var xgakAWWmFx: String = "AutoMirrored.TwoTone.Redo"
    @JvmField var xlbN: String = "<clinit>"
    @JvmField var yJJrceOEOmzE: String = "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA"
    @JvmField var yOdfaTftL: String = "Rounded.LensBlur"
}
