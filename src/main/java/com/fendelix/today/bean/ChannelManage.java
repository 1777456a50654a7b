/*
 * Keeps a stored split of channel types into user rows (selected "1") and other rows (selected
 * "0") in one table reached through TypeListDao. getProjectUserChannel reads the user rows and
 * keeps only those whose name matches a title in the caller's list, taking that list's typeId.
 * When no user rows are stored, it seeds the table from the caller's list. getOtherChannel reads
 * the other rows back. Both save methods set the select flag on each bean before inserting, so the
 * caller's beans are changed in place.
 */
package com.fendelix.today.bean;

import android.util.Log;

import com.solvebex.common.bean.TypeListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.db.TypeListDao;
import od.TypeListDbHelper;

public class ChannelManage {

    /** 频道的数据库 */
    private TypeListDao channelDao;

    public ChannelManage(TypeListDbHelper helper) {
        channelDao = new TypeListDao(helper);
    }

    /**
     * Clearing first makes a reseed replace every stored row instead of adding duplicates next to
     * the old ones.
     */
    private void initDefaultChannel(List<TypeListBean> userList, List<TypeListBean> otherList) {
        Log.d("deleteAll", "deleteAll");
        deleteAllChannel();
        saveUserChannel(userList);
        saveOtherChannel(otherList);
    }

    public void deleteAllChannel() {
        channelDao.clearTable();
    }

    /**
     * 获取其它的频道
     *
     * @return 数据库独取的List<TypeListBean>数据
     */
    public List<TypeListBean> getOtherChannel() {
        List<Map<String, String>> maps;
        maps = channelDao.queryTypes("selected= ?", new String[]
                {
                        "0"
                });
        List<TypeListBean> channelList = new ArrayList<>();
        // A null or empty query result gives an empty list, never null.
        if (maps != null && maps.size() > 0) {
            for (int i = 0, n = maps.size(); i < n; i++) {
                TypeListBean channelItem = new TypeListBean();
                channelItem.setTypeId(maps.get(i).get("typeId"));
                channelItem.setTypeTitle(maps.get(i).get("name"));
                channelItem.setTabelName(maps.get(i).get("tabelname"));
                channelList.add(channelItem);
            }
        }
        return channelList;
    }

    /**
     * 获取用户频道
     *
     * @return 数据库独取的List<TypeListBean>数据
     */
    public List<TypeListBean> getProjectUserChannel(int count, List<TypeListBean> channelList) {
        // Rows come back in query order, and the result list keeps that order after the filtering
        // below.
        List<Map<String, String>> maps = channelDao.queryTypes("selected= ?", new String[]
                {
                        "1"
                });

        if (maps!= null && maps.size() > 0) {
            for (Iterator<Map<String,String>> rowIterator = maps.iterator();rowIterator.hasNext();){
                Map<String, String> mapHashtable = rowIterator.next();
                boolean isEqual = false;
                for (Iterator<TypeListBean> iterator = channelList.iterator(); iterator.hasNext(); ) {
                    TypeListBean next = iterator.next();
                    // The match is by title, not id: the stored row's typeId is overwritten in
                    // memory with the id from the caller's list, so ids follow the current list.
                    if (next.getTypeTitle().equals(mapHashtable.get("name"))) {
                        mapHashtable.put("typeId",next.getTypeId());
                        isEqual = true;
                        break;
                    }
                }
                // A stored user channel whose title no longer appears in channelList is dropped
                // from the result only; its table row stays.
                if (!isEqual) {
                    rowIterator.remove();
                }
            }
            List<TypeListBean> channelList_user = new ArrayList<>();
            for (int i = 0, n = maps.size(); i < n; i++) {
                TypeListBean channelItem = new TypeListBean();
                channelItem.setTypeId(maps.get(i).get("typeId"));
                channelItem.setTypeTitle(maps.get(i).get("name"));
                channelItem.setTabelName(maps.get(i).get("tabelname"));
                channelList_user.add(channelItem);
            }
            return channelList_user;
        }
        else {
            // With count 4 and a list of 10, items 0 to 3 are saved as user channels and 4 to 9 as
            // others, and the same first 4 are returned as a view backed by channelList. count
            // must lie between 0 and channelList.size(), or subList throws
            // IndexOutOfBoundsException.
            initDefaultChannel(channelList.subList(0, count), channelList.subList(count, channelList.size()));

            return channelList.subList(0, count);
        }
    }

    /**
     * 保存其它频道
     *
     * @param otherList 要保存的数据
     */
    public void saveOtherChannel(List<TypeListBean> otherList) {
        TypeListBean channelItem;
        for (int i = 0; i < otherList.size(); i++) {
            channelItem = otherList.get(i);
            // Each bean is marked unselected before it is inserted, so these rows come back from
            // getOtherChannel.
            channelItem.setTypeSelect("0");
            channelDao.insertType(channelItem);
        }
    }

    /**
     * 保存用户频道到数据库
     *
     * @param userList 要保存的数据
     */
    public void saveUserChannel(List<TypeListBean> userList) {
        TypeListBean channelItem;
        for (int i = 0; i < userList.size(); i++) {
            channelItem = userList.get(i);
            // Each bean is marked selected, so these rows are the ones getProjectUserChannel
            // reads.
            channelItem.setTypeSelect("1");
            channelDao.insertType(channelItem);
        }
    }

}
