/*
 * Shows registered calls as a floor name plus an arrow image chosen by the call's numeric type.
 */
package com.solvebex.lcc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.RegisterCall;

import java.util.List;

public class RegisterCallAdapter extends BaseQuickAdapter<RegisterCall, BaseViewHolder> {
    public RegisterCallAdapter(@Nullable List<RegisterCall> data) {
        super(R.layout.item_register_call, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterCall item) {
        helper.setText(R.id.textFloorName, item.getFloorName());
        // Type 1 shows up_down, 2 up, 3 down and 4 all. Any other value sets no image, so a
        // recycled row keeps its previous arrow.
        switch (item.getType()) {
            case 1:
                helper.setImageResource(R.id.imageArrow, R.mipmap.up_down);
                break;
            case 2:
                helper.setImageResource(R.id.imageArrow, R.mipmap.up);
                break;
            case 3:
                helper.setImageResource(R.id.imageArrow, R.mipmap.down);
                break;
            case 4:
                helper.setImageResource(R.id.imageArrow, R.mipmap.all);
                break;
        }
    }
}
