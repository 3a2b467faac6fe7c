/*
 * Retrofit interface: jobs are created and deleted under the base URL, while GET and POST go to
 * URLs given per call.
 */
package obvirix

import com.veltavik.importer.convert.ObviRixResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface ObviRixApi {
  @GET
  suspend fun fetchFromUrl(@Url url: String): ObviRixResponse

  @POST
  suspend fun postToUrl(
    @Url url: String,
    @Body body: RequestBody,
  )

  /**
   * Wraps the result in Response, so error statuses don't throw.
   */
  @DELETE("jobs/{jobId}")
  suspend fun deleteJob(@Path("jobId") jobId: String): Response<Unit>

  @POST("jobs")
  suspend fun createJob(
    @Body body: RequestBody,
  ): ObviRixResponse
}
