/*
 * Binds Cci entries into item_p2p_cci rows showing the elevator ID, CCI ID and CCI name. Each
 * field is replaced with the not-set string when it is null or empty.
 */
package com.solvebex.lcc.adapter;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.elevator.R;
import com.solvebex.lcc.module_remote.model.Cci;

import java.util.List;

public class P2pCciAdapter extends BaseQuickAdapter<Cci, BaseViewHolder> {
    public P2pCciAdapter(@Nullable List<Cci> data) {
        super(R.layout.item_p2p_cci, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Cci item) {
        // Resources come from a child view and are used only for the not-set fallback string.
        Resources resources = holder.getView(R.id.textElevatorId).getResources();

        String elevatorId = item.getElevatorId();
        // TextUtils.isEmpty treats null and "" alike, so both show the not-set text.
        holder.setText(R.id.textElevatorId, TextUtils.isEmpty(elevatorId) ? resources.getString(R.string.lift_not_set) : elevatorId);

        String cciId = item.getCciId();
        holder.setText(R.id.textCciId, TextUtils.isEmpty(cciId) ? resources.getString(R.string.lift_not_set) : cciId);

        String cciName = item.getCciName();
        holder.setText(R.id.textCciName, TextUtils.isEmpty(cciName) ? resources.getString(R.string.lift_not_set) : cciName);
    }
}
