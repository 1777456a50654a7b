/*
 * Checks the AMap-based map page outside its fragment. The map provider of type 2 is opened in a
 * bare FragmentActivity, elevator addresses are geocoded, and clustered markers are added through
 * MapClusterManager. openMap waits on the main looper for the attach callback, lookUp polls the
 * looper until the geocoder callback fills a one-slot array, and spec builds a marker that carries
 * an AppInfo in its data bundle. The tests then inspect the AMap behind the manager: markers on
 * screen, clicks routed to listeners, removal, drawing limited to an area, and geocoder errors.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.elevator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppSettings;
import geo.GeocoderFactory;
import geo.MapProviderFactory;
import map.ClusterItem;
import map.ClusterPosition;
import map.MapClusterManager;
import map.MapProvider;
import map.MarkerSpec;
import map.ResolveCallback;
import standin.server.StandInServer;
import util.BitmapUtils;
import com.solvebex.lcc.application.StandInApplication;

/**
 * The map page below its fragment: the AMap page it adds, the geocoder it asks for
 * elevator addresses (against the stand-in server), and the clustered markers it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MapPageTest {
    /**
     * Addresses the server is expected to place. The Shanghai result is checked against latitude
     * 31.234858 below.
     */
    private static final String SHANGHAI = "China Shanghai Pudong Century Avenue 100 World Financial Center";
    private static final String BEIJING = "China Beijing Dongcheng Wangfujing Street 138 Oriental Plaza";

    private StandInServer server;
    private Context context;

    @Before
    public void pointAppAtStandInServer() throws Exception {
        server = StandInApplication.server;
        // Application context, used to resolve colors and icons and to create the geocoder.
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void elevatorsShowWhereTheirAddressIsAndATapHandsOverTheElevator() {
        MapClusterManager map = openMap();
        // The cast reaches the AMap beneath the manager, which the assertions read directly.
        AMap amap = ((ClusterMapController) map).getMap();
        // Each geocode call blocks on the main looper until its answer arrives.
        ClusterPosition shanghai = geocode(SHANGHAI);
        ClusterPosition beijing = geocode(BEIJING);
        // A tolerance of 1e-9 demands the exact latitude returned. A geocoded point must also
        // report isTransformed.
        assertEquals(31.234858, shanghai.getLatitude(), 1e-9);
        assertTrue(shanghai.isTransformed());

        // E3 lies 0.0005 degrees north of E1, about 55 m, close enough to share E1's cluster at
        // the starting zoom.
        List<ClusterItem> items = map.addMarkers(Arrays.asList(spec("E1", shanghai, R.color.colorOnline),
                spec("E2", beijing, R.color.colorFault),
                spec("E3", new ClusterPosition(shanghai.getLatitude() + 0.0005, shanghai.getLongitude(), 2), R.color.colorOffline)));
        ClusterItem[] tapped = new ClusterItem[1];
        // The assignment stores a non-null item, so the lambda returns true, which marks the click
        // as handled.
        map.setOnMarkerClickListener(marker -> (tapped[0] = marker) != null);

        // At the first zoom the two Shanghai elevators share one cluster marker.
        assertEquals(2, amap.getMapScreenMarkers().size());
        // Beijing stands alone, so its marker sits exactly at the geocoded point and markerAt
        // finds it.
        assertTrue(amap.performMarkerClick(markerAt(amap, beijing)));
        // The item's data bundle holds the AppInfo that spec put under "data".
        assertEquals("E2", ((AppInfo) tapped[0].getData().getParcelable("data")).getEle_id());
        // items follows the order of the specs, so index 1 is E2 and carries the fault color.
        assertEquals(context.getColor(R.color.colorFault), items.get(1).getColor());

        // Closer in, they stand apart.
        map.moveCamera(shanghai, 19f);
        // moveCamera takes effect without idling; the marker count and zoom are read straight
        // after.
        assertEquals(3, amap.getMapScreenMarkers().size());
        assertEquals(19f, amap.getCameraPosition().zoom, 0f);
    }

    @Test
    public void tapsOnClustersAndLongPressesReachTheListenersTheHostSets() {
        MapClusterManager map = openMap();
        AMap amap = ((ClusterMapController) map).getMap();
        ClusterPosition shanghai = new ClusterPosition(31.234858, 121.507793, 2);
        // E3 differs from E1 by about 0.00014 degrees of latitude and 0.00001 of longitude, so the
        // two form a single cluster marker.
        map.addMarkers(Arrays.asList(spec("E1", shanghai, R.color.colorOnline),
                spec("E3", new ClusterPosition(31.235, 121.5078, 2), R.color.colorOnline)));
        List<ClusterItem> clustered = new ArrayList<>();
        ClusterPosition[] pressed = new ClusterPosition[1];
        map.setOnClusterClickListener((position, items) -> clustered.addAll(items));
        map.setOnMapLongClickListener(position -> pressed[0] = position);

        // The only marker on screen is the cluster, and its click must reach the cluster listener
        // with both items.
        assertTrue(amap.performMarkerClick(amap.getMapScreenMarkers().get(0)));
        assertEquals(2, clustered.size());
        amap.performMapClick(new LatLng(48.8566, 2.3522), true);
        // The long-click listener must receive the pressed point, checked here by its latitude.
        assertEquals(48.8566, pressed[0].getLatitude(), 1e-9);
    }

    @Test
    public void aReplacedMarkerLeavesTheMapAndTheNewOneShows() {
        MapClusterManager map = openMap();
        AMap amap = ((ClusterMapController) map).getMap();
        ClusterPosition beijing = new ClusterPosition(39.910337, 116.414246, 2);
        // addMarker returns the item that removeMarker takes later.
        ClusterItem old = map.addMarker(spec("E2", beijing, R.color.colorOnline));
        map.addMarker(spec("E1", new ClusterPosition(31.234858, 121.507793, 2), R.color.colorOnline));
        // Captured before removal so its removed state can be checked afterwards.
        Marker oldMarker = markerAt(amap, beijing);

        // What MapFragment does when an elevator's state changes: the old marker goes first.
        map.removeMarker(old);
        ClusterItem replaced = map.addMarker(spec("E2", beijing, R.color.colorFault));

        // Two markers, the new E2 and E1; the old marker must not linger as a third.
        assertEquals(2, amap.getMapScreenMarkers().size());
        assertTrue(oldMarker.isRemoved());
        assertNotNull(markerAt(amap, beijing));
        assertEquals(context.getColor(R.color.colorFault), replaced.getColor());
    }

    @Test
    public void aSizedMapDrawsOnlyTheElevatorsInItsAreaUntilTheCameraMoves() {
        MapClusterManager map = openMap();
        AMap amap = ((ClusterMapController) map).getMap();
        ClusterPosition shanghai = new ClusterPosition(31.234858, 121.507793, 2);
        ClusterPosition beijing = new ClusterPosition(39.910337, 116.414246, 2);
        // The camera is placed first; setMapSize then limits drawing to the area around Shanghai
        // at zoom 12.
        map.moveCamera(shanghai, 12f);
        // A viewport three times a 1080 by 1920 screen, still far from reaching Beijing at zoom
        // 12.
        map.setMapSize(1080 * 3, 1920 * 3);
        // Runs delayed work posted by the size and camera changes before any markers are added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        map.addMarkers(Arrays.asList(spec("E1", shanghai, R.color.colorOnline), spec("E2", beijing, R.color.colorOnline)));
        // Only E1 is drawn, because E2 in Beijing lies outside the area.
        assertEquals(1, amap.getMapScreenMarkers().size());
        assertNotNull(markerAt(amap, shanghai));

        map.moveCamera(beijing, 12f);
        // After the move, Beijing's marker is drawn and Shanghai's leaves, so the count stays at
        // one.
        assertEquals(1, amap.getMapScreenMarkers().size());
        assertNotNull(markerAt(amap, beijing));
    }

    @Test
    public void addressesTheServerCannotPlaceEndInAnError() {
        // An address the server finds no match for ends in onError with this message, not in a
        // position.
        assertEquals("addressList is empty", geocodeError("Nowhere Street 1").getMessage());
        // An empty address is refused by the search service with its invalid-parameter code.
        assertEquals("1901", geocodeError("").getMessage());
        // Without a search server (no custom host) the network failure code comes back.
        AppSettings.getPrefs().edit().remove("api_host").commit();
        assertEquals("1804", geocodeError(SHANGHAI).getMessage());
    }

    /** What MapFragment.onViewCreated does: the AMap page (type 2) in the page's layout. */
    private MapClusterManager openMap() {
        // A bare FragmentActivity hosts the map fragment without any of MapFragment's other setup.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MapProvider provider = MapProviderFactory.create(2);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, provider.getFragment()).commit();
        MapClusterManager[] ready = new MapClusterManager[1];
        // attach hands the manager over later through the callback, and the array slot captures
        // it.
        provider.attach(map -> ready[0] = map);
        // Idling commits the transaction and runs the attach callback. assertNotNull fails if the
        // map never became ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ready[0]);
        return ready[0];
    }

    /** A marker as MapFragment.createMarkers makes it. */
    private MarkerSpec spec(String elevatorId, ClusterPosition position, int colorRes) {
        AppInfo elevator = new AppInfo();
        elevator.setEle_id(elevatorId);
        Bundle data = new Bundle();
        data.putParcelable("data", elevator);
        // Resolves the color resource to an int. The same int tints the icon and is what getColor
        // is compared with.
        int color = context.getColor(colorRes);
        return new MarkerSpec().setData(data).setColor(color).setPosition(position)
                .setIcon(BitmapUtils.createIcon(context, R.drawable.ic_elevator_yellow_s, color));
    }

    private static Marker markerAt(AMap amap, ClusterPosition position) {
        for (Marker marker : amap.getMapScreenMarkers()) {
            // Exact equality, so only a marker at precisely this position matches; null is
            // returned when none does.
            if (marker.getPosition().latitude == position.getLatitude() && marker.getPosition().longitude == position.getLongitude()) {
                return marker;
            }
        }
        return null;
    }

    private ClusterPosition geocode(String address) {
        Object answer = lookUp(address);
        // The failure message shows the answer when it is an error instead of a position.
        assertTrue(String.valueOf(answer), answer instanceof ClusterPosition);
        return (ClusterPosition) answer;
    }

    private Exception geocodeError(String address) {
        Object answer = lookUp(address);
        assertTrue(String.valueOf(answer), answer instanceof Exception);
        return (Exception) answer;
    }

    /** MapFragment's look-up of an elevator without a position; the answer comes on the main thread. */
    private Object lookUp(String address) {
        Object[] answer = new Object[1];
        // Geocoder type 2 matches the AMap provider opened by openMap.
        GeocoderFactory.create(context, 2).geocode(address, new ResolveCallback() {
            @Override
            public void onSuccess(ClusterPosition position) {
                answer[0] = position;
            }

            @Override
            public void onError(Exception e) {
                answer[0] = e;
            }
        });
        // Polls for up to ten seconds of wall time, idling the looper so a posted callback runs,
        // and yielding so other threads can make progress.
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // A missing answer fails the test here instead of returning null.
        assertNotNull("no answer", answer[0]);
        return answer[0];
    }
}
