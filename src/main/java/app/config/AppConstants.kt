/*
 * Holds app-wide fixed values: a one-day polling interval, a default place in the vehicle, and
 * parsed links to help, signup, training, store search and policy pages.
 */
package app.config

import android.net.Uri
import com.veltavik.core.entity.PlaceInVehicle
import org.threeten.bp.Duration

object AppConstants {
  /**
   * Duration.ofDays(1) is 24 hours of elapsed time, not a calendar day, so clock shifts do not
   * stretch it.
   */
  val pollInterval = Duration.ofDays(1)
  val defaultPlaceInVehicle = PlaceInVehicle(PlaceInVehicle.X.LEFT, PlaceInVehicle.Y.BACK, PlaceInVehicle.Z.SHELF)

  /**
   * Each Uri is parsed once, when the object is first touched, and shared afterwards.
   */
  val teamsUrl: Uri = Uri.parse(
    "https://routeapp.example/teams?utm_source=TeamsApp"
  )
  val stopSettingsHelpUrl: Uri = Uri.parse(
    "https://help.routeapp.example/en/articles/3290670-understanding-stop-settings"
  )
  val signupUrl: Uri = Uri.parse(
    "https://team.routeapp.example/signup"
  )
  val driverAcademyUrl: Uri = Uri.parse(
    "https://routeapp.example/delivery-driver-training-academy?utm_source=app&utm_medium=menu&utm_campaign=driveracademy&utm_content=getmonthfree"
  )
  val spreadsheetHelpUrl: Uri = Uri.parse(
    "https://help.routeapp.example/en/articles/1412466-importing-spreadsheets-in-routeapp"
  )
  val truckNavigationUrl: Uri = Uri.parse(
    "https://play.google.com/store/search?q=truck%20navigation"
  )
  val mapsTermsUrl: Uri = Uri.parse(
    "https://www.google.com/intl/en/help/terms_maps/"
  )
  val privacyPolicyUrl: Uri = Uri.parse(
    "https://policies.google.com/privacy"
  )
}
