/*
 * Collects a replacement reason and follow-up answers, then posts them with the chosen parts as a
 * JSON save request. Three segmented button groups store their selected index in reason, broken
 * and env through the highlight methods. Reason and broken taps also show or hide the follow-up
 * panels. The elevator detail and part list come from the fragment arguments and are reloaded on
 * every resume and each time the fragment is shown again. Submitting needs a comment; a successful
 * save shows a dialog whose dismissal finishes the activity, while a refusal or network error
 * leaves the form open.
 */
package com.solvebex.lcc.maintenance;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import converter.ConverterFactories;

import api.ApiService;

import com.al.http.bean.ApiResult;
import com.google.gson.JsonElement;
import com.solvebex.elevator.R;
import com.solvebex.lcc.bean.ElevatorDetailBean;
import com.solvebex.lcc.bean.ReplaceSelectPartBean;
import com.solvebex.lcc.view.CameraDialog;

import app.util.ThemeAttrs;
import app.util.ToastUtils;
import app.util.UserManager;

import app.config.ServerConfig;

import converter.GsonConverterFactoryProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.loading.CircleLoadingDialog;

import http.HttpClientProvider;

import observer.ApiObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Retrofit;

import schedulers.IoScheduler;

public class ReplaceSubmitFragment extends Fragment {

    private PartsReplaceActivity.SwitchFragmentListener switchListener;

    private TextView reasonOption1;
    private TextView brokenOption1;
    private TextView brokenOption2;
    private TextView brokenOption3;
    private TextView reasonOption2;
    private TextView reasonOption3;
    private TextView envOption1;
    private TextView envOption2;
    private TextView envOption3;
    private TextView envOption4;
    /**
     * Each group's buttons in on-screen order, so a button's array index is the value stored in
     * reason, broken or env.
     */
    private TextView[] brokenButtons;
    private TextView[] envButtons;
    private LinearLayout brokenPanel;
    private LinearLayout envPanel;
    private TextView reasonTitle;
    private TextView[] reasonButtons;
    /**
     * Selected index of each group. Only the matching highlight method sets it, and all three are
     * 0 after initView.
     */
    private int reason;
    private int broken;
    private int env;
    private EditText commentInput;
    private ElevatorDetailBean elevatorDetail;
    /**
     * Replaced, not appended to, on each loadArguments call.
     */
    private List<ReplaceSelectPartBean> selectedParts = new ArrayList<>();
    private TextView nextButton;
    private TextView submitButton;
    public View rootView;
    public Context context;

    /**
     * envPanel shows only for reason 0, and brokenPanel only for reason 0 with broken 0; the last
     * check overrides the brokenPanel state set by the first. For example, reason 0 with broken 1
     * shows envPanel and hides brokenPanel, and reason 1 hides both.
     */
    private void onReasonSelected(int idx, View v) {
        highlightReasonOption(idx);
        if (reason == 0) {
            envPanel.setVisibility(View.VISIBLE);
            brokenPanel.setVisibility(View.VISIBLE);
        } else {
            envPanel.setVisibility(View.GONE);
            brokenPanel.setVisibility(View.GONE);
        }

        // Reason 2 retitles the comment as a request to specify the reason; the comment is still
        // required for every reason.
        if (reason == 2) {
            reasonTitle.setText(getResources().getString(R.string.specify_reason));
        } else {
            reasonTitle.setText(getResources().getString(R.string.comments));
        }

        if (broken == 0 && reason == 0) {
            brokenPanel.setVisibility(View.VISIBLE);
        } else {
            brokenPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Only brokenPanel changes here: it shows for broken 0 and hides otherwise, whatever the
     * reason.
     */
    private void onBrokenSelected(int idx, View v) {
        highlightBrokenOption(idx);
        if (broken == 0) {
            brokenPanel.setVisibility(View.VISIBLE);
        } else {
            brokenPanel.setVisibility(View.GONE);
        }
    }

    /**
     * The environment choice changes only env and the styling; no panel depends on it.
     */
    private void onEnvSelected(int idx, View v) {
        highlightEnvOption(idx);
    }

    /**
     * Builds the body from the three answers, the comment, the current user id, the elevator id
     * and the selected parts, then posts it to saveReplace. elevatorDetail must already have been
     * loaded from the arguments.
     */
    private void submitReplace() {
        // An empty trimmed comment stops the submit with a prompt built from two strings.
        if (TextUtils.isEmpty(commentInput.getText().toString().trim())) {
            ToastUtils.showCenteredToast(getActivity(), getString(R.string.msg_input_tip) + getString(R.string.comments));
            return;
        }
        // Only these copies are changed, so the fields and the highlighted buttons keep the user's
        // choices. Examples: reason 0, broken 2, env 3 sends 0, 2, 0; reason 1 sends 1, 0, 0
        // whatever else is chosen; reason 0, broken 0, env 3 sends all three unchanged.
        int sentReason = reason;
        int sentBroken = broken;
        int sentEnv = env;
        // Follow-up answers only count when the option before them is the first one
        if (sentReason > 0) {
            sentBroken = 0;
            sentEnv = 0;
        } else if (sentBroken > 0) {
            sentEnv = 0;
        }

        Retrofit retrofit = new Retrofit.Builder()
                .client(HttpClientProvider.getInstance().getClient())
                .baseUrl(ServerConfig.getMainUrl())
                .addConverterFactory(GsonConverterFactoryProvider.create())
                .addCallAdapterFactory(ConverterFactories.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // Top-level values are sent as strings, while each part's floor, door and pcsNameIndex
        // keep their own types.
        map.put("eleId", "" + elevatorDetail.getEle_id());
        map.put("reason", "" + sentReason);
        map.put("broken", "" + sentBroken);
        map.put("env", "" + sentEnv);
        map.put("comments", "" + commentInput.getText().toString().trim());
        map.put("userId", "" + UserManager.getInstance(getActivity()).getUser().getId());
        Log.e("alder", "eleId:" + elevatorDetail.getEle_id());
        Log.e("alder", "reason:" + sentReason);
        Log.e("alder", "broken:" + sentBroken);
        Log.e("alder", "env:" + sentEnv);
        Log.e("alder", "comments:" + commentInput.getText().toString().trim());
        Log.e("alder", "userId:" + UserManager.getInstance(getActivity()).getUser().getId());
        List<Map<String, Object>> replaceData = new ArrayList<>();
        // One object per selected part, in list order; an empty list sends an empty replaces
        // array.
        for (ReplaceSelectPartBean bean : selectedParts) {
            Map<String, Object> replaceMap = new HashMap<>();
            replaceMap.put("id", "" + bean.getId());
            replaceMap.put("partId", "" + bean.getPartId());
            replaceMap.put("floor", bean.getFloorIndex());
            replaceMap.put("door", bean.getDoorIndex());
            replaceMap.put("pcsNameIndex", bean.getPcsIndex());
            replaceData.add(replaceMap);
        }
        map.put("replaces", replaceData);
        Log.e("alder", "json:" + new JSONObject(map).toString());
        final CircleLoadingDialog dialog = new CircleLoadingDialog(getActivity());
        dialog.show();
        // JSONObject wraps the nested list and maps into a JSON array of objects.
        JSONObject jsonObject = new JSONObject(map);
        // The body is sent as UTF-8 JSON text, and the callbacks run on the main thread.
        apiService.saveReplace(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString())).subscribeOn(IoScheduler.create()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ApiResult<JsonElement>>() {
                    @Override
                    public void onNext(ApiResult<JsonElement> result) {
                        Log.e("alder", "JsonObject==" + result.toString());
                        if (result.isSuccessful()) {
                            // This local dialog hides the loader of the same name, which
                            // onComplete closes. Tapping to dismiss this dialog finishes the host
                            // activity.
                            CameraDialog dialog = new CameraDialog(getActivity(), true, "" + result.getMsg());
                            dialog.show();
                            dialog.setOnClickDismissListener(new CameraDialog.OnClickDismissListener() {
                                @Override
                                public void onClickDismiss() {
                                    getActivity().finish();
                                }
                            });
                        } else {
                            // A refused save shows the server message and leaves the form as it
                            // was.
                            new CameraDialog(getActivity(), false, "" + result.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("alder", "JsonObject==" + e.toString());
                        // The loader is closed and, like a refused save, a failure dialog leaves
                        // the form open for another try.
                        dialog.dismiss();
                        new CameraDialog(getActivity(), false, getString(R.string.network_error)).show();

                    }

                    @Override
                    public void onComplete() {
                        // Runs only after onNext, so the loader closes after the result dialog is
                        // already showing.
                        dialog.dismiss();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Stores the index, then restyles every button in two passes. First each button gets the
     * colorItemSelected theme colour (with a fallback in code) and its position's default
     * background: left for the first, right for the last, center in between. Then the button at
     * the index gets the matching select background and white text. With index 1 of three, button
     * 0 keeps the left default, button 1 gets center select and button 2 keeps the right default.
     * An out-of-range index is stored but highlights nothing.
     */
    private void highlightBrokenOption(int index) {
        broken = index;
        for (int i = 0; i < brokenButtons.length; i++) {
            brokenButtons[i].setTextColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorItemSelected, 0xff00c896));
            //default
            if (i == 0) {
                brokenButtons[i].setBackgroundResource(R.drawable.replace_left_defaule_bg);
            } else if (i == brokenButtons.length - 1) {
                brokenButtons[i].setBackgroundResource(R.drawable.replace_right_defaule_bg);
            } else {
                brokenButtons[i].setBackgroundResource(R.drawable.replace_center_defaule_bg);
            }

            //selector
            if (i == 0 && index == i) {
                brokenButtons[i].setBackgroundResource(R.drawable.replace_left_select_bg);
                brokenButtons[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else if (i == brokenButtons.length - 1 && index == i) {
                brokenButtons[i].setBackgroundResource(R.drawable.replace_right_select_bg);
                brokenButtons[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else if (index == i) {
                brokenButtons[i].setBackgroundResource(R.drawable.replace_center_select_bg);
                brokenButtons[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
        }
    }

    /**
     * Same two passes over four buttons: with index 3, the last button gets the right select
     * background, and buttons 1 and 2 use center backgrounds.
     */
    private void highlightEnvOption(int index) {
        env = index;
        for (int i = 0; i < envButtons.length; i++) {
            envButtons[i].setTextColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorItemSelected, 0xff00c896));
            //default
            if (i == 0) {
                envButtons[i].setBackgroundResource(R.drawable.replace_left_defaule_bg);
            } else if (i == envButtons.length - 1) {
                envButtons[i].setBackgroundResource(R.drawable.replace_right_defaule_bg);
            } else {
                envButtons[i].setBackgroundResource(R.drawable.replace_center_defaule_bg);
            }

            //selector
            if (i == 0 && index == i) {
                envButtons[i].setBackgroundResource(R.drawable.replace_left_select_bg);
                envButtons[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else if (i == envButtons.length - 1 && index == i) {
                envButtons[i].setBackgroundResource(R.drawable.replace_right_select_bg);
                envButtons[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else if (index == i) {
                envButtons[i].setBackgroundResource(R.drawable.replace_center_select_bg);
                envButtons[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
        }
    }

    /**
     * Same styling for the reason group; called directly, it leaves the panels and the title
     * untouched, unlike a tap.
     */
    private void highlightReasonOption(int index) {
        reason = index;
        for (int i = 0; i < reasonButtons.length; i++) {
            reasonButtons[i].setTextColor(ThemeAttrs.resolveColorAttr(getContext(), R.attr.colorItemSelected, 0xff00c896));
            //default
            if (i == 0) {
                reasonButtons[i].setBackgroundResource(R.drawable.replace_left_defaule_bg);
            } else if (i == reasonButtons.length - 1) {
                reasonButtons[i].setBackgroundResource(R.drawable.replace_right_defaule_bg);
            } else {
                reasonButtons[i].setBackgroundResource(R.drawable.replace_center_defaule_bg);
            }

            //selector
            if (i == 0 && index == i) {
                reasonButtons[i].setBackgroundResource(R.drawable.replace_left_select_bg);
                reasonButtons[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else if (i == reasonButtons.length - 1 && index == i) {
                reasonButtons[i].setBackgroundResource(R.drawable.replace_right_select_bg);
                reasonButtons[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else if (index == i) {
                reasonButtons[i].setBackgroundResource(R.drawable.replace_center_select_bg);
                reasonButtons[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
        }
    }

    private void initView() {
        reasonOption1 = rootView.findViewById(R.id.tv_reason_1);
        reasonOption2 = rootView.findViewById(R.id.tv_reason_2);
        reasonOption3 = rootView.findViewById(R.id.tv_reason_3);
        brokenOption1 = rootView.findViewById(R.id.tv_broken_1);
        brokenOption2 = rootView.findViewById(R.id.tv_broken_2);
        brokenOption3 = rootView.findViewById(R.id.tv_broken_3);
        envOption1 = rootView.findViewById(R.id.tv_env_1);
        envOption2 = rootView.findViewById(R.id.tv_env_2);
        envOption3 = rootView.findViewById(R.id.tv_env_3);
        envOption4 = rootView.findViewById(R.id.tv_env_4);
        brokenPanel = rootView.findViewById(R.id.layout_broken_panel);
        envPanel = rootView.findViewById(R.id.layout_env_panel);
        reasonTitle = rootView.findViewById(R.id.tv_why_replace);
        nextButton = rootView.findViewById(R.id.tv_prev);
        submitButton = rootView.findViewById(R.id.tv_submit);
        commentInput = rootView.findViewById(R.id.et_comment_input);

        // Array order ties each button to the index its tap reports.
        reasonButtons = new TextView[3];
        reasonButtons[0] = reasonOption1;
        reasonButtons[1] = reasonOption2;
        reasonButtons[2] = reasonOption3;

        brokenButtons = new TextView[3];
        brokenButtons[0] = brokenOption1;
        brokenButtons[1] = brokenOption2;
        brokenButtons[2] = brokenOption3;

        envButtons = new TextView[4];
        envButtons[0] = envOption1;
        envButtons[1] = envOption2;
        envButtons[2] = envOption3;
        envButtons[3] = envOption4;

        for (int i = 0; i < reasonButtons.length; i++) {
            // Copied into a local per iteration because the lambda can only capture an effectively
            // final value.
            int idx = i;
            reasonButtons[i].setOnClickListener(v -> {
                onReasonSelected(idx, v);
            });
        }

        for (int i = 0; i < brokenButtons.length; i++) {
            int idx = i;
            brokenButtons[i].setOnClickListener(v -> {
                onBrokenSelected(idx, v);
            });
        }

        for (int i = 0; i < envButtons.length; i++) {
            int idx = i;
            envButtons[i].setOnClickListener(v -> {
                onEnvSelected(idx, v);
            });
        }

        // Sets all three fields to 0 and styles the first button of each group. Panel visibility
        // and the title stay as the layout defines them until a button is tapped.
        highlightReasonOption(0);
        highlightBrokenOption(0);
        highlightEnvOption(0);
        // Needs the host to be PartsReplaceActivity, whose onBackPressedStep takes the user back a
        // step.
        nextButton.setOnClickListener(v -> {
            ((PartsReplaceActivity) getActivity()).onBackPressedStep();
        });
        // Logs every selected part, then lets submitReplace validate and send.
        submitButton.setOnClickListener(v -> {
            Log.e("alder", "=================size:" + selectedParts.size());
            for (ReplaceSelectPartBean bean : selectedParts) {
                Log.e("alder", "floor:" + bean.getFloorIndex() + ",door:" + bean.getDoorIndex() + ",pcsNameIndex:" + bean.getPcsIndex());
            }
            submitReplace();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_replace_submit, container, false);
        context = getContext();
        initView();
        return rootView;
    }

    /**
     * A fragment shown again through hide and show is not resumed, so the arguments are reread
     * here to pick up any the host replaced meanwhile.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadArguments();
        }
    }

    /**
     * Needs arguments holding a serializable "data" detail and a "listData" list. The list is
     * cleared before adding, so repeated loads never duplicate parts.
     */
    private void loadArguments() {
        elevatorDetail = (ElevatorDetailBean) getArguments().getSerializable("data");
        List<ReplaceSelectPartBean> listData = (List<ReplaceSelectPartBean>) getArguments().getSerializable("listData");
        selectedParts.clear();
        selectedParts.addAll(listData);
    }

    /**
     * Also loads the arguments on every resume, which covers the fragment's first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadArguments();
    }

    /**
     * Stores the host's step-switch callback.
     */
    public void setOnSwitchFragmentListener(PartsReplaceActivity.SwitchFragmentListener listener) {
        this.switchListener = listener;
    }
}
