/*
 * Shows entry points for two bindings and opens the matching activity when one is tapped; the
 * intent extra "type" decides whether one entry or both are shown.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RegisterDahuaDevActivity extends AppSettingsSupportActivity implements View.OnClickListener {

  private ImageView backButton;
  private LinearLayout bindLechengLayout;
  private TextView accountText;
  private LinearLayout bindLpisLayout;
  private TextView passwordText;

  // type 为 1 时只显示乐橙绑定入口
  private void updateCredentialView() {
    // A missing extra reads as 0 and takes the else branch, which shows both entries.
    if (getIntent().getIntExtra("type", 0) == 1) { // 绑定乐橙
      bindLechengLayout.setVisibility(View.VISIBLE);
      bindLpisLayout.setVisibility(View.GONE);
    } else {
      bindLechengLayout.setVisibility(View.VISIBLE);
      bindLpisLayout.setVisibility(View.VISIBLE);
      // When both entries show, the account and password texts taken from the layout are trimmed,
      // and every "1." substring is replaced by "*" before they are written back.
      String account = accountText.getText().toString().trim().replace("1.", "*");
      String password = passwordText.getText().toString().trim().replace("1.", "*");
      accountText.setText(account);
      passwordText.setText(password);
    }
  }

  private void bindViews() {
    backButton = findViewById(R.id.iv_back);
    bindLechengLayout = findViewById(R.id.bind_licheng);
    accountText = findViewById(R.id.tv_account);
    bindLpisLayout = findViewById(R.id.bind_lpis);
    passwordText = findViewById(R.id.tv_password);
    backButton.setOnClickListener(this);
    bindLechengLayout.setOnClickListener(this);
    bindLpisLayout.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.bind_licheng:
        startActivity(new Intent(this, BindLechengActivity.class));
        break;
      case R.id.bind_lpis:
        startActivity(new Intent(this, BindLpisActivity.class));
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register_dahua_dev);
    bindViews();
    // Must run after bindViews, because it uses the layouts and text views bound there.
    updateCredentialView();
  }
}
