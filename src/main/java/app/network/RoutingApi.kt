/*
 * Declares the HTTP calls the app makes for addresses, route optimization, navigation sessions,
 * route sharing and user projects. Retrofit fills path segments from the @Path arguments and
 * serializes each @Body request. All but one method suspend and hand back an ApiResult. Address
 * search alone returns a Call that the caller has to run itself.
 */
package app.network

import app.result.ApiError
import com.veltavik.kit.result.Result as ApiResult
import com.veltavik.api.requests.GeocodeRequest
import com.veltavik.api.requests.ImportSharedRouteRequest
import com.veltavik.api.requests.NavigationSessionRequest
import com.veltavik.api.requests.OptimizeRequest
import com.veltavik.api.requests.SearchRequest
import com.veltavik.api.requests.ShareRouteRequest
import com.veltavik.api.responses.GeocodingResultResponse
import com.veltavik.api.responses.ImportSharedRouteResponse
import com.veltavik.api.responses.SearchResponse
import com.veltavik.api.responses.ShareRouteResponse
import com.veltavik.api.responses.UserProjectResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for address lookup, route optimization, navigation sessions, route sharing and
 * importing, and user projects (the API that the API managers call CircuitApi). Suspend calls
 * return ApiResult so failures arrive as ApiError values.
 */
interface RoutingApi {

  @POST("addresses/geocode")
  suspend fun geocodeAddress(
    @Body request: GeocodeRequest,
  ): ApiResult<GeocodingResultResponse, ApiError>

  /**
   * Unlike its neighbours this is not suspending and yields a raw Call, so nothing is sent until
   * the caller executes or enqueues it, and failures come through Call's own result rather than as
   * ApiError.
   */
  @POST("addresses/search")
  fun searchAddresses(
    @Body request: SearchRequest,
  ): Call<SearchResponse>

  /**
   * User and team optimization share the OptimizeRequest body and return Unit on success,
   * differing only in the owner segment of the path.
   */
  @POST("users/{userId}/routes/{routeId}/optimize")
  suspend fun optimizeUserRoute(
    @Path("userId") userId: String,
    @Path("routeId") routeId: String,
    @Body request: OptimizeRequest,
  ): ApiResult<Unit, ApiError>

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

  @POST("users/{uid}/routes/{routeId}/share")
  suspend fun shareRoute(
    @Path("uid") uid: String,
    @Path("routeId") routeId: String,
    @Body shareRouteRequest: ShareRouteRequest,
  ): ApiResult<ShareRouteResponse, ApiError>

  @POST("users/{sourceUid}/routes/{sharedRouteId}/import")
  suspend fun importSharedRoute(
    @Path("sourceUid") sourceUid: String,
    @Path("sharedRouteId") sharedRouteId: String,
    @Body importSharedRouteRequest: ImportSharedRouteRequest,
  ): ApiResult<ImportSharedRouteResponse, ApiError>

  /**
   * The app argument goes out as the app query parameter, appended after the path as ?app=value.
   */
  @GET("users/{userId}/project")
  suspend fun getUserProject(
    @Path("userId") userId: String,
    @Query("app") app: String,
  ): ApiResult<UserProjectResponse, ApiError>
}
