/*
 * Posts system notifications for elevator MCU alarms and passenger warnings while suppressing
 * repeats per elevator. init must run first: it keeps the application context, opens the
 * preferences file and notification manager, and registers both channels on Android O and later.
 * handleElevatorBean is the entry point; it resolves the elevator id, name and logged-in user,
 * then hands each alarm to its notifier. Each notifier checks a user setting, the user's function
 * systems, and whether the alarm equals the one last saved as JSON for that elevator, then builds
 * text, shows it and saves the new alarm.
 */
package com.solvebex.lcc.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.solvebex.common.bean.AppInfo;
import com.solvebex.common.bean.FunctionSystem;
import com.solvebex.common.bean.LanguagesInfo;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.common.bean.McuInfo;
import com.solvebex.common.bean.MeteorPassengerWarning;
import com.solvebex.common.bean.TypeListBean;
import com.solvebex.elevator.LCCMainActivity;
import com.solvebex.elevator.R;
import com.solvebex.lcc.application.LccApplication;

import java.util.stream.Stream;

import java.lang.ref.WeakReference;

import app.util.AppSettings;
import app.util.UserManager;

/**
 * 通知的工具类
 */
public class NotificationHelper {
    /**
     * Converts the last shown alarms to and from JSON for the preferences file.
     */
    private final Gson gson = new Gson();
    /**
     * Held weakly; every method that needs the context returns quietly once it has been cleared.
     */
    private WeakReference<Context> contextRef;
    /**
     * Stores the last shown alarm JSON under keys elevatorId-mcu and elevatorId-psg.
     */
    private SharedPreferences preferences;
    private NotificationManager notificationManager;

    /**
     * Stays null if the application instance was unavailable during init; describeMcu then returns
     * an empty string, so no MCU notification is shown.
     */
    private ControllerProperties controllerProperties;

    /**
     * These channel ids must match the ones passed to showNotification; both use high importance
     * and are only created on Android O and later.
     */
    private void createNotificationChannels(Context context) {
        notificationManager.createNotificationChannel(
                new NotificationChannel("mcu_c6_alarm",
                        context.getString(R.string.channel_name_to_alert_c6_notifications),
                        NotificationManager.IMPORTANCE_HIGH));
        notificationManager.createNotificationChannel(
                new NotificationChannel("passenger_alarm",
                        context.getString(R.string.channel_name_to_alert_passenger_notifications),
                        NotificationManager.IMPORTANCE_HIGH));
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, with thread safety
     * coming from class initialization.
     */
    private static final class NotificationHelperHolder {
        private static final NotificationHelper instance = new NotificationHelper();
    }

    public static NotificationHelper getInstance() {
        return NotificationHelperHolder.instance;
    }

    /**
     * Builds the MCU text from the error property for mcu_c, and for mcu_c 42496 adds the mode
     * drive error for code in parentheses; returns an empty string when either input is null or
     * nothing matches.
     */
    private String describeMcu(McuInfo mcuInfo) {
        StringBuilder msg = new StringBuilder();
        if (mcuInfo != null && controllerProperties != null) {
            ControllerProperties.Property mcuError = controllerProperties.getMcuError(mcuInfo.getMcu_c());
            if (mcuError != null) {
                msg.append(mcuError.toString());
            }
            if (mcuInfo.getMcu_c() == 42496) {//驱动相关反馈信息该通知中显示
                ControllerProperties.Property modeDriverError = controllerProperties.getModeDriveError(mcuInfo.getCode());
                if (modeDriverError != null) {
                    msg.append(" (")
                            .append(modeDriverError.toString())
                            .append(")");
                }
            }
        }
        return msg.toString();
    }

    /**
     * Maps warnType to a localized message; types 1, 2, 3, 4 and 6 have texts, any other value
     * such as 5 returns null, which the caller treats as nothing to show.
     */
    private String describePassengerWarning(Context context, MeteorPassengerWarning warning) {
        if (warning == null) {
            return null;
        }
        int warnType = warning.getWarnType();
        switch (warnType) {
            case 1: {
                String floorName = warning.getFloorName();
                // A null floor name or the literal N/A falls back to the hole message instead of
                // naming a floor.
                if (floorName != null && !floorName.equals("N/A")) {
                    return context.getString(R.string.detected_passenger_on_floor, floorName);
                } else {
                    return context.getString(R.string.detected_passenger_on_hole);
                }
            }
            case 2:
                return context.getString(R.string.door_not_close_auto_close);
            case 3:
                return context.getString(R.string.door_is_pushing);
            case 4:
                return context.getString(R.string.user_is_retaining_door);
            case 6:
                return context.getString(R.string.meteor_door_can_not_close);
            default:
                return null;
        }
    }

    public static boolean isMcuFunctionSystem(FunctionSystem fs) {
        return matchesMcuSystemId(fs);
    }

    public static boolean isPassengerFunctionSystem(FunctionSystem fs) {
        return matchesPassengerSystemId(fs);
    }

    private static boolean matchesMcuSystemId(FunctionSystem fs) {
        return "AS1002".equals(fs.getId());
    }

    /**
     * Passenger alarms are allowed for AS1002 or AS1003, while MCU alarms need AS1002.
     */
    private static boolean matchesPassengerSystemId(FunctionSystem fs) {
        return "AS1002".equals(fs.getId())
                || "AS1003".equals(fs.getId());
    }

    /**
     * Gates run from cheapest to costliest, and every early return leaves the saved record
     * untouched, so an alarm skipped now can still be shown later.
     */
    private void notifyMcuAlarm(String elevatorId, String elevatorName, @Nullable McuInfo mcuInfo, LoginUser loginUser) {
        Context context = contextRef.get();
        if (context == null) return;
        if (mcuInfo == null) return;
        if (!AppSettings.isAlertC6NotificationEnabled()) return;
        // anyMatch stops at the first function system accepted by the MCU filter.
        Stream<FunctionSystem> stream = loginUser.getFunctionSystems().stream();
        boolean anyMcuFunctionSystem = stream.anyMatch(new McuFunctionFilter());
        if (!anyMcuFunctionSystem) return;

        // The alarm last shown for this elevator; an equal new alarm is not shown again.
        String oldParcel = preferences.getString(elevatorId + "-mcu", null);
        if (oldParcel != null) {
            try {
                McuInfo oldMcuInfo = gson.fromJson(oldParcel, McuInfo.class);
                if (mcuInfo.equals(oldMcuInfo))
                    return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String description = describeMcu(mcuInfo);
        // With no description nothing is shown or saved, so the same alarm is checked again next
        // time.
        if (TextUtils.isEmpty(description)) return;
        String title;
        title = context.getString(R.string.we_detect_some_c_devices_of, description);
        showNotification(elevatorId, elevatorName, title, "mcu_c6_alarm");
        // Saved only after showing; apply writes the preferences asynchronously.
        preferences.edit().putString(elevatorId + "-mcu", gson.toJson(mcuInfo)).apply();
    }

    private void notifyPassengerAlarm(String elevatorId, String elevatorName, @Nullable MeteorPassengerWarning passengerWarning, LoginUser loginUser) {
        Context context = contextRef.get();
        if (context == null) return;
        if (passengerWarning == null) return;
        // Inactive warnings are ignored without clearing the saved record.
        if (!passengerWarning.isActive()) return;
        if (!AppSettings.isAlertPassengerNotificationEnabled()) return;
        Stream<FunctionSystem> stream = loginUser.getFunctionSystems().stream();
        boolean anyPassengorFunctionSystem = stream.anyMatch(new PassengerFunctionFilter());
        if (!anyPassengorFunctionSystem) return;

        // Same repeat check as for MCU alarms, using the -psg key so the two alarm types never
        // suppress each other.
        String oldParcel = preferences.getString(elevatorId + "-psg", null);
        if (oldParcel != null) {
            try {
                MeteorPassengerWarning oldPassengerWarning = gson.fromJson(oldParcel, MeteorPassengerWarning.class);
                if (passengerWarning.equals(oldPassengerWarning))
                    return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String description = describePassengerWarning(context, passengerWarning);
        if (TextUtils.isEmpty(description)) return;
        showNotification(elevatorId, elevatorName, description, "passenger_alarm");
        preferences.edit().putString(elevatorId + "-psg", gson.toJson(passengerWarning)).apply();
    }

    private void showNotification(String eleId, String eleNo, String detail, String channel) {
        Context context = contextRef.get();
        if (context == null) return;
        // The hash of name plus text is both the PendingIntent request code and the notification
        // id, so the same elevator and message replace the earlier notification while a different
        // message stacks beside it.
        int elePhone = (eleNo + detail).hashCode();
        Intent intent = new Intent(context, LCCMainActivity.class);
        intent.putExtra("default_elevator_id", eleId);
        // NEW_TASK is needed to start an activity from the application context; CLEAR_TOP clears
        // activities above an existing LCCMainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // UPDATE_CURRENT replaces the extras of a matching pending intent so the latest elevator
        // id is delivered; IMMUTABLE is added only from Android M, where the flag exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                elePhone,
                intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(context, channel)
                .setContentTitle(eleNo)
                .setContentText(detail)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setAutoCancel(true)
                .build();
        notificationManager.notify(elePhone, notification);//来提醒用户
    }

    /**
     * Must be called before handleElevatorBean; channel creation and context capture happen only
     * here.
     */
    public void init(Context context) {
        // The application context is kept so a passed activity is not held beyond its life.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.preferences = context.getSharedPreferences("showed_notifications", Context.MODE_PRIVATE);

        this.notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels(context);
        }

        // LccApplication.getInstance may return null, in which case controllerProperties stays
        // null.
        LccApplication app = LccApplication.getInstance();
        if (app != null) {
            controllerProperties = app.getControllerProperties();
        }
    }

    /**
     * Returns without notifying when the context is gone, the elevator id or name is null, or no
     * user is logged in; otherwise both alarm types are checked.
     */
    public void handleElevatorBean(AppInfo appInfo, TypeListBean elevatorBean) {
        Context context = contextRef.get();
        if (context == null) return;
        String leId = elevatorBean.getElevatorId();
        if (leId == null) return;
        LanguagesInfo leNo = appInfo.getEle_name();
        if (leNo == null) return;

        LoginUser loginUser = UserManager.getInstance(context).getUser();
        if (loginUser == null) return;
        // The name's toString becomes the notification title and part of the notification id.
        notifyMcuAlarm(leId, leNo.toString(), elevatorBean.getMcu(), loginUser);
        notifyPassengerAlarm(leId,
                leNo.toString(),
                elevatorBean.getPassengerWarn(),
                loginUser);
    }

    /**
     * Private so the singleton from getInstance is the only instance.
     */
    private NotificationHelper() {
    }
}
