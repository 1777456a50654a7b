/*
 * Shows one alarm solution: four text sections, a picture banner, a pager of video fragments with
 * dot indicators, and a list of documents that can be downloaded. onCreateView must run first,
 * because initView binds every view from rootView. showSolution then fills the views, or resets
 * all of them when it is given null. The picture, video and name lists are fields that each call
 * clears and refills, and the page-change listeners read them by page position. Tapping a document
 * row downloads the file through ApiClient and opens a PDF in PdfActivity; for other files it
 * shows the saved path in a toast.
 */
package app.elevator.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class SolutionFragment extends Fragment {
    private TextView descriptionView; // 故障描述
    private TextView causeView; // 故障原因
    private TextView diagnosticsView; // 故障诊断
    /**
     * 注意事项显示控件。
     * 用于展示解决方案中的注意事项
     */
    private TextView notesView;
    /**
     * 图片名称显示控件。
     * 用于显示当前轮播图片的名称
     */
    private TextView pictureTitleView;
    /**
     * 处置图片的名称集合。
     * 存储去掉扩展名后的图片文件名，用于轮播时显示标题
     */
    private List<String> pictureNames = new ArrayList<>();
    /**
     * Picture carousel. Its data is pictureViews, one inflated banner item per picture URL,
     * rebuilt on each showPictures call.
     */
    private BGABanner bannerView;
    private List<String> pictureUrls = new ArrayList<>(); // 图片URL列表
    private List<View> pictureViews = new ArrayList<>(); // 轮播图View列表
    /**
     * Shows the name of the video page currently selected in videoPager, or the none string when
     * there are no videos.
     */
    private TextView videoTitleView;
    /**
     * Hidden when a solution has no videos and made visible when it has at least one.
     */
    private FrameLayout videoContainer;
    private ViewPager videoPager;
    /**
     * Holds one dot ImageView per video page, rebuilt by updateIndicators; it stays empty when
     * there are fewer than two pages.
     */
    private LinearLayout indicatorLayout;
    private List<VideoFragment> videoFragments = new ArrayList<>(); // 视频播放片段列表
    /**
     * Stays null until the first showVideos call creates it from videoFragments; every later call
     * only notifies it of changes.
     */
    private PageFragmentAdapter videoAdapter;
    private List<String> videoNames = new ArrayList<>(); // 视频名称列表
    public Context context;
    /**
     * Holds one inflated row per solution document, or a single placeholder row showing the none
     * string when there are none.
     */
    private LinearLayout documentLayout;

    /**
     * Rebuilds the document rows. It clears documentLayout, then adds either one none placeholder
     * or a numbered row per document, such as "1.Manual.pdf". Unlike showPictures it does not
     * check for a null alarmSolution; its only caller, showSolution, checks for null before
     * calling it.
     */
    private void showDocuments(LocationSolutionBean.SolutionBean alarmSolution) {
        documentLayout.removeAllViews();
        if (alarmSolution.getSolution_content() == null || alarmSolution.getSolution_content().getDocument() == null || alarmSolution.getSolution_content().getDocument().size() <= 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_solution_document, null);
            TextView textView = view.findViewById(R.id.tv_document_name);
            textView.setText(getString(R.string.none));
            documentLayout.addView(view);
        } else {
            // The empty branch never changes visibility, so in that case documentLayout keeps
            // whatever visibility it already had.
            documentLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < alarmSolution.getSolution_content().getDocument().size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_solution_document, null);
                TextView textView = view.findViewById(R.id.tv_document_name);
                textView.setText((i + 1) + "." + alarmSolution.getSolution_content().getDocument().get(i).getName());
                // Copied into a final local so that each click listener captures its own row index
                // instead of the loop variable.
                final int position = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click re-reads the row text and checks the part after the last dot.
                        // For example, "2.Guide.pdf" splits into 2, Guide and pdf, and "pdf" is
                        // checked. If that part contains the none string the click does nothing;
                        // otherwise it downloads the document at this row's position.
                        String rowText = textView.getText().toString().trim();
                        String[] splits = rowText.split("[.]");
                        if (splits != null && splits.length > 0) {
                            if (splits[splits.length - 1].contains(getString(R.string.none))) {
                            } else {
                                downloadDocument(alarmSolution.getSolution_content().getDocument().get(position).getUrl(), alarmSolution.getSolution_content().getDocument().get(position).getName());
                            }
                        }
                    }
                });
                documentLayout.addView(view);
            }
        }

    }

    /**
     * Downloads url under the name pdfName and tracks progress with a subscriber. onComplete
     * builds the local path as StorageManager's download directory plus "/" plus pdfName, then
     * either opens that path or reports it.
     */
    private void downloadDocument(String url, String pdfName) {
        ApiClient.downloadFile(url, pdfName, null, new ProgressSubscriber<DownLoadProgress>() {
            // The last whole percentage computed by onAlSuccess.
            private int progress = 0;
            // On failure it logs the error code and message and shows a centered toast; no file is
            // opened.
            protected void onAlError(int errCode, String msg) {
                Log.e("marlow","文件下载出错");
                LogUtils.logError("文件下载出错: " +errCode+" "+ msg);
                ToastUtils.showCenteredToast(getActivity(),getString(R.string.file_download_failed));
            }

            // Calls super first. If the built path contains ".pdf" anywhere, even mid-name as in
            // "a.pdf.zip", it starts PdfActivity with the path in the "pdf" extra. Any other file
            // only gets a toast with the success text and the saved path.
            public void onComplete() {
                super.onComplete();
                Log.e("marlow","文件下载成功: "+StorageManager.getInstance().getDownloadDir()+"/"+pdfName);
                String pdfPath = StorageManager.getInstance().getDownloadDir()+"/"+pdfName;
                if (pdfPath.contains(".pdf")){
                    Intent intent = new Intent(getActivity(), PdfActivity.class);
                    intent.putExtra("pdf", pdfPath);
                    startActivity(intent);
                }else {
                    ToastUtils.showToast(getActivity(),getString(R.string.file_download_success)+StorageManager.getInstance().getDownloadDir()+"/"+pdfName);
                }
            }

            @Override
            protected void onAlSuccess(ApiResult<DownLoadProgress> result) {
                DownLoadProgress data = result.getData();
                long total = data.getTotalSize();
                long download = data.getDownloadSize();
                if (total > 0) {
                    int progress = (int) ((((float) download) / ((float) total)) * 100.0f);
                    if (this.progress != progress)
                        this.progress = progress;
                }
            }

            ;
        });
    }

    /**
     * Rebuilds the banner. It clears the URL, view and name lists, then adds one URL, one inflated
     * item and one short name for each picture. With no picture content, or a null solution, the
     * banner is hidden, given an empty list, and its title is set to the none string.
     */
    private void showPictures(LocationSolutionBean.SolutionBean alarmSolution) {
        if (alarmSolution == null || alarmSolution.getSolution_content() == null || alarmSolution.getSolution_content().getPicture() == null || alarmSolution.getSolution_content().getPicture().size() <= 0) {
            bannerView.setVisibility(View.GONE);
            pictureUrls.clear();
            pictureViews.clear();
            pictureNames.clear();
            bannerView.setData(pictureViews);
            pictureTitleView.setText(getString(R.string.none));
        } else {
            bannerView.setVisibility(View.VISIBLE);
            pictureUrls.clear();
            pictureViews.clear();
            pictureNames.clear();

            for (int i = 0; i < alarmSolution.getSolution_content().getPicture().size(); i++) {
                pictureUrls.add(alarmSolution.getSolution_content().getPicture().get(i).getUrl());
                View view = View.inflate(getActivity(), R.layout.layout_banner_item, null);
                pictureViews.add(view);
                // Keeps the text before the first dot as the title, so "wiring.step1.jpg" becomes
                // "wiring".
                String[] splits = alarmSolution.getSolution_content().getPicture().get(i).getName().split("[.]");
                if (splits != null && splits.length > 0) {
                    pictureNames.add(splits[0]);
                }
                // Runs on every pass but always reads index 0, so the title starts on the first
                // picture's name.
                pictureTitleView.setText(pictureNames.get(0));
            }

            for (int i = 0; i < pictureViews.size(); i++) {
                ImageView imgView = pictureViews.get(i).findViewById(R.id.iv_img);
                // Cycles the image's drawable level across the full 0 to 10000 level range every
                // 500 ms, repeating with no end (-1), until a Glide callback cancels it.
                ObjectAnimator animator = ObjectAnimator.ofInt(imgView, "ImageLevel", 0, 10000);
                animator.setDuration(500);
                animator.setRepeatCount(-1);
                animator.start();
                Glide.with(getActivity()).load(pictureUrls.get(i)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Stops the level animation when the image arrives; returning false lets
                        // Glide still deliver the drawable to imgView.
                        animator.cancel();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Also stops the animation on failure so it does not keep running;
                        // returning false leaves Glide's usual failure handling to the target.
                        animator.cancel();
                        return false;
                    }
                }).into(imgView);
            }

            // The banner receives its views only after every view's Glide request has been queued.
            bannerView.setData(pictureViews);
            // Keeps the title in step with the visible picture by reading pictureNames at the
            // selected page's index.
            bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int position) {
                    pictureTitleView.setText(pictureNames.get(position));
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Creates one VideoFragment per video. The adapter and its page listener are made only on
     * the first call; later calls just notify it of the changed list.
     */
    private void showVideos(LocationSolutionBean.SolutionBean alarmSolution) {
        // With no videos the container is hidden and the fragment list emptied. The adapter block
        // below still runs, so an adapter that already exists is notified of the empty list.
        if (alarmSolution == null || alarmSolution.getSolution_content() == null || alarmSolution.getSolution_content().getVideo() == null || alarmSolution.getSolution_content().getVideo().size() <= 0) {
            videoContainer.setVisibility(View.GONE);
            videoFragments.clear();
            videoTitleView.setText(getString(R.string.none));
        } else {
            // Creates a new VideoFragment for each video; fragments from earlier calls are dropped
            // from the list.
            videoFragments.clear();
            for (int i = 0; i < alarmSolution.getSolution_content().getVideo().size(); i++) {
                VideoFragment fragment = new VideoFragment();
                videoFragments.add(fragment);
            }

            videoContainer.setVisibility(View.VISIBLE);
        }

        if (videoAdapter == null) {
            videoAdapter = new PageFragmentAdapter(getActivity(), getActivity().getSupportFragmentManager(), videoFragments);
            videoPager.setAdapter(videoAdapter);
            // On a page change it updates the title and the dots, then calls onPause on every
            // fragment, including the one just selected.
            videoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int position) {
                    // Appending "" turns a null name into the text "null" instead of passing null.
                    videoTitleView.setText(videoNames.get(position) + "");
                    updateIndicators(videoFragments.size(), position);

                    for (int i = 0; i < videoFragments.size(); i++) {
                        VideoFragment f = videoFragments.get(i);
                        f.onPause();
                    }
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            videoAdapter.notifyDataSetChanged();
        }

        // Names are rebuilt after the adapter step, and each fragment then receives its video URL
        // through playVideo.
        videoNames.clear();
        if (alarmSolution != null && alarmSolution.getSolution_content() != null && alarmSolution.getSolution_content().getVideo() != null && alarmSolution.getSolution_content().getVideo().size() > 0) {
            for (int i = 0; i < alarmSolution.getSolution_content().getVideo().size(); i++) {
                String videoName = alarmSolution.getSolution_content().getVideo().get(i).getName();
                // As with pictures, "intro.part2.mp4" yields the name "intro".
                String[] splits = videoName.split("[.]");
                if (splits != null && splits.length > 0) {
                    videoNames.add(splits[0]);
                }
                // The index is offset by 30 before it goes to playVideo, so the first video gets
                // 30 and the second gets 31.
                int position = i + 30;
                videoFragments.get(i).playVideo(alarmSolution.getSolution_content().getVideo().get(i).getUrl(), position);
            }

            // Starts on the first video's title and a dot row with the first dot marked.
            videoTitleView.setText(videoNames.get(0));
            updateIndicators(videoFragments.size(), 0);
        }
    }

    /**
     * Returns every section to its empty state: the none string in the four text views and the
     * picture title, banner and video group hidden, picture and video lists cleared, no dots, and
     * one placeholder document row.
     */
    private void resetViews() {
        descriptionView.setText(getString(R.string.none));
        causeView.setText(getString(R.string.none));
        diagnosticsView.setText(getString(R.string.none));
        notesView.setText(getString(R.string.none));
        bannerView.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        pictureUrls.clear();
        pictureViews.clear();
        pictureNames.clear();
        bannerView.setData(pictureViews);
        pictureTitleView.setText(getString(R.string.none));
        videoFragments.clear();
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }

        // A count of 1 makes updateIndicators only empty the dot row.
        updateIndicators(1, 0);
        documentLayout.removeAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_solution_document, null);
        TextView tx = view.findViewById(R.id.tv_document_name);
        tx.setText(getString(R.string.none));
        documentLayout.addView(view);
    }

    /**
     * Redraws the dots. For count 3 and position 1 it adds three ImageViews: the middle one uses
     * home_page_gky and the other two use home_page_ky. A count of 0 or 1 leaves the row empty.
     */
    private void updateIndicators(int count, int position) {
        if (count <= 1) {
            indicatorLayout.removeAllViews();
        } else {
            indicatorLayout.removeAllViews();

            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(getActivity());
                if (i == position) {
                    imageView.setImageResource(R.drawable.home_page_gky);
                } else {
                    imageView.setImageResource(R.drawable.home_page_ky);
                }

                // setPadding takes pixels, so each dot gets 8 px on its left and right to space
                // the dots apart.
                imageView.setPadding(8, 0, 8, 0);
                indicatorLayout.addView(imageView);
            }
        }

    }

    /**
     * Binds every view field from rootView. It must run after the inflate in onCreateView, because
     * any show or reset call made before that would dereference null fields.
     */
    private void initView() {
        descriptionView = rootView.findViewById(R.id.tv_description);
        causeView = rootView.findViewById(R.id.tv_cause);
        diagnosticsView = rootView.findViewById(R.id.tv_diagnostics);
        notesView = rootView.findViewById(R.id.tv_notes);
        pictureTitleView = rootView.findViewById(R.id.tv_picture_title);
        bannerView = rootView.findViewById(R.id.banner_view);
        videoTitleView = rootView.findViewById(R.id.tv_video_title);
        videoContainer = rootView.findViewById(R.id.fl_video_group);
        videoPager = rootView.findViewById(R.id.vp_video_pager);
        indicatorLayout = rootView.findViewById(R.id.ll_indicator_container);
        documentLayout = rootView.findViewById(R.id.ll_pdf_container);
    }

    /**
     * Entry point. Null clears everything through resetViews. Otherwise each text view shows its
     * value, or the none string when the value is null or empty, and then pictures, videos and
     * documents are rebuilt in that order.
     */
    public void showSolution(LocationSolutionBean.SolutionBean alarmSolution) {
        if (alarmSolution == null) {
            resetViews();
        } else {
            if (!TextUtils.isEmpty(alarmSolution.getDescription())) {
                descriptionView.setText(alarmSolution.getDescription());
            } else {
                descriptionView.setText(getString(R.string.none));
            }

            if (!TextUtils.isEmpty(alarmSolution.getCause_of_failure())) {
                causeView.setText(alarmSolution.getCause_of_failure());
            } else {
                causeView.setText(getString(R.string.none));
            }

            if (!TextUtils.isEmpty(alarmSolution.getDiagnostics())) {
                diagnosticsView.setText(alarmSolution.getDiagnostics());
            } else {
                diagnosticsView.setText(getString(R.string.none));
            }

            if (!TextUtils.isEmpty(alarmSolution.getNotes())) {
                notesView.setText(alarmSolution.getNotes());
            } else {
                notesView.setText(getString(R.string.none));
            }

            showPictures(alarmSolution);
            showVideos(alarmSolution);
            showDocuments(alarmSolution);
        }
    }

    /**
     * Calls onPause directly on each VideoFragment in the list; it does not change the list or the
     * pager.
     */
    public void pauseVideos() {
        if (videoFragments != null && videoFragments.size() > 0) {
            for (int i = 0; i < videoFragments.size(); i++) {
                VideoFragment fragment = videoFragments.get(i);
                fragment.onPause();
            }
        }
    }

    /**
     * The root view inflated in onCreateView; initView looks up every child view inside it.
     */
    public View rootView;

    /**
     * Inflates fragment_solution_new without attaching it to container, as a Fragment must, stores
     * the context, and binds the views before returning the root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_solution_new, container, false);
        context = getContext();
        initView();
        return rootView;
    }
}
