// Stand-in for GSYVideoPlayer (CarGuo), class com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer: not
// served by any registry; the real player renders video through a native engine. This one plays
// nothing: it keeps what it was asked (source, state, options), shows the source's title and the
// back and full-screen buttons, and reports to its manager. Written from the app's callers.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private int state = CURRENT_STATE_NORMAL;
    private boolean fullscreen;
    private boolean touchWidget = true;
    private String playTag = "";
    private int playPosition = -1;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** The manager that drives this player. */
    public GSYVideoBaseManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /**
     * Only the url and title are used here; cacheWithPlay is ignored, whereas the library can
     * cache the source to disk while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        state = CURRENT_STATE_NORMAL;
        titleTextView.setText(title);
        return true;
    }

    /**
     * Like setUp; the real player defers preparing the source until it is started.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            return;
        }
        GSYVideoBaseManager manager = getGSYVideoManager();
        manager.prepare();
        manager.setListener(this);
        state = CURRENT_STATE_PLAYING;
        Log.i("StandardGSYVideoPlayer", "play " + url);
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) {
            state = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE) {
            state = CURRENT_STATE_PLAYING;
        }
    }

    @Override
    public void onCompletion() {
        state = CURRENT_STATE_NORMAL;
    }

    @Override
    public void onBackFullscreen() {
        fullscreen = false;
    }

    public void release() {
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().releaseMediaPlayer();
        }
        state = CURRENT_STATE_NORMAL;
    }

    public boolean isInPlayingState() {
        return state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
    }

    /** The playback state: CURRENT_STATE_NORMAL, _PLAYING or _PAUSE. */
    public int getCurrentState() {
        return state;
    }

    /** The source given to setUp, null before. */
    public String getUrl() {
        return url;
    }

    /** The player on screen: this one, also while it is shown full screen. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * The library builds a separate full-screen player in the window and returns that one; this
     * stub only flags itself, hides the navigation bar, returns itself and ignores actionBar and
     * statusBar.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        CommonUtil.hideNavKey(context);
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * Only stored here, while the library turns its touch gestures for seeking, volume and
     * brightness on or off with it.
     */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    /**
     * This setter and the next three have empty bodies here; in the library they set sensor
     * auto-rotation, release on audio-focus loss, the full-screen animation and full-screen
     * orientation by video size.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }
}
