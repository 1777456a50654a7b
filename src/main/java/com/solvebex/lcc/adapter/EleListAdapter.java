/*
 * Shows each EleListBean.ListBean as a list row with its name and number, and reuses row views
 * through a holder stored in the view tag. The list passed in replaces the field's initial empty
 * list and is read directly. Changes made to it therefore appear once the adapter is told to
 * refresh.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.EleListBean;

import java.util.ArrayList;
import java.util.List;

public class EleListAdapter extends BaseAdapter {

    private Context context;
    private List<EleListBean.ListBean> items = new ArrayList<>();

    public EleListAdapter(Context context, List<EleListBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Every position gives a null item and every id is 0, so callers must look items up in the
     * list itself.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ElementViewHolder elementViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_elealuator_ele_list_acticity_listview_layout,null);
            elementViewHolder = new ElementViewHolder();
            elementViewHolder.nameText = convertView.findViewById(R.id.ele_name);
            elementViewHolder.numberText = convertView.findViewById(R.id.ele_num);
            convertView.setTag(elementViewHolder);
        }else {
            elementViewHolder = (ElementViewHolder) convertView.getTag();
        }
        // Concatenating with an empty string always hands setText a String, whatever the getters
        // return. A null therefore shows as the text null, and a number is not treated as a
        // resource id.
        elementViewHolder.nameText.setText(""+items.get(position).getEleName());
        elementViewHolder.numberText.setText(""+items.get(position).getEle_no());
        return convertView;
    }

    class ElementViewHolder{
        TextView nameText;
        TextView numberText;
    }

}
