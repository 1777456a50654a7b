/*
 * Shows a screen with a start-play button, a test button and two video views. onCreate inflates
 * the layout before initViews looks the views up, and a click on the test button opens
 * NewActivity.
 */
package com.solvebex.librarylcplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class LocalActivity extends AppCompatActivity implements View.OnClickListener {

    String userName = "demo_user";
    //device params
    private String deviceIp = "192.168.11.148";
    private String devicePort = "37777";
    private String deviceUsername = "admin";
    private String devicePassword = "PASSWORD_PLACEHOLDER";
    private int retryCount = 0;

    // UI views
    private Button startPlayButton;
    private Button testButton;
    private SurfaceView realView;
    private TextureView textureView;

    /**
     * Must run after setContentView; otherwise findViewById returns null and setting the listeners
     * throws NullPointerException.
     */
    private void initViews(){
        startPlayButton = findViewById(R.id.buttonStartPlay);
        testButton = findViewById(R.id.test_btn);
        realView = findViewById(R.id.real_view);
        textureView = findViewById(R.id.textureView);

        // Set click listeners
        startPlayButton.setOnClickListener(this);
        testButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Only the test button's id passes this test, since equality to test_btn already implies
        // inequality to buttonStartPlay; clicks on the start-play button take no action here.
        if (v.getId() != R.id.buttonStartPlay && v.getId() == R.id.test_btn) {
            Intent intentNewActivity = new Intent(LocalActivity.this, NewActivity.class);
            startActivity(intentNewActivity);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local);
        initViews();
    }

}
