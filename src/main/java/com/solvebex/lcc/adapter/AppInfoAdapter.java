/*
 * Turns a list of AppInfo items into list rows that show each item's language text in one of two
 * row styles. setSelectedPosition writes the same position into every item and refreshes the list.
 * getItemView then compares each item's stored value with the selectPosition it is given to choose
 * the style.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseListAdapter;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.elevator.R;

import java.util.List;

public class AppInfoAdapter extends BaseListAdapter<AppInfo> {
    public AppInfoAdapter(Context context, List<AppInfo> items) {
        super(context, items);
    }

    @Override
    public View getItemView(View view, final AppInfo item, final int selectPosition) {
        AppInfoViewHolder viewHolder;
        // A recycled row brings its holder in its tag, so findViewById runs only when a row is
        // first inflated.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_solvebex_app_info_layout,null);
            viewHolder = new AppInfoViewHolder();
            viewHolder.container = view.findViewById(R.id.ll_container);
            viewHolder.indicator = view.findViewById(R.id.v_selected_line);
            viewHolder.languageText = view.findViewById(R.id.tv_language);
            view.setTag(viewHolder);
        }else {
            viewHolder = (AppInfoViewHolder) view.getTag();
        }
        viewHolder.languageText.setText(item.getEle_name().getLanguage());
        // A matching row gets a grey background with the indicator hidden but still taking space.
        // Every other row gets white with the indicator shown.
        if (item.getpSecect() == selectPosition){
            viewHolder.container.setBackgroundColor(Color.parseColor("#f0f0f0"));
            viewHolder.indicator.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.indicator.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void setSelectedPosition(int position){
        // Every item receives the same value, so the comparison in getItemView depends only on the
        // selectPosition passed there. With an empty list, only the refresh happens.
        for (AppInfo appInfo:getItems()) {
            appInfo.setpSecect(position);
        }
        notifyDataSetChanged();
    }

    class AppInfoViewHolder{
        //语言控件
        TextView languageText;
        //背景控件
        LinearLayout container;
        View indicator;
    }

}
