/*
 * Embeds a map view, chosen by the map type given at creation, that marks one elevator's location
 * and opens an external navigation app for it. setAppInfo parses the location, stores the
 * coordinates used for navigation, and requests a marker and a camera move. The map arrives
 * asynchronously, so work requested before onMapReady is queued in pendingTasks and posted to the
 * handler once it fires. The owner must forward lifecycle events through the pause, resume, stop,
 * save, low-memory and destroy methods, and refresh tears the map view down.
 */
package app.elevator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import map.ClusterItem;
import map.ClusterPosition;
import map.MapClusterManager;
import map.MapHost;
import map.MapViewDelegate;
import map.MarkerSpec;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.lcc.adapter.ElevatorInfoHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import util.BitmapUtils;
import app.util.ThemeAttrs;

import geo.CoordinateUtil;
import geo.MapViewFactory;

import app.binding.ToolbarBinding;

public class MapViewHolder extends ElevatorInfoHolder implements MapHost {
    private final ToolbarBinding binding;
    /**
     * Created on the constructing thread, so queued tasks run on that thread's looper.
     */
    private final Handler handler = new Handler();
    /**
     * Work requested before the map is ready; onMapReady empties it.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private final int mapType;
    private boolean inChina;
    /**
     * Latitude then longitude for the geo intent; null until setAppInfo parses a location, and
     * navigation then shows an invalid-location toast.
     */
    private double[] location;
    private String language;
    private MapViewDelegate mapView;
    private MapClusterManager map;

    //创建
    public static MapViewHolder create(Context ctx, ViewGroup parent, int mapType) {
        return new MapViewHolder(ToolbarBinding.inflate(LayoutInflater.from(ctx), parent, false), mapType);
    }

    public MapViewHolder(ToolbarBinding binding, int mapType) {
        super(binding.getRootView());
        this.binding = binding;
        this.mapType = mapType;
        initMap();
    }

    @SuppressLint({"DefaultLocale"})
    private void openNavigation(double[] location) {
        if (location == null) {
            Toast.makeText(this.context, this.context.getResources().getText(R.string.invalidate_location), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (this.inChina) {
            intent.setData(Uri.parse(String.format(Locale.US, "geo:%f,%f", location[0], location[1])));
        } else {
            intent.setData(Uri.parse(String.format(Locale.US, "geo:0,0?q=%f,%f(%s)", location[0], location[1], Uri.encode(this.language))));
        }
        // Starting an intent that no activity can handle would throw ActivityNotFoundException, so
        // the check shows a toast instead.
        if (intent.resolveActivity(this.context.getPackageManager()) != null) {
            this.context.startActivity(intent);
        } else {
            Toast.makeText(this.context, this.context.getResources().getText(R.string.anv_app_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    private void showMarkerInfo(AppInfo appInfo, ClusterPosition latLng, Bitmap bitmap) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", appInfo);
        // Clearing first leaves a single marker on the map; the AppInfo travels with the marker in
        // a bundle under the key data.
        this.map.clear();
        // Opaque black is used when the theme has no colorElevator.
        this.map.addMarker(new MarkerSpec().setData(bundle).setColor(ThemeAttrs.resolveColorAttr(this.context, R.attr.colorElevator, Color.BLACK)).setPosition(latLng).setIcon(bitmap));
    }

    private void onNavigateClick(View view) {
        openNavigation(this.location);
    }

    private void onRouteClick(View view) {
        openNavigation(this.location);
    }

    /**
     * A marker with no position only shows a toast; otherwise navigation uses the stored location,
     * not the marker's own position.
     */
    private boolean onMarkerClick(ClusterItem marker) {
        if (marker.getPosition() == null) {
            Toast.makeText(this.context, this.context.getResources().getText(R.string.invalidate_location), Toast.LENGTH_SHORT).show();
            return false;
        }
        openNavigation(this.location);
        return true;
    }

    private void addMarkerNow(ClusterPosition latLng) {
        this.map.moveCamera(latLng, 15.0f);
    }

    /**
     * Moves the camera to the position at zoom 15 right away, or queues the same move until
     * onMapReady.
     */
    protected void addMarker(ClusterPosition position) {
        if (this.map != null) {
            this.map.moveCamera(position, 15.0f);
        } else {
            this.pendingTasks.add(() -> addMarkerNow(position));
        }
    }

    @Override
    public void onMapReady(MapClusterManager map) {
        this.map = map;
        map.setAllGesturesEnabled(false);
        map.setZoomControlsEnabled(false);
        map.setOnMarkerClickListener(marker -> onMarkerClick(marker));
        // Run the tasks queued before the map was ready
        Iterator<Runnable> iterator = this.pendingTasks.iterator();
        while (iterator.hasNext()) {
            // Tasks are posted rather than run inline, so they execute after onMapReady returns;
            // removing through the iterator empties the queue as it goes.
            this.handler.post(iterator.next());
            iterator.remove();
        }
    }

    @Override
    public void setAppInfo(AppInfo appInfo) {
        super.setAppInfo(appInfo);
        this.language = appInfo.getEle_name().getLanguage();
        this.binding.statusView.setText(appInfo.getLocation().getLocation());
        // Expects latitude,longitude text such as 31.2,121.4. With fewer than two parts or
        // unparseable numbers the method returns, keeping the previous location and marker while
        // still showing the new location text.
        String[] split = appInfo.getLocation().getLog_lat().split(",");
        if (split.length >= 2) {
            double latitude, longitude;
            try {
                latitude = Double.parseDouble(split[0]);
                longitude = Double.parseDouble(split[1]);
            } catch (NumberFormatException e) {
                return;
            }
            double[] transform = CoordinateUtil.transform(latitude, longitude);
            this.inChina = CoordinateUtil.isInChina(transform[0], transform[1]);
            // coordinate type: 2 inside China, 1 elsewhere
            ClusterPosition latLng = new ClusterPosition(latitude, longitude,
                    this.inChina ? 2 : 1);
            if (this.inChina) {
                // Inside China navigation uses the transformed pair; elsewhere it uses the raw
                // parsed coordinates.
                this.location = transform;
            } else {
                double[] location = new double[2];
                location[0] = latitude;
                location[1] = longitude;
                this.location = location;
            }
            // The marker is requested before the camera move, so when both are queued they run in
            // that order.
            prepareMarker(latLng, appInfo);
            addMarker(latLng);
        }
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void refresh() {
        // Pauses, stops and destroys the map view in that order; nothing here creates a new one.
        super.refresh();
        pauseMap();
        stopMap();
        destroyMap();
    }

    /**
     * Builds a marker icon tinted with the theme's colorElevator, or black when absent; if no
     * bitmap is produced, no marker is shown.
     */
    public void prepareMarker(ClusterPosition latLng, AppInfo appInfo) {
        Bitmap loadIcon = BitmapUtils.createIcon(this.context, R.drawable.marker_background, ThemeAttrs.resolveColorAttr(this.context, R.attr.colorElevator, Color.BLACK));
        if (loadIcon != null) {
            Runnable runnable = () -> showMarkerInfo(appInfo, latLng, loadIcon);
            if (this.map != null) {
                runnable.run();
            } else {
                this.pendingTasks.add(runnable);
            }
        }
    }

    public void initMap() {
        // The location text and the back button both open navigation to the stored location.
        this.binding.statusView.setOnClickListener(view -> onNavigateClick(view));
        this.binding.backButton.setOnClickListener(view -> onRouteClick(view));
        mapView = MapViewFactory.create(context, mapType);
        // -1 is MATCH_PARENT, so the map fills the root. getMapAsync comes last so that onMapReady
        // reaches this holder.
        binding.getRootView().addView(mapView.getView(), new LinearLayout.LayoutParams(-1, -1));
        mapView.onCreate(binding.getRootView().getContext(), null);
        mapView.getMapAsync(this);
    }

    /**
     * Each forwarder calls the matching lifecycle method on the map view that initMap created in
     * the constructor.
     */
    public void destroyMap() {
        mapView.onDestroy();
    }

    public void pauseMap() {
        mapView.onPause();
    }

    public void resumeMap() {
        mapView.onResume();
    }

    public void saveMapState(Bundle bundle) {
        mapView.onSaveInstanceState(bundle);
    }

    public void lowMemory() {
        mapView.onLowMemory();
    }

    public void stopMap() {
        mapView.onStop();
    }

}
