/*
 * A dialog fragment for giving an AppInfo entry a custom name. It shows the original name, taken
 * from getEle_name().getLanguage() or left empty when that is null. An edit field starts with the
 * custom name, or the original name when the custom name is empty. Reset puts the original name
 * back into the field. Confirm closes the dialog and passes the entry and the field text to the
 * listener, while cancel only closes it. setElevator may be called before or after the views
 * exist, because initValue skips views that are still null and runs again when the dialog is
 * built.
 */
package com.solvebex.lcc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.elevator.R;

public class RenameDialog extends DialogFragment implements View.OnClickListener {

    private TextView tvOriginalName;
    private EditText etCustomName;
    private AppInfo elevator;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        if (context != null) {
            // Inflating against a throwaway LinearLayout without attaching lets the root's layout
            // parameters resolve while leaving the view free for setView.
            ViewGroup contentView = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.rename_dialog_layout, new LinearLayout(context), false);
            initView(contentView);
            // Fills the fields here as well, since setElevator may have run before the views
            // existed.
            initValue();
            Dialog dialog = new AlertDialog.Builder(context).setView(contentView).create();
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
        // Without a context, a plain default dialog with no content is returned.
        return super.onCreateDialog(savedInstanceState);
    }

    private void initValue() {
        if (elevator != null) {
            String originalName;
            if (elevator.getEle_name() != null) {
                originalName = elevator.getEle_name().getLanguage();
            } else {
                originalName = "";
            }
            String customName = elevator.getEle_custom_name();
            if (tvOriginalName != null) {
                tvOriginalName.setText(originalName);
            }
            if (etCustomName != null) {
                // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to
                // the original name.
                etCustomName.setText(TextUtils.isEmpty(customName) ? originalName : customName);
            }
        }
    }

    private void initView(ViewGroup contentView) {
        tvOriginalName = contentView.findViewById(R.id.tv_original_name);
        etCustomName = contentView.findViewById(R.id.et_custom_name);
        contentView.findViewById(R.id.tv_confirm_rename).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel_rename).setOnClickListener(this);
        contentView.findViewById(R.id.tv_reset_to_default).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //重置按钮
            case R.id.tv_reset_to_default:
                if (elevator != null) {
                    String originalName;
                    if (elevator.getEle_name() != null) {
                        originalName = elevator.getEle_name().getLanguage();
                    } else {
                        originalName = "";
                    }
                    etCustomName.setText(originalName);
                }
                break;
            case R.id.tv_confirm_rename:
                // The dialog is dismissed first. The text is then sent exactly as typed, untrimmed
                // and possibly empty.
                dismiss();
                // Nothing is reported when either the entry or the listener is missing.
                if (elevator != null && onConfirmRenameListener != null) {
                    onConfirmRenameListener.onConfirmRename(elevator, etCustomName.getText().toString());
                }
                break;
            case R.id.tv_cancel_rename:
                dismiss();
                break;
        }
    }

    public interface OnConfirmRenameListener {
        void onConfirmRename(AppInfo elevator, String customName);
    }

    private OnConfirmRenameListener onConfirmRenameListener;

    public void setOnConfirmRenameListener(OnConfirmRenameListener onConfirmRenameListener) {
        this.onConfirmRenameListener = onConfirmRenameListener;
    }

    public AppInfo getElevator() {
        return elevator;
    }

    /**
     * Stores the entry and refreshes the fields if they already exist. Before the dialog is built,
     * the value is only stored.
     */
    public void setElevator(AppInfo elevator) {
        this.elevator = elevator;
        initValue();
    }
}
