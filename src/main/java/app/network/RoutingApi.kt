package app.network

import app.result.ApiError
import com.veltavik.kit.result.Result as ApiResult
import com.veltavik.api.requests.GeocodeRequest
import com.veltavik.api.requests.NavigationSessionRequest
import com.veltavik.api.requests.OptimizeRequest
import com.veltavik.api.requests.SearchRequest
import com.veltavik.api.responses.GeocodingResultResponse
import com.veltavik.api.responses.SearchResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints for address lookup, route optimization and navigation sessions. Suspend calls
 * return ApiResult so failures arrive as ApiError values.
 */
interface RoutingApi {

  @POST("addresses/geocode")
  suspend fun geocodeAddress(
    @Body request: GeocodeRequest,
  ): ApiResult<GeocodingResultResponse, ApiError>

  /**
   * Not suspending: returns a Call the caller must execute or enqueue, and can cancel, e.g. when a
   * newer query supersedes it.
   */
  @POST("addresses/search")
  fun searchAddresses(
    @Body request: SearchRequest,
  ): Call<SearchResponse>

  /**
   * Optimization results are not in the body; only success or ApiError comes back.
   */
  @POST("users/{userId}/routes/{routeId}/optimize")
  suspend fun optimizeUserRoute(
    @Path("userId") userId: String,
    @Path("routeId") routeId: String,
    @Body request: OptimizeRequest,
  ): ApiResult<Unit, ApiError>

  /**
   * Same body as the user variant, scoped by team instead of user.
   */
  @POST("teams/{teamId}/routes/{routeId}/optimize")
  suspend fun optimizeTeamRoute(
    @Path("teamId") teamId: String,
    @Path("routeId") routeId: String,
    @Body request: OptimizeRequest,
  ): ApiResult<Unit, ApiError>

  @POST("users/{userId}/routes/{routeId}/navigation/session")
  suspend fun startNavigationSession(
    @Path("userId") userId: String,
    @Path("routeId") routeId: String,
    @Body request: NavigationSessionRequest,
  ): ApiResult<Unit, ApiError>
}
