/*
 * Shows a list panel built from the title data of a function-info object passed in the launching
 * intent, with an optional preselected name, and intercepts attempts to leave the screen. onCreate
 * inflates the layout, hands its root to a ListPanel, then wires the back button and fills the
 * list. initList relies on the panel already existing. Both the hardware back key and the
 * on-screen back button call onExitRequested, but only the on-screen button then finishes the
 * activity.
 */
package com.solvebex.elevator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.solvebex.common.bean.TypeListBean;
import com.fendelix.today.bean.NewFunctionInfo;

import java.util.List;

import callback.ListCallback;
import panel.ListPanel;

public class MenuActivity extends AppCompatActivity {
    private ViewGroup contentView;
    private ListPanel listPanel;
    private NewFunctionInfo functionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        int layoutRes = R.layout.activity_menu;

        contentView = (ViewGroup) inflater.inflate(layoutRes, null);
        setContentView(contentView);

        listPanel = new ListPanel(this, contentView, "indexTwo");
        bindBackButton();
        initList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 acts only on the first press, not on held-key repeats. Returning
        // true suppresses the default back handling, so the key alone does not close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onExitRequested();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void onExitRequested() {
    }

    public void initList() {
        functionInfo = getIntent().getParcelableExtra("INfo");
        listPanel.setCallback(new ListCallback() {
            @Override
            public void onSuccess(List<TypeListBean> typeList, int requestType) {
            }

            @Override
            public void onFailure(int requestType, String message) {
            }
        });
        // functionInfo is dereferenced here without a null check, so the launching intent must
        // carry the "INfo" extra.
        listPanel.setData(1, functionInfo.getTitleData());

        // A missing or empty "selectname" extra becomes an empty selected name rather than null.
        if (TextUtils.isEmpty(getIntent().getStringExtra("selectname"))) {
            listPanel.setSelectedName("");
        } else {
            listPanel.setSelectedName(getIntent().getStringExtra("selectname"));
        }

    }

    public void bindBackButton() {
        View backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExitRequested();
                finish();
            }
        });
    }
}
