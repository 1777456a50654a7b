/*
 * Shows a card for the selected app inside a container view. App switches that arrive before
 * initViews has found the container are queued as runnables, and initViews replays them. Later
 * switches rebuild the card at once. Type updates reach the card only when the list contains type
 * 4 and a card exists.
 */
package app.elevator.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.elevator.ElevatorInfoHolder;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.R;
import com.solvebex.lcc.meteor.MeteorManager;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.BaseFragment;

/**
 * App 信息卡片 Fragment
 */
public class AppCardFragment extends BaseFragment {

    private ViewGroup container;

    private ElevatorInfoHolder appCard;

    /** 视图未初始化前暂存的 App 切换回调，initViews 后统一执行 */
    private final List<Runnable> pendingActions = new ArrayList<>();

    public static AppCardFragment newInstance() {
        return new AppCardFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_card;
    }

    @Override
    protected void lazyLoad(boolean isVisible) {
    }

    @Override
    protected void bindData(List<TypeListBean> types) {
        // App 卡片不使用 TypeList
    }

    /**
     * Deferring is needed because rebuildCard dereferences container. Each lambda keeps the app it
     * was given, so queued switches replay in arrival order.
     */
    @Override
    public void onAppChanged(AppInfo app) {
        Runnable action = () -> rebuildCard(app);
        if (container == null) {
            pendingActions.add(action);
        } else {
            action.run();
        }
    }

    @Override
    public void onTypeUpdated(TypeListBean typeList) {
        if (typeList.getType() == null) {
            return;
        }
        // A list such as [2, 4] rebinds the card once. A list holding 4 twice binds it twice.
        for (Integer type : typeList.getType()) {
            if (type != 4) {
                continue;
            }
            ElevatorInfoHolder host = this.appCard;
            if (host == null) {
                continue;
            }
            host.bindType(typeList);
        }
    }

    @Override
    protected void initViews() {
        container = rootView.findViewById(R.id.container);

        // 执行 initViews 之前积压的 App 切换操作
        for (Runnable action : pendingActions) {
            action.run();
        }
    }

    private void rebuildCard(AppInfo app) {
        container.removeAllViews();
        addCard(app);
    }

    private void addCard(AppInfo app) {
        // Each rebuild creates a fresh holder and replaces appCard, so later type updates go to
        // the new card. Any saved local state for the app's ele_id is applied straight away.
        appCard = new ElevatorInfoHolder(context, new LinearLayout(context));
        appCard.bindAppInfo(app);
        TypeListBean typeList = MeteorManager.getInstance().readLocalState(app.getEle_id());
        if (typeList != null) {
            appCard.bindType(typeList);
        }
        ((ViewGroup.MarginLayoutParams) appCard.itemView.getLayoutParams()).topMargin = 0;
        container.addView(appCard.itemView);
    }
}
