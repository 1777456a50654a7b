/*
 * Generic base activity that builds a presenter of type P through TypeUtil.getInstance after
 * super.onCreate and hands this activity to it with setValue.
 */
package com.solvebex.common.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ui.fragment.ValueHolder;

import app.util.TypeUtil;

public class BaseActivity<P extends ValueHolder> extends AppCompatActivity {

    public P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result leaves presenter null, so subclasses must check before using it.
        presenter = TypeUtil.getInstance(this,
                0);
        if (presenter != null) presenter.setValue(this);
    }
}
