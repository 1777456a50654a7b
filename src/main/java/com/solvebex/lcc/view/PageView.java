/*
 * Shows one page entry as an icon and a name, inflated from a layout into this LinearLayout.
 * initPageInfo sets the name from the page's language text and looks up the page's icon pair by
 * its page id. setSelected then swaps text colour and icon between the selected and unselected
 * variants. initPageInfo must run before setSelected, because setSelected reads the icon pair that
 * initPageInfo stores.
 */
package com.solvebex.lcc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ThemeAttrs;

import com.solvebex.common.bean.PagesInfo;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.PictureInfo;
import com.solvebex.lcc.util.PictureInfoRegistry;

public class PageView extends LinearLayout {
    private ImageView mIconTv;
    private TextView mPageName;
    private PictureInfo mPictureInfo;
    private PagesInfo mPageInfo;

    public PageView(Context context) {
        super(context);
        initView();
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PagesInfo getPageInfo() {
        return mPageInfo;
    }

    public void initPageInfo(PagesInfo pageInfo) {
        mPageName.setText(pageInfo.getLanguages().getLanguage());
        mPageInfo = pageInfo;
        // The registry entry supplies both icons used later by setSelected; the unselected one is
        // shown first.
        mPictureInfo = PictureInfoRegistry.getPictureInfo(pageInfo.getLcc_page_id());
        mIconTv.setImageResource(mPictureInfo.getUnselect());
    }

    /**
     * Called by every constructor, so the child views exist before initPageInfo or setSelected
     * touches them.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_page, this);
        mIconTv = findViewById(R.id.view_layout_page_icon);
        mPageName = findViewById(R.id.view_layout_page_name);
        // Starts in the unselected theme colour, with white passed as the default.
        mPageName.setTextColor(ThemeAttrs.resolveColorAttr(this.getContext(), R.attr.colorItemUnselected, Color.WHITE));
    }

    /**
     * super is not called, so the view's own selected state stays unchanged; only the text colour
     * and icon follow the flag.
     */
    @Override
    public void setSelected(boolean selected) {
        mPageName.setTextColor(selected ? ThemeAttrs.resolveColorAttr(this.getContext(), R.attr.colorItemSelected,
                Color.WHITE) :ThemeAttrs.resolveColorAttr(this.getContext(), R.attr.colorItemUnselected, Color.WHITE));
        if (selected){
            mIconTv.setImageResource(mPictureInfo.getSelect());
        }else {
            mIconTv.setImageResource(mPictureInfo.getUnselect());
        }
    }
}
