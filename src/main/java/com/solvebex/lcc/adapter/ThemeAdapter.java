/*
 * Shows each Theme as a checkbox plus six color swatches, with the selection stored in the Theme
 * beans themselves rather than in the adapter.
 */
package com.solvebex.lcc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.common.bean.Theme;
import com.tellanix.httpagent.R;

import java.util.List;

/**
 * 主题适配器
 *
 */
public class ThemeAdapter extends BaseQuickAdapter<Theme, BaseViewHolder> {

    public ThemeAdapter(List<Theme> data) {
        super(R.layout.item_theme_recycler_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Theme item) {
        helper.setChecked(R.id.theme_checkBox, item.isSelected());
        helper.setBackgroundColor(R.id.colorPrimaryVariantImageView, item.getColorPrimaryVariant());
        helper.setBackgroundColor(R.id.colorPrimaryImageView, item.getColorPrimary());
        helper.setBackgroundColor(R.id.colorOnPrimaryImageView, item.getColorOnPrimary());
        helper.setBackgroundColor(R.id.colorAccentImageView, item.getColorAccent());
        helper.setBackgroundColor(R.id.colorOnAccentImageView, item.getColorOnAccent());
        helper.setBackgroundColor(R.id.colorAccentVariantImageView, item.getColorAccentVariant());
    }

    /**
     * 获取当前选中的主题位置
     *
     * @return 主体索引，-1代表不存在
     */
    public int getSelectedPosition() {
        // Returns the index of the first selected theme, or -1 if none is selected. indexOf scans
        // the list again to turn that theme back into the first index holding an equal entry.
        for (Theme theme : getData()) {
            if (theme.isSelected()) {
                return getData().indexOf(theme);
            }
        }

        return -1;
    }

    /**
     * 设置选中的主题
     *
     * @param position 主题索引
     */
    public void setSelectedPosition(int position) {
        // Selects only the theme at position and clears all others; a position outside the list,
        // including -1, clears every theme. No redraw is triggered, so the caller must notify the
        // adapter for the checkboxes to change.
        for (Theme theme : getData()) {
            theme.setSelected(position == getData().indexOf(theme));
        }
    }
}
