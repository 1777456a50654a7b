/*
 * Shows part names as plain text rows, one label per entry. It either displays a given list of
 * strings, or builds its labels from ReplaceSelectPartBean part names in the current language.
 */
package com.solvebex.lcc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.ReplaceSelectPartBean;
import com.solvebex.lcc.util.LocaleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 零件名列表的adapter
 */
public class PartNameAdapter extends BaseAdapter {
    private Context context;
    /**
     * Either the caller's list or one this adapter filled; getView reads labels by position.
     */
    private List<String> lables = new ArrayList<>();

    /**
     * Keeps the given list itself, so it must not be null.
     */
    public PartNameAdapter(Context context, List<String> strings) {
        this.context = context;
        lables = strings;

    }

    /**
     * The int argument is not read; it gives this constructor a different signature, since both
     * list parameters erase to List and would otherwise clash. Language code 2 takes the Chinese
     * name, 3 the German and any other code the English, and a null name becomes the text "null".
     */
    public PartNameAdapter(Context context, List<ReplaceSelectPartBean.PartNameBean> partNames, int i) {
        this.context = context;
        if (partNames.size() > 0) {
            for (ReplaceSelectPartBean.PartNameBean partName : partNames) {

                if (LocaleUtil.getLanguageCode() == 2) {
                    lables.add("" + partName.getZhCn());
                } else if (LocaleUtil.getLanguageCode() == 3) {
                    lables.add("" + partName.getDeDe());
                } else {
                    lables.add("" + partName.getEnUs());
                }
            }
        }
    }

    @Override
    public int getCount() {
        return lables.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextHolder holder;
        if (convertView == null) {
            // Views are inflated once and cached in a TextHolder tag, so recycled rows only get
            // new text.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_replace_select_part, null);
            holder = new TextHolder();
            holder.label = convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }
        holder.label.setText(lables.get(position));
        return convertView;
    }

    class TextHolder {
        TextView label;
    }
}
