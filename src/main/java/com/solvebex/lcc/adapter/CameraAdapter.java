/*
 * Binds CameraInfo items to one of two camera player layouts and sizes each cell's margins from
 * where it sits in the grid. convert first sets up the Ezviz or Dahua player from the item type,
 * network mode and credentials. It then works out which outer edges of the grid the cell touches,
 * so it can choose full or half margins. Last it fills the name labels and wires the record,
 * settings and more buttons. Subclasses supply the Activity that the players use when switching to
 * fullscreen.
 */
package com.solvebex.lcc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvebex.android.library_ez_media.view.EzvizPlayerView;
import com.solvebex.common.bean.CameraInfo;
import com.solvebex.elevator.R;
import com.solvebex.lcc.view.AdaptableDahuaPlayerView;

import app.videosdk.CloudSdkManager;

import java.util.List;

public abstract class CameraAdapter extends BaseMultiItemQuickAdapter<CameraInfo, BaseViewHolder> {
    public CameraAdapter(List<CameraInfo> cameraList) {
        super(cameraList);
        // item type 1: Ezviz / Hikvision camera, item type 2: Dahua camera
        addItemType(1, R.layout.adapter_item_camera_ezviz);
        addItemType(2, R.layout.adapter_item_camera_dahua);
    }

    /**
     * Called through the this::getActivity method references, so the Activity is fetched each time
     * a player uses that reference, not when the cell is bound.
     */
    public abstract Activity getActivity();

    @Override
    protected void convert(BaseViewHolder helper, CameraInfo item) {
        // Both layouts must hold a view with id exo_play of the player class cast below. Item
        // types other than 1 and 2 skip player setup but still get margins and labels.
        View cameraV = helper.getView(R.id.exo_play);

        switch (item.getItemType()) {
            case 1:
                EzvizPlayerView ezvizPlayerView = (EzvizPlayerView) cameraV;

                // network 2 means a camera reached directly in the local network
                if (item.getNetwork() == 2) {
                    ezvizPlayerView.initHikDevice(item.getUser_name(), item.getPassword(), item.getIp_address(), item.getPort(), item.getVerification_code());
                } else {
                    ezvizPlayerView.initEzvizDevice(item.getSerial_number(), item.getCamerano(), item.getVerification_code(), item.getTalkCapability());
                }
                ezvizPlayerView.setTitle(item.getName());
                ezvizPlayerView.enableErrorPanel(false);
                ezvizPlayerView.setDisplayBack(false, null);
                ezvizPlayerView.setDisplayFullscreen(true, this::getActivity);
                break;
            case 2:
                AdaptableDahuaPlayerView dahuaPlayerView = (AdaptableDahuaPlayerView) cameraV;
                // Local-network Dahua cameras (network 2) only receive the item. Every other
                // network mode also opens the cloud device with the SDK access token and hides the
                // back button.
                dahuaPlayerView.setCameraItem(item);
                if (item.getNetwork() != 2) {
                    Log.i("tester", "大华互联网=" + item.getSerial_number() + "," + item.getName());
                    dahuaPlayerView.initImouDevice(CloudSdkManager.getInstance().getAccessToken(), item.getSerial_number(), item.getName());
                    dahuaPlayerView.setDisplayBack(false);
                }
                dahuaPlayerView.setDisplayFullscreen(true, this::getActivity);
                break;
        }

        Resources res = cameraV.getResources();

        // indexOf returns the first element equal to item, so equal duplicates all take the first
        // one's position. An item missing from the data gives -1.
        int position = getData().indexOf(item);

        // Falls back to a single column when the adapter is not attached to a RecyclerView or its
        // layout manager is not a GridLayoutManager.
        int spanCount = getRecyclerView() != null && getRecyclerView().getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) getRecyclerView().getLayoutManager()).getSpanCount() : 1;

        boolean topEdge = false;
        boolean bottomEdge = false;
        boolean leftEdge = false;
        boolean rightEdge = false;

        // In a single column every cell touches both side edges. Only the first cell touches the
        // top and only the last touches the bottom, so with 3 items position 1 gets half top and
        // half bottom margins.
        if (spanCount == 1) {
            topEdge = position == 0;
            bottomEdge = position == getItemCount() - 1;
            leftEdge = true;
            rightEdge = true;
        } else {
            topEdge = position < spanCount;
            // A cell in the first row also touches the bottom when no cell sits below it. With 3
            // items and span 2, position 1 qualifies (1 >= 1) but position 0 does not, because
            // position 2 sits under it.
            if (position / spanCount == 0) {
                bottomEdge = position >= (getItemCount() - spanCount);
            } else {
                // Later rows count as bottom from the first position of the last row. With 5 items and
                // span 2 that is 4, so only position 4 qualifies.
                bottomEdge = position >= ((getItemCount() - 1) / spanCount) * spanCount;
            }

            // The column is position modulo span. With span 3, position 5 is in column 2, so it
            // touches the right edge but not the left.
            leftEdge = position % spanCount == 0;
            rightEdge = position % spanCount == spanCount - 1;
        }

        // inner edges get half the margin so that neighbouring cells add up to a full one
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Each side uses its own dimension. getDimension returns pixels as a float, and the int
        // cast drops the fraction after halving, so a 5px border becomes 2px on inner sides.
        layoutParams.topMargin = (int) (topEdge ? res.getDimension(R.dimen.border_size_camera_box) : res.getDimension(R.dimen.border_size_camera_box) / 2);
        layoutParams.bottomMargin = (int) (bottomEdge ? res.getDimension(R.dimen.border_size) : res.getDimension(R.dimen.border_size) / 2);
        layoutParams.leftMargin = (int) (leftEdge ? res.getDimension(R.dimen.border_size_left) : res.getDimension(R.dimen.border_size_left) / 2);
        layoutParams.rightMargin = (int) (rightEdge ? res.getDimension(R.dimen.border_size_right) : res.getDimension(R.dimen.border_size_right) / 2);

        helper.setText(R.id.name, item.getName());
        helper.getView(R.id.name).setSelected(true);

        helper.setText(R.id.elevatorName, item.getEle_name());
        helper.getView(R.id.elevatorName).setSelected(true);

        // The live-check marker is selected only for cameras reached on the local network (network
        // 2).
        helper.getView(R.id.checkStreamLive).setSelected(item.getNetwork() == 2 ? true : false);

        // In this BaseViewHolder, setGone with true shows the view and with false removes it, so
        // record and settings appear only when enabled. addOnClickListener sends taps on record,
        // settings and more to the adapter's item-child click listener.
        helper.setGone(R.id.record, item.isRecordButtonEnable());
        helper.addOnClickListener(R.id.record);
        helper.setGone(R.id.settings, item.isSettingsButtonEnable());
        helper.addOnClickListener(R.id.settings);
        helper.addOnClickListener(R.id.more);
    }
}
