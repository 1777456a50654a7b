/*
 * Hosts an SDK play window inside a layout container. onCreate reads the token, device code,
 * channel index and play token from the launching Intent, then binds the window to the container,
 * and onDestroy releases it.
 */
package com.solvebex.librarylcplayer;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreno.opensdk.media.LCOpenSDK_PlayWindow;

public class LcTestActivity extends AppCompatActivity {


    private int windowNumber = 1;
    FrameLayout windowContent;
    public String accessToken = "";

    public String deviceCode = "";
    public int channelIndex;
    public String playToken = "";
    private LCOpenSDK_PlayWindow playWindow = new LCOpenSDK_PlayWindow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lc_test);
        // Absent string extras come back as null and replace the empty defaults; an absent "index"
        // gives channel 0.
        accessToken = getIntent().getStringExtra("token");
        deviceCode = getIntent().getStringExtra("deviceCode");
        channelIndex = getIntent().getIntExtra("index", 0);
        playToken = getIntent().getStringExtra("playToken");
        windowContent = findViewById(R.id.lc_window_content);
        // Runs after setContentView and findViewById so the container exists to host the window.
        playWindow.initPlayWindow(this, windowContent, 0, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playWindow != null) {
            playWindow.uninitPlayWindow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
