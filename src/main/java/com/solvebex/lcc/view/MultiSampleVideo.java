package com.solvebex.lcc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.solvebex.lcc.util.VideoPlayerManager;

/**
 * A video player that can play beside others on one screen: each one runs on its own manager,
 * kept by VideoPlayerManager under the player's tag and position.
 */
public class MultiSampleVideo extends StandardGSYVideoPlayer {

    public MultiSampleVideo(Context context) {
        super(context);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getKey() {
        return getPlayTag() + getPlayPosition();
    }

    @Override
    public GSYVideoBaseManager getGSYVideoManager() {
        return VideoPlayerManager.getManager(getKey());
    }
}
