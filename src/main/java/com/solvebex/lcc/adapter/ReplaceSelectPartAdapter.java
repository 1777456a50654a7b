/*
 * Lists replaceable parts, each with a checkbox, the part number, and a name and description in
 * the text variant chosen by the app's language code. Tapping the box or the row flips the part's
 * isSelcet flag in the shared list and rebinds every row, so the beans themselves hold the
 * selection.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellanix.httpagent.R;
import com.solvebex.lcc.bean.ReplaceSelectPartBean;
import com.solvebex.lcc.util.LocaleUtil;

import java.util.List;

public class ReplaceSelectPartAdapter extends RecyclerView.Adapter<ReplaceSelectPartAdapter.PartViewHolder> {
    private List<ReplaceSelectPartBean> parts;
    private Context context;

    public ReplaceSelectPartAdapter(Context context, List<ReplaceSelectPartBean> parts) {
        this.context = context;
        this.parts = parts;
    }


    @Override
    public int getItemCount() {
        return parts.size();
    }

    @Override
    public void onBindViewHolder(PartViewHolder holder, int position) {
        // Code 2 uses the getZhCn text, code 3 uses getDeDe, and any other code uses getEnUs.
        // Empty text in the chosen variant shows text_none rather than falling back to another
        // variant.
        if(LocaleUtil.getLanguageCode()==2){
            setTextOrDefault(holder.partNameView,parts.get(position).getPartName().getZhCn());
            setTextOrDefault(holder.descriptionView,parts.get(position).getDescription().getZhCn());
        }else if(LocaleUtil.getLanguageCode()==3){
            setTextOrDefault(holder.partNameView,parts.get(position).getPartName().getDeDe());
            setTextOrDefault(holder.descriptionView,parts.get(position).getDescription().getDeDe());
        }else {
            setTextOrDefault(holder.partNameView,parts.get(position).getPartName().getEnUs());
            setTextOrDefault(holder.descriptionView,parts.get(position).getDescription().getEnUs());
        }

        setTextOrDefault(holder.partNoView,parts.get(position).getPdmPartNo());
        // The checked state is rewritten from the bean on every bind, so a recycled row never
        // shows the previous part's box.
        holder.checkBox.setChecked(parts.get(position).isSelcet());
        // The position is captured at bind time. Every toggle calls notifyDataSetChanged, so rows
        // are rebound and their listeners replaced with current positions.
        holder.checkBox.setOnClickListener(view -> onCheckboxClick(position, view));
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_replace_select_part_recyclerview, parent, false);
        return new PartViewHolder(view);
    }

    /**
     * A checkbox tap and a row tap have the same effect: flip the flag and redraw every row so
     * each box matches its bean.
     */
    private void onCheckboxClick(int position, View view) {
        parts.get(position).setSelcet(!parts.get(position).isSelcet());
        notifyDataSetChanged();
    }

    private void onItemClick(int position, View view) {
        parts.get(position).setSelcet(!parts.get(position).isSelcet());
        notifyDataSetChanged();
    }

    class PartViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView partNameView;
        TextView partNoView;
        TextView descriptionView;

        public PartViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(com.tellanix.httpagent.R.id.checkbox);
            partNameView = itemView.findViewById(R.id.ReplacePartNameTextView);
            partNoView = itemView.findViewById(R.id.replace_part_no_textView);
            descriptionView = itemView.findViewById(R.id.replace_part_description_textView);

        }
    }

    /**
     * Null and empty values both show the text_none string, so a blank part number reads the same
     * as a missing one.
     */
    public void setTextOrDefault(TextView textView, String value) {
        if (TextUtils.isEmpty(value)) {

            textView.setText(context.getString(R.string.text_none));
        } else {
            textView.setText(value);
        }
    }
}
