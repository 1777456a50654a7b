/*
 * Builds a column of cards for the elevator chosen in the host: an info card, a call-list card,
 * and either a floor picker or a placeholder. onAppChanged rebuilds every card for each elevator.
 * displayType from the arguments chooses which of the user's function systems is examined, and
 * that system's codes C1001 and C1002 decide which pickers the floor picker shows. While a floor
 * picker is in use, one listener on the ElevatorCaller singleton forwards door changes to it and
 * toasts confirmed call changes; onDestroy removes it. onTypeUpdated routes type updates for the
 * displayed elevator to the matching card.
 */
package app.elevator.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.FunctionSystem;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.FunctionSystemCodesMapper;
import com.solvebex.elevator.R;
import com.solvebex.lcc.util.ElevatorCaller;

import app.elevator.CallListViewHolder;
import app.elevator.ElevatorInfoHolder;
import app.elevator.FloorPickerHolder;
import app.util.ToastUtils;
import app.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.BaseFragment;

public class SystemListFragment extends BaseFragment {
    /**
     * Static form of isSystemVisible, for callers that hold a fragment instance.
     */
    public static boolean matches(SystemListFragment fragment, FunctionSystem system) {
        return fragment.isSystemVisible(system);
    }
    /**
     * Last value passed to lazyLoad. It is applied to the floor picker when that card is created
     * later.
     */
    private boolean veiled;

    private LinearLayout container;
    /**
     * Card holders are replaced on every onAppChanged; onTypeUpdated forwards updates to them.
     */
    private ElevatorInfoHolder firstCard;
    private CallListViewHolder secondCard;
    private FloorPickerHolder thirdCard;
    /**
     * The single listener this fragment keeps on ElevatorCaller; createThirdCard replaces it and
     * onDestroy removes it.
     */
    private ElevatorCaller.Listener eventListener;

    private View createFirstCard(AppInfo eleInfo) {
        this.firstCard = new ElevatorInfoHolder(context, new LinearLayout(context));
        this.firstCard.bind(eleInfo);
        return this.firstCard.itemView;
    }

    private View createThirdCard(AppInfo eleInfo, boolean screen, boolean switchBoard) {
        this.thirdCard = new FloorPickerHolder(context, new LinearLayout(context));
        this.thirdCard.setAppInfo(eleInfo);
        this.thirdCard.setSoundEnabled(veiled);
        this.thirdCard.setHapticEnabled(veiled);

        this.thirdCard.setFirstPickerVisible(screen);
        this.thirdCard.setSecondPickerVisible(switchBoard);

        // onAppChanged can run many times. Dropping the old listener first keeps only one
        // registered on the ElevatorCaller singleton.
        if (eventListener != null) {
            ElevatorCaller.getInstance().removeOnEventListener(eventListener);
        }
        eventListener = createEventListener();
        ElevatorCaller.getInstance().addOnEventListener(eventListener);

        return this.thirdCard.itemView;
    }

    /**
     * Takes the picker's place when the user may not call.
     */
    private View createPlaceholderView() {
        // With attachToRoot false the view only takes the container's layout params; onAppChanged
        // adds it itself, and applyMargins then sets its margins.
        return LayoutInflater.from(context).inflate(R.layout.view_no_calling, container, false);
    }

    private ElevatorCaller.Listener createEventListener() {
        return new ElevatorCaller.Listener() {
            @Override
            public void onDoorOperated(String elevatorId, int screenDoorState, int switchBoardDoorState, boolean confirmed) {
                // Events for other elevators, and events that arrive while no floor picker exists,
                // are ignored.
                if (getListener() != null && getListener().getCurrentApp() != null
                        && elevatorId.equals(getListener().getCurrentApp().getEle_id())
                        && thirdCard != null) {
                    thirdCard.scheduleSelectionSync(screenDoorState, switchBoardDoorState);
                }
            }

            @Override
            public void onCallStateChanged(String elevatorId, int floor, int doorState, boolean hasCall, boolean confirmed) {
                Context context = getContext();
                if (context == null) return;
                // Only confirmed call changes for the displayed elevator produce a toast.
                if (confirmed && getListener() != null && getListener().getCurrentApp() != null
                        && elevatorId.equals(getListener().getCurrentApp().getEle_id())) {
                    ToastUtils.showCenteredToast(context, context.getString(hasCall ? R.string.success_send_call : R.string.success_cancel_call));
                }
            }

            // Arrival events are not used by this fragment.
            @Override
            public void onLcArrived(String elevatorId, int floor, boolean confirmed) {
            }

            @Override
            public void onCcArrived(String elevatorId, int floor, boolean confirmed) {
            }
        };
    }

    /**
     * 呼梯控件
     */
    private View createSecondCard(AppInfo eleInfo) {
        this.secondCard = new CallListViewHolder(context, new LinearLayout(context));
        this.secondCard.setAppInfo(eleInfo);

        return this.secondCard.itemView;
    }

    /** 功能系统集合类型 */
    private int displayType;

    /**
     * 创建指定 {@link #displayType} 的实例
     *
     * @return 功能系统集合Fragment
     */
    public static SystemListFragment newInstance(int displayType) {
        // Read back in onCreate; without arguments displayType stays 0, which selects no system.
        Bundle args = new Bundle();
        args.putInt("system_display_type", displayType);
        SystemListFragment fragment = new SystemListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 筛选FunctionSystem对象
     *
     * @param system 功能系统
     * @return true 满足筛选条件
     */
    private boolean isSystemVisible(FunctionSystem system) {
        // displayType 1, 2 and 3 each select one system id. Any other value, including the default
        // 0, selects none, so onAppChanged shows the placeholder.
        boolean visible = false;
        switch (displayType) {
            case 1:
                visible = "AS1002".equals(system.getId());
                break;
            case 2:
                visible = "AS1003".equals(system.getId());
                break;
            case 3:
                visible = "AS1006".equals(system.getId());
                break;
        }
        return visible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check arguments
        Bundle args = getArguments();
        if (args != null) {
            displayType = args.getInt("system_display_type", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_list;
    }

    @Override
    protected void lazyLoad(boolean veiled) {
        this.veiled = veiled;

        // A picker that already exists is updated at once.
        if (thirdCard != null) {
            thirdCard.setSoundEnabled(veiled);
            thirdCard.setHapticEnabled(veiled);
        }
    }

    @Override
    protected void initViews() {
        // onAppChanged adds every card to this container.
        container = rootView.findViewById(R.id.cards_container);
    }

    @Override
    public void onAppChanged(AppInfo eleInfo) {
        Context context = getContext();
        if (context == null) return;

        // The old floor picker is released before rebuilding. Its ElevatorCaller listener stays
        // registered until createThirdCard replaces it or onDestroy removes it, and meanwhile its
        // door events find thirdCard null.
        container.removeAllViews();
        if (thirdCard != null) {
            thirdCard.release();
            thirdCard = null;
        }

        View firstCard = createFirstCard(eleInfo);
        container.addView(firstCard);

        View secondCard = createSecondCard(eleInfo);
        container.addView(secondCard);

        LoginUser user = UserManager.getInstance(context).getUser();
        boolean screen = false;
        boolean switchBoard = false;
        if (user != null) {
            // findAny takes one matching system, and the mapper turns it into its list of codes;
            // with no match the list is empty. Example: codes with C1001 but not C1002 give a
            // floor picker that shows only its first picker.
            List<String> codes = user.getFunctionSystems().stream()
                    .filter(this::isSystemVisible)
                    .findAny()
                    .map(new FunctionSystemCodesMapper())
                    .orElse(new ArrayList<>());
            screen = codes.contains("C1001");
            switchBoard = codes.contains("C1002");
        }

        // With neither code, the placeholder takes the picker's place and no new listener is
        // registered.
        if (!screen && !switchBoard) {
            container.addView(createPlaceholderView());
        } else {
            container.addView(createThirdCard(eleInfo, screen, switchBoard));
        }

        // Margins depend on each child's final position, so they are set after all cards have been
        // added.
        applyMargins();
    }

    /**
     * The first child gets a full large top margin and the last child a full normal bottom margin;
     * each gap between cards is half of each. Example: with space_large at 24 px and space_normal
     * at 16 px, the top is 24, each gap is 8 + 12 = 20, and the bottom is 16. The int casts
     * truncate fractions.
     */
    private void applyMargins() {
        Resources resources = getResources();
        for (int i = 0; i < container.getChildCount(); i++) {
            // The cast requires each child's layout params to be margin params.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getChildAt(i)
                    .getLayoutParams();
            if (i == 0) {
                layoutParams.topMargin = (int) resources.getDimension(R.dimen.space_large);
                layoutParams.bottomMargin = (int) (resources.getDimension(R.dimen.space_normal) / 2);
            } else if (i == container.getChildCount() - 1) {
                layoutParams.topMargin = (int) (resources.getDimension(R.dimen.space_large) / 2);
                layoutParams.bottomMargin = (int) resources.getDimension(R.dimen.space_normal);
            } else {
                layoutParams.topMargin = (int) (resources.getDimension(R.dimen.space_large) / 2);
                layoutParams.bottomMargin = (int) (resources.getDimension(R.dimen.space_normal) / 2);
            }
        }
    }

    @Override
    protected void bindData(List<TypeListBean> list) {

    }

    @Override
    public void onTypeUpdated(TypeListBean bean) {
        super.onTypeUpdated(bean);
        // Updates for any elevator other than the displayed one are dropped.
        if (getListener() != null && getListener().getCurrentApp() != null
                && bean.getElevatorId().equals(getListener().getCurrentApp().getEle_id())) {
            if (bean.getType() == null) {
                return;
            }
            // Type 1 goes to the info card, 3 to the floor picker and 6 to the call list; other
            // numbers are ignored. A bean that lists several types reaches several cards.
            for (int type : bean.getType()) {
                switch (type) {
                    case 1:
                        if (firstCard != null) {
                            firstCard.updateTypeList(bean);
                        }
                        break;
                    case 3:
                        if (thirdCard != null) {
                            thirdCard.updateTypeList(bean);
                        }
                        break;
                    case 6:
                        if (secondCard != null) {
                            secondCard.updateTypeList(bean);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The listener is an inner class that holds this fragment, so removing it stops the
        // singleton from calling into a destroyed fragment.
        super.onDestroy();
        if (thirdCard != null) {
            thirdCard.release();
        }
        if (eventListener != null) {
            ElevatorCaller.getInstance().removeOnEventListener(eventListener);
        }
    }
}
