/*
 * Shows the elevator's registered calls as a horizontal list and keeps it in step with status
 * updates. updateTypeList reads the car-call, landing-call and VIP sections of each update. It
 * turns each 1-based floor index into a floor name from the app info and passes a call type plus
 * that floor to addCall or removeCall. Those helpers edit the adapter's data directly and switch
 * between the list and the subtitle view. Updates that arrive before initView has created the
 * adapter are ignored.
 */
package app.elevator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.ElevatorInfo;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.lcc.adapter.ElevatorInfoHolder;
import com.solvebex.lcc.adapter.RegisterCallAdapter;
import com.solvebex.lcc.bean.RegisterCall;

import java.util.Iterator;

import app.binding.ListScreenBinding;

public class CallListViewHolder extends ElevatorInfoHolder {
    /**
     * Holds RegisterCall entries; created in initView and null until then, which updateTypeList
     * checks before touching it.
     */
    private RegisterCallAdapter adapter;
    private ListScreenBinding binding;

    public CallListViewHolder(Context ctx, ViewGroup parent) {
        super(LayoutInflater.from(ctx).inflate(R.layout.list_screen, parent, false));
        context = ctx;
    }

    /**
     * Adds only when no equal RegisterCall is already present, so repeated status updates for the
     * same floor and type leave a single entry; adding makes the list visible and hides the
     * subtitle.
     */
    private void addCall(int type, String floorName) {
        RegisterCall call = new RegisterCall(floorName, type);
        if (!adapter.getData().contains(call)) {
            adapter.addData(call);
            binding.itemsList.setVisibility(View.VISIBLE);
            binding.subtitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes every entry matching both floor name and type; once nothing is left it hides the
     * list as INVISIBLE, so its space stays reserved, and shows the subtitle.
     */
    private void removeCall(int type, String floorName) {
        int index = 0;
        for (Iterator<RegisterCall> it = adapter.getData().iterator(); it.hasNext(); index++) {
            RegisterCall call = it.next();
            if (call.getFloorName().equals(floorName) && call.getType() == type) {
                it.remove();
                adapter.notifyItemRemoved(index);
            }
        }
        if (adapter.getData().isEmpty()) {
            binding.itemsList.setVisibility(View.INVISIBLE);
            binding.subtitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateTypeList(TypeListBean typeListBean) {
        super.updateTypeList(typeListBean);
        // When the update carries nested current data, that nested object is read instead of the
        // outer one.
        if (typeListBean.getCurrentMeteorData() != null) {
            typeListBean = typeListBean.getCurrentMeteorData();
        }
        if (adapter == null) {
            return;
        }
        ElevatorInfo.CcBean cc = typeListBean.getCc();
        if (cc != null) {
            int index = cc.getCc_idx();
            // Indexes are 1-based: cc_idx 1 reads floor_names[0]. An out-of-range index returns
            // from the whole method, so the landing-call and VIP sections of this update are not
            // applied either.
            if (index < 1 || index > appInfo.getFloor_names().size()) {
            return;
            }
            String floor = appInfo.getFloor_names().get(index - 1);
            String cc_stat = cc.getCc_stat();
            cc_stat.hashCode();
            // cc_1 registers a type 3 call and cc_0 removes it; any other status leaves the list
            // untouched.
            if (!cc_stat.equals("cc_0")) {
                if (cc_stat.equals("cc_1")) {
                    addCall(3, floor);
                }
            } else {
                removeCall(3, floor);
            }
        }
        ElevatorInfo.LcBean lc = typeListBean.getLc();
        if (lc != null) {
            int index = lc.getLc_idx();
            if (index < 1 || index > appInfo.getFloor_names().size()) {
                return;
            }
            String floor = appInfo.getFloor_names().get(index - 1);
            // The status string is first mapped to a code from 0 to 3, with 65535 for unknown
            // strings, which no case of the second switch matches. For example dwn_1 gives 3,
            // which adds a type 2 call, and up_0 gives 0, which removes the type 1 call.
            char statusCode;
            switch (lc.getLc_stat()) {
                case "dwn_0":
                    statusCode = 2;
                    break;
                case "up_0":
                    statusCode = 0;
                    break;
                case "dwn_1":
                    statusCode = 3;
                    break;
                case "up_1":
                    statusCode = 1;
                    break;
                default:
                    statusCode = 65535;
                    break;
            }
            switch (statusCode) {
                case 0:
                    removeCall(1, floor);
                    break;
                case 1:
                    addCall(1, floor);
                    break;
                case 2:
                    removeCall(2, floor);
                    break;
                case 3:
                    addCall(2, floor);
                    break;
                default:
                    break;
            }
        }
        ElevatorInfo.VipStateBean vip_state = typeListBean.getVip_state();
        if (vip_state != null) {
            int floor_index = vip_state.getFloor_index();
            if (floor_index < 1 || floor_index > appInfo.getFloor_names().size()) {
                return;
            }
            String floor = appInfo.getFloor_names().get(floor_index - 1);
            int state = vip_state.getState();
            // State 32 adds a type 4 call and state 33 removes it; other states change nothing.
            if (state != 32) {
                if (state == 33) {
                    removeCall(4, floor);
                }
            } else {
                addCall(4, floor);
            }
        }
    }

    @Override
    public void setAppInfo(AppInfo appInfo) {
        super.setAppInfo(appInfo);
        // The fourth icon and the footnote are hidden only for controller type 4 combined with IoT
        // type 1, and shown for every other combination.
        if (appInfo.getControllerType() == 4 && appInfo.getIotType() == 1) {
            binding.fourthIconView.setVisibility(View.GONE);
            binding.footnoteView.setVisibility(View.GONE);
        } else {
            binding.fourthIconView.setVisibility(View.VISIBLE);
            binding.footnoteView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(View view) {
        // Items run horizontally with horizontal dividers between them; setHasFixedSize tells the
        // RecyclerView that adapter changes do not alter its own size.
        binding = ListScreenBinding.bind(view);
        binding.itemsList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.itemsList.setLayoutManager(linearLayoutManager);
        adapter = new RegisterCallAdapter(null);
        binding.itemsList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));
        binding.itemsList.setAdapter(adapter);
    }

}
