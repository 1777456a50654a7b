package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the voice conversation; finds the row's views by id.
 */
public class VoiceViewHolder extends RecyclerView.ViewHolder {
    public VoiceViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }
}
