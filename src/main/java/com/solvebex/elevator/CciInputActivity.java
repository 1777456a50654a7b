/*
 * Collects a typed code and hands it back to the screen that launched this one. onCreate inflates
 * the layout and wires the back and confirm buttons. Confirm checks the trimmed text and, when it
 * is not empty, returns it under the "codedContent" extra with RESULT_OK.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ToastUtils;

public class CciInputActivity extends AppSettingsSupportActivity {

    private ImageView backButton;
    private EditText codeInput;
    private TextView confirmButton;

    private void initViews() {
        this.backButton = findViewById(R.id.back);
        this.codeInput = findViewById(R.id.s_number);
        this.confirmButton = findViewById(R.id.confirm);
        this.backButton.setOnClickListener(this::onBackClicked);
        this.confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * Finishes without calling setResult, so the caller receives the default cancelled result and
     * no code.
     */
    private void onBackClicked(View source) {
        finish();
    }

    private void onConfirmClicked(View source) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(source.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Whitespace-only input counts as empty: for example "  " shows the toast and keeps the
        // screen open.
        if (codeInput.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenteredToast(this, getString(R.string.remote_input_no_sn));
        } else {
            // Reuses the launching intent as the result, so any extras it arrived with travel back
            // alongside the code.
            Intent data = getIntent();
            data.putExtra("codedContent", codeInput.getText().toString().trim());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_input);
        initViews();
    }
}
