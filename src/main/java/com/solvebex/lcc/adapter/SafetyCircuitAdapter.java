/*
 * Shows each SafetyCircuit as a RecyclerView row with its name and a vector button drawing. The
 * drawing's button path is filled when the circuit's status is true. Each holder loads the drawing
 * once when it is created. Binding only updates the name and toggles the path alphas, and the
 * alpha change is deferred to the item view's message queue.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.SafetyCircuit;
import com.richpath.RichPath;
import com.richpath.RichPathView;

import java.util.List;

/**
 * 安全回路列表适配器
 */
public class SafetyCircuitAdapter extends RecyclerView.Adapter<SafetyCircuitAdapter.SafetyCircuitViewHolder> {

    private List<SafetyCircuit> safetyCircuits;
    private Context context;

    public SafetyCircuitAdapter(Context context, List<SafetyCircuit> safetyCircuits) {
        this.context = context;
        this.safetyCircuits = safetyCircuits;
    }

   /**
    * Looks up the paths named button and background, and leaves the drawing unchanged if either is
    * missing. The background fill is always cleared. The button fill is fully opaque when pressed
    * and transparent otherwise.
    */
   private void updateButtonState(RichPathView svg, boolean buttonPressed){
        RichPath button = svg.findRichPathByName("button");
        RichPath background = svg.findRichPathByName("background");
        if (button != null && background != null) {
            background.setFillAlpha(0);
            button.setFillAlpha(buttonPressed ? 1 : 0);
        }
   }

    public List<SafetyCircuit> getItems() {
        return safetyCircuits;
    }

    @Override
    public int getItemCount() {
        return safetyCircuits.size();
    }

    @Override
    public void onBindViewHolder(final SafetyCircuitViewHolder holder, int position) {
        final SafetyCircuit circuit = safetyCircuits.get(position);
        holder.nameText.setText(circuit.getName());
        // Posting defers the path update until after binding returns. The runnable keeps the
        // holder and circuit from this bind, so a quick rebind queues a second update that runs
        // after the first.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                updateButtonState(holder.pathView, circuit.getStatues());
            }
        });
    }

    @Override
    public SafetyCircuitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SafetyCircuitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_solvebex_safety_circuit_layout,parent,false));
    }


    public static class SafetyCircuitViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public RichPathView pathView;
        public TextView nameText;

        public SafetyCircuitViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            pathView = itemView.findViewById(R.id.rpv_button);
            nameText = itemView.findViewById(R.id.tv_name);
            // Loading the drawing here, rather than in onBindViewHolder, limits each bind to alpha
            // changes.
            pathView.setVectorDrawable(R.drawable.solvebex_safety_button_svg);
        }
    }


}
