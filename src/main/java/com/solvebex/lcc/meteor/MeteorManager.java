/*
 * Bridges a Meteor DDP connection to the app's elevator screens. It subscribes to one collection
 * per elevator, turns pushed documents into TypeListBean objects tagged with the elevator ID and
 * numeric type codes, and hands them to the registered DataListener objects. init(), which builds
 * the client and the type table, must run before connect(), which stores the elevator list,
 * registers this class as the callback and opens the socket; onConnect then logs in when needed
 * and subscribes every elevator. Changed documents pass through onDataChanged, handleUpdate,
 * cacheBean and notifyListeners, while added documents are filtered and delivered one second later
 * through CallbackHandler. The client's InMemoryDatabase backs the replay and read methods, and
 * one Timer retries the connection after network failures.
 */
package com.solvebex.lcc.meteor;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.EleStateInfo;
import com.solvebex.common.bean.ElevatorInfo;
import com.solvebex.common.bean.McuInfo;
import com.solvebex.common.bean.ModeInfo;
import com.solvebex.common.bean.StateInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.util.ElevatorRepository;
import com.solvebex.lcc.util.NotificationHelper;

import app.config.ServerConfig;
import app.util.LogUtils;
import json.JsonUtils;
import listener.DataListener;

import im.delight.android.ddp.Meteor;
import im.delight.android.ddp.MeteorCallback;
import im.delight.android.ddp.MeteorSingleton;
import im.delight.android.ddp.ResultListener;
import im.delight.android.ddp.db.Collection;
import im.delight.android.ddp.db.Database;
import im.delight.android.ddp.db.Document;
import im.delight.android.ddp.db.Query;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * MeteorManager 类使用单例模式实现。这样可以确保在整个应用程序中只有一个 MeteorManager 实例。
 */

public class MeteorManager implements MeteorCallback {
    /**
     * One shared Gson instance, used to parse pushed JSON into TypeListBean in notifyListeners,
     * cacheBean and onDataAdded.
     */
    private final Gson gson;
    /**
     * DDP client built by createMeteor; most public methods return early while it is null, but
     * connect() dereferences it directly, so init() has to come first.
     */
    private Meteor meteor;
    /**
     * Elevators handed to connect(); each one's Ele_id is used as a subscription name and as the
     * collection name that pushed data arrives under. cacheBean iterates it, so it has to be set
     * before data arrives.
     */
    private List<AppInfo> elevators;
    /**
     * Receivers of every bean this class produces; duplicates are allowed, so a listener added
     * twice is called twice per update.
     */
    private List<DataListener> listeners;
    /**
     * Maps elevator ID to the subscription ID returned by subscribe, so disconnect and reconnect
     * can unsubscribe by elevator. A repeated elevator ID keeps only the last subscription ID.
     */
    private Map<String, String> subscriptions;
    /**
     * Delivers beans from onDataAdded after a delay.
     */
    private CallbackHandler handler;
    /**
     * Non-null only while a retry is pending; onException checks it so that a burst of failures
     * schedules at most one reconnect at a time.
     */
    private Timer reconnectTimer;
    /**
     * Document ID to the integer type codes attached to each bean; filled by initTypeMap and read
     * through getTypesFor.
     */
    private HashMap<String, List<Integer>> typeMap = new HashMap<>();

    /**
     * Holder idiom: the instance is built when SingletonHolder is first loaded, and the JVM's
     * class-initialisation lock keeps that to a single construction even with concurrent callers.
     */
    public static MeteorManager getInstance() {
        return MeteorManager.SingletonHolder.instance;
    }

    /**
     * Returns the same object as getInstance.
     */
    public static MeteorManager getSharedInstance() {
        return MeteorManager.SingletonHolder.instance;
    }

    private MeteorManager() {
        gson = new Gson();
        listeners = new ArrayList<>();
        subscriptions = new HashMap<>();
        // Handler's no-argument constructor binds to the Looper of the constructing thread, so the
        // first call to getInstance must come from a thread that has one, normally the main
        // thread.
        handler = new CallbackHandler(this);
    }

    private static final class SingletonHolder {
        private static final MeteorManager instance = new MeteorManager();
    }

    /**
     * Parses the changed fields again and attaches the elevator ID and the codes for this document
     * type. Unparseable JSON is logged and dropped without reaching any listener.
     */
    private void notifyListeners(String collectionName, String documentType, String fieldsJson) {
        TypeListBean bean = null;
        try {
            bean = gson.fromJson(fieldsJson, TypeListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) return;
        bean.setElevatorId(collectionName);
        bean.setType(getTypesFor(documentType));
        // 发送新的回调通知
        for (DataListener listener : listeners) {
            listener.onDataUpdate(bean);
        }
    }

    /**
     * Routes one change: it first gives the change to cacheBean for notification handling, then
     * forwards it to listeners either because it belongs to the current elevator or because its
     * type is in the list below. For example, a reg_lc change for a non-current elevator is passed
     * to cacheBean but is never sent to listeners.
     */
    private void handleUpdate(String collectionName, String documentType, String fieldsJson) {
        // Empty or null JSON stops here, before both caching and notification.
        if (TextUtils.isEmpty(fieldsJson)) return;
        AppInfo elevatorInfo = ElevatorRepository.getInstance().getCurrentElevator();
        // With no current elevator selected, nothing is cached or forwarded.
        if (null == elevatorInfo) {
            return;
        }
        cacheBean(collectionName, fieldsJson);
        if (elevatorInfo.getEle_id().equals(collectionName)) {
            // 发送新的回调通知
            notifyListeners(collectionName, documentType, fieldsJson);
        } else {
            // For elevators other than the current one, only these document types are forwarded,
            // which keeps the screen for the other elevators limited to their summary state.
            if ("new_state".equals(documentType) ||
                    "new_mode".equals(documentType) ||
                    "ele_state".equals(documentType) ||
                    "flr".equals(documentType) ||
                    "dir".equals(documentType) ||
                    "po_stat".equals(documentType) ||
                    "spd_ht".equals(documentType) ||
                    "dr".equals(documentType) ||
                    "elev".equals(documentType) ||
                    "mcu_c".equals(documentType) ||
                    "warn".equals(documentType)
            ) {
                // 发送新的回调通知
                notifyListeners(collectionName, documentType, fieldsJson);
            }
        }
    }

    /**
     * Gives the parsed change to NotificationHelper together with the matching AppInfo from the
     * subscribed list. If no subscribed elevator has this collection name, nothing is sent.
     */
    private void cacheBean(String collectionName, String fieldsJson) {
        if (fieldsJson == null) {
            return;
        }
        TypeListBean bean = null;
        try {
            bean = gson.fromJson(fieldsJson, TypeListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            return;
        }
        bean.setElevatorId(collectionName);
        AppInfo elevatorInfo = null;
        // Linear search by Ele_id; the first match wins if IDs repeat.
        for (AppInfo elevator : elevators) {
            if (elevator.getEle_id().equals(collectionName)) {
                elevatorInfo = elevator;
                break;
            }
        }
        if (null != elevatorInfo)
            NotificationHelper.getInstance().handleElevatorBean(elevatorInfo, bean);
    }

    /**
     * Builds a fresh DDP client for the configured WebSocket URL, tearing down any client the
     * library singleton already holds. Without an application instance it logs and leaves meteor
     * unchanged.
     */
    private void createMeteor() {
        LccApplication application = LccApplication.getInstance();
        if (application == null) {
            Log.e("AlMeteor", "Context is null");
            return;
        }
        Meteor.setLoggingEnabled(false);
        Meteor.uniqueID();
        // 取消当前连接并移除连接回调
        if (MeteorSingleton.hasInstance()) {
            try {
                MeteorSingleton.getInstance().disconnect();
            } catch (Exception e) {
            }

            MeteorSingleton.getInstance().removeCallbacks();
            // 使用反射，强制清除的单例对象
            try {
                // MeteorSingleton.createInstance only builds a new client when its private static
                // field is empty, so the field is cleared by reflection here. If the field cannot
                // be reached, the exception is printed and creation still goes ahead.
                Field instance = MeteorSingleton.class.getDeclaredField("mInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("AlMeteor", "[initMeteor] " + ServerConfig.getWebSocketUrl());
        meteor = MeteorSingleton.createInstance(application, ServerConfig.getWebSocketUrl(), new InMemoryDatabase(2));//创建DDP对象
    }

    /**
     * Logs in as the fixed user; the ResultListener only logs the outcome, and no login state is
     * kept in this class.
     */
    private void loginWithCredentials() {
        //登录凭据
        //登录Meteor服务器
        meteor.loginWithUsername("lcc", "YOUR_PASSWORD", new ResultListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("loginWithUsername", "Successfully logged in: " + result);
                Log.e("loginWithUsername", "Is logged in: " + meteor.isLoggedIn());
                Log.e("loginWithUsername", "User ID: " + meteor.getUserId());
            }

            @Override
            public void onError(String error, String reason, String details) {
                Log.e("loginWithUsername-error", "User ID: " + error + "--" + reason + "--" + details);
            }
        });
    }

    /**
     * Subscribes to one publication per elevator, named by its Ele_id, and records each returned
     * subscription ID so that it can be unsubscribed later.
     */
    private void subscribeAll() {
        if (meteor == null) {
            return;
        }
        for (int i = 0; i < elevators.size(); i++) {
            String elevatorId = elevators.get(i).getEle_id();
            Log.e("AlMeteor", "queue:" + elevatorId);
            String subId = meteor.subscribe(elevatorId);
            subscriptions.put(elevatorId, subId);
        }
    }

    // 将本地内存数据库中的文档重新分发给监听者
    public void loadLocalCollection(String eleId) {
        if (meteor == null) {
            return;
        }
        Database database = meteor.getDatabase();
        // Only the InMemoryDatabase created in createMeteor is replayed; any other database type
        // yields nothing.
        if (!(database instanceof InMemoryDatabase)) {
            return;
        }
        Query collection = database.getCollection(eleId);
        if (collection == null) {
            return;
        }
        Document[] documents = collection.find();
        if (documents.length == 0) return;
        for (Document document : documents) {
            String id = document.getId();
            // These documents are never replayed from the local store.
            if (id.equals("pdo_o")
                    || id.equals("mode")
                    || id.equals("state")
                    || id.equals("reg_lc")
                    || id.equals("reg_cc")
                    || id.equals("mcu_c")
                    || id.equals("history")) {
                continue;
            }
            // These state documents are replayed only when the store has flagged them as updated
            // through a change; a missing or false flag skips them.
            if (id.equals("new_state")
                    || id.equals("new_mode")
                    || id.equals("elev")
                    || id.equals("ele_state")) {
                Boolean update = (Boolean) document.getField("_local_update_from_changed");
                if (update == null || !update) {
                    continue;
                }
            }
            // 处理所有字段及值
            Map<String, Object> fields = new HashMap<>();
            String[] names = document.getFieldNames();
            for (String key : names) {
                Object value = document.getField(key);
                fields.put(key, value);
            }
            // fromLocalDatabase travels inside the JSON, so the bean parsed later in
            // notifyListeners carries it.
            fields.put("fromLocalDatabase", true);
            onDataChanged(eleId, document.getId(), JsonUtils.getGson().toJson(fields), "");
        }
    }

    /**
     * No-op until init() has created the client.
     */
    public void login() {
        if (meteor != null) {
            loginWithCredentials();
        }
    }

    /**
     * Detaches only this manager as a callback; the client itself stays alive.
     */
    public void unregisterCallback() {
        if (meteor != null) {
            meteor.removeCallback(this);
        }
    }

    /**
     * Tears the session down in this order: unsubscribe each elevator, clear the local store,
     * cancel any pending retry, close the socket and detach the callback. The elevator list is
     * kept, so a later connect(list) replaces it anyway.
     */
    public void disconnect() {
        if (meteor == null) {
            return;
        }

        if (elevators != null) {
            // 先解订阅
            for (int i = 0; i < elevators.size(); i++) {
                // remove() both reads and clears the stored ID, so calling disconnect twice does
                // not unsubscribe twice.
                String subId = subscriptions.remove(elevators.get(i).getEle_id());
                if (subId != null)
                    meteor.unsubscribe(subId);
            }
        }

        // 清除内存数据库
        if (meteor.getDatabase() instanceof InMemoryDatabase) {
            ((InMemoryDatabase) meteor.getDatabase()).clear();
        }

        // 重连定时器
        if (reconnectTimer != null) {
            // Cancelled before meteor.disconnect() so that a scheduled retry cannot reopen the
            // connection after a deliberate disconnect.
            reconnectTimer.cancel();
            reconnectTimer = null;
        }

        try {
            meteor.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 移除连接回调
        unregisterCallback();
        LogUtils.logError("断开了");
    }

    /**
     * 初始化 typeMap
     */
    private void initTypeMap() {
        // Each list is built with an anonymous ArrayList subclass initialiser. Codes are in
        // insertion order; for example, dir maps to [1, 2, 6].
        typeMap.put("dr_btn", new ArrayList<Integer>() {{
            add(4);
        }});
        typeMap.put("reg_cc", new ArrayList<Integer>() {{
            add(3);
            add(6);
        }});
        typeMap.put("dir", new ArrayList<Integer>() {{
            add(1);
            add(2);
            add(6);
        }});
        typeMap.put("dr", new ArrayList<Integer>() {{
            add(1);
            add(3);
            add(2);
        }});
        typeMap.put("flr", new ArrayList<Integer>() {{
            add(1);
            add(3);
            add(2);
        }});
        typeMap.put("reg_lc", new ArrayList<Integer>() {{
            add(3);
            add(6);
        }});
        typeMap.put("new_mode", new ArrayList<Integer>() {{
            add(1);
            add(2);
            add(3);
        }});
        typeMap.put("pdo_o", new ArrayList<Integer>() {{
            add(1);
            add(8);
        }});
        typeMap.put("new_state", new ArrayList<Integer>() {{
            add(1);
            add(2);
        }});
        typeMap.put("sw2", new ArrayList<Integer>() {{
            add(2);
        }});
        typeMap.put("sw1", new ArrayList<Integer>() {{
            add(2);
        }});
        typeMap.put("sc", new ArrayList<Integer>() {{
            add(2);
        }});
        typeMap.put("spd_ht", new ArrayList<Integer>() {{
            add(2);
        }});
        typeMap.put("run_fl", new ArrayList<Integer>() {{
            add(2);
        }});
        typeMap.put("err", new ArrayList<Integer>() {{
            add(6);
        }});
        typeMap.put("elev", new ArrayList<Integer>() {{
            add(12);
            add(1);
            add(2);
        }});
        typeMap.put("run_ct", new ArrayList<Integer>() {{
            add(7);
        }});
        typeMap.put("run_se", new ArrayList<Integer>() {{
            add(7);
        }});
        typeMap.put("ele_func", new ArrayList<Integer>() {{
            add(15);
        }});
        typeMap.put("ele_state", new ArrayList<Integer>() {{
            add(1);
            add(2);
            add(3);
        }});
        typeMap.put("vip_state", new ArrayList<Integer>() {{
            add(3);
            add(6);
        }});
        typeMap.put("warden", new ArrayList<Integer>() {{
            add(17);
        }});
    }

    /**
     * Returns the stored list for a known document ID, which is the map's own list, not a copy.
     * Unknown IDs, or any ID before init() has filled the map, give a new empty list; for example,
     * getTypesFor("warn") returns [] because warn has no entry.
     */
    public List<Integer> getTypesFor(String stringType) {
        List<Integer> list = typeMap.get(stringType);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    // 读取本地数据库中的电梯状态信息，读取服务器推送的
    public TypeListBean readLocalState(String eleId) {
        if (meteor == null) {
            return null;
        }
        if (eleId == null) {
            return null;
        }
        Database database = meteor.getDatabase();
        if (database == null) {
            return null;
        }
        Collection collection = database.getCollection(eleId);
        if (collection == null) return null;

        TypeListBean bean = new TypeListBean();
        bean.setElevatorId(eleId);
        bean.setFromLocalDatabase(true);
        String[] document = collection.getDocumentIds();
        if (document == null) return null;

        Gson gson = new Gson();
        // Each document is handled inside its own try, so one bad document is logged and skipped
        // while the others are still merged.
        for (String key : document) {
            Document doc = null;
            try {
                doc = collection.getDocument(key);
                Boolean update = (Boolean) doc.getField("_local_update_from_changed");
                // Several document IDs store their value under a different field name: pdo_o uses
                // po_stat, dr uses dr_stat, reg_lc uses lc, reg_cc uses cc, dr_btn uses btn_stat
                // and mcu_c uses mcu.
                switch (key) {
                    case "pdo_o":
                        Object poStat = doc.getField("po_stat");
                        // The stored field value is serialised back to JSON and parsed into the
                        // typed bean, which converts the store's generic value into the bean
                        // class.
                        String poStatStr = gson.toJson(poStat);
                        ElevatorInfo.PoStatBean poStatBean = gson.fromJson(poStatStr, ElevatorInfo.PoStatBean.class);
                        bean.setPo_stat(poStatBean);
                        break;
                    case "new_mode":
                        // new_mode, new_state, ele_state and elev are read only when the store has
                        // flagged them as updated through a change, matching the filter in
                        // loadLocalCollection.
                        if (update != null && update) {
                            Object newMode = doc.getField("new_mode");
                            String newModeStr = gson.toJson(newMode);
                            ModeInfo newModeBean = gson.fromJson(newModeStr, ModeInfo.class);
                            bean.setNew_mode(newModeBean);
                        }
                        break;
                    case "new_state":
                        if (update == null) {
                            break;
                        }
                        if (update) {
                            Object newState = doc.getField("new_state");
                            String newStateStr = gson.toJson(newState);
                            StateInfo newStateBean = gson.fromJson(newStateStr, StateInfo.class);
                            bean.setNew_state(newStateBean);
                        }
                        break;
                    case "ele_state":
                        if (update == null) {
                            break;
                        }
                        if (update) {
                            Object eleState = doc.getField("ele_state");
                            String eleStateStr = gson.toJson(eleState);
                            EleStateInfo eleStateBean = gson.fromJson(eleStateStr, EleStateInfo.class);
                            bean.setEle_state(eleStateBean);
                        }
                        break;
                    case "flr":
                        Object flr = doc.getField("flr");
                        String flrStr = gson.toJson(flr);
                        ElevatorInfo.FlrBean flrBean = gson.fromJson(flrStr, ElevatorInfo.FlrBean.class);
                        bean.setFlr(flrBean);
                        break;
                    case "spd_ht":
                        Object spd_ht = doc.getField("spd_ht");
                        String speedStr = gson.toJson(spd_ht);
                        ElevatorInfo.SpdHt speedBean = gson.fromJson(speedStr, ElevatorInfo.SpdHt.class);
                        bean.setSpd_ht(speedBean);
                        break;
                    case "dir":
                        Object dir = doc.getField("dir");
                        // A missing field makes toString throw; the catch below then skips this
                        // document only.
                        bean.setDir(dir.toString());
                        break;
                    case "dr":
                        Object dr_stat = doc.getField("dr_stat");
                        bean.setDr_stat(dr_stat.toString());
                        break;
                    case "reg_lc":
                        Object lc = doc.getField("lc");
                        String lcStr = gson.toJson(lc);
                        ElevatorInfo.LcBean lcBean = gson.fromJson(lcStr, ElevatorInfo.LcBean.class);
                        bean.setLc(lcBean);
                        break;
                    case "reg_cc":
                        Object cc = doc.getField("cc");
                        String ccStr = gson.toJson(cc);
                        ElevatorInfo.CcBean ccBean = gson.fromJson(ccStr, ElevatorInfo.CcBean.class);
                        bean.setCc(ccBean);
                        break;
                    case "dr_btn":
                        Object btn_stat = doc.getField("btn_stat");
                        String btnStr = gson.toJson(btn_stat);
                        ElevatorInfo.BtnStatBean btnBean = gson.fromJson(btnStr, ElevatorInfo.BtnStatBean.class);
                        bean.setBtn_stat(btnBean);
                        break;
                    case "sc":
                        Object scs = doc.getField("sc");
                        String scStr = gson.toJson(scs);
                        List<Integer> scList = gson.fromJson(scStr, new TypeToken<List<Integer>>() {
                        }.getType());
                        bean.setSc(scList);
                        break;
                    case "sw1":
                        Object sw1 = doc.getField("sw1");
                        String sw1Str = gson.toJson(sw1);
                        List<Integer> sw1List = gson.fromJson(sw1Str, new TypeToken<List<Integer>>() {
                        }.getType());
                        bean.setSw1(sw1List);
                        break;
                    case "sw2":
                        Object sw2 = doc.getField("sw2");
                        String sw2Str = gson.toJson(sw2);
                        List<Integer> sw2List = gson.fromJson(sw2Str, new TypeToken<List<Integer>>() {
                        }.getType());
                        bean.setSw2(sw2List);
                        break;
                    case "run_fl":
                        Object run_fl = doc.getField("run_fl");
                        String run_flStr = gson.toJson(run_fl);
                        ElevatorInfo.RunFloor run_flBean = gson.fromJson(run_flStr, ElevatorInfo.RunFloor.class);
                        bean.setRun_fl(run_flBean);
                        break;
                    case "err":
                        Object err = doc.getField("err");
                        String errStr = gson.toJson(err);
                        ElevatorInfo.ErrorStack errBean = gson.fromJson(errStr, ElevatorInfo.ErrorStack.class);
                        bean.setErr(errBean);
                        break;
                    case "elev":
                        if (update != null && update) {
                            Object elev = doc.getField("elev");
                            // The value goes through toString and Integer.parseInt; a string that
                            // is not a plain integer throws and is caught below, leaving elev
                            // unset.
                            bean.setElev(Integer.parseInt(elev.toString()));
                        }
                        break;
                    case "mcu_c":
                        Object mcu = doc.getField("mcu");
                        String mcuStr = gson.toJson(mcu);
                        McuInfo mcuInfo = gson.fromJson(mcuStr, McuInfo.class);
                        bean.setMcu(mcuInfo);
                        break;
                    case "run_ct":
                        Object run_ct = doc.getField("run_ct");
                        bean.setRun_ct(run_ct.toString());

                        break;
                    case "run_se":
                        Object run_se = doc.getField("run_se");
                        // Parsed as a long from the value's string form; a parse failure is caught
                        // below like any other.
                        bean.setRun_se(Long.parseLong(run_se.toString()));
                        break;
                    case "ele_func":
                        Object ele_fuc = doc.getField("ele_func");
                        String ele_fuc_str = gson.toJson(ele_fuc);
                        List<Byte> ele_fuc_list = gson.fromJson(ele_fuc_str, new TypeToken<List<Byte>>() {
                        }.getType());
                        bean.setEle_func(ele_fuc_list);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Document IDs without a case here are ignored, so history, for example, contributes
        // nothing.
        return bean;
    }

    // 读取本地的电梯状态缓存对象
    public TypeListBean readCachedBean(String eleId, String type) {
        if (meteor == null) {
            return null;
        }
        Database database = meteor.getDatabase();
        if (!(database instanceof InMemoryDatabase)) {
            return null;
        }
        String jsonStr = ((InMemoryDatabase) database).getLastValue(eleId, type);
        if (jsonStr == null) {
            return null;
        }
        try {
            // Parse errors are logged and the method returns null.
            return JsonUtils.getGson().fromJson(jsonStr.toString(), TypeListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onConnect(boolean isAutomatic) {
        Log.e("onConnect", "Connected");
        if (isAutomatic) {
            Log.e("onConnect", "Successfully logged in automatically");
        } else {
            getInstance().login();
        }
        // 订阅
        subscribeAll();
    }

    @Override
    public void onDisconnect() {
        Log.e("onDisconnect", "Disconnected");
    }

    /**
     * Collects the exception and its causes in order, stopping at a null cause or at a cause
     * already in the list, so a cyclic chain cannot loop forever. For example, a RuntimeException
     * wrapping a ConnectException gives [RuntimeException, ConnectException].
     */
    private List<Throwable> getCauseChain(Throwable ex) {
        List<Throwable> causes = new ArrayList<>();
        while (ex != null && !causes.contains(ex)) {
            causes.add(ex);
            ex = ex.getCause();
        }
        return causes;
    }

    @Override
    public void onException(Exception e) {
        Log.e("连接失败--onException", e.getMessage());
        e.printStackTrace();
        if (null == reconnectTimer) {
            List<Throwable> throwables = getCauseChain(e);
            for (Throwable cause : throwables) {
                if (cause instanceof ConnectException || cause instanceof UnknownHostException) {
                    Log.w("AlMeteor", "等待5s后重新连接");
                    reconnectTimer = new Timer();
                    // Runs on the Timer's own thread after 1000 * 5 = 5000 ms. The field is
                    // cleared before reconnecting so that a failure during this attempt can
                    // schedule the next one.
                    reconnectTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Log.w("AlMeteor", "正在重新连接");
                            reconnectTimer = null;
                            meteor.reconnect();
                        }
                    }, 1000 * 5);
                    break;
                }
            }
        }
    }

    @Override
    public void onDataAdded(String collectionName, String documentID, String fieldsJson) {
        Log.d("AlMeteor", "onDataAdded: " + "collectionName=" + collectionName + " documentID=" + documentID + " fieldsJson=" + fieldsJson);
        // 从内存数据库中判断，如果是已经存在的数据，则不处理
        Database database = meteor.getDatabase();
        if (database instanceof InMemoryDatabase) {
            // Documents the store has already flagged as updated through a change are skipped, so
            // the add does not overwrite newer changed data.
            if (((InMemoryDatabase) database).isUpdatedFromChanged(collectionName, documentID)) {
                // 跳过
                return;
            }
        }
        if (documentID.equals("history")) {
            return;
        }
        AppInfo elevatorInfo = ElevatorRepository.getInstance().getCurrentElevator();
        if (null == elevatorInfo)
            return;
        if (elevatorInfo.getEle_id().equals(collectionName)) {
            // For the current elevator, these state documents are left to onDataChanged and the
            // local store.
            if (documentID.equals("new_state")
                    || documentID.equals("new_mode")
                    || documentID.equals("elev")
                    || documentID.equals("ele_state")
            ) {
                return;
            }
        } else {
            // For any other elevator, only the floor document is delivered when added.
            if (!documentID.equals("flr")) {
                return;
            }
        }
        TypeListBean bean = null;
        try {
            bean = gson.fromJson(fieldsJson, TypeListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null)
            return;
        bean.setElevatorId(collectionName);
        bean.setType(getTypesFor(documentID));
        // Marks the bean as coming from the server's initial data, distinct from the live changes
        // and the local replays.
        bean.setFromServerDatabase(true);
        // 延迟1秒后更新
        Message message = new Message();
        message.obj = bean;
        // The bean travels as msg.obj; CallbackHandler casts it back and passes it to each
        // listener after 1000 ms.
        handler.sendMessageDelayed(message, 1000);
    }

    @Override
    public void onDataChanged(String collectionName, String documentID, String updatedValuesJson, String removedValuesJson) {
        Log.d("AlMeteor", "onDataChanged: " + "collectionName=" + collectionName + " documentID=" + documentID + " updatedValuesJson=" + updatedValuesJson + " removedValuesJson=" + removedValuesJson);
        // Document IDs contained in the text history, such as history itself, are dropped before
        // any parsing.
        if ("history".contains(documentID)) {
            // 历史消息直接不处理
            return;
        }
        if (updatedValuesJson == null)
            return;
        switch (documentID) {
            case "new_state":
                if (updatedValuesJson.contains("new_state")) {
                    // handleUpdate runs before setLastValue, so listeners see the change before
                    // readCachedBean can return it.
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                    // 更新内存数据库
                    Database database = meteor.getDatabase();
                    if (database instanceof InMemoryDatabase) {
                        ((InMemoryDatabase) database).setLastValue(collectionName, documentID, updatedValuesJson);
                    }
                }
                break;
            case "new_mode":
                if (updatedValuesJson.contains("new_mode")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                    // 更新内存数据库
                    Database database = meteor.getDatabase();
                    if (database instanceof InMemoryDatabase) {
                        ((InMemoryDatabase) database).setLastValue(collectionName, documentID, updatedValuesJson);
                    }
                }
                break;
            case "elev":
                // elev is forwarded but not stored with setLastValue, so readCachedBean has
                // nothing to return for it from this path.
                if (updatedValuesJson.contains("elev")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "ele_state":
                if (updatedValuesJson.contains("ele_state")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                    // 更新内存数据库
                    Database database = meteor.getDatabase();
                    if (database instanceof InMemoryDatabase) {
                        ((InMemoryDatabase) database).setLastValue(collectionName, documentID, updatedValuesJson);
                    }
                }
                break;
            case "pdo_o":
                if (updatedValuesJson.contains("po_stat")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "flr"://楼层改变
                if (updatedValuesJson.contains("flr")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "spd_ht"://电梯速度
                if (updatedValuesJson.contains("spd_ht")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "dir":
                if (updatedValuesJson.contains("dir")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "dr":
                if (updatedValuesJson.contains("dr_stat")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "run_fl":
                if (updatedValuesJson.contains("run_fl")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "run_ct":
                if (updatedValuesJson.contains("run_ct")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "run_se":
                if (updatedValuesJson.contains("run_se")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "err":
                if (updatedValuesJson.contains("err")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "reg_lc":
                // The substring test means any JSON containing lc passes, which includes JSON that
                // contains reg_lc.
                if (updatedValuesJson.contains("lc")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "reg_cc":
                if (updatedValuesJson.contains("cc")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "dr_btn":
                if (updatedValuesJson.contains("btn_stat")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "sc":
                if (updatedValuesJson.contains("sc")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "sw1":
                if (updatedValuesJson.contains("sw1")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "sw2":
                if (updatedValuesJson.contains("sw2")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                }
                break;
            case "mcu_c":
                if (updatedValuesJson.contains("mcu")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);
                    // 更新内存数据库
                    Database database = meteor.getDatabase();
                    if (database instanceof InMemoryDatabase) {
                        ((InMemoryDatabase) database).setLastValue(collectionName, documentID, updatedValuesJson);
                    }
                }
                break;
            case "ele_func":
                if (updatedValuesJson.contains("ele_func")) {
                    handleUpdate(collectionName, documentID, updatedValuesJson);

                }
                break;
            case "warn":
            // These three types are forwarded with no field check; handleUpdate still drops empty
            // JSON.
            case "vip_state":
            case "warden":
                handleUpdate(collectionName, documentID, updatedValuesJson);
                break;
        }
    }

    @Override
    public void onDataRemoved(String collectionName, String documentID) {
        Log.d("AlMeteor", "onDataRemoved: " + "collectionName=" + collectionName + " documentID=" + documentID);
    }

    /**
     * Static, and holds the manager only through a WeakReference, so pending delayed messages do
     * not keep a reference to the manager. If the manager has been collected, queued beans are
     * dropped.
     */
    private static class CallbackHandler extends Handler {

        private WeakReference<MeteorManager> ownerRef;

        CallbackHandler(MeteorManager owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reference is checked once, but get() is called again in the loop below.
            if (ownerRef.get() == null) return;
            for (DataListener listener : ownerRef.get().listeners) {
                listener.onDataUpdate((TypeListBean) msg.obj);
            }
        }
    }

    /**
     * Calls the server method ele_warden with the device ID followed by fixed numeric arguments;
     * the ResultListener receives the server's reply. Before init() it does nothing, and the
     * callback is never invoked.
     */
    public void callWarden(String devId, ResultListener callback) {
        if (meteor != null) {
            // 调用服务端的 ele_warden 方法
            meteor.call("ele_warden", new Object[]{devId, 6, 0, 0, 0}, callback);
        }
    }

    /**
     * Drops every subscription, closes the socket, records new subscription IDs for each elevator
     * and then opens the connection again. The local store is not cleared here, unlike in
     * disconnect.
     */
    public void reconnect() {
        if (meteor == null) {
            return;
        }
        Log.i("AlMeteor", "Meteor正在重连");
        if (elevators != null)
            // 先解订阅
            for (int i = 0; i < elevators.size(); i++) {
                // Removing the entry first means an elevator without a recorded subscription is
                // simply skipped.
                String subId = subscriptions.remove(elevators.get(i).getEle_id());
                if (subId != null)
                    meteor.unsubscribe(subId);
            }

        try {
            meteor.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (elevators != null)
            //重新增加订阅
            for (int i = 0; i < elevators.size(); i++) {
                String elevatorId = elevators.get(i).getEle_id();
                String subId = meteor.subscribe(elevatorId);
                subscriptions.put(elevatorId, subId);
            }
        meteor.connect();
    }

    //删除回调接口
    public void removeListener(DataListener listener) {
        //存在就删除
        for (Iterator<DataListener> it = listeners.iterator(); it.hasNext(); ) {
            DataListener l = it.next();
            if (l == listener) {
                it.remove();
                LogUtils.logError("删除成功，剩余" + listeners.size());
            }
        }
    }

    //添加回调接口
    public void addListener(DataListener listener) {
        // No duplicate check; see removeListener for how duplicates are removed.
        listeners.add(listener);
    }


    /**
     * 电梯连接
     *
     * @param elevators 将被订阅的电梯
     */
    public void connect(List<AppInfo> elevators) {
        // The list is stored as given, not copied, so later changes the caller makes to it affect
        // subscribeAll, cacheBean, disconnect and reconnect.
        this.elevators = elevators;
        // Registering the callback before connect() ensures that onConnect sees this first
        // connection and subscribes the elevators.
        meteor.addCallback(this);
        meteor.connect();
    }

    public Meteor getMeteor() {
        return meteor;
    }

    public void init() {
        // The type table is filled after the client is created; it stays empty if createMeteor
        // returns early because there is no application instance.
        createMeteor();
        initTypeMap();
    }
}
