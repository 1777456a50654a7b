package com.solvebex.lcc.util;

import com.solvebex.lcc.bean.PictureInfo;

import java.util.HashMap;

public class PictureInfoRegistry {

    // 这个属性用来存放所有的图片信息
    public static HashMap<String, PictureInfo> pictureInfos;

    // 根据图片编号来获得图片信息
    public static PictureInfo getPictureInfo(String pictureNumber) {
        // 首次调用时初始化
        if (null == pictureInfos) {
            pictureInfos = new HashMap<String, PictureInfo>();
            initPictures();
        }

        // Unknown picture numbers return null.
        return pictureInfos.get(pictureNumber);
    }

    /**
     * Requires pictureInfos to be created already. Calling this before getPictureInfo throws
     * NullPointerException.
     */
    public static void initPictures() {
        pictureInfos.put("1", new PictureInfo(2131231338, 2131231341));
        pictureInfos.put("2", new PictureInfo(2131231744, 2131231745));
        pictureInfos.put("3", new PictureInfo(2131231309, 2131231310));
        pictureInfos.put("4", new PictureInfo(2131231379, 2131231380));
        pictureInfos.put("5", new PictureInfo(2131231453, 2131231454));
        pictureInfos.put("6", new PictureInfo(2131231455, 2131231456));
        pictureInfos.put("7", new PictureInfo(2131231304, 2131231305));
        pictureInfos.put("8", new PictureInfo(2131231340, 2131231339));
        // "99" maps to the same pair as "7".
        pictureInfos.put("99", new PictureInfo(2131231304, 2131231305));
    }
}
