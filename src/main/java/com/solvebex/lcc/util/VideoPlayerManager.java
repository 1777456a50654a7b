/*
 * Keeps one GSY video manager per string key, each backed by an IJK player, in a static map that
 * getManager fills on demand. Static helpers act on one key or on all keys. handleBackPress leaves
 * full screen, pauseAll notifies pause listeners, and release and releaseAll notify completion and
 * free media players. Keys must be non-empty, and a key maps to the same instance until releaseAll
 * clears the map.
 */
package com.solvebex.lcc.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solvebex.elevator.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayerManager extends GSYVideoBaseManager {

    /**
     * Only getManager is synchronized; the other static methods read and iterate this HashMap
     * without holding that lock.
     */
    private static Map<String, VideoPlayerManager> managers = new HashMap<>();

    public VideoPlayerManager() {

        init();
    }

    @Override
    protected IPlayerManager getPlayManager() {
        return new IjkPlayerManager();
    }

    public static boolean handleBackPress(Context context, String videoPlayerManagerKey) {
        boolean isFullScreen  = false;
        // Full screen is detected only by finding the videoPlayerActionBar view in the activity's
        // content root. If it is absent, the method returns false and does nothing else.
        ViewGroup vp = (ViewGroup) CommonUtil.scanForActivity(context).findViewById(Window.ID_ANDROID_CONTENT);
        final View oldF = vp.findViewById(R.id.videoPlayerActionBar);
        if (oldF != null) {
            isFullScreen = true;

            CommonUtil.hideNavKey(context);
            if (getManager(videoPlayerManagerKey).lastListener() != null) {
                getManager(videoPlayerManagerKey).lastListener().onBackFullscreen();
            }
        }
        return isFullScreen;
    }

    public static void releaseAll() {
        if (managers.size() > 0) {
            for (Map.Entry<String, VideoPlayerManager> entry : managers.entrySet()) {
                // release calls getManager with a key already in the map, so no insertion happens
                // while this loop iterates.
                release(entry.getKey());
            }
        }
        managers.clear();
    }
    public static synchronized VideoPlayerManager getManager(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key not be empty");
        }
        VideoPlayerManager manager = managers.get(key);
        if (null == manager) {
            manager = new VideoPlayerManager();
            managers.put(key, manager);
        }
        return manager;
    }

    public static void pauseAll() {
        if (managers.size() > 0) {
            for (Map.Entry<String, VideoPlayerManager> entry : managers.entrySet()) {
                entry.getValue().pause(entry.getKey());
            }
        }
    }

    /**
     * An unknown key first gets a new manager from getManager, which is then released at once and
     * stays in the map.
     */
    public static void release(String key) {
        if (getManager(key).listener() != null) {
            getManager(key).listener().onCompletion();
        }
        getManager(key).releaseMediaPlayer();
    }

    public void pause(String key) {

        if (getManager(key).listener() != null) {

            getManager(key).listener().onVideoPause();
        }
    }
}
