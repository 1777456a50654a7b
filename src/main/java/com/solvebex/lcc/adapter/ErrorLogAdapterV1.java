/*
 * Lists ElevatorInfo error entries with a 1-based number, a formatted timestamp and a localized
 * description. The description is looked up by error type in a table read from an i18n asset when
 * the adapter is built.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.common.bean.ElevatorInfo;
import com.solvebex.common.bean.LanguagesInfo;
import com.solvebex.elevator.R;
import com.solvebex.lcc.util.DateFormatter;

import app.util.LanguageParser;

import java.util.List;

public class ErrorLogAdapterV1 extends BaseQuickAdapter<ElevatorInfo, BaseViewHolder> {

    private SparseArray<LanguagesInfo> languageTypes;

    public ErrorLogAdapterV1(Context context, List<ElevatorInfo> data) {
        super(R.layout.adapter_item_error_log_v1, data);
        // The table is read once per adapter, and convert reads it without reloading. Its keys are
        // the error type codes that item.getErr().getTyp() returns.
        languageTypes = LanguageParser.loadLanguages(context.getResources(), "i18n/error_types.txt");
    }

    @Override
    protected void convert(BaseViewHolder helper, ElevatorInfo item) {
        // Java evaluates the sum before the string, so position 0 becomes "1. ". Equal duplicate
        // items all show the first one's number.
        helper.setText(R.id.time, getData().indexOf(item) + 1 + ". " + DateFormatter.formatTime(item.getTs(), null));

        // indexOfKey is negative for a missing key. Unknown types clear the description so a
        // recycled row does not keep another entry's text.
        if (languageTypes.indexOfKey(item.getErr().getTyp()) >= 0) {
            helper.setText(R.id.desc, languageTypes.get(item.getErr().getTyp()).getLanguage());
        } else {
            helper.setText(R.id.desc, "");
        }
    }
}
