/*
 * Inflates a screen with a talk button and a state label, looks both up in initViews and registers
 * the activity as the button's click listener; initViews needs the layout set first.
 */
package com.solvebex.librarylcplayer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class NewActivity extends AppCompatActivity implements View.OnClickListener {

    private Button talkButton;
    private TextView talkStateView;

    private void initViews(){
        talkButton = findViewById(R.id.btn_talk);
        talkStateView = findViewById(R.id.talk_state);
        talkButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);
        initViews();
    }
}
