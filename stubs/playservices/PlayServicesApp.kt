// Stand-in for the Google Play services app (package com.google.android.gms), which this host
// lacks: the part of it that the served play-services-location library reaches for the fused
// location provider (FusedLocationProviderClient). The library and the app's code run unchanged.
// Before it binds, the library checks that Play services and the Play Store are installed and
// signed with Play services' certificate; it then binds to the location action in that package
// ([locationIntent]), asks the service broker there for the location service and calls that
// service's binder (IGoogleLocationManagerService). This stand-in is that app: its packages
// ([packages]) and its service ([locationService]), installed on a device by whoever sets the
// device up (a Robolectric test: ShadowPackageManager.installPackage and
// ShadowApplication.setComponentNameAndServiceForBindServiceForIntent). Its answers come from the
// device's location as Android's LocationManager reports it: the current and the last location
// are the newest fix of the enabled providers, and location is available when there is one.
// Location updates, geofences, activity recognition and the rest of Play services are not served.
package playservices

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.SystemClock
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.ICancelToken
import com.google.android.gms.common.internal.IGmsCallbacks
import com.google.android.gms.common.internal.IGmsServiceBroker
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.location.CurrentLocationRequest
import java.util.Base64

object PlayServicesApp {
  const val PACKAGE = "com.google.android.gms"
  private const val STORE = "com.android.vending"

  /** What the location library binds to: this action, in [PACKAGE]. */
  fun locationIntent(): Intent =
    Intent("com.google.android.location.internal.GoogleLocationManagerService.START").setPackage(PACKAGE)

  val LOCATION_COMPONENT = ComponentName(PACKAGE, "com.google.android.location.internal.GoogleLocationManagerService")

  private const val LOCATION_SERVICE = "com.google.android.gms.location.internal.IGoogleLocationManagerService"
  private const val STATUS_CALLBACK = "com.google.android.gms.location.internal.ILocationStatusCallback"
  private const val GMS_CALLBACKS = "com.google.android.gms.common.internal.IGmsCallbacks"

  // The transactions answered: IGoogleLocationManagerService's getLastLocation,
  // getLocationAvailability and getCurrentLocation, ILocationStatusCallback's onLocationStatus and
  // IGmsCallbacks' onPostInitCompleteWithConnectionInfo.
  private const val GET_LAST_LOCATION = 7
  private const val GET_LOCATION_AVAILABILITY = 34
  private const val GET_CURRENT_LOCATION = 87
  private const val ON_LOCATION_STATUS = 1
  private const val ON_POST_INIT_WITH_CONNECTION_INFO = 3

  /** The service's feature that makes the library ask for the current location in one call. */
  private val GET_CURRENT_LOCATION_FEATURE = Feature("get_current_location", 2)

  /** LocationAvailability's status values: below 1000 the location is available. */
  private const val AVAILABLE = 0
  private const val UNAVAILABLE = 1000

  /** The certificate Play services and the Play Store are signed with, which the library checks. */
  private const val CERTIFICATE =
    "MIIEQzCCAyugAwIBAgIJAMLgh0ZkSjCNMA0GCSqGSIb3DQEBBAUAMHQxCzAJBgNVBAYTAlVTMRMwEQYDVQQIEwpDYWxpZm9y" +
    "bmlhMRYwFAYDVQQHEw1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKEwtHb29nbGUgSW5jLjEQMA4GA1UECxMHQW5kcm9pZDEQMA4G" +
    "A1UEAxMHQW5kcm9pZDAeFw0wODA4MjEyMzEzMzRaFw0zNjAxMDcyMzEzMzRaMHQxCzAJBgNVBAYTAlVTMRMwEQYDVQQIEwpD" +
    "YWxpZm9ybmlhMRYwFAYDVQQHEw1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKEwtHb29nbGUgSW5jLjEQMA4GA1UECxMHQW5kcm9p" +
    "ZDEQMA4GA1UEAxMHQW5kcm9pZDCCASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBAKtWLgDYO6IIrgqWbxJOKdoR8qtW" +
    "0I9Y4sypEwPpt1TTcvZApxsdyxMJZ2JORland2qSGT2y5b+3JKkedxiLDmpHpDsz2WCbdxgxRczfey5YZnTJ4VZbH0xqWVW/" +
    "8lGmPav5xVwnIiJS6HXk+BVKZF+JcWjAsb/GEuq/eFdpuzSqeYTcfi6idkyugwfYwXFU1+5fZKUaRKYCwkkFQVfcAs1fXA5V" +
    "+++FGfvjJ/CxURaSxaBvGdGDhfXE28LWuT9ozCl5xw4Yq5OGazvV24mZVSoOO0yZ31j7kYvtwYK6NeADwbSxDdJEqO4k//0z" +
    "OHKrUiGYXtqw/A0LFFtqoZKFjnkCAQOjgdkwgdYwHQYDVR0OBBYEFMd9jMIhF1Ylmn/Tgt9r45jk14alMIGmBgNVHSMEgZ4w" +
    "gZuAFMd9jMIhF1Ylmn/Tgt9r45jk14aloXikdjB0MQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA1UE" +
    "BxMNTW91bnRhaW4gVmlldzEUMBIGA1UEChMLR29vZ2xlIEluYy4xEDAOBgNVBAsTB0FuZHJvaWQxEDAOBgNVBAMTB0FuZHJv" +
    "aWSCCQDC4IdGZEowjTAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBAUAA4IBAQBt0lLO74UwLDYKqs6Tm8/yzKkEu116FmH4" +
    "rkaymUIE0P9KaMftGlMexFlaYjzmB2OxZyl6euNXEsQH8gjwyxCUKRJNexBiGcCEyj6z+a1fuHHvkiaai+KL8W1EyNmgjmyy" +
    "8AW7P+LLlkR+ho5zEHatRbM/YAnqGcFh5iZBqpknHf1SKMXFh4dd239FJ1jWYfbMDMy3NS5CTMQ2XFI1MvcyUTdZPErjQfTb" +
    "Qe3aDQsQcafEQPD+nqActifKZ0Np0IS9L9kR/wbNvyz6ENwPiTrjV2KRkEjH78ZMcUQXg0L3BYHJ3lc69Vs5Ddf9uUGGMYld" +
    "X3WfMBEmh/9iFBDAaTCK"

  /** Play services and the Play Store, at the version the library is built for. */
  @Suppress("DEPRECATION")
  fun packages(): List<PackageInfo> = listOf(PACKAGE, STORE).map { name ->
    PackageInfo().apply {
      packageName = name
      versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
      signatures = arrayOf(Signature(Base64.getDecoder().decode(CERTIFICATE)))
      applicationInfo = ApplicationInfo().apply {
        packageName = name
        enabled = true
      }
    }
  }

  /** The location service's binder: the service broker that hands the library the location service. */
  fun locationService(context: Context): IBinder = Broker(context.applicationContext)

  private class Broker(context: Context) : IGmsServiceBroker.Stub() {
    private val service = LocationService(context)

    // Every request gets the location service, whatever service it names, and nothing in the
    // request is read, while the real broker hands each Play services API its own service.
    override fun getService(callbacks: IGmsCallbacks, request: GetServiceRequest?) {
      // Connected, with the service's features (ConnectionInfo, field 2).
      val data = Parcel.obtain()
      val reply = Parcel.obtain()
      try {
        data.writeInterfaceToken(GMS_CALLBACKS)
        data.writeInt(ConnectionResult.SUCCESS)
        data.writeStrongBinder(service)
        data.writeInt(1)
        val header = SafeParcelWriter.beginObjectHeader(data)
        SafeParcelWriter.writeTypedArray(data, 2, arrayOf(GET_CURRENT_LOCATION_FEATURE), 0, false)
        SafeParcelWriter.finishObjectHeader(data, header)
        callbacks.asBinder().transact(ON_POST_INIT_WITH_CONNECTION_INFO, data, reply, 0)
        reply.readException()
      } finally {
        data.recycle()
        reply.recycle()
      }
    }
  }

  private class LocationService(private val context: Context) : Binder() {
    init {
      attachInterface(null, LOCATION_SERVICE)
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
      when (code) {
        GET_LAST_LOCATION -> {
          data.enforceInterface(LOCATION_SERVICE)
          reply!!.writeNoException()
          reply.writeLocation(fix())
        }
        GET_LOCATION_AVAILABILITY -> {
          data.enforceInterface(LOCATION_SERVICE)
          reply!!.writeNoException()
          reply.writeAvailability(fix() != null)
        }
        GET_CURRENT_LOCATION -> {
          data.enforceInterface(LOCATION_SERVICE)
          // The request's priority, maximum age and duration are read past and ignored: Play
          // services may compute a fresh fix within those limits, while this answers at once with
          // the newest cached fix, or null.
          if (data.readInt() != 0) CurrentLocationRequest.CREATOR.createFromParcel(data)
          val callback = data.readStrongBinder()
          // The answer is at hand: there is nothing left to cancel.
          reply!!.writeNoException()
          reply.writeStrongBinder(object : ICancelToken.Stub() {
            override fun cancel() = Unit
          })
          report(callback, fix())
        }
        else -> return super.onTransact(code, data, reply, flags)
      }
      return true
    }

    /**
     * The newest fix of the enabled providers, while this app is on the device: a host that clears
     * its device between runs leaves the library bound to it.
     */
    private fun fix(): Location? {
      try {
        context.packageManager.getPackageInfo(PACKAGE, 0)
      } catch (e: PackageManager.NameNotFoundException) {
        return null
      }
      val manager = context.getSystemService(LocationManager::class.java)!!
      return try {
        // Fixes come only from LocationManager's last known locations, with none of Play services'
        // fusing of providers, and the newest by elapsed realtime wins, e.g. a GPS fix at 5 s
        // beats a network fix at 3 s.
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.elapsedRealtimeNanos }
      } catch (e: SecurityException) {
        null
      }
    }

    private fun report(callback: IBinder, location: Location?) {
      val data = Parcel.obtain()
      try {
        data.writeInterfaceToken(STATUS_CALLBACK)
        data.writeInt(1)
        Status.RESULT_SUCCESS.writeToParcel(data, 0)
        data.writeLocation(location)
        callback.transact(ON_LOCATION_STATUS, data, null, IBinder.FLAG_ONEWAY)
      } finally {
        data.recycle()
      }
    }
  }

  private fun Parcel.writeLocation(location: Location?) {
    if (location == null) {
      writeInt(0)
    } else {
      writeInt(1)
      location.writeToParcel(this, 0)
    }
  }

  /** A LocationAvailability: its cell, wifi and location statuses (fields 1, 2 and 4) and its time (3). */
  private fun Parcel.writeAvailability(available: Boolean) {
    // Cell, wifi and location status all get the same value, from whether any fix exists at all,
    // where Play services sets each from its own source.
    val status = if (available) AVAILABLE else UNAVAILABLE
    writeInt(1)
    val header = SafeParcelWriter.beginObjectHeader(this)
    SafeParcelWriter.writeInt(this, 1, status)
    SafeParcelWriter.writeInt(this, 2, status)
    SafeParcelWriter.writeLong(this, 3, SystemClock.elapsedRealtimeNanos())
    SafeParcelWriter.writeInt(this, 4, status)
    SafeParcelWriter.finishObjectHeader(this, header)
  }
}
