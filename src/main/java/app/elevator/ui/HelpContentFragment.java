/*
 * Fills a help-detail screen for one elevator part and lets the user download its documents. bind
 * takes a parts bean and fills the code, display text and description, a picture banner, a video
 * pager with dot indicators and a numbered document list; each falls back to the "no related"
 * string when its data is missing. Tapping a document starts a download through ApiClient, shown
 * as an ongoing notification under id 1901 and updated as the percentage changes. When the
 * download completes, a PDF opens in PdfActivity and any other file gives a toast with its path.
 * The picture lists and the video lists are each kept index-aligned and rebuilt on every bind, and
 * onCreateView must run before bind because every other method uses the views it looks up.
 */
package app.elevator.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.al.http.bean.ApiResult;
import com.al.http.bean.DownLoadProgress;
import com.al.http.subscriber.ProgressSubscriber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solvebex.elevator.PdfActivity;
import com.solvebex.elevator.R;
import com.solvebex.lcc.adapter.PageFragmentAdapter;
import com.solvebex.lcc.bean.LocationSolutionBean;

import network.ApiClient;
import storage.StorageManager;
import app.util.LogUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpContentFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public Context context;
    private TextView codeView;
    private TextView textView;
    private TextView descriptionView;
    private TextView pictureTitleView;
    private TextView videoTitleView;
    private LinearLayout documentContainer;
    private BGABanner pictureBanner;
    private FrameLayout videoContainer;
    private ViewPager videoPager;
    private LinearLayout indicatorContainer;
    /**
     * Page titles for the banner, kept at the same indexes as pictureUrls and pictureViews so that
     * onPageSelected can look one up by page position.
     */
    private List<String> pictureNames = new ArrayList<>();
    private PageFragmentAdapter videoAdapter;
    /**
     * One VideoFragment per video of the current part; this same list is handed to videoAdapter
     * when it is first created, and it is cleared and refilled in place on each bind.
     */
    private List<VideoFragment> videoFragments = new ArrayList<>();
    private List<String> videoNames = new ArrayList<>();
    private List<String> pictureUrls = new ArrayList<>();
    private List<View> pictureViews = new ArrayList<>();
    /**
     * Shared by downloadDocument, which creates it, and showDownloadProgress, which updates it;
     * both post under notification id 1901, so each update replaces the same notification.
     */
    private NotificationCompat.Builder downloadNotificationBuilder;
    private NotificationManagerCompat notificationManagerCompat;

    /**
     * Rebuilds the document list from scratch, so rows from a previous bind never pile up; a
     * missing or empty list gets a single placeholder row.
     */
    private void showDocuments(LocationSolutionBean.PartsBean partsBean) {
        documentContainer.removeAllViews();
        if (partsBean.getHelp_content() == null || partsBean.getHelp_content().getDocument() == null || partsBean.getHelp_content().getDocument().size() <= 0) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.help_content_item_layout, null);
            TextView itemTitleView = itemView.findViewById(R.id.help_content_item_info);
            itemTitleView.setText(getString(R.string.elevator_info_no_related));
            documentContainer.addView(itemView);
        } else {
            documentContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < partsBean.getHelp_content().getDocument().size(); i++) {
                final int finalI = i;
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.help_content_item_layout, null);
                final TextView itemTitleView = itemView.findViewById(R.id.help_content_item_info);
                // The int addition runs before the concatenation, so index 0 with the name
                // "manual.pdf" shows "1.manual.pdf".
                itemTitleView.setText(i + 1 + "." + partsBean.getHelp_content().getDocument().get(i).getName());
                itemTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The title is split on literal dots, so "1.manual.pdf" gives ["1",
                        // "manual", "pdf"]; a download starts only when the last piece does not
                        // contain the "no related" text.
                        String[] split = itemTitleView.getText().toString().trim().split("[.]");
                        if (split != null && split.length > 0 && !split[split.length - 1].contains(getString(R.string.elevator_info_no_related))) {
                            // The URL and name are read again through finalI at click time, from
                            // the same bean the row was built from.
                            downloadDocument(partsBean.getHelp_content().getDocument().get(finalI).getUrl(), partsBean.getHelp_content().getDocument().get(finalI).getName());
                        }
                    }
                });
                documentContainer.addView(itemView);
            }
        }
    }

    private void downloadDocument(String url, String fileName) {
        // On API 26 and above, a notification needs an existing channel, so the channel is created
        // with the same id the builder uses below; creating it again on later downloads with the
        // same id is allowed.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        String channalName = getActivity().getString(R.string.notification_channal_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("com.solvebex.lcc.doc_download", channalName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // An ongoing notification that does not auto-cancel stays until it is cancelled in
        // onAlError or onComplete.
        downloadNotificationBuilder = new NotificationCompat.Builder(getActivity(), "com.solvebex.lcc.doc_download")
                .setContentTitle(channalName)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setAutoCancel(false);
        notificationManagerCompat = NotificationManagerCompat.from(getActivity());
        notificationManagerCompat.notify(1901, downloadNotificationBuilder.build());
        // The subscriber gets progress through onAlSuccess, possibly several times, and then
        // onComplete or onAlError, which both remove notification 1901.
        ApiClient.downloadFile(url, fileName, null,
                new ProgressSubscriber<DownLoadProgress>() {
                    // The last percentage drawn, so that repeated callbacks at the same percentage
                    // do not post the notification again.
                    private int progress;

                    @Override
                    protected void onAlError(int code, String msg) {
                        notificationManagerCompat.cancel(1901);
                        Log.e("devlog", "文件下载出错");
                        LogUtils.logError("文件下载出错: " + code + " " + msg);
                        ToastUtils.showCenteredToast(getActivity(), getString(R.string.download_something_error));
                    }

                    @Override
                    protected void onAlSuccess(ApiResult<DownLoadProgress> result) {
                        // The callback can arrive after the fragment has left its activity;
                        // getFragmentManager and the notification update below need an attached
                        // fragment.
                        if (!isAdded())
                            return;
                        DownLoadProgress downLoadProgress = result.getData();
                        long dTotal = downLoadProgress.getTotalSize();
                        long dCurL = downLoadProgress.getDownloadSize();
                        // A total of zero or less (unknown size) skips the update, which also
                        // avoids dividing by zero.
                        if (dTotal > 0) {
                            // The division runs in float, so 512 bytes of 2048 gives 0.25 × 100 =
                            // 25; the cast truncates, so 2047 of 2048 shows 99.
                            int pcnt = (int) (((float) dCurL / dTotal) * 100);
                            // only refresh the notification when the percentage changes
                            if (progress != pcnt) {
                                showDownloadProgress(pcnt, getFragmentManager().getClass());
                                progress = pcnt;
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Removes the progress notification under the same id 1901 used when it
                        // was posted. Once the screen has been left, nothing is opened.
                        notificationManagerCompat.cancel(1901);
                        if (!isAdded())
                            return;
                        Log.e("devlog", "文件下载成功: " + StorageManager.getInstance().getDownloadDir() + "/" + fileName);
                        // The saved file is expected at the download directory plus the name the
                        // download was started with; the ".pdf" check matches that text anywhere
                        // in the path.
                        String downloadPath = StorageManager.getInstance().getDownloadDir() + "/" + fileName;
                        if (downloadPath.contains(".pdf")) {
                            Intent intent = new Intent(getActivity(), PdfActivity.class);
                            // PdfActivity receives the full local path under the "pdf" extra.
                            intent.putExtra("pdf", downloadPath);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(getActivity(), getString(R.string.download_doc_success_tips1) + StorageManager.getInstance().getDownloadDir() + "/" + fileName);
                        }
                    }
                });
    }

    /**
     * Rebuilds the banner from the part's pictures: one inflated page per URL, with the name
     * before its first dot as that page's title.
     */
    private void showPictures(LocationSolutionBean.PartsBean partsBean) {
        if (partsBean == null || partsBean.getHelp_content() == null || partsBean.getHelp_content().getPicture() == null || partsBean.getHelp_content().getPicture().size() <= 0) {
            pictureBanner.setVisibility(View.GONE);
            pictureUrls.clear();
            pictureViews.clear();
            pictureNames.clear();
            // Passing the emptied list clears any pages left in the banner from a previous bind.
            pictureBanner.setData(pictureViews);
            pictureTitleView.setText(getString(R.string.elevator_info_no_related));
            return;
        }
        pictureBanner.setVisibility(View.VISIBLE);
        // The three lists are cleared together so their indexes stay aligned for this part.
        pictureUrls.clear();
        pictureViews.clear();
        pictureNames.clear();
        for (int i = 0; i < partsBean.getHelp_content().getPicture().size(); i++) {
            pictureUrls.add(partsBean.getHelp_content().getPicture().get(i).getUrl());
            View view = View.inflate(getActivity(), R.layout.bangbanner_item_layout, null);
            pictureViews.add(view);
            String[] split = partsBean.getHelp_content().getPicture()
                    .get(i).getName().split("[.]");
            if (split != null && split.length > 0) {
                // Only the text before the first dot is kept, so "door.sensor.jpg" becomes "door".
                pictureNames.add(split[0]);
            }
            // This runs on every pass of the loop, but it always shows the first name, which is
            // the page the banner starts on.
            pictureTitleView.setText(pictureNames.get(0));
        }
        for (int i = 0; i < pictureViews.size(); i++) {
            ImageView itemImageView = pictureViews.get(i).findViewById(R.id.banner_item_image_view);
            // loading animation, stopped once the image has loaded or failed
            final ObjectAnimator animator = ObjectAnimator.ofInt(itemImageView, "ImageLevel", 0, 10000);
            animator.setDuration(500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
            // Both callbacks return false, so Glide still puts the loaded image or its error
            // handling into the view after the animator is cancelled.
            Glide.with(getActivity()).load(pictureUrls.get(i)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    animator.cancel();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    animator.cancel();
                    return false;
                }
            }).into(itemImageView);
        }
        pictureBanner.setData(pictureViews);
        pictureBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("devlog", "i===" + position);
                // Assumes a name exists for every page position, which holds when each picture
                // name produced a non-empty split.
                pictureTitleView.setText(pictureNames.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rebuilds the video pager: one VideoFragment per video, a single adapter reused across binds,
     * then names, playback and indicators for the first page.
     */
    private void showVideos(LocationSolutionBean.PartsBean partsBean) {
        if (partsBean == null || partsBean.getHelp_content() == null || partsBean.getHelp_content().getVideo() == null || partsBean.getHelp_content().getVideo().size() <= 0) {
            videoContainer.setVisibility(View.GONE);
            videoFragments.clear();
            videoTitleView.setText(getString(R.string.elevator_info_no_related));
        } else {
            videoFragments.clear();
            for (int i = 0; i < partsBean.getHelp_content().getVideo().size(); i++) {
                VideoFragment videoFragment = new VideoFragment();
                videoFragments.add(videoFragment);
            }
            videoContainer.setVisibility(View.VISIBLE);
        }

        // The adapter and page listener are created only on the first bind; later binds only
        // refresh it, because the fragments list it was given is refilled in place.
        if (videoAdapter == null) {
            // The activity's fragment manager hosts the video pages, not this fragment's child
            // manager.
            videoAdapter = new PageFragmentAdapter(getActivity(), getActivity().getSupportFragmentManager(), videoFragments);
            videoPager.setAdapter(videoAdapter);
            videoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // videoNames is read at selection time, so the listener added on the first
                    // bind always sees the names refilled by the latest bind.
                    videoTitleView.setText("" + videoNames.get(position));
                    updateIndicators(videoFragments.size(), position);
                    // Every video page, including the newly selected one, is paused on a page
                    // change, so no video keeps playing off screen.
                    for (int j = 0; j < videoFragments.size(); j++) {
                        videoFragments.get(j).onPause();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            videoAdapter.notifyDataSetChanged();
        }

        // Names are rebuilt after the adapter step but before they are first read on the title and
        // indicator lines below.
        videoNames.clear();
        if (partsBean != null && partsBean.getHelp_content() != null && partsBean.getHelp_content().getVideo() != null
                && partsBean.getHelp_content().getVideo().size() > 0) {
            for (int i = 0; i < partsBean.getHelp_content().getVideo().size(); i++) {
                String[] split = partsBean.getHelp_content().getVideo()
                        .get(i).getName().split("[.]");
                if (split != null && split.length > 0) {
                    videoNames.add(split[0]);
                }
                // Indexes match because videoFragments was filled with one fragment per video just
                // above; each fragment gets its URL and the value 20 + i, which differs for each
                // index.
                videoFragments.get(i).playVideo(partsBean.getHelp_content().getVideo().get(i).getUrl(), 20 + i);
            }
            videoTitleView.setText(videoNames.get(0));
            // Called with the number of fragments, so a part with a single video shows no dots.
            updateIndicators(videoFragments.size(), 0);
        }
    }

    /**
     * Returns every section to its empty state for a null bean, in the same way each show method
     * handles empty data.
     */
    private void resetViews() {
        codeView.setText(getString(R.string.elevator_info_no_related));
        textView.setText(getString(R.string.elevator_info_no_related));
        descriptionView.setText(getString(R.string.elevator_info_no_related));
        pictureTitleView.setText(getString(R.string.elevator_info_no_related));
        pictureBanner.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        pictureUrls.clear();
        pictureViews.clear();
        pictureNames.clear();
        pictureBanner.setData(pictureViews);
        textView.setText(getString(R.string.elevator_info_no_related));
        videoFragments.clear();
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        // A total of 1 makes updateIndicators remove every dot.
        updateIndicators(1, 0);
        documentContainer.removeAllViews();
        // Adds the same single placeholder row that showDocuments shows when there are no
        // documents.
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.help_content_item_layout, null);
        TextView itemTitleView = itemView.findViewById(R.id.help_content_item_info);
        itemTitleView.setText(getString(R.string.elevator_info_no_related));
        documentContainer.addView(itemView);
    }

    /**
     * Draws one dot per page and highlights page selected. A total of 0 or 1 leaves no dots, so a
     * single page shows no indicator.
     */
    private void updateIndicators(int total, int selected) {
        if (total <= 1) {
            indicatorContainer.removeAllViews();
            return;
        }
        indicatorContainer.removeAllViews();
        for (int i = 0; i < total; i++) {
            ImageView indicator = new ImageView(getActivity());
            if (i == selected) {
                indicator.setImageResource(R.mipmap.ic_play_dot);
            } else {
                indicator.setImageResource(R.mipmap.ic_play_dot_unselected);
            }
            // Padding is in pixels, 8 on each side, to space the dots in a row.
            indicator.setPadding(8, 0, 8, 0);
            indicatorContainer.addView(indicator);
        }
    }

    private void showDownloadProgress(int progress, Class<?> clz) {
        // The maximum is 100 to match the percentage worked out in onAlSuccess, and false gives a
        // determinate bar.
        downloadNotificationBuilder.setProgress(100, progress, false);
        if (progress == 100) {
            Intent intent = new Intent(getActivity(), clz);
            // FLAG_CANCEL_CURRENT replaces any earlier intent with request code 0, so the tap
            // target always reflects the latest class given.
            PendingIntent pi = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            downloadNotificationBuilder.setContentIntent(pi);
        }
        // Posting again under id 1901 updates the existing notification in place rather than
        // adding a new one.
        notificationManagerCompat.notify(1901, downloadNotificationBuilder.build());
    }

    /**
     * Caches the views that every other method uses; it runs in onCreateView straight after
     * inflation, so bind and the show methods only work once the view exists.
     */
    private void initView() {
        codeView = rootView.findViewById(R.id.btn_error_code);
        textView = rootView.findViewById(R.id.btn_content);
        descriptionView = rootView.findViewById(R.id.instructions);
        pictureTitleView = rootView.findViewById(R.id.example_pic);
        videoTitleView = rootView.findViewById(R.id.example_video);
        documentContainer = rootView.findViewById(R.id.examples_layout);
        pictureBanner = rootView.findViewById(R.id.banner);
        videoContainer = rootView.findViewById(R.id.media_content);
        videoPager = rootView.findViewById(R.id.media_player);
        indicatorContainer = rootView.findViewById(R.id.play_indicators_layout);
    }

    /**
     * Called from outside with the part to display; a null part clears the whole screen, and
     * otherwise the three text fields, pictures, videos and documents are filled in that order.
     */
    public void bind(LocationSolutionBean.PartsBean partsBean) {
        if (partsBean == null) {
            resetViews();
            return;
        }

        // TextUtils.isEmpty treats both null and "" as missing, so either shows the "no related"
        // text.
        if (TextUtils.isEmpty(partsBean.getCode())) {
            codeView.setText(getString(R.string.elevator_info_no_related));
        } else {
            codeView.setText("" + partsBean.getCode());
        }
        if (TextUtils.isEmpty(partsBean.getText_to_display())) {
            textView.setText(getString(R.string.elevator_info_no_related));
        } else {
            textView.setText("" + partsBean.getText_to_display());
        }
        if (TextUtils.isEmpty(partsBean.getDescription())) {
            descriptionView.setText(getString(R.string.elevator_info_no_related));
        } else {
            descriptionView.setText("" + partsBean.getDescription());
        }
        showPictures(partsBean);
        showVideos(partsBean);
        showDocuments(partsBean);
    }

    /**
     * Pauses every page fragment of the pager by calling its onPause directly; an empty list does
     * nothing.
     */
    public void pauseVideos() {
        if (videoFragments != null && videoFragments.size() > 0) {
            for (int i = 0; i < videoFragments.size(); i++) {
                videoFragments.get(i).onPause();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.elevator_solution_details_item_layout, container, false);
        context = getContext();
        initView();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
