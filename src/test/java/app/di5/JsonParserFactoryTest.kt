/*
 * Checks that the shared Moshi instance from JsonParserFactory writes a GeocodeRequest with its
 * FleetTaskId as a bare string, not a wrapper object, and reads the same id back from that JSON.
 */
package app.di5

import com.veltavik.api.requests.GeocodeRequest
import com.veltavik.core.entity.FleetTaskId
import org.junit.Assert.assertEquals
import org.junit.Test

/** The graph's shared Moshi, which the API clients' requests go through. */
class JsonParserFactoryTest {
  @Test
  fun aGeocodeRequestCarriesItsNavigationTaskIdAsAPlainStringBothWays() {
    val adapter = JsonParserFactory.InstanceHolder.INSTANCE.get().adapter(GeocodeRequest::class.java)

    val json = adapter.toJson(GeocodeRequest(project = "consumer", query = "1 Main St", internalNavigationTaskId = FleetTaskId("task-7")))

    assertEquals("""{"project":"consumer","query":"1 Main St","internalNavigationTaskId":"task-7"}""", json)
    assertEquals(FleetTaskId("task-7"), adapter.fromJson(json)!!.internalNavigationTaskId)
  }
}
