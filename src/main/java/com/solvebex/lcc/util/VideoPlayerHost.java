/*
 * Declares a playing-state query and callbacks for player release and visibility.
 */
package com.solvebex.lcc.util;

public interface VideoPlayerHost {
    boolean isPlaying();
    void onReleasePlayer();
    void onPlayerVisibleChange(boolean visible, boolean isFullscreen);
}
