package map;

import androidx.fragment.app.Fragment;

/** A map page: the fragment that shows the map, and the hosts it hands the ready map to. */
public interface MapProvider {
    Fragment getFragment();

    void attach(MapHost host);
}
