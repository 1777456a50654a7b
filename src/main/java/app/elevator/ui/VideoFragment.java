/*
 * Hosts one video player view and plays a URL handed in through playVideo. The URL and position
 * may arrive before or after the view exists. playVideo always stores them, and setupPlayer
 * applies them either during onCreateView or at once if the player already exists. Pausing the
 * fragment pauses playback, and destroying it calls releaseAll on VideoPlayerManager.
 */
package app.elevator.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solvebex.elevator.R;
import com.solvebex.lcc.util.VideoPlayerManager;
import com.solvebex.lcc.view.MultiSampleVideo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoFragment extends Fragment {

    public View rootView;
    public Context context;
    private MultiSampleVideo videoPlayer;

    private String playUrl;
    private int playPosition;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_fragment, container, false);
        context = getContext();
        initView();
        setupPlayer();
        return rootView;
    }

    private void initView() {
        videoPlayer = rootView.findViewById(R.id.video_player);
    }

    /**
     * The two flags passed to startWindowFullscreen control hiding of the action bar and the
     * status bar.
     */
    private void startFullscreen(StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(getActivity(), false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.releaseAll();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guards the case where no view was created.
        if (videoPlayer == null) {
            return;
        }
        videoPlayer.getGSYVideoManager().pause();
        VideoPlayerManager.pauseAll();
    }

    /**
     * Needs videoPlayer, so it must run after initView. While the player is already playing, the
     * new URL is not set up and only the tag and position change. setUpLazy registers the URL and
     * defers preparing it, with caching during playback turned off.
     */
    public void setupPlayer() {
        videoPlayer.setPlayTag(playUrl);
        videoPlayer.setPlayPosition(playPosition);

        if (!videoPlayer.getCurrentPlayer().isInPlayingState()) {
            videoPlayer.setUpLazy(playUrl, false, null, null, "");
        }
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置旋转
        videoPlayer.setRotateViewAuto(true);
        // The player is kept rather than released when audio focus is lost.
        videoPlayer.setReleaseWhenLossAudio(false);
        //过渡动画,是否使用全屏动画效果
        videoPlayer.setShowFullAnimation(true);

        videoPlayer.setIsTouchWiget(false);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFullscreen(videoPlayer);
            }
        });
    }

    /**
     * Before onCreateView the values are only stored and are picked up by the setupPlayer call
     * made there; afterwards the player is reconfigured at once.
     */
    public void playVideo(String url, int videoPosition) {
        Log.e("VideoFragment", "video url=" + url);
        playUrl = url;
        playPosition = videoPosition;
        if (videoPlayer == null) {
            return;
        }
        setupPlayer();
    }

}
