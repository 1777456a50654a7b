/*
 * Wraps a player view so that a shared host interface can ask it for recorded days, record lists
 * and playback. Each query branches on isLanCamera(). LAN devices are searched through
 * RecordFileQuery with the parent's mLoginHandler. Other devices are asked over HTTP: each call
 * builds a Retrofit client and posts Gson-encoded JSON that carries the cloud access token,
 * deviceCode and the channel index. Results come back as RxJava Singles observed on the Android
 * main thread. Records from queryRecords are later passed to startPlayback, and
 * registerPlaybackListener rebuilds the same record shape when playback finishes.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.google.gson.Gson;
import com.solvebex.common.bean.CameraInfo;
import com.solvebex.lcc.bean.CommonCameraRecord;
import com.solvebex.lcc.bean.LcCameraRecord;
import com.solvebex.lcc.util.CameraPlaybackSource;
import com.solvebex.lcc.util.VideoPlayerHost;
import com.solvebex.librarylcplayer.entity.LcHistoryBean;
import com.solvebex.librarylcplayer.entity.QueryLocalRecordBitmap;
import com.solvebex.librarylcplayer.entity.QueryLocalRecordBitmapResp;
import com.solvebex.librarylcplayer.entity.QueryLocalRecords;
import com.solvebex.librarylcplayer.entity.QueryLocalRecordsNum;
import com.solvebex.librarylcplayer.entity.QueryLocalRecordsNumResp;
import com.solvebex.librarylcplayer.entity.QueryLocalRecordsResp;
import com.solvebex.librarylcplayer.entity.SystemBean;
import com.solvebex.librarylcplayer.view.DahuaPlayerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.videosdk.DateUtils;
import app.videosdk.RecordFileQuery;
import app.videosdk.CloudSdkManager;

import retrofit2.Retrofit;

import http.HttpClientProvider;

import api.BindDeviceApi;

/**
 * Adapts DahuaPlayerView to VideoPlayerHost and CameraPlaybackSource. LAN cameras are queried
 * through RecordFileQuery with mLoginHandler, and all other cameras through the HTTP open API. The
 * startNum and endNum fields hold the paging state of the latest queryRecords count response, so
 * every call shares them, while each call keeps its own record count.
 */
public class AdaptableDahuaPlayerView extends DahuaPlayerView implements VideoPlayerHost, CameraPlaybackSource {
    private int startNum = 0;
    private int endNum = 0;
    private int total;

    public AdaptableDahuaPlayerView(Context context) {
        super(context);
    }

    public AdaptableDahuaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptableDahuaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the inclusive end of a page that starts at start and holds at most 30 records, capped
     * at total. With total 75, start=1 gives 30, start=31 gives 60 and start=61 gives 75, because
     * 75-61=14 is not above 29.
     */
    private int queryRange(int start, int total) {
        if (total - start > 29) {
            return start + 29;
        } else {
            return total;
        }
    }

    /**
     * Returns the number of days in the given month, with month zero-based as in Calendar. It
     * moves to day 1 and rolls the day field back by one; roll wraps within the month without
     * changing MONTH or YEAR, so month 0 gives 31 and any 30-day month gives 30.
     */
    public int getCurrentMonthDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    @Override
    public void onPlayerVisibleChange(boolean visible, boolean restoreState) {
        if (visible) {
            if (restoreState) {
                resumePlay();
            }
        } else {
            pausePlay();
            stopTalk();
        }
    }

    @Override
    public void onReleasePlayer() {
        release();
    }

    @Override
    public Single<Set<Calendar>> queryRecordedDates(int year, int month) {
        return Single.<Set<Calendar>>create(emitter -> {
            // The LAN path makes one hasRecordFiles call per day of the month, run on the io
            // scheduler rather than the main thread.
            if (isLanCamera()) {
                Observable.create(new ObservableOnSubscribe() {
                    @Override
                    public void subscribe(ObservableEmitter obEmitter) {
                        Set<Calendar> result = new HashSet<>();
                        int maxDate = getCurrentMonthDay(year, month);
                        if (maxDate > 0) {
                            // i runs from 0 to maxDate-1 and i+1 is the day of month; with maxDate
                            // 30, days 1 through 30 are checked, each from 00:00:00 to 23:59:59.
                            for (int i = 0; i < maxDate; i++) {
                                Calendar start = Calendar.getInstance();
                                start.set(year, month, i + 1, 0, 0, 0);

                                Calendar end = Calendar.getInstance();
                                end.set(year, month, i + 1, 23, 59, 59);

                                Log.e("huang", "历史记录mLoginHandler====" + mLoginHandler);
                                // Only the start Calendar is kept, so each entry marks a whole day
                                // rather than a time span.
                                if (RecordFileQuery.hasRecordFiles(mLoginHandler, start, end)) {
                                    result.add(start);
                                }
                            }

                            // The set is emitted only when at least one day matched; when no day
                            // matched, neither onNext nor onComplete is called from here.
                            if (result.size() > 0) {
                                obEmitter.onNext(result);
                                obEmitter.onComplete();
                            }
                        }

                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Observable carries Object, so the cast restores the Set emitted
                        // above, and this first value completes the Single.
                        Set<Calendar> calendars = (Set<Calendar>) o;
                        emitter.onSuccess(calendars);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("huang", "onError:" + e.getLocalizedMessage());
                        // Errors thrown inside the day loop, including those from RecordFileQuery,
                        // reach the Single as errors.
                        emitter.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("huang", "onComplete:");

                    }
                });


            } else {
                // The remote path builds a Retrofit client on each call, using the shared OkHttp
                // client, a Gson converter and the RxJava2 call adapter, so BindDeviceApi calls
                // come back as Observables.
                Retrofit retrofit = new Retrofit.Builder()
                        .client(HttpClientProvider.getInstance().getClient())
                        .baseUrl("https://openapi.lorreno.cn/openapi/")
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                        .build();
                QueryLocalRecordBitmap.ParamsBean paramsBean = new QueryLocalRecordBitmap.ParamsBean();
                paramsBean.setToken(CloudSdkManager.getInstance().getAccessToken());
                paramsBean.setDeviceId(deviceCode);
                paramsBean.setChannelId(index + "");
                paramsBean.setYear(year);
                // The request takes a 1-based month, so Calendar's zero-based month is shifted by
                // one: month 0 is sent as 1.
                paramsBean.setMonth(month + 1);

                SystemBean systemBean = new SystemBean();
                QueryLocalRecordBitmap queryLocalRecordBitmap = new QueryLocalRecordBitmap();
                queryLocalRecordBitmap.setSystem(systemBean);
                queryLocalRecordBitmap.setParams(paramsBean);

                Gson gson = new Gson();
                String postBody = gson.toJson(queryLocalRecordBitmap);

                // The body is the Gson serialisation of the request beans, sent as UTF-8 JSON.
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), postBody);

                retrofit.create(BindDeviceApi.class)
                        .queryLocalRecordBitmap(body)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<QueryLocalRecordBitmapResp>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                emitter.setDisposable(d);
                            }

                            @Override
                            public void onNext(QueryLocalRecordBitmapResp queryRecordBitmapResp) {
                                // Only result code "0" counts as success; any other code leads to
                                // no emission from this observer.
                                if ("0".equals(queryRecordBitmapResp.getResult().getCode())) {
                                    // The bitmap has one character per day: position i stands for
                                    // day i+1, and '1' means that day has recordings. For "0110",
                                    // days 2 and 3 are returned.
                                    String bitmap = queryRecordBitmapResp.getResult().getData().getBitmap();
                                    if (bitmap.isEmpty() || bitmap.length() <= 0)
                                        return;
                                    Set<Calendar> data = new HashSet<>();
                                    for (int i = 0; i < bitmap.length(); i++) {
                                        if (bitmap.charAt(i) == '1') {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.set(year, month, i + 1, 0, 0, 0);
                                            data.add(calendar);
                                        }
                                    }
                                    // As on the LAN path, an empty set is not emitted.
                                    if (data.size() > 0) {
                                        emitter.onSuccess(data);
                                    }

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                emitter.onError(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }


    @Override
    public Single<List<CommonCameraRecord>> queryRecords(long start, long end) {
        return Single.<List<CommonCameraRecord>>create(emitter -> {
            List<CommonCameraRecord> cameraRecords = new ArrayList<>();
            if (isLanCamera()) {
                // The LAN search runs inline on the Single's io thread. A null or empty result
                // gives an empty list.
                List<LcHistoryBean> hisData = RecordFileQuery.queryRecordFiles(mLoginHandler, start, end);
                if (hisData != null && hisData.size() > 0) {
                    for (LcHistoryBean record : hisData) {
                        // Play and record times are both set to the file's own span, so a LAN
                        // record plays from its beginning.
                        CommonCameraRecord item = new LcCameraRecord(record.getStartTime(), record.getEndTime());
                        item.setPlayStartTime(record.getStartTime());
                        item.setPlayEndTime(record.getEndTime());
                        item.setRecordStartTime(record.getStartTime());
                        item.setRecordEndTime(record.getEndTime());
                        cameraRecords.add(item);
                    }
                }
                emitter.onSuccess(cameraRecords);
            } else {
                // The remote API takes formatted time strings, not milliseconds. The same
                // conversion is repeated for the paged requests below.
                String begin = DateUtils.formatTime(start);
                String finish = DateUtils.formatTime(end);

                Retrofit retrofit = new Retrofit.Builder()
                        .client(HttpClientProvider.getInstance().getClient())
                        .baseUrl("https://openapi.lorreno.cn/openapi/")
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                        .build();

                // The first request asks only for the number of matching records. The records
                // themselves are then fetched in pages whose bounds come from queryRange.
                QueryLocalRecordsNum.ParamsBean paramsBean = new QueryLocalRecordsNum.ParamsBean();
                paramsBean.setToken(CloudSdkManager.getInstance().getAccessToken());
                paramsBean.setDeviceId(deviceCode);
                paramsBean.setChannelId(index + "");
                paramsBean.setBeginTime(begin);
                paramsBean.setEndTime(finish);
                paramsBean.setType("All");

                SystemBean systemBean = new SystemBean();
                QueryLocalRecordsNum QueryLocalRecords = new QueryLocalRecordsNum();
                QueryLocalRecords.setSystem(systemBean);
                QueryLocalRecords.setParams(paramsBean);

                Gson gson = new Gson();
                String postBody = gson.toJson(QueryLocalRecords);

                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), postBody);


                retrofit.create(BindDeviceApi.class)
                        .queryLocalRecordsNum(body)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<QueryLocalRecordsNumResp>() {
                            // This counter shadows the view's total field. onComplete below reads
                            // it to decide whether this observer must emit the empty list itself.
                            private int total;

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(QueryLocalRecordsNumResp queryLocalRecordsResp) {
                                // A code of "0" with a positive record count starts the paged
                                // fetch. Every other outcome emits the list, which is still empty
                                // at this point.
                                if ("0".equals(queryLocalRecordsResp.getResult().getCode())) {
                                    total = 0;
                                    if (queryLocalRecordsResp.getResult() != null && queryLocalRecordsResp.getResult().getData() != null && queryLocalRecordsResp.getResult().getData().getRecordNum() > 0) {
                                        total = queryLocalRecordsResp.getResult().getData().getRecordNum();
                                        if (total > 0) {
                                            String begin = DateUtils.formatTime(start);
                                            String finish = DateUtils.formatTime(end);

                                            List<Observable<QueryLocalRecordsResp>> observables = new ArrayList<>();
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .client(HttpClientProvider.getInstance().getClient())
                                                    .baseUrl("https://openapi.lorreno.cn/openapi/")
                                                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                                                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                                                    .build();
                                            // Both counters are fields shared by all calls, so
                                            // they are reset before each paging loop. Trace with
                                            // total 75: pages 1-30, 31-60 and 61-75 are queued;
                                            // the next pass sets startNum to 76, fails the inner
                                            // check and ends the loop. With total 30, one page,
                                            // 1-30, is queued.
                                            startNum = 0;
                                            endNum = 0;
                                            if (total > 0) {
                                                while (startNum <= total) {
                                                    startNum = endNum + 1;
                                                    endNum = queryRange(startNum, total);
                                                    if (startNum <= total) {
                                                        QueryLocalRecords.ParamsBean paramsBean = new QueryLocalRecords.ParamsBean();
                                                        paramsBean.setToken(CloudSdkManager.getInstance().getAccessToken());
                                                        paramsBean.setDeviceId(deviceCode);
                                                        paramsBean.setChannelId(index + "");
                                                        paramsBean.setBeginTime(begin);
                                                        paramsBean.setEndTime(finish);
                                                        paramsBean.setType("All");
                                                        // The range is sent as "start-end", 1-based and
                                                        // inclusive, for example "31-60".
                                                        paramsBean.setQueryRange(startNum + "-" + endNum);

                                                        SystemBean systemBean = new SystemBean();
                                                        QueryLocalRecords QueryLocalRecords = new QueryLocalRecords();
                                                        QueryLocalRecords.setSystem(systemBean);
                                                        QueryLocalRecords.setParams(paramsBean);

                                                        Gson gson = new Gson();
                                                        String postBody = gson.toJson(QueryLocalRecords);

                                                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), postBody);
                                                        // Only the Observable is created here. The request
                                                        // is sent when merge subscribes to it below.
                                                        observables.add(retrofit.create(BindDeviceApi.class).queryLocalRecords(body));
                                                    }

                                                }
                                            }


                                            if (observables.size() > 0) {
                                                // 使用 merge，多个网络请求，并行执行回应后，每一个请求结果分开接受。
                                                Observable.merge(observables)
                                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                        .subscribe(new Observer<QueryLocalRecordsResp>() {

                                                            @Override
                                                            public void onSubscribe(Disposable d) {

                                                            }

                                                            @Override
                                                            public void onNext(QueryLocalRecordsResp queryLocalRecordsResp) {
                                                                // Records from all pages are appended to the same
                                                                // list in the order the pages answer, so the list is
                                                                // not sorted by time here.
                                                                if ("0".equals(queryLocalRecordsResp.getResult().getCode())) {
                                                                    if (queryLocalRecordsResp.getResult().getData() != null && queryLocalRecordsResp.getResult().getData().getRecords() != null &&
                                                                            queryLocalRecordsResp.getResult().getData().getRecords().size() > 0) {
                                                                        //获取录像list
                                                                        for (QueryLocalRecordsResp.ResultBean.DataBean.RecordsBean record : queryLocalRecordsResp.getResult().getData().getRecords()) {
                                                                            long start = 0;
                                                                            // Begin and end times arrive as "yyyy-MM-dd
                                                                            // HH:mm:ss" strings. DateUtils turns them into a
                                                                            // millisecond string, which is then parsed to a
                                                                            // long.
                                                                            start = Long.parseLong(DateUtils.parseTimeToMillis(record.getBeginTime(), "yyyy-MM-dd HH:mm:ss"));
                                                                            long end = 0;
                                                                            end = Long.parseLong(DateUtils.parseTimeToMillis(record.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
                                                                            LcCameraRecord item = new LcCameraRecord(start, end);
                                                                            item.setRecordStartTime(start);
                                                                            item.setRecordEndTime(end);
                                                                            // Channel, file length, type and record id are kept
                                                                            // so that startPlayback can rebuild the history
                                                                            // request for this file.
                                                                            item.setChannelID(record.getChannelID());
                                                                            item.setFileLength(record.getFileLength());
                                                                            item.setType(record.getType());
                                                                            item.setRecordId(record.getRecordId());
                                                                            cameraRecords.add(item);
                                                                        }
                                                                    }

                                                                } else {
                                                                    // A page with a non-zero code ends the wait early
                                                                    // with the records gathered so far.
                                                                    emitter.onSuccess(cameraRecords);
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                // A failed page still yields a success carrying the
                                                                // records gathered so far.
                                                                emitter.onSuccess(cameraRecords);
                                                            }

                                                            @Override
                                                            public void onComplete() {
                                                                // Normal end: every page has answered, so the
                                                                // complete list is emitted.
                                                                emitter.onSuccess(cameraRecords);
                                                            }
                                                        });
                                            } else {
                                                emitter.onSuccess(cameraRecords);
                                            }
                                        }
                                    } else {
                                        emitter.onSuccess(cameraRecords);
                                    }

                                } else {
                                    emitter.onSuccess(cameraRecords);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed count request is reported as an empty result, not as an
                                // error.
                                emitter.onSuccess(cameraRecords);
                            }

                            @Override
                            public void onComplete() {
                                // When the count was positive, emission is left to the paged
                                // requests; emitting here would deliver the list before any page
                                // had arrived.
                                if (total <= 0) {
                                    emitter.onSuccess(cameraRecords);
                                }
                            }
                        });

            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void registerPlaybackListener(PlaybackListener listener) {
        setOnPlayTimeListener(new OnPlayTimeListener() {
            @Override
            public void onFinish(LcHistoryBean bean) {
                if (isLanCamera()) {
                    CommonCameraRecord record = new LcCameraRecord(bean.getStartTime(), bean.getEndTime());
                    record.setRecordStartTime(bean.getStartTime());
                    record.setRecordEndTime(bean.getEndTime());
                    record.setPlayStartTime(bean.getStartTime());
                    record.setPlayEndTime(bean.getEndTime());
                    listener.onPlayFinish(record);
                } else {
                    LcCameraRecord record = new LcCameraRecord(bean.getStartTime(), bean.getEndTime());
                    record.setRecordStartTime(bean.getStartTime());
                    record.setRecordEndTime(bean.getEndTime());
                    record.setRecordId(bean.getRecordID());
                    record.setFileLength(bean.getFileLength());
                    record.setChannelID(bean.getChannelID());
                    record.setType(bean.getType());
                    listener.onPlayFinish(record);
                }

            }

            @Override
            public void onPlayTime(long timeStamp) {
                Calendar c = Calendar.getInstance();
                // The play position arrives as epoch milliseconds and is passed on as a Calendar.
                c.setTimeInMillis(timeStamp);
                listener.onPlaying(c);
            }

            @Override
            public void onStartPlay() {
                listener.onStartPlay();
            }
        });
    }

    /**
     * Writes this view's token into the item's play token, then playToken; when both are
     * non-empty, playToken wins because it is written last. Both fields must be non-null, because
     * isEmpty is called on them.
     */
    public void setCameraItem(CameraInfo item) {
        if (!token.isEmpty()) {
            item.setPlayToken(token);
        }
        if (!playToken.isEmpty()) {
            item.setPlayToken(playToken);
        }
    }

    @Override
    public void startPlayback(CommonCameraRecord record) {
        if (!isLanCamera()) {
            if (record instanceof LcCameraRecord) {
                LcCameraRecord adaptableDahuaRecord = (LcCameraRecord) record;
                LcHistoryBean bean = new LcHistoryBean();
                bean.setToken(token);
                bean.setDeviceCode(deviceCode);
                bean.setIndex(index);
                bean.setEncryptKey(encryptKey);
                bean.setPlayToken(playToken);
                bean.setRecordID(adaptableDahuaRecord.getRecordId());
                bean.setStartTime(adaptableDahuaRecord.getRecordStartTime());
                bean.setEndTime(adaptableDahuaRecord.getRecordEndTime());

                bean.setRecordId(adaptableDahuaRecord.getRecordId());
                bean.setFileLength(adaptableDahuaRecord.getFileLength());
                bean.setChannelID(adaptableDahuaRecord.getChannelID());
                bean.setType(adaptableDahuaRecord.getType());
                bean.setTitle(title);

                // History data is set before playHistory, and playHistory is given
                // getPlayStartTime as the position to start from, which can lie inside the
                // record's span.
                initHistoryCameraData(bean);
                playHistory(adaptableDahuaRecord.getPlayStartTime());
            }
        }
    }
}
