/*
 * Drives a RecyclerView of elevator function cards, one TypeListBean per card, where each item's
 * function ID picks the view type and the ElevatorInfoHolder subclass created for it.
 * onBindViewHolder sets per-position margins, tags the row with its position and hands the item
 * and its app info to the holder. mergeBean applies a partial live update: items whose function ID
 * is in the update's type list are replaced by a clone of the update, with its missing fields
 * filled from the old item. That position is then notified with the payload "fd". setClickListener
 * must be called before camera holders are created, because they read the provider only at
 * creation.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.util.AppConstants;

import java.util.List;

import app.elevator.DahuaCameraHolder;
import app.elevator.ElevatorCallback;
import app.elevator.ElevatorViewHolder;
import app.elevator.EzvizCameraHolder;
import app.elevator.ErrorLogHolder;
import app.elevator.MapViewHolder;
import app.elevator.CallListViewHolder;
import app.elevator.StatisticsViewHolder;
import app.elevator.WardenViewHolder;

public class FunctionListAdapter extends RecyclerView.Adapter<ElevatorInfoHolder> implements View.OnClickListener{
    /**
     * The caller's list itself; mergeBean replaces entries in it with set, so the caller sees
     * merged beans too.
     */
    private List<TypeListBean> items;
    private Bundle extras;

    public FunctionListAdapter(Context context, List<TypeListBean> items, Bundle extras) {
        this.items = items;
        this.extras=extras;

    }

    /**
     * An update without a type list changes nothing; otherwise each listed function ID updates at
     * most the first item carrying that ID, because of the break below.
     */
    public void mergeBean(TypeListBean typeListBean) {
        if (typeListBean.getType() == null) {
            return;
        }
        for (int i = 0; i < typeListBean.getType().size(); i++) {
            for (int j = 0; j < getItemCount(); j++) {
                // Example: an update with type [1, 7] and flr null, against an item with function
                // ID 1 whose flr is "5", yields a clone at that position with flr "5", plus that
                // item's app info and function ID.
                if (getItem(j).getFunctionId() == typeListBean.getType().get(i)) {
                    // The update is cloned per match, so each replaced item gets its own bean.
                    TypeListBean bean = (TypeListBean) typeListBean.clone();
                    bean.setCurrentMeteorData(typeListBean);
                    if (typeListBean.getFlr() == null && getItem(j).getFlr() != null) {
                        bean.setFlr(getItem(j).getFlr());
                    }
                    if (typeListBean.getSpd_ht() == null && getItem(j).getSpd_ht() != null) {
                        bean.setSpd_ht(getItem(j).getSpd_ht());
                    }
                    if (typeListBean.getDir() == null && getItem(j).getDir() != null) {
                        bean.setDir(getItem(j).getDir());
                    }
                    if (typeListBean.getRun_fl() == null && getItem(j).getRun_fl() != null) {
                        bean.setRun_fl(getItem(j).getRun_fl());
                    }
                    // Mode is taken from the old item when the update has none, or when it reports
                    // -1 and the old item has one; since || binds looser than &&, a null update
                    // mode takes the old value even if that is null too.
                    if (typeListBean.getNew_mode() == null || typeListBean.getNew_mode() != null && typeListBean.getNew_mode().getMode() == -1 && getItem(j).getNew_mode() != null) {
                        bean.setNew_mode(getItem(j).getNew_mode());
                    }
                    // State follows the same rule, with 0 as the value treated as missing.
                    if (typeListBean.getNew_state() == null || typeListBean.getNew_state() != null && typeListBean.getNew_state().getState() == 0 && getItem(j).getNew_state() != null) {
                        bean.setNew_state(getItem(j).getNew_state());
                    }
                    if (typeListBean.getSw1() == null && getItem(j).getSw1() != null) {
                        bean.setSw1(getItem(j).getSw1());
                    }
                    if (typeListBean.getSw2() == null && getItem(j).getSw2() != null) {
                        bean.setSw2(getItem(j).getSw2());
                    }
                    if (typeListBean.getSc() == null && getItem(j).getSc() != null) {
                        bean.setSc(getItem(j).getSc());
                    }
                    if (typeListBean.getDr_stat() == null && getItem(j).getDr_stat() != null) {
                        bean.setDr_stat(getItem(j).getDr_stat());
                    }
                    // For elev and run_se, -1 marks a missing value instead of null.
                    if (typeListBean.getElev() == -1 && getItem(j).getElev() != -1) {
                        bean.setElev(getItem(j).getElev());
                    }
                    if (typeListBean.getRun_ct() == null && getItem(j).getRun_ct() != null) {
                        bean.setRun_ct(getItem(j).getRun_ct());
                    }
                    if (typeListBean.getRun_se() == -1 && getItem(j).getRun_se() != -1) {
                        bean.setRun_se(getItem(j).getRun_se());
                    }
                    // App info and function ID always come from the old item, so the card keeps
                    // its identity and its view type.
                    bean.setAppInfo(getItem(j).getAppInfo());
                    bean.setFunctionId(getItem(j).getFunctionId());
                    items.set(j, bean);
                    // With no payload-aware onBindViewHolder override here, RecyclerView's default
                    // passes the "fd" change on to a full bind of that position.
                    notifyItemChanged(j, "fd");
                    break;
                }
            }
        }
    }

    public TypeListBean getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public ElevatorInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the view types listed here get a holder; any other value leaves holder null and the
        // setOnClickListener call below throws, so every function ID in items must map to one of
        // them.
        ElevatorInfoHolder holder = null;
        switch (viewType) {
            // Types 1 and 4 use the same holder class.
            case 1:
                holder = new app.elevator.ElevatorInfoHolder(parent.getContext(), parent);
                break;
            case 2:
                holder = new ElevatorViewHolder(parent.getContext(), parent);
                break;
            case 4:
                holder = new app.elevator.ElevatorInfoHolder(parent.getContext(), parent);
                break;

            case 17:
                holder = WardenViewHolder.create(parent.getContext(), parent);
                break;
            // Camera holders receive the ActivityProvider set through setClickListener, or null if
            // it has not been set yet.
            case 387: {
                EzvizCameraHolder cameraHolder = new EzvizCameraHolder(parent.getContext(), parent);
                holder = cameraHolder;
                cameraHolder.setActivityProvider(clickListener);
                break;
            }
            case 388: {
                DahuaCameraHolder cameraHolder = new DahuaCameraHolder(parent.getContext(), parent);
                holder = cameraHolder;
                cameraHolder.setActivityProvider(clickListener);
                break;
            }
            case 6:
                holder = new ErrorLogHolder(parent.getContext(), parent);
                break;
            case 7:
                holder = new StatisticsViewHolder(parent.getContext(), parent);
                break;
            case 11:
                holder = new CallListViewHolder(parent.getContext(), parent);
                break;
            case 10:
                holder = MapViewHolder.create(parent.getContext(), parent, AppConstants.defaultMode);
                break;
        }
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type equals the function ID except for 9, so the switch in onCreateViewHolder
        // keys on function IDs.
        int id = getItem(position).getFunctionId();
        switch (id) {
            case 9:
                // camera items get a separate view type per manufacturer
                return getItem(position).getCamera().getManufacture() == 2 ? 388 : 387;
            default: return id;
        }
    }

    @Override
    public int getItemCount() {
        // Requires items to be non-null; an empty list reports zero cards.
        return items.isEmpty() ? 0 : items.size();
    }



    @Override
    public void onBindViewHolder(@NonNull ElevatorInfoHolder holder, int position) {
        // Margins are recomputed on every bind because a recycled view may move between the first,
        // middle and last positions.
        applyItemMargins(holder, position);
        // The position tag lets code holding only the row view find which item it shows.
        holder.itemView.setTag(position);
        holder.setAppInfo(getItem(position).getAppInfo());
        holder.updateTypeList(getItem(position));

    }

    /**
     * The first card gets the full size16 top margin and the last card the full size10 bottom
     * margin; all other edges use half, so two neighbouring cards add up to one full gap. With
     * size16 = 16px and size10 = 10px: first card 16 top and 5 bottom, middle cards 8 and 5, last
     * card 8 and 10; a single card is treated as the first.
     */
    private void applyItemMargins(ElevatorInfoHolder holder, int position) {
        try {
            Resources r = holder.itemView.getContext().getResources();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            if (position == 0) {
                lp.topMargin = (int) r.getDimension(R.dimen.size16);
                lp.bottomMargin = (int) (r.getDimension(R.dimen.size10) / 2);
            } else if (position == getItemCount() - 1) {
                lp.topMargin = (int) (r.getDimension(R.dimen.size16) / 2);
                lp.bottomMargin = (int) r.getDimension(R.dimen.size10);
            } else {
                lp.topMargin = (int) (r.getDimension(R.dimen.size16) / 2);
                lp.bottomMargin = (int) (r.getDimension(R.dimen.size10) / 2);
            }
        } catch (Exception e) {
            // Any failure, such as layout params that are not MarginLayoutParams, is printed and
            // the margins are left as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void onViewRecycled(@NonNull ElevatorInfoHolder holder) {
        super.onViewRecycled(holder);
        // Calls the holder's refresh each time its view goes back to the recycled pool.
        holder.refresh();
    }

    /**
     * Every card's itemView is routed here by onCreateViewHolder, but clicks are not acted on.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Read only in onCreateViewHolder, when a camera holder is built.
     */
    private ElevatorCallback.ActivityProvider clickListener;

    /**
     * Holders created before this call keep the provider they were given.
     */
    public void setClickListener(ElevatorCallback.ActivityProvider listener) {
        clickListener = listener;
    }
}
