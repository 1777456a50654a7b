/*
 * Streams an OkHttp response body into a file under the storage root and reports progress through
 * an RxJava emitter. subscribe builds the target path and creates missing parent folders, then
 * writeBody copies the body in 4096-byte chunks. It emits progress after each chunk and completes
 * at the end, and any IOException is sent to onError instead.
 */
package com.al.http.subscriber;

import com.al.http.bean.ApiResult;
import com.al.http.bean.DownLoadProgress;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import storage.StorageManager;

public class DownloadSubscriber implements ObservableOnSubscribe<ApiResult<DownLoadProgress>> {

    private ResponseBody body;
    private String fileName;

    public DownloadSubscriber(ResponseBody body, String fileName) {
        this.body = body;
        this.fileName = fileName;
    }


    @Override
    public void  subscribe(ObservableEmitter<ApiResult<DownLoadProgress>> emitter){
        File file = new File(StorageManager.getInstance().getRootPath() + File.separator +  fileName );
        // The parent folder must exist before FileOutputStream opens the file, or opening it
        // throws an IOException.
        File dir = file.getParentFile();
        if (!dir.exists()){
            dir.mkdirs();//创建父目
        }
        writeBody(emitter, file, body);
    }

    private void writeBody(ObservableEmitter<? super ApiResult<DownLoadProgress>> emitter, File file, ResponseBody body) {
        InputStream is = null;
        OutputStream os = null;
        try {
            try {
                byte[] buf = new byte[4096];
                int len = 0;
                // One ApiResult and one progress object are emitted on every chunk and updated in
                // place, so a stored reference keeps changing.
                ApiResult<DownLoadProgress> info = new ApiResult<>();
                DownLoadProgress progress = new DownLoadProgress();
                info.setData(progress);
                is = body.byteStream();
                os = new FileOutputStream(file);
                long sum = 0;
                long totalLength = body.contentLength();
                progress.setTotalSize(totalLength);
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                    sum += len;
                    progress.setDownloadSize(sum);
                    // If contentLength is -1 (unknown), sum never matches it and complete stays
                    // false. A 10000-byte body reads 4096, 4096 and then 1808 bytes, and only the
                    // third read sets complete.
                    if (sum == totalLength) {
                        progress.setComplete(true);
                    }
                    emitter.onNext(info);
                }
                os.flush();
                emitter.onComplete();
            } finally {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
                if (body != null) {
                    body.close();
                }
            }
        } catch (IOException e) {
            emitter.onError(e);
        }
    }



}
