/*
 * Test screen for a BGABanner carousel and a separate row of indicator dots. onCreate fills the
 * banner with three pages, each an inflated item layout whose image Glide loads from a URL list.
 * Three buttons swap in a different page list (three or two pages) or empty it, and each one
 * redraws the dots through updateIndicators using the counters dotCount and selectedIndex. The
 * counters change by one per tap and are not derived from the number of pages handed to the
 * banner.
 */
package com.solvebex.elevator;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BannerTestActivity extends AppCompatActivity {

    private BGABanner banner;
    private Button nextButton, prevButton, resetButton;
    private LinearLayout indicatorLayout;

    /**
     * imageUrls and bannerViews are kept index-aligned: page i shows imageUrls.get(i).
     */
    private List<String> imageUrls;
    private List<View> bannerViews;
    private List<String> placeholders;
    /**
     * Dot count and highlighted dot index. The next button increments both, the previous button
     * decrements both, and reset restores 1 and 0.
     */
    int dotCount = 1;
    int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_test);
        initViews();
        initBannerData();
    }

    private void initBannerData() {
        imageUrls = new ArrayList<>();
        placeholders = new ArrayList<>();

        placeholders.add("");
        placeholders.add("");
        placeholders.add("");
        placeholders.add("");
        placeholders.add("");
        placeholders.add("");
        placeholders.add("");
        placeholders.add("");

        imageUrls.add("https://assets.example/controller_configs/device_node_type/2021081615443184/help_content/cn/1629099880343_%E9%A3%8E%E6%99%AF%E5%9B%BE3.jpg");
        imageUrls.add("https://img0.baidu.com/it/u=1138587637,576184007&fm=26&fmt=auto&gp=0.jpg");
        imageUrls.add("https://img1.baidu.com/it/u=3032872167,1873998593&fm=26&fmt=auto&gp=0.jpg");

        bannerViews = new ArrayList<>();
        // One view per URL is inflated first, because the second loop indexes imageUrls by each
        // view's position.
        for(int i = 0; i < imageUrls.size();i++){
            bannerViews.add(View.inflate(this, R.layout.item_banner_head, null));
        }
        for(int i = 0; i < bannerViews.size(); i++){
            ImageView bannerImageView = bannerViews.get(i).findViewById(R.id.img_head_banner);
            Glide.with(BannerTestActivity.this).load(imageUrls.get(i)).into(bannerImageView);
        }
        // Hands the finished view list to the banner as its pages.
        banner.setData(bannerViews);
    }

    private void initViews(){
        banner = findViewById(R.id.banner_guide_background);
        nextButton = findViewById(R.id.btn_add_banner);
        prevButton = findViewById(R.id.btn_remove_banner);
        resetButton = findViewById(R.id.btn_reset_banner);
        indicatorLayout = findViewById(R.id.ll_container);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same list objects are cleared and refilled with three new images, then
                // passed to setData again.
                imageUrls.clear();
                imageUrls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic35.nipic.com%2F20131115%2F7002646_153323018000_2.jpg&refer=http%3A%2F%2Fpic35.nipic.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1631840984&t=609c23dbb1df44bbf65f65429bdafe04");
                imageUrls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2Fa%2F53f550c675dd9.jpg&refer=http%3A%2F%2Fpic1.win4000.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1631841002&t=02bd9972c4343542b4b6ad66e208b6ee");
                imageUrls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg9.51tietu.net%2Fpic%2F2019-091317%2Fkf2r3j22ur5kf2r3j22ur5.jpg&refer=http%3A%2F%2Fimg9.51tietu.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1631841002&t=276b0fa61daa71997298394b8bc86f8a");
                bannerViews.clear();

                for(int i = 0; i < imageUrls.size();i++){
                    bannerViews.add(View.inflate(BannerTestActivity.this, R.layout.item_banner_head, null));
                }
                for(int i = 0; i < bannerViews.size(); i++){
                    ImageView bannerImageView = bannerViews.get(i).findViewById(R.id.img_head_banner);
                    Glide.with(BannerTestActivity.this).load(imageUrls.get(i)).into(bannerImageView);
                }
                banner.setData(bannerViews);

                // Pre-increment passes the updated values: from the start, 1 and 0 become 2 and 1,
                // which draws two dots with the second highlighted.
                updateIndicators(++dotCount, ++selectedIndex);
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageUrls.clear();
                imageUrls.add("https://img0.baidu.com/it/u=1138587637,576184007&fm=26&fmt=auto&gp=0.jpg");
                imageUrls.add("https://img1.baidu.com/it/u=3032872167,1873998593&fm=26&fmt=auto&gp=0.jpg");
                bannerViews.clear();

                for(int i = 0; i < imageUrls.size();i++){
                    bannerViews.add(View.inflate(BannerTestActivity.this, R.layout.item_banner_head, null));
                }
                for(int i = 0; i < bannerViews.size(); i++){
                    ImageView bannerImageView = bannerViews.get(i).findViewById(R.id.img_head_banner);
                    Glide.with(BannerTestActivity.this).load(imageUrls.get(i)).into(bannerImageView);
                }
                banner.setData(bannerViews);
                // Pre-decrement: from 2 and 1 back to 1 and 0, which clears the row, since one or
                // fewer dots draws none.
                updateIndicators(--dotCount, --selectedIndex);
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties both lists and the banner, then restores the starting counters, which
                // removes all dots.
                imageUrls.clear();
                bannerViews.clear();
                banner.setData(bannerViews);
                dotCount = 1;
                selectedIndex = 0;
                updateIndicators(dotCount, selectedIndex);
            }
        });
    }

    /**
     * 更新轮播图指示器
     */
    private void updateIndicators(int dotCount, int selectedIndex) {
        // A count of one or less leaves the row empty. Otherwise the row is rebuilt from scratch:
        // a count of 3 with index 1 draws three dots with the middle one selected.
        if(dotCount <= 1){
            indicatorLayout.removeAllViews();
            return;
        }

        indicatorLayout.removeAllViews();
        for (int i = 0; i < dotCount; i++) {
            ImageView imageView = new ImageView(this);
            if(i == selectedIndex){
                imageView.setImageResource(R.drawable.banner_point_select);
            }else{
                imageView.setImageResource(R.drawable.banner_point_unselect);
            }
            // Adds 8 pixels on the left and right of each dot to space them apart.
            imageView.setPadding(8, 0, 8, 0);
            indicatorLayout.addView(imageView);
        }
    }
}
