/*
 * Shows elevators as clustered map markers, coloured by type and filtered by a tab row. Each
 * position comes from resolveLocation, which either parses the stored "lat,lng" string or geocodes
 * the address. Marker work is posted to the handler once the map manager exists. Before that it is
 * queued in pendingTasks, which a timer started in onMapReady drains. The markers map, keyed by
 * elevator id, lets a type update swap a single marker. Tapping a marker opens a bottom info card
 * and tapping the map hides it. onDestroy stops timer, posts and lookups before releasing the map.
 */
package app.elevator.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import ui.fragment.BaseFragment;
import androidx.collection.ArrayMap;
import app.elevator.ElevatorInfoHolder;
import geo.CoordinateUtil;
import geo.GeocoderFactory;
import geo.MapProviderFactory;
import map.ClusterItem;
import map.ClusterPosition;
import map.Geocoder;
import map.MapClusterManager;
import map.MapHost;
import map.MapProvider;
import map.MarkerSpec;
import map.OnMapClickListener;
import map.OnMarkerClickListener;
import schedulers.IoScheduler;
import util.BitmapUtils;
import app.util.LogUtils;
import app.util.PermissionUtils;

import com.google.android.material.tabs.TabLayout;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.ElevatorType;
import com.solvebex.common.bean.LocationInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.meteor.MeteorManager;
import com.solvebex.lcc.util.ElevatorTypeMapper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class MapFragment extends BaseFragment implements MapHost {
    private TabLayout tabLayout;
    private MapClusterManager map;
    private Timer refreshTimer;
    private ElevatorType selectedType;
    /**
     * Maps each elevator id to its marker on the map. A later put for the same id replaces the
     * entry, and the whole map is cleared together with the map's markers.
     */
    private ArrayMap<String, ClusterItem> markers = new ArrayMap<>();
    /**
     * Holds map work requested before onMapReady. The timer started there posts one task every 100
     * ms, in insertion order.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Created with the fragment, so its posts run on the looper of the thread that constructs it.
     * onDestroy removes all of its pending posts.
     */
    private Handler handler = new Handler();
    private View mapContainer;
    private View infoCardView;
    private ElevatorInfoHolder infoCard;
    private Geocoder geocoder;
    /**
     * Holds only the latest onAppChanged lookup. Disposing it keeps an earlier, slower lookup from
     * moving the camera afterwards.
     */
    private Disposable locationDisposable;
    private Bitmap normalIcon, maintenanceIcon, faultIcon, malfunctionIcon, offlineIcon, inactiveIcon;
    /**
     * Solid type colours. createMarkers uses them directly, while createMarker samples a colour
     * from the icon instead.
     */
    private int normalColor, maintenanceColor, faultColor, malfunctionColor, offlineColor, inactiveColor;
    /**
     * Holds every location lookup. Clearing it on a tab change or in onDestroy drops results that
     * have not arrived yet.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Drops the id from markers as well as removing the item from the map, so a later loadMarker
     * for the same elevator starts with no marker.
     */
    private void removeMarker(final AppInfo elevator, final ClusterItem marker) {
        markers.remove(elevator.getEle_id());
        map.removeMarker(marker);
    }

    private void removeMarkerLater(final AppInfo elevator, final ClusterItem marker) {
        markers.remove(elevator.getEle_id());
        map.removeMarker(marker);
    }

    private void clearMarkers() {
        markers.clear();
        map.clear();
    }

    private void clearMarkersLater() {
        markers.clear();
        map.clear();
    }

    /**
     * A null location is ignored. Otherwise the camera move is posted now, or queued until the map
     * is ready.
     */
    private void moveToLocation(final ClusterPosition location) {
        if (location == null) {
            return;
        }
        if (isMapReady()) {
            handler.post(() -> {
                // 移动到指定位置
                moveCamera(location);
            });
        } else {
            pendingTasks.add(() -> {
                // 移动到指定位置
                moveCameraLater(location);
            });
        }
    }

    /**
     * Changes one elevator's type and swaps its marker. Example: with the FAULT tab selected, an
     * elevator going from FAULT to NORMAL has its old marker removed and its type set to NORMAL.
     * It then returns before loadMarker, so the elevator leaves the filtered map. An unknown id,
     * or no elevator list, changes nothing.
     */
    private void updateElevatorType(final String elevatorId, final ElevatorType type) {
        if (getListener() == null || getListener().getAllApps() == null) {
            return;
        }

        // 更新对应电梯的类型
        for (AppInfo elevator : getListener().getAllApps()) {
            if (elevator.getEle_id().equals(elevatorId)) {
                if (markers.containsKey(elevator.getEle_id())) {
                    // 已经存在的地图标记
                    final ClusterItem marker = markers.get(elevator.getEle_id());
                    final AppInfo existedElevator = marker.getData().getParcelable("data");
                    // If the marker already shows the new type, it is current, so neither the
                    // marker nor the stored type is touched.
                    if (existedElevator != null && existedElevator.getElevatorType() == type) {
                        return;
                    }
                    // The removal is posted ahead of the replacement that loadMarker adds. The
                    // handler runs posts in order, so the old marker goes first.
                    if (map != null) {
                        // 移除当前标记后添加新标记
                        handler.post(() -> {
                            removeMarker(elevator, marker);
                        });
                    } else {
                        pendingTasks.add(() -> {
                            removeMarkerLater(elevator, marker);
                        });
                    }
                }
                // The type is stored even when the filter hides the elevator. A later tab switch
                // then filters it correctly through elevatorsOfType.
                elevator.setElevatorType(type);
                if (selectedType != null && selectedType != type) {
                    // 若有筛选类型，则仅设置类型，忽略地图标记的更新
                    return;
                }
                // Also reached when the elevator had no marker yet; in that case this simply adds
                // one.
                loadMarker(elevator);
                return;
            }
        }
    }

    private void hideInfoCard() {
        infoCardView.setVisibility(View.GONE);
    }

    /**
     * Returns false and leaves the card unchanged when the marker carries no elevator data or
     * MeteorManager has no local state for that id. The boolean becomes onMarkerClick's result.
     */
    private boolean showInfoCard(final ClusterItem marker) {
        // 绑定数据并显示信息条
        final AppInfo data = marker.getData().getParcelable("data");
        if (data == null) {
            return false;
        }
        TypeListBean typeListBean = MeteorManager.getInstance().readLocalState(data.getEle_id());
        if (typeListBean == null) {
            return false;
        }
        infoCard.setBindingEnabled(false);
        infoCard.bindElevator(data);
        infoCard.bindType(typeListBean);
        infoCard.setBindingEnabled(true);
        infoCardView.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * The clear is posted or queued before any marker of the new list. The handler and
     * pendingTasks both run in order, so old markers are gone before new ones appear.
     */
    private void reloadMarkers(final ElevatorType type) {
        if (map != null) {
            handler.post(() -> {
                clearMarkers();
            });
        } else {
            pendingTasks.add(() -> {
                clearMarkersLater();
            });
        }

        // 获取类型符合条件的电梯列表
        List<AppInfo> elevatorList = elevatorsOfType(type);

        // 批量加载标记
        loadMarkers(elevatorList);
    }

    /**
     * Adds one marker; a failed lookup is only printed and adds nothing. The stored-coordinate
     * path emits synchronously on the caller's thread, while the geocode path emits on the main
     * thread.
     */
    private void loadMarker(final AppInfo elevator) {
        compositeDisposable.add(resolveLocation(elevator)
                .subscribe(result -> onLocationResolved(elevator, result), Throwable::printStackTrace));
    }

    /**
     * Merges the lookups for all elevators and groups results arriving within each 100 ms window
     * into one list. A failed lookup becomes a Single that never emits, so it drops only that
     * elevator instead of ending the merged stream. A window with no results gives an empty list,
     * which onMarkersResolved skips.
     */
    private void loadMarkers(final List<AppInfo> elevators) {
        final List<io.reactivex.Single<Pair<ClusterPosition, AppInfo>>> singles = new ArrayList<>();
        for (AppInfo elevator : elevators) {
            singles.add(resolveLocation(elevator).onErrorResumeNext(io.reactivex.Single.never()));
        }
        compositeDisposable.add(io.reactivex.Single.merge(singles)
                .buffer(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler.get())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onMarkersResolved));
    }

    private void onLocationResolved(final AppInfo elevator, final Pair<ClusterPosition, AppInfo> result) {
        final ClusterPosition location = result.first;
        // A null position throws here instead of adding a marker with no location.
        Objects.requireNonNull(location);
        addMarker(location, elevator);
    }

    /**
     * Keeps only pairs whose elevator has a type, so createMarkers never sees a null type. A
     * window where every pair is filtered out posts nothing.
     */
    private void onMarkersResolved(final List<Pair<ClusterPosition, AppInfo>> data) {
        final List<Pair<ClusterPosition, AppInfo>> batch = new ArrayList<>();
        for (Pair<ClusterPosition, AppInfo> pair : data) {
            if (pair.second != null && pair.second.getElevatorType() != null) {
                batch.add(new Pair<>(pair.first, pair.second));
            }
        }
        if (!batch.isEmpty()) {
            createMarkersBatch(batch);
        }
    }

    /**
     * Posts even when already on the main thread, so the marker is added after earlier posted
     * work, such as a reload's clear.
     */
    private void addMarker(final ClusterPosition latLng, final AppInfo elevator) {
        if (isMapReady()) {
            handler.post(() -> {
                addMarkerNow(latLng, elevator);
            });
        } else {
            pendingTasks.add(() -> {
                addMarkerLater(latLng, elevator);
            });
        }
    }

    private void addMarkerNow(final ClusterPosition latLng, final AppInfo elevator) {
        createMarker(latLng, elevator);
    }

    private void addMarkerLater(final ClusterPosition latLng, final AppInfo elevator) {
        createMarker(latLng, elevator);
    }

    /**
     * Picks the icon by type; a null or NORMAL type uses normalIcon. The marker colour is sampled
     * from the icon pixel at half its width and 70% of its height: for a 40 by 60 icon that is
     * pixel (20, 42).
     */
    private void createMarker(final ClusterPosition location, final AppInfo data) {
        Bitmap icon = normalIcon;
        if (data.getElevatorType() != null) {
            switch (data.getElevatorType()) {
                case NORMAL:
                default:
                    icon = normalIcon;
                    break;
                case MAINTENANCE:
                    icon = maintenanceIcon;
                    break;
                case FAULT:
                    icon = faultIcon;
                    break;
                case MALFUNCTION:
                    icon = malfunctionIcon;
                    break;
                case OFFLINE:
                    icon = offlineIcon;
                    break;
                case INACTIVE:
                    icon = inactiveIcon;
                    break;
            }
        }

        // 创建带数据的标记
        final Bundle data1 = new Bundle();
        data1.putParcelable("data", data);
        final MarkerSpec option = new MarkerSpec()
                .setData(data1)
                .setColor(icon.getPixel((int) (icon.getWidth() * 0.5), (int) (icon.getHeight() * 0.7)))
                .setPosition(location)
                .setIcon(icon);
        // 添加到地图上
        final ClusterItem item = map.addMarker(option);
        // Registers the new item under the elevator id so updateElevatorType can later find and
        // remove it.
        markers.put(data.getEle_id(), item);
    }

    /**
     * Builds all specs first and adds them in one call. Any type other than the first five,
     * INACTIVE included, gets the inactive colour and icon. Items are matched back to elevators by
     * index: item i is stored under the i-th pair's elevator id.
     */
    private void createMarkers(final List<Pair<ClusterPosition, AppInfo>> pairs) {
        final List<MarkerSpec> options = new ArrayList<>();
        for (Pair<ClusterPosition, AppInfo> pair : pairs) {
            final ClusterPosition location = pair.first;
            final AppInfo data = pair.second;
            final ElevatorType type = data.getElevatorType();
            // 创建带数据的标记
            final Bundle data1 = new Bundle();
            data1.putParcelable("data", data);
            final MarkerSpec option = new MarkerSpec()
                    .setData(data1)
                    .setColor(type == ElevatorType.NORMAL ? normalColor : (
                            type == ElevatorType.MAINTENANCE ? maintenanceColor : (
                                    type == ElevatorType.FAULT ? faultColor : (
                                            type == ElevatorType.MALFUNCTION ? malfunctionColor : (
                                                    type == ElevatorType.OFFLINE ? offlineColor : inactiveColor)))))
                    .setPosition(location)
                    .setIcon(type == ElevatorType.NORMAL ? normalIcon : (
                            type == ElevatorType.MAINTENANCE ? maintenanceIcon : (
                                    type == ElevatorType.FAULT ? faultIcon : (
                                            type == ElevatorType.MALFUNCTION ? malfunctionIcon : (
                                                    type == ElevatorType.OFFLINE ? offlineIcon : inactiveIcon)))));
            options.add(option);
        }
        // 添加到地图上
        final List<ClusterItem> items = map.addMarkers(options);
        for (int i = 0; i < items.size(); i++) {
            markers.put(pairs.get(i).second.getEle_id(), items.get(i));
        }
    }

    /**
     * The batch list is captured by the posted or queued task and used as-is when that task runs.
     */
    private void createMarkersBatch(final List<Pair<ClusterPosition, AppInfo>> batch) {
        if (isMapReady()) {
            handler.post(() -> createMarkersNow(batch));
        } else {
            pendingTasks.add(() -> createMarkersLater(batch));
        }
    }

    private void createMarkersNow(final List<Pair<ClusterPosition, AppInfo>> list) {
        createMarkers(list);
    }

    private void createMarkersLater(final List<Pair<ClusterPosition, AppInfo>> list) {
        createMarkers(list);
    }

    /**
     * Package-level so onDestroy can pass it as a method reference. It removes the item from the
     * map only; the markers entries are left in place.
     */
    void removeFromMap(ClusterItem item) {
        map.removeMarker(item);
    }

    /**
     * A null type keeps every elevator; otherwise only elevators of exactly that type are kept.
     * With no elevator list the result is empty.
     */
    private List<AppInfo> elevatorsOfType(final ElevatorType type) {
        final List<AppInfo> list = new ArrayList<>();
        if (getListener() != null && getListener().getAllApps() != null) {
            for (AppInfo elevator : getListener().getAllApps()) {
                // 根据条目类型过滤电梯列表
                if (type != null && type != elevator.getElevatorType()) {
                    continue;
                }
                list.add(elevator);
            }
        }
        return list;
    }

    /**
     * The callback writes the geocoded point into this LocationInfo's log_lat, so later reads of
     * that LocationInfo find coordinates.
     */
    private void geocodeLocation(final LocationInfo elevatorLocation, final AppInfo elevatorInfo, final io.reactivex.SingleEmitter<Pair<ClusterPosition, AppInfo>> emitter) {
        // 根据地址获取经纬度
        geocoder.geocode(elevatorLocation.getLocation(), new LatLngCallback(this, elevatorLocation, emitter, elevatorInfo));
    }

    /**
     * Returns a Single of position and elevator. A missing LocationInfo gives an immediate
     * NullPointerException error. An empty or short log_lat falls back to geocoding, which
     * subscribes on the IO scheduler and emits on the main thread.
     */
    private io.reactivex.Single<Pair<ClusterPosition, AppInfo>> resolveLocation(final AppInfo elevator) {
        final LocationInfo location = elevator.getLocation();
        if (location == null) {
            return io.reactivex.Single.error(new NullPointerException("elevator has no location info"));
        }
        // Log_lat holds "lat,lng", e.g. "31.2,121.5" gives 31.2 and 121.5. The position keeps
        // these raw values. The transformed point only picks coordinateType: 2 inside the
        // CoordinateUtil region, 1 outside. A string with fewer than two parts falls through to
        // geocoding. A non-numeric part resolves to a NumberFormatException error.
        if (!TextUtils.isEmpty(location.getLog_lat())) {
            final String[] strings = elevator.getLocation().getLog_lat().split(",");
            if (strings.length >= 2) {
                double latFromServer, lngFromServer;
                try {
                    latFromServer = Double.parseDouble(strings[0]);
                    lngFromServer = Double.parseDouble(strings[1]);
                } catch (NumberFormatException e) {
                    return io.reactivex.Single.error(e);
                }
                double[] wgsLatLng = CoordinateUtil.transform(latFromServer, lngFromServer);
                int coordinateType = CoordinateUtil.isInRegion(wgsLatLng[0], wgsLatLng[1]) ? 2 : 1;
                ClusterPosition position = new ClusterPosition(latFromServer, lngFromServer, coordinateType);
                return io.reactivex.Single.just(new Pair<>(position, elevator));
            }
        }
        // 根据详细地址解析生成经纬度，并保存到内存中
        return io.reactivex.Single.<Pair<ClusterPosition, AppInfo>>create(emitter -> geocodeLocation(location, elevator, emitter))
                .subscribeOn(IoScheduler.get())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Every camera move uses the same fixed zoom level of 15.
     */
    private void moveCamera(ClusterPosition latLng) {
        map.moveCamera(latLng, 15.0F);
    }

    private void moveCameraLater(ClusterPosition latLng) {
        map.moveCamera(latLng, 15.0F);
    }

    /**
     * Codes 1 to 6 follow the order of the type tabs added after "all" in initViews. Any other
     * code, including 0, gives null, which shows all elevators.
     */
    private ElevatorType elevatorTypeFromCode(int code) {
        switch (code) {
            case 1:
                return ElevatorType.NORMAL;
            case 2:
                return ElevatorType.MAINTENANCE;
            case 3:
                return ElevatorType.FAULT;
            case 4:
                return ElevatorType.MALFUNCTION;
            case 5:
                return ElevatorType.OFFLINE;
            case 6:
                return ElevatorType.INACTIVE;
            default:
                return null;
        }
    }

    /**
     * True only after onMapReady has stored the manager.
     */
    private boolean isMapReady() {
        return map != null;
    }

    /**
     * The service type is read back in onViewCreated, where it chooses both the geocoder and the
     * map provider.
     */
    public static MapFragment newInstance(final int type) {
        final Bundle args = new Bundle();
        args.putInt("map_service_type", type);
        final MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    /**
     * Moves the camera to the newly selected elevator. The lookup also joins compositeDisposable,
     * so a tab change cancels it too.
     */
    @Override
    public void onAppChanged(final AppInfo data) {
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
        locationDisposable = resolveLocation(data).subscribe(this::moveToResolved, Throwable::printStackTrace);
        compositeDisposable.add(locationDisposable);
    }

    private void moveToResolved(Pair<ClusterPosition, AppInfo> it) {
        moveToLocation(it.first);
    }

    @Override
    protected void bindData(List<TypeListBean> data) {
    }

    /**
     * Looks up the elevator by id. Its marker is swapped only if the elevator is known and its
     * mapped type is non-null and differs from the stored one. The info card is rebound whenever
     * it shows this elevator, even if the type did not change.
     */
    @Override
    public void onTypeUpdated(final TypeListBean item) {
        super.onTypeUpdated(item);

        AppInfo elevatorInfo = null;
        if (getListener() != null && getListener().getAllApps() != null) {
            for (AppInfo elevator : getListener().getAllApps()) {
                if (elevator.getEle_id().equals(item.getElevatorId())) {
                    elevatorInfo = elevator;
                    break;
                }
            }
        }

        final ElevatorType elevatorType = ElevatorTypeMapper.toElevatorType(item);
        if (elevatorInfo != null && elevatorType != null) {
            if (elevatorType != elevatorInfo.getElevatorType()) {
                // 电梯状态改变
                updateElevatorType(item.getElevatorId(), elevatorType);
            }
        }

        if (infoCard != null && infoCard.isBoundTo(item.getElevatorId())) {
            infoCard.bindType(item);
        }
    }

    /**
     * Receives the cluster manager once the map exists. From here isMapReady is true, so new
     * marker work is posted directly.
     */
    @Override
    public void onMapReady(final MapClusterManager manager) {
        map = manager;

        // 地图容器尺寸有效时同步地图尺寸
        mapContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Remembers the last size sent, so repeated layout passes only resize the map when the
            // container really changes.
            int lastWidth, lastHeight;

            @Override
            public void onGlobalLayout() {
                int currentWidth = mapContainer.getWidth(), currentHeight = mapContainer.getHeight();
                // A zero width or height means the container is not laid out yet, so it is
                // skipped.
                if (currentWidth == 0 || currentHeight == 0) {
                    return;
                }
                if (currentWidth == lastWidth && currentHeight == lastHeight) {
                    return;
                }
                // The map is sized at three times the container: 1080 by 1920 becomes 3240 by
                // 5760.
                manager.setMapSize(currentWidth * 3, currentHeight * 3);
                lastWidth = currentWidth;
                lastHeight = currentHeight;
            }
        });

        map.setMapType(1);
        map.setZoomControlsEnabled(false);
        map.setRotateGesturesEnabled(true);
        map.setTiltGesturesEnabled(false);

        map.setOnMarkerClickListener(new OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(ClusterItem marker) {
                return showInfoCard(marker);
            }
        });
        map.setOnMapClickListener(new OnMapClickListener() {
            @Override
            public void onMapClick(ClusterPosition position) {
                hideInfoCard();
            }
        });

        // 启动定时器任务，逐个执行待处理的地图任务
        refreshTimer = new Timer();
        // Drains the queue at one task per 100 ms, starting at once. Each task is posted to the
        // handler because the timer runs on its own thread. When the queue is empty, the timer
        // task cancels itself.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!pendingTasks.isEmpty()) {
                    handler.post(pendingTasks.remove(0));
                } else {
                    cancel();
                }
            }
        }, 0L, 100L);
    }

    /**
     * The timer and handler posts stop first, so queued marker work cannot reach the map being
     * released. Lookups are cancelled next, and every tracked marker is removed before
     * map.release().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (handler != null) {
            // 停止回调
            handler.removeCallbacksAndMessages(null);
        }
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }

        // 停止计算位置
        compositeDisposable.clear();

        if (map != null) {
            // 停止渲染
            markers.values().stream().forEach(this::removeFromMap);
            map.release();
        }
    }

    /**
     * With no arguments the service type defaults to 2. With arguments that lack the key, getInt
     * returns 0.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 地图服务类型
        int mapType = 2;
        if (getArguments() != null) {
            mapType = getArguments().getInt("map_service_type");
        }

        geocoder = GeocoderFactory.create(view.getContext(), mapType);
        // This local map is the provider, not the map field, which stays null until onMapReady.
        final MapProvider map = MapProviderFactory.create(mapType);
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.map, map.getFragment())
                .commit();

        // Registers this fragment as the provider's MapHost.
        map.attach(this);

        // All elevators are loaded initially, matching the "all" tab, once the geocoder exists.
        reloadMarkers(null);
    }

    /**
     * Builds one tinted icon per type from the same drawable and keeps each colour alongside it.
     * Then adds the hidden info card and the type tabs.
     */
    @Override
    protected void initViews() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            PermissionUtils.requestPermissions(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        }

        // 初始化图标
        normalColor = context.getResources().getColor(R.color.colorOnline);
        normalIcon = BitmapUtils.createIcon(context, R.drawable.ic_elevator_yellow_s, normalColor);

        maintenanceColor = context.getResources().getColor(R.color.colorMaintenance);
        maintenanceIcon = BitmapUtils.createIcon(context, R.drawable.ic_elevator_yellow_s, maintenanceColor);

        faultColor = context.getResources().getColor(R.color.colorFault);
        faultIcon = BitmapUtils.createIcon(context, R.drawable.ic_elevator_yellow_s, faultColor);

        malfunctionColor = context.getResources().getColor(R.color.colorMalfunction);
        malfunctionIcon = BitmapUtils.createIcon(context, R.drawable.ic_elevator_yellow_s, malfunctionColor);

        offlineColor = context.getResources().getColor(R.color.colorOffline);
        offlineIcon = BitmapUtils.createIcon(context, R.drawable.ic_elevator_yellow_s, offlineColor);

        inactiveColor = context.getResources().getColor(R.color.colorInactive);
        inactiveIcon = BitmapUtils.createIcon(context, R.drawable.ic_elevator_yellow_s, inactiveColor);

        if (rootView != null) {
            // 获取地图容器
            mapContainer = rootView.findViewById(R.id.map);

            // 初始化底部信息栏
            infoCard = new ElevatorInfoHolder(context, new FrameLayout(rootView.getContext()));
            infoCardView = infoCard.itemView;
            // The card keeps its own height if it has layout params, else wraps its content. It
            // spans the width at the bottom of the root, with 16-pixel margins.
            ViewGroup.LayoutParams ownParams = infoCardView.getLayoutParams();
            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ownParams != null ? ownParams.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            cardParams.setMargins(16,
                    16,
                    16,
                    16);
            cardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cardParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rootView.addView(infoCardView, cardParams);
            // Stays hidden until a marker click binds data to it.
            infoCardView.setVisibility(View.GONE);

            tabLayout = rootView.findViewById(R.id.tabs);
            // Tab positions 0 to 6 are passed to elevatorTypeFromCode, so this order must match
            // its codes; position 0 shows all elevators.
            tabLayout.addTab(tabLayout.newTab().setText(R.string.elevator_type_all));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.elevator_type_online));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.elevator_type_maintenance));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.elevator_type_fault));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.elevator_type_malfunction));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.elevator_type_offline));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.elevator_type_inactive));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Clearing first cancels lookups started for the previous tab, so their
                    // results cannot add markers after the reload's clear.
                    compositeDisposable.clear();
                    int type = tab.getPosition();
                    selectedType = elevatorTypeFromCode(type);
                    reloadMarkers(selectedType);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting the same tab reloads it in the same way, rebuilding all of its
                    // markers.
                    compositeDisposable.clear();
                    int type = tab.getPosition();
                    selectedType = elevatorTypeFromCode(type);
                    reloadMarkers(selectedType);
                }
            });
        }
    }

    @Override
    protected void lazyLoad(final boolean visible) {
        // Only logs the visibility change; nothing is loaded here.
        LogUtils.logError("MapFragment:" + visible);
    }
}
