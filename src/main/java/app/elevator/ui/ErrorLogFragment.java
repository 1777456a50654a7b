/*
 * Shows the error log list for the elevator currently selected by the host listener, fetched in
 * one of two formats chosen by a persisted V1/V2 toggle. initView builds the views, adapter,
 * preferences and timer that every other method uses, so it has to run before any load, tap or app
 * change. Each load captures the elevator id, drops responses that arrive after the selection
 * changed, and then either swaps in a new adapter or shows the empty layout. The copy button sends
 * an offline log request in the background and starts a 60 second countdown. When the countdown
 * ends it sets the GetOfflineLog preference flag, which onTypeUpdated later reads to report the
 * outcome and reload. Item taps are debounced and open a dialog for V1 entries or a detail
 * activity for V2 entries.
 */
package app.elevator.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.ElevatorInfo;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.ErrorLogDetailActivity;
import com.solvebex.elevator.ErrorStatisticActivity;
import com.solvebex.elevator.PassengerWarningActivity;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.ErrorLogAdapterV1;
import com.solvebex.lcc.adapter.ErrorLogAdapterV2;
import com.solvebex.lcc.application.LccApplication;
import com.solvebex.lcc.bean.ErrorDetailInfo;
import com.solvebex.lcc.util.ElevatorRepository;
import com.solvebex.lcc.util.LogUploader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.util.LogUtils;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import app.util.UserManager;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.elevator.ElevatorInfoHolder;
import app.config.ServerConfig;
import api.ApiException;
import network.ApiClient;
import http.HttpClientProvider;
import json.JsonUtils;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import schedulers.Schedulers;

import ui.fragment.BaseFragment;

public class ErrorLogFragment extends BaseFragment {
  private LinearLayout emptyLayout;
  private RecyclerView recyclerView;
  private RecyclerView.LayoutManager layoutManager;
  /**
   * Holds either an ErrorLogAdapterV1 of ElevatorInfo or an ErrorLogAdapterV2 of ErrorDetailInfo;
   * each non-empty successful load swaps in a new instance, so instanceof checks on its items
   * decide which path applies.
   */
  private BaseQuickAdapter<? extends Parcelable, BaseViewHolder> logAdapter;
  private ViewGroup versionSwitchLayout;
  /**
   * Preferences file holding the log version choice under "use_v1_log" and the GetOfflineLog flag;
   * all writes go through prefsEditor.
   */
  private SharedPreferences prefs;
  private SharedPreferences.Editor prefsEditor;
  /**
   * True selects the V1 endpoint, adapter and single-error dialog; restored from preferences in
   * initView and flipped by toggleLogVersion.
   */
  private boolean useV1Log;
  /**
   * Time of the last accepted item tap in milliseconds, used by onLogItemClick for a one second
   * debounce.
   */
  private long lastClickTime;
  private TextView versionText;
  private ElevatorInfoHolder headerHolder;
  private View loadingMask;
  private View loadingView;
  /**
   * Last AppInfo passed to onAppChanged; only read when building the V1 detail dialog.
   */
  private AppInfo appInfo;

 /**
  * Objects.equals tolerates null on either side, so a null id matches only another null.
  */
 static boolean matchesElevator(String elevatorId, AppInfo info) {
      return Objects.equals(info.getEle_id(), elevatorId);
  }

 /**
  * Requests the V1 error list for the current elevator; does nothing without a listener, a current
  * app or a context.
  */
 private void loadV1Logs() {
     if (getListener() != null && getListener().getCurrentApp() != null && getContext() != null) {
         loadingView.setVisibility(View.VISIBLE);
         loadingMask.setVisibility(View.VISIBLE);

         // Captured so a response for a previously selected elevator can be recognised and
         // dropped.
         final String elevatorId = getListener().getCurrentApp().getEle_id();
         LogUtils.logError("电梯的ID；" + getListener().getCurrentApp().getEle_id()+"++++++");
         Map<String, Object> params = new HashMap<>();
         params.put("elevatorId", elevatorId);
         ApiClient.request("allerror", params, new ProgressSubscriber<List<ElevatorInfo>>() {
             @Override
             protected void onAlError(int code, String msg) {
                 Log.e("LogFragment", "getAllErrorV1 onAlError: " + code + " " + msg);
                 // Clears any list still shown so rows from an earlier load do not stay visible
                 // next to the error.
                 logAdapter.setNewData(null);
                 emptyLayout.setVisibility(View.VISIBLE);
                 loadingView.setVisibility(View.GONE);
                 loadingMask.setVisibility(View.GONE);
             }
             @Override
             protected void onAlSuccess(ApiResult<List<ElevatorInfo>> result) {
                 if (getListener() == null || getListener().getCurrentApp() == null) {
                     return;
                 }
                 // A response for an elevator that is no longer selected is ignored entirely, and
                 // the loading views are left as they are.
                 if (!elevatorId.equals(getListener().getCurrentApp().getEle_id())) {
                     return;
                 }
                 loadingView.setVisibility(View.GONE);
                 loadingMask.setVisibility(View.GONE);
                 if (result.isSuccessful()) {
                     // Removes in place every entry whose err type is -1 before checking whether
                     // anything is left; for example three entries with one typed -1 leave two
                     // rows.
                     for (Iterator<ElevatorInfo> iterator = result.getData().iterator(); iterator.hasNext(); ) {
                         ElevatorInfo next = iterator.next();
                         if (next.getErr().getTyp()== -0x1) {
                             iterator.remove();
                         }
                     }
                     if (!result.getData().isEmpty()) {
                         if (getContext() != null) {
                             // A fresh V1 adapter replaces the current one, so the click listener
                             // has to be attached again each time.
                             logAdapter = new ErrorLogAdapterV1(getContext(), result.getData());
                             logAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                 @Override
                                 public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        onLogItemClick(position);
                                 }
                             });
                             recyclerView.setAdapter(logAdapter);
                             emptyLayout.setVisibility(View.GONE);
                         }
                         // Returns so the empty state below is skipped; if the context is gone the
                         // previous adapter simply stays.
                         return;
                     }
                 }
                 // Reached when the call was unsuccessful or every entry was filtered out.
                 logAdapter.setNewData(null);
                 emptyLayout.setVisibility(View.VISIBLE);
             }
         });
     }
 }

    /**
     * Requests the V2 list, also sending the language code from getLogLanguage as "types"; the
     * guard and stale-response rules are the same as in loadV1Logs.
     */
    private void loadV2Logs() {
        if (getListener() == null || getListener().getCurrentApp() == null || getContext() == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingMask.setVisibility(View.VISIBLE);
        final String elevatorId = getListener().getCurrentApp().getEle_id();
        LogUtils.logError("------------:" + getListener().getCurrentApp().getEle_id());
        Map<String, Object> params = new HashMap<>();
        params.put("elevatorId", elevatorId);
        params.put("types", getLogLanguage());
        ApiClient.request(ServerConfig.getServerUrl() + "lcwe/v2/app/allerror", params, new ProgressSubscriber<List<ErrorDetailInfo>>() {
            // Maintenance rows are not clickable; all other rows go through the shared debounce in
            // onLogItemClick.
            private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Parcelable item = logAdapter.getItem(position);
                if (item instanceof ErrorDetailInfo && ((ErrorDetailInfo) item).isMaintenance()) {
                    return;
                }
                onLogItemClick(position);
            }

                @Override
                protected void onAlError(int code, String msg) {
                    Log.e("LogFragment", "getAllErrorV2 onAlError: " + code + " " + msg);
                    logAdapter.setNewData(null);
                    emptyLayout.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    loadingMask.setVisibility(View.GONE);
                }
                @Override
                protected void onAlSuccess(ApiResult<List<ErrorDetailInfo>> result) {
                    if (getListener() == null || getListener().getCurrentApp() == null) {
                        return;
                    }
                    if (!elevatorId.equals(getListener().getCurrentApp().getEle_id())) {
                        return;
                    }
                    loadingView.setVisibility(View.GONE);
                    loadingMask.setVisibility(View.GONE);
                    // Emptied on every response for the current elevator, so it only ever mirrors
                    // the latest successful list.
                    errorDetails.clear();
                     LogUtils.logError("jjjjjL"+result.getCode());
                    if (result.isSuccessful()) {
                        List<ErrorDetailInfo> data = result.getData();
                        // A null or empty data list falls through to the empty state.
                        if (data != null && !data.isEmpty()) {
                            errorDetails.addAll(result.getData());
                            logAdapter = new ErrorLogAdapterV2(result.getData());
                            logAdapter.setOnItemClickListener(this::handleItemClick);
                            recyclerView.setAdapter(logAdapter);
                            emptyLayout.setVisibility(View.GONE);
                            return;
                        }
                    }
                    logAdapter.setNewData(null);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            });
        }


    public ErrorLogFragment() {}
    public static ErrorLogFragment newInstance() {
      return new ErrorLogFragment();
    }

    @Override
    protected int getLayoutId() {
          return R.layout.fragment_error_log;
      }

  /**
   * Maps the default locale to the server's language code: a zh locale gives "cn", de gives "de",
   * and anything else, such as fr, falls back to "us".
   */
  private String getLogLanguage() {
      if (Locale.getDefault().getLanguage().equalsIgnoreCase("zh")) {
          return "cn";
      }
      return Locale.getDefault().getLanguage().equalsIgnoreCase("de") ? "de" : "us";
  }

  @Override
  protected void initViews() {
      initView();
  }

  @Override
  protected void lazyLoad(boolean isVisible) {

  }

  @Override
  protected void bindData(List<TypeListBean> beans) {
  }

  /**
   * Opens the detail activity with only the non-maintenance V2 entries and an index shifted to
   * match that shorter list. For rows [error, maintenance, error] and index 2, one maintenance row
   * precedes the tap, so selectedIndex becomes 1 in a list of two errors.
   */
  private void openLogDetail(int index) {
      if (getListener() == null || getListener().getCurrentApp() == null) {
          return;
      }
      List<ErrorDetailInfo> errorList = new ArrayList<>();
      int selectedIndex = index;
      for (int position = 0; position < logAdapter.getData().size(); position++) {
          Parcelable item = logAdapter.getItem(position);
          // Items of other types, such as V1 ElevatorInfo, are neither added to the list nor
          // counted in the shift.
          if (item instanceof ErrorDetailInfo) {
              ErrorDetailInfo detailInfo = (ErrorDetailInfo) item;
              if (!detailInfo.isMaintenance()) {
                  errorList.add(detailInfo);
              } else if (position < index) {
                  selectedIndex--;
              }
          }
      }
      Intent intent = new Intent(getContext(), ErrorLogDetailActivity.class);
      intent.putExtra("elevator_id", getListener().getCurrentApp().getEle_id());
      intent.putExtra("error_index", selectedIndex);
      intent.putParcelableArrayListExtra("error_list", new ArrayList<>(errorList));
      startActivity(intent);
      // Passing 0 for both animations disables the transition.
      getActivity().overridePendingTransition(0, 0);
  }

  /**
   * Reads preferences, inserts the elevator header, creates the empty adapter, the timer and all
   * click handlers.
   */
  private void initView() {
      // Mode 0 is Context.MODE_PRIVATE.
      this.prefs = this.context.getSharedPreferences("landingCall_Command", 0);
      this.prefsEditor = this.prefs.edit();
      this.useV1Log = this.prefs.getBoolean("use_v1_log", false);
      // The layout may or may not contain a bottom sheet container; either way its first child
      // gets a top margin of half the dp_36 dimension.
      if (this.rootView.findViewById(R.id.bottomSheetContainerView) != null) {
          ((ViewGroup.MarginLayoutParams) ((ViewGroup) this.rootView.findViewById(R.id.bottomSheetContainerView)).getChildAt(0).getLayoutParams()).topMargin = (int) (getResources().getDimension(R.dimen.dp_36) / 2.0f);
      } else {
          ((ViewGroup.MarginLayoutParams) this.rootView.getChildAt(0).getLayoutParams()).topMargin = (int) (getResources().getDimension(R.dimen.dp_36) / 2.0f);
      }

      this.loadingView = this.rootView.findViewById(R.id.log_loading_view);
      this.emptyLayout = this.rootView.findViewById(R.id.long_empty_layout);
      this.loadingMask = this.rootView.findViewById(R.id.log_loading_mask);
      // The header holder's itemView is inserted at index 0, above the existing content, with a
      // bottom margin of half the dp_16 dimension.
      this.headerHolder = new ElevatorInfoHolder(this.context, new LinearLayout(this.context));
      ViewGroup.MarginLayoutParams itemViewParams = (ViewGroup.MarginLayoutParams) this.headerHolder.itemView.getLayoutParams();
      itemViewParams.bottomMargin = (int) (getResources().getDimension(R.dimen.dp_16) / 2.0f);
      if (this.rootView.findViewById(R.id.bottomSheetContainerView) != null) {
          ((ViewGroup) this.rootView.findViewById(R.id.bottomSheetContainerView)).addView(this.headerHolder.itemView, 0, itemViewParams);
      } else {
          this.rootView.addView(this.headerHolder.itemView, 0, itemViewParams);
      }

      // An empty V2 adapter exists from the start, so setNewData calls made before the first
      // successful load have a target.
      this.logAdapter = new ErrorLogAdapterV2(null);
      this.layoutManager = new LinearLayoutManager(getActivity());
      this.recyclerView =  this.rootView.findViewById(R.id.rv_log_list);
      this.recyclerView.setHasFixedSize(true);
      this.recyclerView.setLayoutManager(this.layoutManager);
      this.recyclerView.setAdapter(this.logAdapter);
      this.versionSwitchLayout =  this.rootView.findViewById(R.id.version_switch_layout);
      // 8 and 0 are View.GONE and View.VISIBLE, so the version switch row shows only in V2 mode.
      this.versionSwitchLayout.setVisibility(this.useV1Log ? 8 : 0);
      this.progressBar = this.rootView.findViewById(R.id.pb_get_offline_log);
      this.countdownText = this.rootView.findViewById(R.id.tv_time);
      this.versionText = this.rootView.findViewById(R.id.tv_version);
      this.versionText.setText(this.useV1Log ? "V1" : "V2");
      this.rootView.findViewById(R.id.tv_version).setOnClickListener(view -> toggleLogVersion(view));
      this.rootView.findViewById(R.id.tv_intelligent_elevator_passenger).setOnClickListener(view -> {
          if (getListener() != null && getListener().getCurrentApp() != null) {
              Intent intent = new Intent(getContext(), PassengerWarningActivity.class);
              intent.putExtra("elevator", getListener().getCurrentApp());
              startActivity(intent);
          }
      });
      this.rootView.findViewById(R.id.tv_error_statistic).setOnClickListener(view -> {
          if (getListener() != null && getListener().getCurrentApp() != null) {
              Intent intent = new Intent(getContext(), ErrorStatisticActivity.class);
              intent.putExtra("elevator", getListener().getCurrentApp());
              // The statistics screen always receives false here, whichever log version is active.
              intent.putExtra("log_version", false);
              startActivity(intent);
          }
      });
      this.rootView.findViewById(R.id.long_error_log_refresh).setOnClickListener(view -> {
          // Reloads with whichever version is active, or shows a toast when there is no network.
          if (NetworkUtils.isNetworkAvailable(this.context)) {
              if (useV1Log) {
                  loadV1Logs();
              } else {
                  loadV2Logs();
              }
          } else {
              ToastUtils.showCenteredToast(this.context, getString(R.string.error_message));
          }
      });
      // Waits for the offline log upload, then reloads the list
      this.countDownTimer = new CountDownTimer(60000, 1000) {
          @Override
          public void onFinish() {
              // Setting GetOfflineLog here is what lets onTypeUpdated report the upload result
              // later; this is the only place the flag becomes true.
              prefsEditor.putBoolean("GetOfflineLog", true);
              prefsEditor.apply();
              progressBar.setVisibility(View.GONE);
              countdownText.setVisibility(View.GONE);
              if (useV1Log) {
                  loadV1Logs();
              } else {
                  loadV2Logs();
              }
              // Resetting both flags lets the copy button start a new countdown and makes the next
              // run show the progress views again.
              firstTick = true;
              isFetching = false;
          }

          @Override
          public void onTick(long millisUntilFinished) {
              // The progress views are shown on the first tick of a run rather than in
              // startCountdown.
              if (firstTick) {
                  progressBar.setVisibility(View.VISIBLE);
                  progressBar.setProgress(0);
                  countdownText.setVisibility(View.VISIBLE);
                  countdownText.setText("");
                  firstTick = false;
              }
              // Remaining time in whole seconds, so the bar and label count down; 42500 ms
              // remaining shows 42.
              int seconds = (int) (millisUntilFinished / 1000);
              progressBar.setProgress(seconds);
              countdownText.setText(seconds + "");
          }
      };
      this.rootView.findViewById(R.id.long_error_log_copy).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Ignores taps while a countdown is running, so the request and the timer are not
              // started twice.
              if (isFetching) {
                  return;
              }
              if (getListener() != null && getListener().getCurrentApp() != null) {
                  // The request below runs on the io scheduler and its outcome is not observed
                  // here. The list refresh comes from the countdown and from onTypeUpdated
                  // instead.
                  LogUploader.uploadLog(context, getListener().getCurrentApp().getEle_id(), "off-log");
                  // Subscribing is what triggers the request; without subscribe() the Completable
                  // would do nothing.
                  requestOfflineLog(getListener().getCurrentApp().getEle_id()).subscribe();
              }
              // The countdown starts even when there was no current app and nothing was sent.
              startCountdown();
          }
      });
  }

    /**
     * Flips the mode, persists it with apply, updates the label and the switch row, then reloads
     * the list in the new format.
     */
    private void toggleLogVersion(View view) {
        useV1Log = !useV1Log;
        versionText.setText(useV1Log ? "V1" : "V2");
        versionSwitchLayout.setVisibility(useV1Log ? View.GONE : View.VISIBLE);
     prefsEditor.putBoolean("use_v1_log", useV1Log).apply();
        if (useV1Log) {
            Toast.makeText(context, R.string.switch_v1, Toast.LENGTH_SHORT).show();
            loadV1Logs();
        }
        else {
            Toast.makeText(context, R.string.switch_v2, Toast.LENGTH_SHORT).show();
            loadV2Logs();
        }
    }

    /**
     * Resets per-elevator state when the selection changes; commit writes the flag removal
     * synchronously before the reload starts.
     */
    @Override
    public void onAppChanged(AppInfo info) {
        this.appInfo = info;
      this.prefsEditor.remove("GetOfflineLog");
      this.prefsEditor.commit();
      this.headerHolder.bindAppInfo(info);
      // Clears the old elevator's rows at once, because the load below fills the list only
      // asynchronously.
      this.logAdapter.setNewData(null);
      if (this.useV1Log) {
          loadV1Logs();
      } else {
          loadV2Logs();
      }
      // Hidden right after the load starts; a later error or empty response shows it again.
      this.emptyLayout.setVisibility(View.GONE);
      this.rootView.findViewById(R.id.long_error_log_refresh).setVisibility(View.VISIBLE);
      this.rootView.findViewById(R.id.long_error_log_copy).setVisibility(View.VISIBLE);
      this.rootView.findViewById(R.id.tv_intelligent_elevator_passenger).setVisibility(View.VISIBLE);
      this.rootView.findViewById(R.id.tv_version).setVisibility(View.VISIBLE);
      // Cancels any countdown from the previous elevator; CountDownTimer.cancel does not call
      // onFinish, so GetOfflineLog stays removed.
      this.stopCountdown();
  }

    @Override
    public void onTypeUpdated(TypeListBean bean) {
      super.onTypeUpdated(bean);
      // Only updates for the currently selected elevator are handled.
      if (this.getListener() != null && this.getListener().getCurrentApp() != null && bean.getElevatorId().equals(this.getListener().getCurrentApp().getEle_id())) {
          if (this.headerHolder == null || bean.getType() == null) {
              return;
          }

          // Each type code in the bean is handled in turn; codes other than 1 and 15 are ignored.
          for(int i = 0; i < bean.getType().size(); ++i) {
              int data = bean.getType().get(i);
              switch(data) {
                  case 1:
                      this.headerHolder.bindTypeList(bean);
                      break;
                  case 15:
                      // Code 15 needs at least six ele_func bytes, because indexes 1 and 5 are
                      // read; shorter or missing arrays are skipped.
                      if (bean.getEle_func() == null || bean.getEle_func().size() < 6) {
                          break;
                      }

                      byte funType = bean.getEle_func().get(1);
                      if (funType != 4) {
                          break;
                      }

                      byte data1 = bean.getEle_func().get(5);
                      // A value of 1 at index 5 reports success and reloads the list, and any
                      // other value reports failure. Both branches act only while GetOfflineLog is
                      // true and both clear it, so each finished countdown is answered at most
                      // once.
                      if (data1 == 1) {
                          if (this.prefs.getBoolean("GetOfflineLog", false)) {
                              ToastUtils.showCenteredToast(this.context, this.context.getResources().getString(R.string.doing_success));
                              this.prefsEditor.putBoolean("GetOfflineLog", false);
                              this.prefsEditor.commit();
                              LogUtils.logError("------:345:" + this.getListener().getCurrentApp().getEle_id());
                              if (this.useV1Log) {
                                  this.loadV1Logs();
                              } else {
                                  this.loadV2Logs();
                              }
                              ToastUtils.showCenteredToast(this.context, this.context.getResources().getString(R.string.log_new_tips_refresh));
                          }
                      } else if (this.prefs.getBoolean("GetOfflineLog", false)) {
                          this.prefsEditor.putBoolean("GetOfflineLog", false);
                          this.prefsEditor.commit();
                          ToastUtils.showCenteredToast(this.context, this.context.getResources().getString(R.string.fail_device_not_open_or_fire_mode));
                      }
              }
          }

      }
  }

    /**
     * Cancels the timer so its callbacks stop after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    /**
     * V1 only: fetches the full record for the tapped ElevatorInfo by its ts value, then shows
     * ErrorLogDialog with that record, the tapped index and the whole list.
     */
    private void openSingleErrorDialog(final int position) {
      // Rows of other types, such as V2 entries, are ignored.
      if(!(this.logAdapter.getData().get(position) instanceof ElevatorInfo)){
          return;
      }
      ElevatorInfo info = (ElevatorInfo) this.logAdapter.getData().get(position);
      if (info != null && this.getListener() != null && this.getListener().getCurrentApp() != null) {
          Map<String, Object> params = new HashMap();
          params.put("elevatorId", this.getListener().getCurrentApp().getEle_id());
          params.put("time", "" + info.getTs());
          ApiClient.request("singleError", params, new ProgressSubscriber<ElevatorInfo>(this.context, true) {
              @Override
              protected void onAlSuccess(ApiResult<ElevatorInfo> result) {
                  if (ErrorLogFragment.this.getListener() != null && ErrorLogFragment.this.getListener().getCurrentApp() != null) {
                      if (result.isSuccessful()) {
                          // Checked after the response arrives, because the fragment may have been
                          // detached while the request ran.
                          if (ErrorLogFragment.this.getActivity() == null || !ErrorLogFragment.this.isAdded()) {
                              return;
                          }

                          Bundle bundle = new Bundle();
                          bundle.putInt("CurrentLogIndex", position);
                          bundle.putString("ElevatorNo", ErrorLogFragment.this.getListener().getCurrentApp().getEle_id());
                          bundle.putParcelable("AppInfo", ErrorLogFragment.this.appInfo);
                          bundle.putParcelable("ElevatorInfo", result.getData());
                          // A separate ArrayList is built from the adapter data so it can be put
                          // into the bundle.
                          ArrayList<Parcelable> DataList = new ArrayList<>(ErrorLogFragment.this.logAdapter.getData());
                          bundle.putParcelableArrayList("LogList", DataList);
                          ErrorLogFragment.this.getActivity().runOnUiThread(() -> {
                              if (ErrorLogFragment.this.getFragmentManager() != null) {
                                  ErrorLogDialog logDetailDialog = new ErrorLogDialog();
                                  logDetailDialog.setArguments(bundle);
                                  logDetailDialog.show(ErrorLogFragment.this.getFragmentManager(), "LogDetailDialog");
                              }

                          });
                      }
                  }
              }

              // Errors leave the screen unchanged.
              protected void onAlError(int code, String msg) {
              }
          });
      }
  }

    /**
     * Ignores taps less than one second after the last accepted one: taps at 0 ms and 600 ms open
     * one screen, and a third tap at 1000 ms is accepted because the difference is not below 1000.
     */
    private void onLogItemClick(int position) {
        if (System.currentTimeMillis() - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (useV1Log) {
            openSingleErrorDialog(position);
        }
        else {
            openLogDetail(position);
        }
    }

  /**
   * Wraps the blocking request in a Completable subscribed on the io scheduler; exceptions thrown
   * by fetchOfflineLog reach subscribers as errors.
   */
  private Completable requestOfflineLog (final String elevatorId){
    return Completable.create(emitter -> fetchOfflineLog(elevatorId, emitter)).subscribeOn(Schedulers.io());
}

    /**
     * Finds the AppInfo with the given id in ElevatorRepository and posts a JSON instruction
     * carrying its controller and IoT types and the logged-in user's id. It then completes the
     * emitter or signals an error. The execute call blocks, so this has to stay off the main
     * thread.
     */
    private void fetchOfflineLog(String elevatorId, CompletableEmitter emitter) throws IOException{
        AppInfo info = (AppInfo) ElevatorRepository.getInstance().getElevators().stream()
                .filter(elevator -> matchesElevator(elevatorId, elevator)).findAny()
                .orElse(null);
        // A missing elevator or user is thrown rather than emitted, and Completable.create turns
        // the exception into onError.
        if (info == null) {
            throw new NoSuchElementException("找不到对应该ID的电梯 " + elevatorId);
        }

        LoginUser user = UserManager.getInstance(LccApplication.getInstance()).getUser();
        if (user == null) {
            throw new IllegalStateException("用户未登录");
        }

        JsonObject objects = new JsonObject();
        objects.addProperty("type", 4);
        JsonArray array = new JsonArray();
        array.add(1);
        array.add(0);
        array.add(0);
        array.add(1);
        array.add(0);
        objects.add("data", array);
        objects.addProperty("systemType", info.getControllerType());
        objects.addProperty("deviceId", elevatorId);
        objects.addProperty("elevatorId", elevatorId);
        objects.addProperty("userId", user.getId());
        objects.addProperty("iotType", info.getIotType());
        objects.addProperty("typePlatform", 3);

        Request request = new Request.Builder()
                .url(ServerConfig.getServerUrl() + "common/instruction/v1/speedAndLog")
                .post(RequestBody.create(MediaType.get("application/json"), JsonUtils.getGson().toJson(objects)))
                .build();

        Response response = HttpClientProvider.getInstance().getClient()
                .newCall(request)
                .execute();

        // A non-2xx status closes the response and ends with an error that carries the status code
        // and message.
        if (!response.isSuccessful()) {
            response.close();
            emitter.onError(new IllegalStateException("Network request failed. " + response.code() + " " + response.message()));
            return;
        }

        ResponseBody body = response.body();
        if (body == null) {
            emitter.onError(new IllegalStateException("ResponseBody is null"));
            return;
        }

        // ApiResultTypeToken supplies the generic type so Gson builds an ApiResult; the data
        // payload is never read, only the success flag and the code.
        ApiResult<Object> result = JsonUtils.getGson().fromJson(body.string(), new ApiResultTypeToken().getType());
        if (result == null) {
            emitter.onError(new IllegalStateException("Result is null"));
            return;
        }

        if (!result.isSuccessful()) {
            // ApiException receives the server code and the application instance.
            emitter.onError(new ApiException(result.getCode(), LccApplication.getInstance()));
            return;
        }

        emitter.onComplete();
    }


    /**
     * Built in initView with 60 one-second ticks, and set to null in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private ProgressBar progressBar;
    private TextView countdownText;
    /**
     * True until the first tick of a run shows the progress views; reset by onFinish and
     * stopCountdown.
     */
    private boolean firstTick = true;
    /**
     * True from startCountdown until onFinish or stopCountdown; the copy button is ignored
     * meanwhile.
     */
    private boolean isFetching;
    private List<ErrorDetailInfo> errorDetails = new ArrayList<>();

    /**
     * Starts the timer and marks a fetch in progress; the timer must already have been built by
     * initView.
     */
    private void startCountdown() {
        this.countDownTimer.start();
        this.isFetching = true;
    }

    /**
     * Cancels the timer and restores the idle state that onFinish would otherwise reset, hiding
     * the progress views.
     */
    private void stopCountdown() {
        this.countDownTimer.cancel();
        this.isFetching = false;
        this.firstTick = true;
        this.progressBar.setVisibility(View.GONE);
        this.countdownText.setVisibility(View.GONE);
    }

}
