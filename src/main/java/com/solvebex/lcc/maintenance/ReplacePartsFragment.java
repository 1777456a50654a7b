/*
 * Shows the elevator chosen earlier in the parts-replacement flow and lets the user build a list
 * of parts to replace on it. The elevator comes from the "data" argument and is read again on
 * every resume or unhide, and a different elevator object clears the selection. Tapping add-part
 * opens a picker activity with the loaded locations and the elevator id. The picker's result is
 * merged into selectedParts, skipping ids already selected. Confirm appears only once a part is
 * selected and hands control back through the switch listener, and the host reads the list through
 * getSelectedParts.
 */
package com.solvebex.lcc.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.ReplacePartAdapter;
import com.solvebex.lcc.bean.ElevatorDetailBean;
import com.solvebex.lcc.bean.ReplaceLocationBean;
import com.solvebex.lcc.bean.ReplaceSelectPartBean;
import com.solvebex.lcc.util.LocaleUtil;
import com.solvebex.lcc.util.LocationLoader;

import app.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReplacePartsFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public Context context;
    private ElevatorDetailBean elevator;

    private TextView nameView;
    private TextView idView;
    private RecyclerView partsList;
    private TextView backView;
    private TextView confirmView;
    private TextView addPartView;
    private ReplacePartAdapter adapter;
    /**
     * Set by the hosting activity through setOnSwitchFragmentListener; while it is null, tapping
     * confirm with parts selected does nothing.
     */
    private PartsReplaceActivity.SwitchFragmentListener switchListener;
    /**
     * The one list the adapter is built on and getSelectedParts hands out, so it is cleared and
     * appended in place and never replaced.
     */
    private List<ReplaceSelectPartBean> selectedParts = new ArrayList<>();
    /**
     * Filled through the location loader callback started in onCreateView, then passed whole to
     * the picker.
     */
    private List<ReplaceLocationBean> locations = new ArrayList<>();
    private String eleId;
    /**
     * True when the latest refresh found a different elevator object than the one shown before; it
     * drives both clearing the selection and pushing the new elevator into the adapter.
     */
    private boolean elevatorChanged;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started; launching it later from onClick is allowed.
     */
    ActivityResultLauncher pickPartsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // A picker that returns no intent leaves the selection untouched, and
                            // an empty or missing "data" list is ignored too.
                            if (result.getData() != null) {
                                List<ReplaceSelectPartBean> list = (List<ReplaceSelectPartBean>) result.getData().getSerializableExtra("data");
                                if (list != null && list.size() > 0) {
                                    // Drop picked parts that are already selected
                                    if (selectedParts.size() > 0) {
                                        // Only ids already in selectedParts are matched, so two
                                        // entries with the same id inside one picker result both
                                        // stay. Example: selected ids A and B, picked B and C,
                                        // leaves only C, and the selection becomes A, B, C.
                                        Iterator<ReplaceSelectPartBean> iterator = list.iterator();
                                        while (iterator.hasNext()) {
                                            ReplaceSelectPartBean part = iterator.next();
                                            for (ReplaceSelectPartBean bean : selectedParts) {
                                                if (part.getId().equals(bean.getId())) {
                                                    // Removing through the iterator avoids the
                                                    // ConcurrentModificationException that list.remove
                                                    // would raise inside this loop; the break stops
                                                    // scanning after the first match.
                                                    iterator.remove();
                                                    break;
                                                }
                                            }

                                        }
                                    }
                                    selectedParts.addAll(list);
                                    updatePartsList();
                                }
                            }
                        }
                    });

    private void addLocations(List<ReplaceLocationBean> data) {
        // Appends rather than replaces, so each loader callback adds to what earlier callbacks
        // delivered.
        locations.addAll(data);
    }

    private void initView() {
        nameView = this.rootView.findViewById(R.id.needReplaceEquipmentName);
        idView = this.rootView.findViewById(R.id.needReplaceEquipmentId);
        partsList = this.rootView.findViewById(R.id.rvSubmitContent);
        backView = this.rootView.findViewById(R.id.tvLast);
        confirmView = this.rootView.findViewById(R.id.confirm);
        addPartView = this.rootView.findViewById(R.id.tvAddPart);

        addPartView.setOnClickListener(this);
        backView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // Stays hidden until updatePartsList finds at least one selected part.
        confirmView.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        partsList.setLayoutManager(layoutManager);
    }

    private void refreshElevator() {
        // Read on every refresh, so a new value placed in the arguments bundle is picked up the
        // next time the fragment is resumed or shown.
        ElevatorDetailBean bean = (ElevatorDetailBean) getArguments().getSerializable("data");
        if (bean != null) {
            if (elevator != null) {
                // Compared by reference, so an equal but separately built bean still counts as a
                // change. Nothing is compared while no elevator has been shown yet, and a null
                // argument leaves the flag as it was.
                if (elevator == bean) {
                    elevatorChanged = false;
                } else {
                    elevatorChanged = true;
                }
            }
        }
        elevator = bean;
        if (elevator != null) {
            this.eleId = elevator.getEle_id();
            // Language code 2 picks the zh_cn name, 3 the de_de name and any other code the en_us
            // name; an empty name falls back to the unknown string.
            if (LocaleUtil.getLanguageCode() == 2) {
                setTextOrDefault(nameView, elevator.getEle_name().getZh_cn());
            } else if (LocaleUtil.getLanguageCode() == 3) {
                setTextOrDefault(nameView, elevator.getEle_name().getDe_de());
            } else {
                setTextOrDefault(nameView, elevator.getEle_name().getEn_us());
            }
            idView.setText("" + elevator.getEle_id());
        } else {
            nameView.setText("" + getString(R.string.unkown));
            idView.setText("" + getString(R.string.unkown));
        }

        // Clearing before updatePartsList lets that one call hide confirm and also give the
        // adapter the new elevator.
        if (elevatorChanged) {
            selectedParts.clear();
            updatePartsList();
        }
        Log.e("morgan", "refreshFloorAndDoor:" + elevatorChanged);
    }

    private void updatePartsList() {
        // Confirm is shown only for a non-empty selection, which is also what its click handler
        // insists on.
        if (selectedParts == null || selectedParts.size() == 0) {
            confirmView.setVisibility(View.GONE);
        } else {
            confirmView.setVisibility(View.VISIBLE);
        }
        // The adapter is created on the first update only and receives selectedParts once; later
        // calls just notify it, because the list is changed in place.
        if (adapter == null) {
            adapter = new ReplacePartAdapter(getActivity(), selectedParts);
            partsList.setAdapter(adapter);
            if (elevator != null) {
                adapter.setElevatorDetail(elevator);
            }
        } else {
            adapter.notifyDataSetChanged();
        }

        // Repeats the elevator hand-off for an adapter that already existed when the elevator
        // changed.
        if (elevatorChanged) {
            adapter.setElevatorDetail(elevator);
        }
    }

    public void setTextOrDefault(TextView textView, String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setText(getString(R.string.unkown));
        } else {
            textView.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLast:
                ((PartsReplaceActivity) getActivity()).onBackPressedStep();
                break;
            case R.id.tvAddPart:
                Intent intent = new Intent(getActivity(), ReplaceSelectPartActivity.class);
                // The list is cast to Serializable for the extra, which holds because the field is
                // created as an ArrayList.
                intent.putExtra("location", (Serializable) locations);
                intent.putExtra("eleId", eleId);
                pickPartsLauncher.launch(intent);
                break;
            case R.id.confirm:
                if (selectedParts.size() == 0) {
                    ToastUtils.showCenteredToast(getActivity(), getString(R.string.at_least_one_part));
                    return;
                }
                if (switchListener != null) {
                    switchListener.onSwitch();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_replace_parts, container, false);
        context = getContext();
        initView();
        // Locations arrive through the callback into addLocations rather than as a return value.
        LocationLoader.loadLocations(getActivity(), data -> addLocations(data));
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshing on unhide as well as in onResume covers a fragment shown again by hide and
        // show, which does not resume it.
        if (!hidden) {
            refreshElevator();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshElevator();
    }

    public void setOnSwitchFragmentListener(PartsReplaceActivity.SwitchFragmentListener listener) {
        this.switchListener = listener;
    }

    public List<ReplaceSelectPartBean> getSelectedParts() {
        // Returns the live list, not a copy, so callers see later edits and their own edits change
        // what the adapter shows.
        return selectedParts;
    }
}
