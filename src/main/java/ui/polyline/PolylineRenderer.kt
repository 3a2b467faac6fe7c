/*
 * Draws each PolylineModel on a GoogleMap as two stacked lines forming an outlined stroke. compute
 * converts the model's points to LatLng. create adds both lines and styles them at once through
 * updatePolyline, update restyles an existing pair with new values, and dispose removes both.
 */
package ui.polyline

import android.app.Activity
import android.os.RemoteException
import app.dispatch.DispatcherProvider
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.ui.home.editroute.map.MapEntityPool
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.RuntimeRemoteException
import geo.toLatLng

class PolylineRenderer(
    private val activity: Activity,
    dispatchers: DispatcherProvider
) : MapEntityPool<PolylineModel, List<LatLng>, StrokePolyline>(dispatchers) {

    /**
     * One cap instance is shared by both ends of every line this renderer creates.
     */
    private val roundCap = RoundCap()

    override fun compute(key: PolylineModel) = key.path.map { it.toLatLng() }

    override fun create(
        map: GoogleMap,
        key: PolylineModel,
        computed: List<LatLng>
    ): StrokePolyline {
        // The inner line is 3dp wide, narrower than the 5dp outer line, so about 1dp of the outer
        // color shows on each side.
        val polylineOptionsInner = PolylineOptions()
            .width(3.dpToPx().toFloat())
            .startCap(roundCap)
            .endCap(roundCap)
            .jointType(JointType.ROUND)

        // Remote calls into the map delegate; failures are rethrown unchecked.
        val inner = try {
            map.addPolyline(polylineOptionsInner)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // The outer line is drawn first in z-order and acts as the border beneath the inner line.
        val polylineOptionsOuter = PolylineOptions()
            .width(5.dpToPx().toFloat())
            .startCap(roundCap)
            .endCap(roundCap)
            .jointType(JointType.ROUND)

        val outer = try {
            map.addPolyline(polylineOptionsOuter)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // Styling and points are applied right after creation, so a new pair is never left without
        // color or path.
        return StrokePolyline(inner,  outer).also { updatePolyline(key, computed, it) }
    }

    override fun update(
        key: PolylineModel,
        computed: List<LatLng>,
        entity: StrokePolyline
    ) = updatePolyline(key, computed, entity)

    /**
     * If removing the inner line throws, the outer line is not removed.
     */
    override fun dispose(entity: StrokePolyline) {
        try {
            entity.inner.remove()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            entity.outer.remove()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    fun updatePolyline(
        key: PolylineModel,
        computed: List<LatLng>,
        entity: StrokePolyline
    ) {
        val inner = entity.inner
        try {
            // The extra 0.1 keeps the inner line above its own outer line while staying below the
            // next priority: priority 2 gives inner 2.1 and outer 2.0, both under priority 3.
            inner.zIndex = key.priority + 0.1f
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Colors are resolved against the activity each time a pair is updated.
        val innerColor = key.group.primaryStyle.resolve(activity)
        try {
            inner.color = innerColor
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            // Both lines receive the same computed list, so they always trace the same path.
            inner.points = computed
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        val outer = entity.outer
        try {
            outer.zIndex = key.priority.toFloat()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val outerColor = key.group.secondaryStyle.resolve(activity)
        try {
            outer.color = outerColor
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            outer.points = computed
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
