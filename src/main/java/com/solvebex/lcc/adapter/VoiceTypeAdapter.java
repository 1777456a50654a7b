/*
 * Shows VoiceTypeInfo entries as rows in a left or right layout, chosen by each entry's
 * getWitchType value. getItemViewType records the position it was asked about, and
 * onCreateViewHolder uses that recorded position to choose the layout, so the choice depends on
 * that call order. Binding sets only the content text.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellanix.httpagent.R;
import com.solvebex.lcc.bean.VoiceTypeInfo;

import viewholder.VoiceViewHolder;

import java.util.List;

public class VoiceTypeAdapter extends RecyclerView.Adapter<VoiceViewHolder> {

    /**
     * Holds the position last passed to getItemViewType; onCreateViewHolder reads this instead of
     * its viewType argument.
     */
    private int currentViewType;

    private Context context;
    private List<VoiceTypeInfo> voiceTypes;

    public VoiceTypeAdapter(Context context, List<VoiceTypeInfo> voiceTypes) {
        this.context = context;
        this.voiceTypes = voiceTypes;
    }

    /**
     * Type 1 and any unknown type give the left layout and type 2 gives the right one; the
     * viewType parameter is not consulted.
     */
    private int getLayoutRes(int position, int viewType) {
        int voiceType=getVoiceType(position);

        if (voiceType == 1) {
            return R.layout.item_recycler_voice_left;
        } else if (voiceType == 2) {
            return R.layout.item_recycler_voice_right;
        }
        return R.layout.item_recycler_voice_left;

    }

    public int getVoiceType(int position) {
        return voiceTypes.get(position).getWitchType();

    }

    @Override
    public VoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(getLayoutRes(currentViewType, viewType), parent, false);
        return new VoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VoiceViewHolder holder, int position) {
        getVoiceType(position);
        TextView contentText = holder.getView(R.id.content_textview);
        contentText.setText(voiceTypes.get(position).getContent());
    }


    @Override
    public int getItemCount() {
        return voiceTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        currentViewType = position;
        //Return a different constant depending on the type we have for the item at "position"
        int voiceType=getVoiceType(position);

        // Types 1 and 2 map to view types 1 and 2. Any other value falls to the base class's view
        // type 0, which also uses the left layout.
        if (voiceType == 1) {
            return 1;
        } else if (voiceType == 2) {
            return 2;
        }
        return super.getItemViewType(position);
    }

}
