/*
 * Lists the device binding calls. Unlike ApiService, each call returns an Observable of its own
 * response bean, or raw JsonElement, instead of an ApiResult wrapper. The Retrofit instance a
 * caller uses decides which host a call reaches: the jse/v1 paths need the app server base, while
 * the short paths such as bindDevice and queryLocalRecords only fit the camera cloud base. Several
 * names share one endpoint, so changing a path means changing every alias.
 */
package api;

import com.google.gson.JsonElement;
import com.solvebex.librarylcplayer.entity.BindDeviceRes;
import com.solvebex.librarylcplayer.entity.CameraBean;
import com.solvebex.librarylcplayer.entity.CameraListBean;
import com.solvebex.librarylcplayer.entity.DeviceOpenDetailListResp;
import com.solvebex.librarylcplayer.entity.FloorQrCodeBean;
import com.solvebex.librarylcplayer.entity.InmacBean;
import com.solvebex.librarylcplayer.entity.PairBean;
import com.solvebex.librarylcplayer.entity.QrCodeBean;
import com.solvebex.librarylcplayer.entity.QueryLocalRecordBitmapResp;
import com.solvebex.librarylcplayer.entity.QueryLocalRecordsNumResp;
import com.solvebex.librarylcplayer.entity.QueryLocalRecordsResp;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Device binding calls: QR codes, MCIR boxes and cameras on the app server (relative to
 * ServerConfig.getHostUrl/getBaseUrl), and the camera cloud's open API (the methods taking a JSON
 * RequestBody, relative to its "openapi/" base).
 */
public interface BindDeviceApi {

    @GET("jse/v1/api/qrcode/queryBound")
    Observable<QrCodeBean> queryBound(@Query("cci_id") String cciId);

    @POST("jse/v1/api/qrcode/bindQrCode")
    Observable<InmacBean> bindQrCode(@Body Map<String, Object> body);

    @POST("jse/v1/api/qrcode/unbindQrCode")
    Observable<InmacBean> unbindQrCode(@Body Map<String, Object> body);

    @GET("jse/v1/api/qrcode/queryCopQrCode")
    Observable<FloorQrCodeBean> queryCopQrCode(@Query("cop_qr_code") String copQrCode);

    @GET("jse/v1/api/qrcode/queryFloorQrCode")
    Observable<FloorQrCodeBean> queryFloorQrCode(@Query("qr_code") String qrCode);

    /**
     * Overloaded with the RequestBody bindDevice below, and the argument type picks the endpoint:
     * a Map reaches the app server's mcir path and a RequestBody reaches the cloud's bindDevice
     * path.
     */
    @POST("jse/v1/api/mcir/bindDevice")
    Observable<PairBean> bindDevice(@Body Map<String, Object> body);

    @GET("jse/v1/api/mcir/getSimInfo")
    Observable<InmacBean> getSimInfo(@Query("sim_id") String simId);

    @GET("jse/v1/api/mcir/getMacInfo")
    Observable<InmacBean> getMacInfo(@Query("mac_id") String macId);

    @GET("jse/v1/api/mcir/getCopInfo")
    Observable<InmacBean> getCopInfo(@Query("cop") String cop);

    /**
     * bindCamera and addCamera post to the same addCamera path and differ only in name.
     */
    @POST("jse/v1/api/camera/addCamera")
    Observable<InmacBean> bindCamera(@Body Map<String, Object> body);

    @POST("jse/v1/api/camera/addCamera")
    Observable<InmacBean> addCamera(@Body Map<String, Object> body);

    /**
     * cameraId fills the {cameraId} path segment and is URL-encoded by Retrofit. editCamera and
     * updateCamera hit the same endpoint.
     */
    @POST("jse/v1/api/camera/updateCamera/{cameraId}")
    Observable<InmacBean> editCamera(@Body Map<String, Object> body, @Path("cameraId") String cameraId);

    @POST("jse/v1/api/camera/updateCamera/{cameraId}")
    Observable<InmacBean> updateCamera(@Body Map<String, Object> body, @Path("cameraId") String cameraId);

    @GET("jse/v1/api/camera/listCameras")
    Observable<CameraListBean> listCameras(@Query("cci_id") String cciId);

    @GET("jse/v1/api/camera/getCameraBySerial")
    Observable<CameraBean> getCameraBySerial(@Query("serial_number") String serialNumber);

    @GET("jse/v1/api/camera/getCameraListByCop")
    Observable<CameraListBean> getCameraListByCop(@Query("cop") String cop);

    @POST("bindDevice")
    Observable<BindDeviceRes> bindDevice(@Body RequestBody body);

    @POST("deviceOpenDetailList")
    Observable<DeviceOpenDetailListResp> getDeviceListDetail(@Body RequestBody body);

    /**
     * Same endpoint as getDeviceListDetail, but returns the untyped JSON so that fields absent
     * from DeviceOpenDetailListResp can still be read.
     */
    @POST("deviceOpenDetailList")
    Observable<JsonElement> getDeviceListRaw(@Body RequestBody body);

    /**
     * Each local-record query posts to its own path and maps the reply to its own response bean.
     */
    @POST("queryLocalRecords")
    Observable<QueryLocalRecordsResp> queryLocalRecords(@Body RequestBody body);

    @POST("queryLocalRecordsNum")
    Observable<QueryLocalRecordsNumResp> queryLocalRecordsNum(@Body RequestBody body);

    @POST("queryLocalRecordBitmap")
    Observable<QueryLocalRecordBitmapResp> queryLocalRecordBitmap(@Body RequestBody body);
}
