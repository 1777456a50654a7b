/*
 * Shows one elevator error record in a dialog and, when given a list of records with a start
 * index, lets the user step to the previous or next record. Arguments are read once, in
 * onCreateDialog. The first record shown comes straight from the arguments. Each later step sends
 * a "singleError" request keyed by the elevator number and the record's timestamp, and binds the
 * reply into the same ErrorInfoHolder. currentLogIndex is shared by the button callbacks and
 * computeNavEnabled, which turns it into the enabled state of the two buttons.
 */
package app.elevator.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.ElevatorInfo;

import app.elevator.ErrorInfoHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ApiClient;

public class ErrorLogDialog extends androidx.fragment.app.DialogFragment {

    @Nullable
    private ErrorInfoHolder errorLogView;

    @Nullable
    private ElevatorInfo elevatorInfo;

    @Nullable
    private AppInfo appInfo;

    //全部ElevatorInfo列表
    @Nullable
    private ArrayList<ElevatorInfo> logList;

    /**
     * Position of the shown record in logList; -1 means no position was passed, and navigation is
     * then not wired in onCreateDialog.
     */
    private int currentLogIndex = -1;
    private String elevatorNo;


    /**
     * Returns {previous enabled, next enabled}. For a list of 3, index 0 gives {false, true},
     * index 1 gives {true, true} and index 2 gives {true, false}. A one-item list at index 0 gives
     * {false, false}, because 0 < 0 fails.
     */
    private boolean[] computeNavEnabled(List<ElevatorInfo> logList, int tempLogIndex) {
        if (tempLogIndex <= 0) {
            return new boolean[]{
                    false, tempLogIndex < logList.size() - 1
            };
        } else if (tempLogIndex >= logList.size() - 1) {
            return new boolean[]{
                    true, false
            };
        } else {
            return new boolean[]{
                    true, true
            };
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            appInfo = arguments.getParcelable("AppInfo");
            elevatorInfo = arguments.getParcelable("ElevatorInfo");
            // getInt with a default of -1 keeps the index at -1 when the key is missing.
            currentLogIndex = arguments.getInt("CurrentLogIndex", -1);
            logList = arguments.getParcelableArrayList("LogList");
            elevatorNo = arguments.getString("ElevatorNo");
        }
    }

    /**
     * Fetches the record at timestamp ts for elevatorNo, so readArguments must have run first or
     * the id sent is null. Errors are ignored, and the holder keeps whatever it showed before.
     */
    public void loadErrorLog(Context context, long ts, ErrorInfoHolder holder) {
        Map<String, String> map = new HashMap<>();
        map.put("elevatorId", elevatorNo);
        map.put("time", "" + ts);
        ApiClient.request(
                "singleError"
                , map
                , new ProgressSubscriber<ElevatorInfo>(context, true) {
                    @Override
                    protected void onAlError(int id, String msg) {
                        //nothing
                    }

                    @Override
                    protected void onAlSuccess(ApiResult<ElevatorInfo> result) {
                        // The reply can arrive after the dialog is gone, so binding happens only
                        // while the fragment is still added and has an activity. The bind is
                        // posted to the UI thread because it changes views.
                        if (result.isSuccessful()
                                && getActivity() != null
                                && ErrorLogDialog.this.isAdded()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.bindErrorInfo(result.getData(), appInfo);
                                }
                            });
                        }
                    }
                }
        );
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        readArguments();

        // Both the holder and the builder need the activity, so a dialog created without one fails
        // at once.
        if (getActivity() == null) {
            throw new IllegalArgumentException("getActivity() == null");
        }
        errorLogView = new ErrorInfoHolder(getActivity(), null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Navigation is wired only when both a list and a start index were passed. Otherwise the
        // dialog just shows the argument record, and no prev/next/reset listener is set here.
        if (logList != null && currentLogIndex != -1) {
            boolean[] btnEnabled = computeNavEnabled(logList, currentLogIndex);
            errorLogView.setButtonsEnabled(
                    btnEnabled[0]
                    , btnEnabled[1]
            );
            errorLogView.getErrStatePanel().setExpandable(false);
            errorLogView.setOnErrStateChangeListener(new ErrorInfoHolder.ErrorStateListener() {
                @Override
                public void onPrev() {
                    if (currentLogIndex >= 1) {
                        // The index moves before the request, so the buttons below reflect the new
                        // position right away. The holder keeps its old content until the reply is
                        // bound.
                        loadErrorLog(getActivity(), logList.get(--currentLogIndex).getTs(), errorLogView);
                        boolean[] btnEnabled = computeNavEnabled(logList, currentLogIndex);
                        errorLogView.setButtonsEnabled(
                                btnEnabled[0]
                                , btnEnabled[1]
                        );
                    }
                }

                @Override
                public void onNext() {
                    if (currentLogIndex < logList.size() - 1) {
                        loadErrorLog(getActivity(), logList.get(++currentLogIndex).getTs(), errorLogView);
                        boolean[] btnEnabled = computeNavEnabled(logList, currentLogIndex);
                        errorLogView.setButtonsEnabled(
                                btnEnabled[0]
                                , btnEnabled[1]
                        );
                    }
                }

                @Override
                public void onReset() {
                    dismiss();
                }
            });
        }
        // appInfo is applied before binding, and bindErrorInfo also receives it, so it may get
        // null when that argument was missing.
        if (appInfo != null) {
            errorLogView.setAppInfo(appInfo);
        }
        if (elevatorInfo != null) {
            errorLogView.bindErrorInfo(elevatorInfo, appInfo);
        }
        return builder
                .setView(errorLogView.itemView)
                .create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // errorLogView is null only if onCreateDialog never ran.
        if (null != errorLogView) {
            errorLogView.refreshPanel();
        }
    }
}
