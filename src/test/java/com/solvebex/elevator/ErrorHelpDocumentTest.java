/*
 * Checks the help pages of an error against the server's answer. loadHelp posts the error-log
 * request and blocks until the subscriber has stored an answer. The tests then bind that answer's
 * parts and solution to two fragments placed in a plain FragmentActivity, click a document, and
 * read back the views, notifications, toasts and started activities. setUp starts the server
 * before any request is made. downloadFirstDocument is shared by the two tests that follow a
 * download's notification.
 */
package com.solvebex.elevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.al.http.bean.ApiResult;
import com.al.http.subscriber.ProgressSubscriber;
import com.solvebex.lcc.bean.LocationSolutionBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import app.config.ServerConfig;
import app.elevator.ui.HelpContentFragment;
import app.elevator.ui.SolutionFragment;
import network.ApiClient;
import standin.server.StandInServer;
import com.solvebex.lcc.application.StandInApplication;

/**
 * The help pages of an error: the help the error detail loads for an error code fills the
 * parts and solution pages; a document is downloaded and opens in the PDF viewer. The detail
 * screen itself waits for LccApplication, so its pages are hosted here the way it hosts them.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorHelpDocumentTest {
    private StandInServer server;
    private FragmentActivity activity;
    private HelpContentFragment parts;
    private SolutionFragment solution;

    @Before
    public void setUp() throws Exception {
        server = StandInApp.start();
        // setup() takes the activity to resumed, so the fragment transaction below can attach
        // views at once.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        parts = new HelpContentFragment();
        solution = new SolutionFragment();
        // commitNow runs the transaction synchronously. Both fragments share android.R.id.content
        // and exist before any test reads parts.rootView or solution.rootView.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, parts).add(android.R.id.content, solution).commitNow();
    }

    /** The request ErrorLogDetailActivity.loadLocationSolution makes for error 0xA of node 5. */
    private LocationSolutionBean loadHelp(String codeId) {
        // codeId varies per test. language and nodeId stay fixed, so each call differs only in the
        // error code.
        Map<String, Object> map = new HashMap<>();
        map.put("codeId", codeId);
        map.put("language", 1);
        map.put("nodeId", "0x05");
        // A one-element array lets the anonymous subscriber write a result through an effectively
        // final local.
        ApiResult<LocationSolutionBean>[] answer = new ApiResult[1];
        ApiClient.request(ServerConfig.getSiteUrl() + "lcwe/v2/app/errorLog/getLocationSolution", map,
                new ProgressSubscriber<LocationSolutionBean>() {
                    @Override
                    protected void onAlSuccess(ApiResult<LocationSolutionBean> result) {
                        // Only a success is recorded; onAlError leaves answer[0] null.
                        answer[0] = result;
                    }

                    @Override
                    protected void onAlError(int code, String message) {
                    }
                });
        StandInApplication.waitOnMain(() -> answer[0] != null);
        // An answer that arrives but is not successful yields null.
        // anErrorWithoutHelpResetsThePagesToNone relies on this for code "0x7F".
        return answer[0].isSuccessful() ? answer[0].getData() : null;
    }

    @Test
    public void partsDocumentIsDownloadedAndOpensInThePdfViewer() throws Exception {
        // The answer for "0xA" feeds both pages: its parts go to the parts page and its solution
        // to the solution page.
        LocationSolutionBean help = loadHelp("0xA");
        parts.bind(help.getParts());
        solution.showSolution(help.getSolution());
        assertEquals("Door operator", ((TextView) parts.rootView.findViewById(R.id.btn_content)).getText().toString());
        assertEquals("door-check", ((TextView) solution.rootView.findViewById(R.id.tv_video_title)).getText().toString());

        ViewGroup documents = parts.rootView.findViewById(R.id.examples_layout);
        TextView document = documents.getChildAt(0).findViewById(R.id.help_content_item_info);
        assertEquals("1.door-operator-manual.pdf", document.getText().toString());
        // The click only starts a download, so the started activity is polled for rather than read
        // at once.
        document.performClick();
        StandInApplication.waitOnMain(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the later tests' assertNull sees only
        // launches after their own clicks.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), opened.getComponent().getClassName());
        File pdf = new File(opened.getStringExtra("pdf"));
        // The "pdf" extra is a local path. Reading the file's first bytes shows real PDF content
        // was saved, not just a path passed.
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
    }

    /** Clicks the first document of the parts page; its download notification is then showing. */
    private NotificationManager downloadFirstDocument() {
        ViewGroup documents = parts.rootView.findViewById(R.id.examples_layout);
        documents.getChildAt(0).findViewById(R.id.help_content_item_info).performClick();
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        return notifications;
    }

    @Test
    public void leavingTheScreenDuringADownloadStillClearsItsNotification() {
        parts.bind(loadHelp("0xA").getParts());
        NotificationManager notifications = downloadFirstDocument();
        // Removing the parts page mid-download checks that the notification is still cleared. It
        // also checks that no viewer opens after the page is gone.
        activity.getSupportFragmentManager().beginTransaction().remove(parts).commitNow();
        StandInApplication.waitOnMain(() -> shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadClearsItsNotification() {
        LocationSolutionBean.PartsBean help = loadHelp("0xA").getParts();
        // The first document's URL is repointed before binding. The click then downloads that
        // file, and the test expects the failure path: a "Download failed" toast and no
        // notification left.
        help.getHelp_content().getDocument().get(0).setUrl("files/missing-manual.pdf");
        parts.bind(help);
        NotificationManager notifications = downloadFirstDocument();
        StandInApplication.waitOnMain(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void anErrorWithoutHelpResetsThePagesToNone() {
        parts.bind(loadHelp("0xA").getParts());
        // Code "0x7F" comes back unsuccessful, so loadHelp returns null. Both pages are then bound
        // with null.
        assertEquals(null, loadHelp("0x7F"));
        parts.bind(null);
        solution.showSolution(null);
        // Runs pending main-thread work so the null bindings have reached the views before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No related information", ((TextView) parts.rootView.findViewById(R.id.btn_content)).getText().toString());
        // A single child remains, so the document rows bound for "0xA" earlier are no longer
        // there.
        assertEquals(1, ((ViewGroup) parts.rootView.findViewById(R.id.examples_layout)).getChildCount());
        assertEquals("None", ((TextView) solution.rootView.findViewById(R.id.tv_description)).getText().toString());
    }
}
