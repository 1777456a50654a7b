/*
 * Shows CameraDetailBean names as fixed-height text rows in a ListView-style adapter, reusing row
 * views through a holder kept in each view's tag. Only the name is bound, and the row count
 * follows the list held by reference.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellanix.httpagent.R;
import com.solvebex.librarylcplayer.entity.CameraDetailBean;

import java.util.List;

public class CameraDetailAdapter extends BaseAdapter {
    private List<CameraDetailBean> cameras;
    private Context context;

    public CameraDetailAdapter(Context context, List<CameraDetailBean> cameras) {
        this.context = context;
        this.cameras = cameras;
    }

    @Override
    public int getCount() {
        return cameras.size();
    }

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
        CameraNameHolder holder;
        // On a row's first use the layout is inflated, the text view is looked up once and the
        // holder is parked in the tag; recycled rows take the holder back from the tag and skip
        // the lookup.
        if (convertView == null) {
            // Inflating with a null root means no parent is used to apply the layout's root layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.text_view_fixed_height, null);
            holder = new CameraNameHolder();
            holder.nameView =  convertView.findViewById(R.id.monitorNameTextView);
            convertView.setTag(holder);
        } else {
            holder = (CameraNameHolder) convertView.getTag();
        }

        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        holder.nameView.setText(cameras.get(position).getName()+"");
        return convertView;
    }

    class CameraNameHolder {
        TextView nameView;
    }
}
