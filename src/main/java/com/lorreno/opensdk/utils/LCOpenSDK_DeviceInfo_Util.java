/*
 * Builds Device objects from two sources: a play token that is decrypted natively into JSON, and a
 * device-info request sent through LCOpenSDK_Api. PlayTokenToObject decrypts into a fixed buffer
 * and parses the JSON. It copies required and optional fields into the Device and its StreamInfo,
 * and returns null on any failure. getDeviceStatus always returns a Device, empty when the call
 * fails. It reports the outcome through the static mErrorCode, which it resets at the start of
 * every call, so callers read it straight after the call.
 */
package com.lorreno.opensdk.utils;

import android.util.Log;

import com.lorreno.common.log.Logger;
import com.lorreno.opensdk.api.LCOpenSDK_Api;
import com.lorreno.opensdk.media.Device;
import com.lorreno.opensdk.media.DeviceInfo;

import org.json.JSONObject;

import java.net.HttpURLConnection;

public class LCOpenSDK_DeviceInfo_Util
{
    private static final String TAG = "Lcopen_DeviceInfo_Util";
    /**
     * Timeout value handed to LCOpenSDK_Api.request for the device-info call.
     */
    private static final int DMS_TIMEOUT = 60000;


    public static Device PlayTokenToObject(String playToken,String appID,String appSecret)
    {
        Device deviceResponse=new Device();
        // One-element array so the native decrypt can write a length back: it starts as the buffer
        // capacity of 500000, and afterwards the code reads it as the length of the decrypted
        // text.
        int decryptBufSize[]={500000};
        byte[] bufTmp=new byte[decryptBufSize[0]];
        LCOpenSDK_Utils.decryptPlayToken(playToken,playToken.length(),appID,appID.length(),appSecret,appSecret.length(),bufTmp,decryptBufSize);
        try {
            // Any exception from here on, including a length that does not fit the buffer, falls
            // into the catch below and yields null.
            String res = new String(bufTmp, 0, decryptBufSize[0], "utf-8");
            // the decrypted token carries login credentials, so only its size is logged
            Logger.d(TAG, "PlayTokenToObject res length = " + res.length());
            JSONObject response = new JSONObject(res);
            JSONObject deviceBody = response;
            Logger.d(TAG, "deviceBody parsed");

            // streamInfo is required; without it the method returns null before any field is
            // copied.
            if (!deviceBody.has("streamInfo")) {
                return null;
            }
            JSONObject streamInfoBody = deviceBody.getJSONObject("streamInfo");
            Logger.d(TAG, "streamInfoBody parsed");
            // getInt and getString throw when a key is absent, so these five fields are required
            // and a missing one makes the whole method return null.
            deviceResponse.setPlatForm(deviceBody.getInt("platForm"));
            deviceResponse.setDevLoginName(deviceBody.getString("devLoginName"));
            deviceResponse.setDevLoginPassword(deviceBody.getString("devLoginPassword"));
            deviceResponse.setAbility(deviceBody.getString("ability"));
            deviceResponse.setEncryptMode(deviceBody.getInt("encryptMode"));

            // streamPort is read as text and parsed, so a non-numeric value throws
            // NumberFormatException and also ends in null.
            if (deviceBody.has("streamPort"))
            {
                deviceResponse.setStreamPort(Integer.parseInt(deviceBody.getString("streamPort")));
            }
            if (deviceBody.has("deviceCatalog"))
            {
                deviceResponse.setDeviceCatalog(deviceBody.getString("deviceCatalog"));
            }
            if (deviceBody.has("productId"))
            {
                deviceResponse.setProductId(deviceBody.getString("productId"));
            }
            if (deviceBody.has("p2pPort"))
            {
                deviceResponse.setP2pPort(deviceBody.getInt("p2pPort"));
            }
            DeviceInfo.ResponseData.StreamInfo streamInfo = new DeviceInfo.ResponseData.StreamInfo();
            // assistStream is always set to "true", whatever the token holds.
            streamInfo.assistStream = "true";
            streamInfo.videoLimit = streamInfoBody.getInt("videoLimit");
            streamInfo.deviceType = streamInfoBody.getString("deviceType");
            streamInfo.skipAuth = streamInfoBody.getString("skipAuth");
            streamInfo.rtspToken = streamInfoBody.getString("rtspToken");
            streamInfo.timeLimit = streamInfoBody.getBoolean("timeLimit");
            streamInfo.requestType = streamInfoBody.getString("requestType");
            streamInfo.encrypt = streamInfoBody.getString("encrypt");
            streamInfo.type = streamInfoBody.getString("type");
            streamInfo.endTime = streamInfoBody.getString("endTime");
            streamInfo.owner = streamInfoBody.getString("owner");
            streamInfo.duration = streamInfoBody.getString("duration");
            streamInfo.windowNum = streamInfoBody.getString("windowNum");
            streamInfo.recordId = streamInfoBody.getString("recordId");
            streamInfo.startTime = streamInfoBody.getString("startTime");
            streamInfo.ownerType = streamInfoBody.getString("ownerType");
            // channelId must be numeric in the JSON; it is read as an int and then stored as text,
            // e.g. 3 becomes "3".
            streamInfo.channelId = String.valueOf(streamInfoBody.getInt("channelId"));
            streamInfo.streamId = streamInfoBody.getString("streamId");
            streamInfo.streamAddr = streamInfoBody.getString("streamAddr");
            // project is the only optional stream field; when absent it becomes "" rather than
            // failing.
            streamInfo.project = streamInfoBody.has("project") ? streamInfoBody.getString("project") : "";
            deviceResponse.setStreamInfo(streamInfo);
        }
        catch (Exception jsonE){
            jsonE.printStackTrace();
            Log.e(TAG, "PlayTokenToObject JSONException: " + Log.getStackTraceString(jsonE));
            return null;
        }

        return deviceResponse;
    }

    /**
     * Outcome of the most recent getDeviceStatus call: "0" for success, the API return code, the
     * HTTP status as text, or "-1000" when an exception was thrown.
     */
    static String mErrorCode;
    public static Device getDeviceStatus(String token , String deviceId)
    {
        // Reset first so a code from an earlier call is never reported for this one.
        mErrorCode = "0";
        Device deviceResponse = new Device();
        DeviceInfo request=new DeviceInfo();
        request.data.token = token;
        request.data.deviceId = deviceId;
        DeviceInfo.Response response;
        try {
            // A response of another type throws ClassCastException here, which the catch reports
            // as "-1000".
            response=(DeviceInfo.Response) LCOpenSDK_Api.request(request,DMS_TIMEOUT);
            if (response.getCode()== HttpURLConnection.HTTP_OK)
            {
                // With code "0" but no data, the else branch copies "0" into mErrorCode, so
                // callers see success while the Device stays empty.
                if (response.getApiRetCode().equals("0") && response.data != null)
                {
                    // Encryption is flagged only when the ability string contains "HSEncrypt";
                    // otherwise the Device keeps its default.
                    if(response.data != null && response.data.ability.contains("HSEncrypt"))
                    {
                        deviceResponse.setEncrypt(true);
                    }
                    deviceResponse.setEncryptMode(response.data.encryptMode);
                    deviceResponse.setPlatForm(response.data.platForm);
                    deviceResponse.setDevLoginName(response.data.devLoginName);
                    deviceResponse.setDevLoginPassword(response.data.devLoginPassword);
                    deviceResponse.setRtspPort(response.data.rtspPort);
                    deviceResponse.setP2pPort(response.data.p2pPort);
                    deviceResponse.setHttpPort(response.data.httpPort);
                    deviceResponse.setPort(response.data.port);
                    deviceResponse.setAbility(response.data.ability);

                    Logger.d(TAG, "(DeviceEncrypt)Request True, Encrypt ："+deviceResponse.isEncrypt()+", Mode : "+response.data.encryptMode);
                }
                else
                {
                    Logger.w(TAG, "(DeviceEncrypt)Business Code : " + response.getApiRetCode() +", Msg ："+ response.getApiRetMsg() + ", ！NO_Encrypt！");
                    mErrorCode = response.getApiRetCode();
                }
            }
            else
            {
                Logger.e(TAG, "(DeviceEncrypt)HTTP Code : " + response.getCode() +", Msg ："+ response.getDesc() + ", ！NO_Encrypt！");
                // The HTTP status is stored as text, e.g. 500 becomes "500".
                mErrorCode = String.valueOf(response.getCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            mErrorCode = "-1000";
            Logger.e(TAG, " mErrorCode : " + mErrorCode + "  getDeviceStatus  Exception  : "+ e.toString());
        }
        // Returned on every path; on failure it is an empty Device, so mErrorCode is the only way
        // to tell the two apart.
        return deviceResponse;
    }
}
