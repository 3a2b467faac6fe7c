package geo

import com.google.android.gms.maps.model.LatLng
import com.veltavik.kit.entity.Point

/** The map SDK's form of this point. */
fun Point.toLatLng(): LatLng = LatLng(latitude, longitude)
