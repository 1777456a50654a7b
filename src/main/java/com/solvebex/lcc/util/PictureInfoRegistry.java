/*
 * Static lookup from a string picture number to a PictureInfo holding two drawable resources. The
 * map is built lazily on the first getPictureInfo call and is shared after that.
 */
package com.solvebex.lcc.util;

import com.solvebex.lcc.bean.PictureInfo;

import java.util.HashMap;
import com.solvebex.elevator.R;

public class PictureInfoRegistry {

    // 这个属性用来存放所有的图片信息
    public static HashMap<String, PictureInfo> pictureInfos;

    // 根据图片编号来获得图片信息
    public static PictureInfo getPictureInfo(String pictureNumber) {
        // 首次调用时初始化
        if (null == pictureInfos) {
            // The map must exist before initPictures runs, because initPictures writes into
            // pictureInfos directly.
            pictureInfos = new HashMap<String, PictureInfo>();
            initPictures();
        }

        // Numbers that are not registered, such as "9", return null.
        return pictureInfos.get(pictureNumber);
    }

    public static void initPictures() {
        pictureInfos.put("1", new PictureInfo(R.drawable.ic_home_black_24dp, R.drawable.ic_home_unselect_black_24dp));
        pictureInfos.put("2", new PictureInfo(R.drawable.vector_call, R.drawable.vector_call_unselect));
        pictureInfos.put("3", new PictureInfo(R.drawable.ic_description_black_24dp, R.drawable.ic_description_unselect_black_24dp));
        pictureInfos.put("4", new PictureInfo(R.drawable.ic_map_black_24dp, R.drawable.ic_map_unselect_black_24dp));
        pictureInfos.put("5", new PictureInfo(R.drawable.ic_videocam_black_24dp, R.drawable.ic_videocam_unselect_black_24dp));
        pictureInfos.put("6", new PictureInfo(R.drawable.ic_view_comfy_black_24dp, R.drawable.ic_view_comfy_unselect_black_24dp));
        pictureInfos.put("7", new PictureInfo(R.drawable.ic_control, R.drawable.ic_control_default));
        pictureInfos.put("8", new PictureInfo(R.drawable.ic_home_navi_lpms_selected, R.drawable.ic_home_navi_lpms_normal));
        // Entries "7" and "99" use the same two drawables; calling initPictures again only
        // overwrites entries with the same resources.
        pictureInfos.put("99", new PictureInfo(R.drawable.ic_control, R.drawable.ic_control_default));
    }
}
