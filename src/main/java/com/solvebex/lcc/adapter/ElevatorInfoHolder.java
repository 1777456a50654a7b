/*
 * Base row holder for elevator info views. It captures the context, lets subclasses build their
 * views, and keeps the current AppInfo together with its elevator id. updateTypeList and refresh
 * do nothing here and are left for subclasses to override.
 */
package com.solvebex.lcc.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;

public abstract class ElevatorInfoHolder extends RecyclerView.ViewHolder {
    public Context context;
    protected String elevatorId;
    protected String elevatorIdCopy;
    public AppInfo appInfo;

    public ElevatorInfoHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // This runs inside the base constructor, so subclass fields that have initializers are not
        // yet set while initView executes.
        initView(itemView);
    }

    public void updateTypeList(TypeListBean typeList){

    }

    /**
     * 初始化控件
     *
     * @param heroView 视图
     */
    public abstract void initView(View heroView);

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
        // Both ids start out equal to the app's elevator id; a null appInfo throws here.
        elevatorId = appInfo.getEle_id();
        elevatorIdCopy = appInfo.getEle_id();
    }

    public void refresh() {

    }
}
