/*
 * Displays a paged image banner with a caption taken from each image's file name. setBannerUrls is
 * the entry point. A non-empty list rebuilds the url, page-view and title lists and hands the
 * views to BGABanner. A null or empty list clears them, hides the banner and shows a no-image
 * caption. Images load through Glide, with SVG urls loaded as PictureDrawable, and each page runs
 * a level animation until its load ends. Page position indexes urls, views and titles alike.
 */
package app.elevator.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solvebex.elevator.R;

import svg.SvgRequestListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends Fragment {

    private TextView titleView;
    private BGABanner bannerView;
    private List<String> titles = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    private List<View> bannerViews = new ArrayList<>();
    public Context context;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_banner, container, false);
        context = getContext();
        initView();
        return rootView;
    }

    /**
     * This must run before any setBannerUrls call, because both display paths touch bannerView and
     * titleView; onCreateView calls it.
     */
    private void initView() {
        titleView = rootView.findViewById(R.id.title);
        bannerView = rootView.findViewById(R.id.bannerView);
    }

    private void showBanners(List<String> bannerUrls) {
        if (bannerUrls != null && bannerUrls.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            // Clearing first makes a second call replace the banner content instead of appending
            // to it.
            urls.clear();
            bannerViews.clear();
            titles.clear();
            for (int i = 0; i < bannerUrls.size(); i++) {
                urls.add(bannerUrls.get(i));
                bannerViews.add(View.inflate(getActivity(), R.layout.view_banner, null));
                String url = bannerUrls.get(i);
                // The caption is the last path segment, URL-decoded and cut at its first dot. For
                // example, .../Main%20Lobby.png gives the segment Main%20Lobby.png, which decodes
                // to Main Lobby.png and gives the title Main Lobby.
                String[] names = url.split("/");
                if (names != null && names.length > 0) {
                    String decodedName = names[names.length - 1];
                    String strUrl=decodedName + "";
                    // This matches a percent sign not followed by two hex digits. Escaping it as
                    // %25 stops URLDecoder rejecting the string. For example, 50%off.jpg becomes
                    // 50%25off.jpg, decodes back to 50%off.jpg and gives the title 50%off.
                    String urlPattern = "%(?![0-9a-fA-F]{2})";
                    strUrl=strUrl.replaceAll(urlPattern, "%25");
                    try {
                        String result = URLDecoder.decode(strUrl, "UTF-8");
                        String[] results = result.split("[.]");
                        if (results != null && results.length > 0) {
                            titles.add(results[0]);
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // This runs on every iteration with index 0, so before any page change the
                    // caption shows the first title.
                    titleView.setText(titles.get(0));


                }
            }
            for (int i = 0; i < bannerViews.size(); i++) {
                // Each inflated page view holds the ImageView that both the animator and the Glide
                // request target.
                final ImageView imageView = (ImageView) bannerViews.get(i).findViewById(R.id.loading_view);
                Log.e("banner", "svg==" + urls.get(i));
                // Animates the drawable level across its full 0 to 10000 range, repeating forever
                // every 500 ms, as a loading indicator. Each request cancels it on success
                // or failure.
                final ObjectAnimator animator = ObjectAnimator.ofInt(imageView, "ImageLevel", 0, 10000);
                animator.setDuration(500);
                animator.setRepeatCount(-1);
                animator.start();

                // Urls ending in .svg load as PictureDrawable with SvgRequestListener attached;
                // all others load as a plain Drawable. Both listeners return false, so Glide still
                // sets the result or error image on the view after the animator is cancelled.
                if (urls.size() > 0 && !TextUtils.isEmpty(urls.get(i)) && urls.get(i).endsWith(".svg")) {
                    Glide.with(this).as(PictureDrawable.class).listener(new SvgRequestListener())
                            .addListener(new RequestListener<PictureDrawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
                                    animator.cancel();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    animator.cancel();
                                    return false;
                                }
                            })
                            .load(urls.get(i)).apply(new RequestOptions().placeholder(R.drawable.ic_launcher))
                            .into(imageView);
                } else {
                    Glide.with(getActivity())
                            .load(urls.get(i)).apply(new RequestOptions().placeholder(R.drawable.ic_launcher)).listener(
                            new RequestListener<Drawable>() {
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
                            }
                    ).into(imageView);
                }
            }
            // Pages are handed to the banner only after every view is built and its load has
            // started.
            bannerView.setData(bannerViews);

            bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("banner", "i===" + position);
                    // Page position maps to titles.get(position), so page order and title order
                    // must match.
                    titleView.setText(titles.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Like hideBanner, this passes the emptied list to the banner so the old pages are
            // dropped.
            bannerView.setVisibility(View.GONE);
            urls.clear();
            bannerViews.clear();
            titles.clear();
            bannerView.setData(bannerViews);
            titleView.setText(getString(R.string.banner_no_image));
        }


    }

    private void hideBanner() {
        bannerView.setVisibility(View.GONE);
        titleView.setText(getString(R.string.banner_no_image) + "");
        urls.clear();
        bannerViews.clear();
        titles.clear();
        bannerView.setData(bannerViews);
        titleView.setText(getString(R.string.banner_no_image));
    }

    /**
     * Null and empty lists both take the hide path.
     */
    public void setBannerUrls(List<String> urls) {
        if (urls != null && urls.size() > 0) {
            showBanners(urls);
        } else {
            hideBanner();
        }
    }

}
