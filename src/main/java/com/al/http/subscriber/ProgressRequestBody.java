/*
 * Wraps an OkHttp request body so upload progress reaches a ProgressListener. writeTo puts a
 * counting ProgressSink in front of the real sink, and the wrapped body writes through a buffer
 * over it. Each write adds its byte count and may call the listener with the bytes written and the
 * total.
 */
package com.al.http.subscriber;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import callback.ProgressListener;

public class ProgressRequestBody extends RequestBody {

    //实际的待包装请求体
    protected RequestBody delegate;
    //写入
    protected ProgressSink sink;
    protected String tag;
    protected ProgressListener listener;

    public ProgressRequestBody(String tag, RequestBody requestBody, ProgressListener listener) {
        this.tag = tag;
        delegate = requestBody;
        this.listener = listener;
    }

    /**
     * An IOException from the wrapped body becomes -1, OkHttp's value for an unknown length.
     */
    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        this.sink = new ProgressSink(sink);
        BufferedSink bufferedSink = Okio.buffer(this.sink);
        delegate.writeTo(bufferedSink);
        // The flush pushes the last buffered bytes through ProgressSink so the final count is
        // reported.
        bufferedSink.flush();
    }

    protected final class ProgressSink extends ForwardingSink {

        // 当前写入字节数
        private long bytesWritten = 0L;
        // 总字节长度，避免多次调用contentLength()方法
        private long totalLength = 0L;
        private long lastUpdateTime;

        public ProgressSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The length is cached once it is positive. While it is -1, it is queried again on
            // every write.
            if (totalLength <= 0) {
                totalLength = contentLength();
            }
            bytesWritten += byteCount;
            // lastUpdateTime starts at 0, so the first write always reports. Later writes report
            // at most every 100 ms, except the one that reaches the total.
            if (System.currentTimeMillis() - lastUpdateTime >= 100
                    || bytesWritten == totalLength) {
                lastUpdateTime = System.currentTimeMillis();
                listener.onProgress(bytesWritten, totalLength);
            }
        }
    }
}
