package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.ElePartAdapter;
import com.solvebex.lcc.bean.ElePartDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ServerConfig;
import app.listener.OnRefreshListener;
import app.util.ToastUtils;
import network.ApiClient;

/**
 * One tab of PartsPairedActivity: the parts of the elevator given by the "eleId" and "eleNo"
 * arguments, all of them (position 0), the paired ones (1) or the unpaired ones (2). The position
 * is also the ElePartAdapter mode that decides what each row offers.
 */
public class PartsListFragment extends Fragment {

    private final List<ElePartDetailBean> parts = new ArrayList<>();
    private ElePartAdapter adapter;
    private OnRefreshListener refreshListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_parts_list, container, false);
        adapter = new ElePartAdapter(getActivity(), parts, getArguments().getInt("position"), getArguments().getString("eleNo"));
        adapter.setOnRefreshListener(refreshListener);
        listView.setAdapter(adapter);
        refreshData();
        return listView;
    }

    /**
     * Loads the list again. Before the tab's view exists there is nothing to show it in, and the
     * view loads it when it is made.
     */
    public void refreshData() {
        if (adapter == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("eleId", "" + getArguments().getString("eleId"));
        params.put("eleNo", "" + getArguments().getString("eleNo"));
        params.put("type", getArguments().getInt("position"));
        ApiClient.post(ServerConfig.getMainUrl() + "cs/v1/maintenance/getEleParts", params,
                new ProgressSubscriber<List<ElePartDetailBean>>(getActivity(), true) {
                    @Override
                    protected void onAlSuccess(ApiResult<List<ElePartDetailBean>> result) {
                        if (result.isSuccessful()) {
                            parts.clear();
                            parts.addAll(result.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(getActivity(), "" + result.getMsg());
                        }
                    }

                    @Override
                    protected void onAlError(int code, String message) {
                        ToastUtils.showToast(getActivity(), message);
                    }
                });
    }

    /**
     * The rows call it after a part was submitted.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        if (adapter != null) {
            adapter.setOnRefreshListener(listener);
        }
    }
}
