/*
 * Shows one passenger warning from the "log" extra together with its elevator from the "elevator"
 * extra. The screen holds a title chosen by warning type, the formatted time, a message, the
 * elevator name and floor, a screenshot and an autoplaying video. Views are filled only when both
 * extras are present. The player's height is set to a 16:9 shape once it has been laid out.
 * Playback pauses and resumes with the activity, and onDestroy calls
 * VideoPlayerManager.releaseAll.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.lcc.bean.PassengerWarning;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.text.DateFormat;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.solvebex.lcc.util.VideoPlayerManager;

public class PassengerWarningDetailActivity extends AppSettingsSupportActivity implements View.OnClickListener {

    /**
     * Default-locale date-and-time format used to render warnTime.
     */
    private final DateFormat dateFormat = DateFormat.getDateTimeInstance();
    private AppInfo elevator;
    private PassengerWarning warning;

    private StandardGSYVideoPlayer videoPlayer;

    private void readExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            warning = intent.getParcelableExtra("log");
            elevator = intent.getParcelableExtra("elevator");
        }
    }

    private void bindViews() {
        findViewById(R.id.btnBack).setOnClickListener(this);
        // Type codes "1" to "4", "6" and "7" get their own title; any other code, including "5",
        // shows the loading text.
        if (warning != null && elevator != null) {
            ((TextView)findViewById(R.id.tvTitle)).setText(warning.getWarnType().equals("1") ? R.string.text_l1 :
                    warning.getWarnType().equals("2") ? R.string.text_l2 :
                            warning.getWarnType().equals("3") ? R.string.text_l3 :
                                    warning.getWarnType().equals("4") ? R.string.text_l4 :
                                            warning.getWarnType().equals("6") ? R.string.text_l6 :
                                                    warning.getWarnType().equals("7") ? R.string.text_l7 :
                                                            R.string.text_loading);

            TextView time = findViewById(R.id.tvTime);
            String text = warning.getWarnTime();
            // warnTime is parsed as epoch milliseconds; empty or non-numeric text throws and the
            // view falls back to the loading text.
            try {
                time.setText(dateFormat.format(Long.parseLong(text)));
            } catch (Exception e) {
                e.printStackTrace();
                time.setText(R.string.text_loading);
            }

            TextView tvMessage = findViewById(R.id.tvMessage);
            String message = warning.getMessage();
            // An empty message shows the loading text; "success" in any letter case counts as no
            // message and blanks the view.
            if (TextUtils.isEmpty(warning.getMessage())) {
                tvMessage.setText(R.string.text_loading);
            } else if (message.toLowerCase().equals("success")) {
                tvMessage.setText(null);
            } else {
                tvMessage.setText(warning.getMessage());
            }

            ((TextView)findViewById(R.id.tvName)).setText(elevator.getEle_name().toString());
            ((TextView)findViewById(R.id.tvFloor)).setText(TextUtils.isEmpty(warning.getFloorName()) ? getString(R.string.text_loading) : warning.getFloorName());

            View coverLayout = findViewById(R.id.coverLayout);
            ImageView imageView = findViewById(R.id.imageView);
             text = warning.getScreenshotUrl();
            if (!TextUtils.isEmpty(text)) {
                // On load failure the cover area is hidden; returning false from both callbacks
                // leaves Glide's default handling in place, so a loaded image is still set into
                // imageView.
                Glide.with(this).load(text).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        coverLayout.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
            } else {
                coverLayout.setVisibility(View.GONE);
            }

            // The player is shown and stripped of its title, back and fullscreen controls before
            // playback is set up.
            videoPlayer = findViewById(R.id.videoPlayer);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            videoPlayer.setIsTouchWiget(true);
            // Posted so adjustVideoHeight runs after layout, when the player's size is known.
            videoPlayer.post(() -> adjustVideoHeight());
            View coverLayout2 = findViewById(R.id.coverLayout2);
            text = warning.getVideoUrl();
            // With no video URL the second cover area is hidden, but the player itself stays
            // visible.
            if (!TextUtils.isEmpty(text)) {
                videoPlayer.setUp(text, true, "");
                videoPlayer.startPlayLogic();
            } else {
                coverLayout2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing while the view has no size; otherwise it sets height from width at ratio 1.778,
     * so 1080 wide gives 607 (1080 / 1.778 = 607.4, truncated by the int cast).
     */
    private void adjustVideoHeight() {
        int playerWidth = videoPlayer.getWidth();
        int playerHeight = videoPlayer.getHeight();
        if (playerWidth != 0 && playerHeight != 0) {
            float videoRatio = 1.778f;
            videoPlayer.getLayoutParams().height = (int)(playerWidth / videoRatio);
            videoPlayer.requestLayout();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lcc_activity_log_detail_v2);
        readExtras();
        bindViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.releaseAll();
    }
}
