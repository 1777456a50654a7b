/*
 * Turns the stored "map" preference into a map type: "1" or an unset preference gives 2, and any
 * other value gives 1.
 */
package com.solvebex.lcc.util;

import app.util.AppSettings;

public final class MapSettings extends AppSettings
{
    public static final String[] mapOptions = { "1", "0" };

    public static int getMapType()
    {
        String map = prefs.getString("map", "1");
        return map.equals("1") ? 2 : 1;
    }
}
