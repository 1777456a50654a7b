/*
 * Declares the Retrofit calls of the app server under two path families: cs/v1 for maintenance and
 * parts, and jse/v1 for the mcuiot pairing. Each call returns an RxJava Observable that emits one
 * ApiResult whose payload is left as a JsonElement, so every caller reads the fields it needs
 * itself. Nothing is sent until the Observable is subscribed.
 */
package api;

import com.al.http.bean.ApiResult;
import com.google.gson.JsonElement;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Parts, maintenance and IoT pairing calls of the app server.
 */
public interface ApiService {

    @POST("cs/v1/maintenance/getEleTotals")
    Observable<ApiResult<JsonElement>> getEleTotals(@Body Map<String, Object> body);

    @POST("cs/v1/maintenance/getElevator")
    Observable<ApiResult<JsonElement>> getElevator(@Body Map<String, Object> body);

    @POST("cs/v1/maintenance/getElevatorPart")
    Observable<ApiResult<JsonElement>> getElevatorPart(@Body Map<String, Object> body);

    @GET("cs/v1/maintenance/getLocation")
    Observable<ApiResult<JsonElement>> getLocation();

    /**
     * RequestBody parameters go out exactly as the caller built them, with the media type the
     * caller chose. The Map bodies in the other calls are serialized by the Retrofit converter
     * instead.
     */
    @POST("cs/v1/maintenance/saveReplace")
    Observable<ApiResult<JsonElement>> saveReplace(@Body RequestBody body);

    @GET("cs/v1/part/queryPartByCode")
    Observable<ApiResult<JsonElement>> queryPartByCode(@Query("code") String code);

    @GET("cs/v1/part/queryPartByCodeAndCloudId")
    Observable<ApiResult<JsonElement>> queryPartByCodeAndCloudId(@Query("code") String code, @Query("cloudId") String cloudId);

    @GET("cs/v1/part/queryPartStatus")
    Observable<ApiResult<JsonElement>> queryPartStatus(@Query("partNo") String partNo, @Query("hardwareId") String hardwareId);

    @POST("cs/v1/part/pairPart")
    Observable<ApiResult<JsonElement>> pairPart(@Body RequestBody body);

    @POST("cs/v1/part/unpairPart")
    Observable<ApiResult<JsonElement>> unpairPart(@Body RequestBody body);

    @POST("cs/v1/part/submitPart")
    Observable<ApiResult<JsonElement>> submitPart(@Body RequestBody body);

    /**
     * Takes String values only, while the body of queryPairedElevator also allows other value
     * types.
     */
    @POST("jse/v1/api/mcuiot/pairElevator")
    Observable<ApiResult<JsonElement>> pairElevator(@Body Map<String, String> body);

    @POST("jse/v1/api/mcuiot/queryPairedElevator")
    Observable<ApiResult<JsonElement>> queryPairedElevator(@Body Map<String, Object> body);

    @POST("jse/v1/api/mcuiot/updatePairedElevator")
    Observable<ApiResult<JsonElement>> updatePairedElevator(@Body Map<String, String> body);
}
