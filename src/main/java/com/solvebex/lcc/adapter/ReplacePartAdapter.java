/*
 * Binds each replacement part in a shared list to a row. Depending on the part's TotalPcsPerEle
 * select and sameAs values and the size of its piece-name list, the row shows a selection area
 * with floor and door spinners, a pieces spinner, or just the part name. setElevatorDetail fills
 * the floor and door choice lists that every row shares. The spinner listeners write the chosen
 * indexes straight back into the part beans, so the caller's list holds the selections. The row
 * buttons remove entries from that same list, and every change calls notifyDataSetChanged so all
 * rows rebind.
 */
package com.solvebex.lcc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.ElevatorDetailBean;
import com.solvebex.lcc.bean.ReplaceSelectPartBean;
import com.solvebex.lcc.util.LocaleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the caller's list by reference, so removals and index updates made here are visible
 * through that list.
 */
public class ReplacePartAdapter extends RecyclerView.Adapter<ReplacePartAdapter.PartViewHolder> {
    private List<ReplaceSelectPartBean> parts;
    /**
     * Door choices "1" to "n" and the floor names, rebuilt by setElevatorDetail and handed to new
     * spinner adapters on every bind; both stay empty until that call.
     */
    private List<String> doorNames = new ArrayList<>();
    private List<String> floorNames = new ArrayList<>();
    private List<String> pcsNames = new ArrayList<>();
    private Context context;

    public ReplacePartAdapter(Context context, List<ReplaceSelectPartBean> parts) {
        this.context = context;
        this.parts = parts;
    }

    @NonNull
    @Override
    public PartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.replace_select_part_item, parent, false);
        return new PartViewHolder(view);
    }


    /**
     * Rebuilds the shared choice lists: a getDoors() of 3 gives "1","2","3", and a count of 0 or
     * less leaves the door list empty. Floor names are converted with + "", so a null entry
     * becomes the text "null". Both lists are cleared first so repeated calls don't append
     * duplicates, and the full refresh makes every bound row pick up the new lists.
     */
    public void setElevatorDetail(ElevatorDetailBean elevatorDetailBean) {
        doorNames.clear();
        floorNames.clear();
        for (int i = 1; i <= elevatorDetailBean.getDoors(); i++) {
            doorNames.add(i + "");
        }
        for (int i = 0; i < elevatorDetailBean.getFloor_names().size(); i++) {
            floorNames.add(elevatorDetailBean.getFloor_names().get(i) + "");
        }
        notifyDataSetChanged();
    }


    /**
     * Shows the repair_244 string resource when value is null or empty, otherwise the value
     * itself.
     */
    public void setTextOrPlaceholder(TextView def, String value) {
        if (TextUtils.isEmpty(value)) {
            def.setText(context.getString(R.string.repair_244));
        } else {
            def.setText(value);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PartViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Number of piece names for this part. Any exception on the way, such as a null range or
        // list, leaves it at 0, which picks the name-only layout when select is neither 0 nor 1.
        int allNums = 0;
        try {
            allNums = parts.get(position).getTotalPcsPerEle().getRange().getPcsNameList().size();
        } catch (Exception e) {
            // no piece list: count stays 0
        }
        // Layout is chosen in priority order. Select 0 shows only the title and selection area,
        // and select 1 adds the door area, the floor area or both according to sameAs. Any other
        // select shows the name alone when there are no piece names, or the pieces spinner with
        // the name otherwise. The visibilities set here later decide which saved indexes are
        // restored and which are reset.
        if (parts.get(position).getTotalPcsPerEle().getSelect() == 0) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.selectLayout.setVisibility(View.VISIBLE);
            holder.floorLayout.setVisibility(View.GONE);
            holder.doorLayout.setVisibility(View.GONE);
            holder.pcsLayout.setVisibility(View.GONE);
            holder.partLayout.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);

        } else if (parts.get(position).getTotalPcsPerEle().getSelect() == 1) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.selectLayout.setVisibility(View.VISIBLE);
            if (parts.get(position).getTotalPcsPerEle().getSameAs() == 0) {//门
                holder.floorLayout.setVisibility(View.GONE);
                holder.doorLayout.setVisibility(View.VISIBLE);
                holder.pcsLayout.setVisibility(View.GONE);
                holder.partLayout.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.GONE);

            } else if (parts.get(position).getTotalPcsPerEle().getSameAs() == 1) {//楼层
                holder.floorLayout.setVisibility(View.VISIBLE);
                holder.doorLayout.setVisibility(View.GONE);
                holder.pcsLayout.setVisibility(View.GONE);
                holder.partLayout.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.GONE);

            } else {//楼层和门
                holder.floorLayout.setVisibility(View.VISIBLE);
                holder.doorLayout.setVisibility(View.VISIBLE);
                holder.pcsLayout.setVisibility(View.GONE);
                holder.partLayout.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.GONE);

            }
        }else if (allNums == 0) {
            // Everything is hidden first, then the part row and its name are shown again, so the
            // net result is name-only.
            holder.titleText.setVisibility(View.GONE);
            holder.selectLayout.setVisibility(View.GONE);
            holder.floorLayout.setVisibility(View.GONE);
            holder.doorLayout.setVisibility(View.GONE);
            holder.pcsLayout.setVisibility(View.GONE);
            holder.partLayout.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
            holder.partLayout.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            // Language code 2 picks the zhCn name, 3 the deDe name and any other code the enUs
            // name; the title below uses the same choice.
            if (LocaleUtil.getLanguageCode() == 2) {
                setTextOrPlaceholder(holder.nameText,parts.get(position).getPartName().getZhCn());
            } else if (LocaleUtil.getLanguageCode() == 3) {
                setTextOrPlaceholder(holder.nameText,parts.get(position).getPartName().getDeDe());
            } else {
                setTextOrPlaceholder(holder.nameText,parts.get(position).getPartName().getEnUs());
            }

        }else{
            holder.titleText.setVisibility(View.GONE);
            holder.selectLayout.setVisibility(View.GONE);
            holder.floorLayout.setVisibility(View.GONE);
            holder.doorLayout.setVisibility(View.GONE);
            holder.pcsLayout.setVisibility(View.VISIBLE);
            holder.partLayout.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            if (LocaleUtil.getLanguageCode() == 2) {
                // In this branch the name also falls back to the placeholder.
                setTextOrPlaceholder(holder.nameText,parts.get(position).getPartName().getZhCn());
            } else if (LocaleUtil.getLanguageCode() == 3) {
                setTextOrPlaceholder(holder.nameText,parts.get(position).getPartName().getDeDe());
            } else {
                setTextOrPlaceholder(holder.nameText,parts.get(position).getPartName().getEnUs());
            }
        }
        // The title is filled in every case, even when hidden, so a recycled row never keeps
        // another part's title text.
        if (LocaleUtil.getLanguageCode() == 2) {
            setTextOrPlaceholder(holder.titleText,parts.get(position).getPartName().getZhCn());
        } else if (LocaleUtil.getLanguageCode() == 3) {
            setTextOrPlaceholder(holder.titleText,parts.get(position).getPartName().getDeDe());
        } else {
            setTextOrPlaceholder(holder.titleText,parts.get(position).getPartName().getEnUs());
        }


        // New adapters are built on every bind over the shared floor and door lists, so a row
        // always reflects the latest setElevatorDetail call.
        PartNameAdapter floorAdapter = new PartNameAdapter(context, floorNames);
        holder.floorSpinner.setAdapter(floorAdapter);
        PartNameAdapter doorAdapter = new PartNameAdapter(context, doorNames);
        holder.doorSpinner.setAdapter(doorAdapter);
        // The pieces layout is only made visible when allNums is above 0, so when the list is
        // missing here that spinner is always hidden.
        if (parts.get(position).getTotalPcsPerEle().getRange() != null
                && parts.get(position).getTotalPcsPerEle().getRange().getPcsNameList() != null) {
            PartNameAdapter pcsAdapter = new PartNameAdapter(context, parts.get(position).getTotalPcsPerEle().getRange().getPcsNameList(),1);
            holder.pcsSpinner.setAdapter(pcsAdapter);
        }

        holder.floorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Floor and door indexes are stored 1-based, leaving 0 to mean not applicable;
                // picking the third floor (pos 2) stores 3.
                parts.get(position).setFloorIndex(pos + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        holder.doorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                parts.get(position).setDoorIndex(pos + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        holder.pcsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The piece index is stored 0-based, with -1 meaning not applicable.
                parts.get(position).setPcsIndex(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Restores saved selections only for visible spinners, converting the 1-based floor and
        // door indexes back (a stored 3 selects pos 2). Every hidden spinner's index is reset to
        // its not-applicable value, so a part only carries choices for the areas its layout shows.
        // This has to run after the visibility branches above.
        if (holder.floorLayout.getVisibility() == View.VISIBLE) {
            holder.floorSpinner.setSelection(parts.get(position).getFloorIndex() - 1);
        } else {
            parts.get(position).setFloorIndex(0);
        }
        if (holder.doorLayout.getVisibility() == View.VISIBLE) {
            holder.doorSpinner.setSelection(parts.get(position).getDoorIndex() - 1);
        } else {
            parts.get(position).setDoorIndex(0);
        }
        if (holder.pcsLayout.getVisibility() == View.VISIBLE) {
            holder.pcsSpinner.setSelection(parts.get(position).getPcsIndex());
        } else {
            parts.get(position).setPcsIndex(-1);
        }

        // Both buttons remove this row. The position is captured at bind time, and the full
        // refresh after a removal rebinds the remaining rows so their captured positions match the
        // list again.
        holder.removeFirstButton.setOnClickListener(view -> onRemoveFirstClicked(position, view));
        holder.removeSecondButton.setOnClickListener(view -> onRemoveSecondClicked(position, view));

    }

    private void removeItem(int position) {
        parts.remove(position);
        notifyDataSetChanged();
    }

    private void onRemoveSecondClicked(int position, View view) {
        removeItem(position);
    }

    private void onRemoveFirstClicked(int position, View view) {
        removeItem(position);
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    /**
     * Looks up each view of the row once so later binds can reuse them.
     */
    class PartViewHolder extends RecyclerView.ViewHolder {
        LinearLayout selectLayout, partLayout, floorLayout, doorLayout, pcsLayout;
        TextView titleText, nameText, hintText;
        ImageView removeFirstButton, removeSecondButton;
        Spinner floorSpinner, doorSpinner, pcsSpinner;

        public PartViewHolder(View itemView) {
            super(itemView);
            selectLayout = itemView.findViewById(R.id.selectLayout);
            partLayout = itemView.findViewById(R.id.partLayout);
            floorLayout = itemView.findViewById(R.id.floorLayout);
            doorLayout = itemView.findViewById(R.id.doorLayout);
            pcsLayout = itemView.findViewById(R.id.pcsLayout);
            titleText = itemView.findViewById(R.id.titleText);
            nameText = itemView.findViewById(R.id.nameText);
            floorSpinner = itemView.findViewById(R.id.floorSpinner);
            doorSpinner = itemView.findViewById(R.id.doorSpinner);
            hintText = itemView.findViewById(R.id.hintText);
            pcsSpinner = itemView.findViewById(R.id.pcsSpinner);
            removeFirstButton = itemView.findViewById(R.id.removeFirstButton);
            removeSecondButton = itemView.findViewById(R.id.removeSecondButton);
        }
    }


}
