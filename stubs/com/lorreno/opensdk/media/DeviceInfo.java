// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), class com.lorreno.opensdk.media.DeviceInfo:
// no registry serves it. The SDK's device-info request to the vendor cloud and its response.
package com.lorreno.opensdk.media;

public class DeviceInfo {
    public final RequestData data = new RequestData();

    public static class RequestData {
        public String token;
        public String deviceId;
    }

    public static class ResponseData {
        public String ability;
        public int encryptMode;
        public int platForm;
        public String devLoginName;
        public String devLoginPassword;
        public int rtspPort;
        public int p2pPort;
        public int httpPort;
        public int port;

        /** What a play token says of a stream. */
        public static class StreamInfo {
            public String assistStream;
            public int videoLimit;
            public String deviceType;
            public String skipAuth;
            public String rtspToken;
            public boolean timeLimit;
            public String requestType;
            public String encrypt;
            public String type;
            public String endTime;
            public String owner;
            public String duration;
            public String windowNum;
            public String recordId;
            public String startTime;
            public String ownerType;
            public String channelId;
            public String streamId;
            public String streamAddr;
            public String project;
        }
    }

    public static class Response {
        public ResponseData data;
        private final int code;
        private final String desc;
        private final String apiRetCode;
        private final String apiRetMsg;

        public Response(int code, String desc, String apiRetCode, String apiRetMsg) {
            this.code = code;
            this.desc = desc;
            this.apiRetCode = apiRetCode;
            this.apiRetMsg = apiRetMsg;
        }

        /** The HTTP status. */
        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public String getApiRetCode() {
            return apiRetCode;
        }

        public String getApiRetMsg() {
            return apiRetMsg;
        }
    }
}
