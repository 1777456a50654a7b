/*
 * Landing screen after login, showing one card per function system the user may use. With no
 * logged-in user it clears the task and goes to login. bindUi sets each card's visibility from the
 * user's system ids. After the update check, autoClickIfSingle opens the only visible card on the
 * RELEASE server. Each card forwards this screen's launch extras to its target and finishes the
 * dashboard when it is the only visible card.
 */
package com.solvebex.elevator;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import app.binding.CardListItemBinding;

import com.solvebex.common.bean.FunctionSystem;
import com.solvebex.common.bean.LoginUser;
import com.solvebex.lcc.util.AppUpdateManager;

import app.config.ServerConfig;

import environment.ServerEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util.StatusBarUtils;
import app.util.UserManager;

public class SystemDashboardActivity extends AppSettingsSupportActivity {

    /**
     * Loaded in onCreate; bindUi and the update check run only when it is non-null.
     */
    private LoginUser user;
    private CardListItemBinding binding;

    /**
     * Acts only when exactly one child is visible and the server is RELEASE. Example: a user with
     * only AS1003 sees cardSecond alone, which is clicked, opening commissioning; finishIfSingle
     * then closes the dashboard.
     */
    private void autoClickIfSingle() {
        List<View> visibleChildren = getVisibleChildren();
        if (visibleChildren.size() == 1 && ServerConfig.environment == ServerEnvironment.RELEASE) {
            visibleChildren.get(0).performClick();
        }
    }

    /**
     * Collects direct children of tagsLayout whose visibility is VISIBLE; GONE and INVISIBLE ones
     * are left out.
     */
    private List<View> getVisibleChildren() {
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < binding.tagsLayout.getChildCount(); i++) {
            View child = binding.tagsLayout.getChildAt(i);
            if (child.getVisibility()== View.VISIBLE) {
                cards.add(child);
            }
        }
        return cards;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CardListItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.fitStatusBar(this, binding.iconLeft);
        StatusBarUtils.applyStatusBarStyle(this);
        user = UserManager.getInstance(this).getUser();
        // The new-task and clear-task flags leave login as the only screen in the task.
        if (user == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        bindUi();
        // 检测新版本
        if (!AppUpdateManager.getInstance()
                .showUpdateDialog(user.getNewAppVersion(), this, this::autoClickIfSingle)) {
            autoClickIfSingle();
        }
    }

    private void bindUi() {
        String userName = user.getUserName();
        // Falls back to the account when the user name is null or empty.
        binding.footerText.setText(
                getString(R.string.msg_welcome_user,
                        TextUtils.isEmpty(userName)? user.getAccount(): userName));
        binding.iconLeft.setOnClickListener(this::onLogoutClick);
        // The list must be non-null; each card below is shown only if some entry has its exact
        // system id.
        List<FunctionSystem> functionSystems = user.getFunctionSystems();
        boolean granted = functionSystems.stream().anyMatch(SystemDashboardActivity::isSystemAs1003);
        binding.cardSecond.setVisibility(granted? View.VISIBLE: View.GONE);
        binding.cardSecond.setOnClickListener(this::openCommissioning);
        granted = functionSystems.stream().anyMatch(SystemDashboardActivity::isSystemAs1002);
        // granted is reused below, so AS1002's result is kept for cardSixth. AS1002 shows both
        // cardFifth and the rescue-ticket card.
        boolean rescueVisible = granted;
        binding.cardFifth.setVisibility(granted? View.VISIBLE: View.GONE);
        binding.cardFifth.setOnClickListener(this::openLccMainType1);
        granted = functionSystems.stream().anyMatch(SystemDashboardActivity::isSystemAs1006);
        binding.cardTop.setVisibility(granted? View.VISIBLE: View.GONE);
        binding.cardTop.setOnClickListener(this::openLccMainType2);
        granted = functionSystems.stream().anyMatch(SystemDashboardActivity::isSystemAs1001);
        binding.cardFourth.setVisibility(granted? View.VISIBLE: View.GONE);
        binding.cardFourth.setOnClickListener(this::openProductionEngineer);
        granted = functionSystems.stream().anyMatch(SystemDashboardActivity::isSystemAs1000);
        binding.cardThird.setVisibility(granted? View.VISIBLE: View.GONE);
        binding.cardThird.setOnClickListener(this::openLccMainType3);
        binding.cardSixth.setVisibility(rescueVisible? View.VISIBLE: View.GONE);
        binding.cardSixth.setOnClickListener(this::openRescueTickets);
        // The resource text is parsed as HTML and cast to Spannable so extra spans can be set on
        // it.
        Spannable privacyLinkSpan = (Spannable) Html.fromHtml(getString(R.string.msg_user_agreement));
        // 获取所有 URLSpan 并应用自定义无下划线样式
        for (URLSpan urlSpan : privacyLinkSpan.getSpans(0, privacyLinkSpan.length(), URLSpan.class)) {
            // The original link spans stay in place, so the links remain clickable through
            // LinkMovementMethod.
            privacyLinkSpan.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, privacyLinkSpan.getSpanStart(urlSpan), privacyLinkSpan.getSpanEnd(urlSpan), 0);
        }
        binding.subtitleText.setText(privacyLinkSpan);
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        // The version shown is the literal passed into the format string.
        binding.priceText.setText(getString(R.string.msg_app_version_name, "1.18.1"));
        // Non-release servers show a label and the right icon; RELEASE and any other value hide
        // both.
        switch (ServerConfig.environment) {
            case PRE_RELEASE:
                binding.titleText.setText(R.string.msg_pre_release_server);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.iconRight.setVisibility(View.VISIBLE);
                break;
            case TEST:
                binding.titleText.setText(R.string.msg_test_server);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.iconRight.setVisibility(View.VISIBLE);
                break;
            case DEVELOP:
                binding.titleText.setText(R.string.msg_dev_server);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.iconRight.setVisibility(View.VISIBLE);
                break;
            case CUSTOM:
                binding.titleText.setText(R.string.msg_custom_server);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.iconRight.setVisibility(View.VISIBLE);
                break;
            default:
                binding.titleText.setVisibility(View.GONE);
                binding.iconRight.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns to login with auto login turned off and the task cleared, so back cannot return
     * here.
     */
    private void onLogoutClick(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("disable_auto_login", true);
        startActivity(intent);
        finish();
    }

    /**
     * Exact, case-sensitive match on the id; a null id gives false.
     */
    static boolean isSystemAs1003(FunctionSystem system) {
        return "AS1003".equals(system.getId());
    }

    static boolean isSystemAs1002(FunctionSystem system) {
        return "AS1002".equals(system.getId());
    }

    static boolean isSystemAs1006(FunctionSystem system) {
        return "AS1006".equals(system.getId());
    }

    static boolean isSystemAs1001(FunctionSystem system) {
        return "AS1001".equals(system.getId());
    }

    static boolean isSystemAs1000(FunctionSystem system) {
        return "AS1000".equals(system.getId());
    }

    /**
     * Opened by cardSecond, shown for AS1003.
     */
    private void openCommissioning(View view) {
        Intent intent = new Intent(this, CommissioningActivity.class);
        copyExtrasTo(intent);
        startActivity(intent);
        finishIfSingle();
    }

    /**
     * With more than one visible card the dashboard stays, so back from the opened screen returns
     * here.
     */
    private void finishIfSingle() {
        List<View> visibleChildren = getVisibleChildren();
        if (visibleChildren.size() == 1) {
            finish();
        }
    }

    /**
     * Forwards every extra from the launch intent; extras the caller puts afterwards, such as
     * "system_display_type", replace copied ones with the same key.
     */
    private void copyExtrasTo(Intent intent) {
        Intent currentIntent = getIntent();
        if (currentIntent != null) {
            intent.putExtras(currentIntent);
        }
    }

    /**
     * Opened by cardFifth (AS1002) with display type 1.
     */
    private void openLccMainType1(View view) {
        Intent intent = new Intent(this, LCCMainActivity.class);
        copyExtrasTo(intent);
        intent.putExtra("system_display_type", 1);
        startActivity(intent);
        finishIfSingle();
    }

    /**
     * Opened by cardTop (AS1006) with display type 2.
     */
    private void openLccMainType2(View view) {
        Intent intent = new Intent(this, LCCMainActivity.class);
        copyExtrasTo(intent);
        intent.putExtra("system_display_type", 2);
        startActivity(intent);
        finishIfSingle();
    }

    /**
     * Opened by cardFourth, shown for AS1001.
     */
    private void openProductionEngineer(View view) {
        Intent intent = new Intent(this, ProductionEngineerActivity.class);
        copyExtrasTo(intent);
        startActivity(intent);
        finishIfSingle();
    }

    /**
     * Opened by cardThird (AS1000) with display type 3.
     */
    private void openLccMainType3(View view) {
        Intent intent = new Intent(this, LCCMainActivity.class);
        copyExtrasTo(intent);
        intent.putExtra("system_display_type", 3);
        startActivity(intent);
        finishIfSingle();
    }

    /**
     * Opened by cardSixth, which shares AS1002 with cardFifth.
     */
    private void openRescueTickets(View view) {
        Intent intent = new Intent(this, RescueTicketsActivity.class);
        copyExtrasTo(intent);
        startActivity(intent);
        finishIfSingle();
    }
}
