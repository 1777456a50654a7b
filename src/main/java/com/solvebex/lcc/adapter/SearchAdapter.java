/*
 * Shows search results as rows with the elevator's custom name and the language text of its name
 * object. Two title views have their visibility switched together, depending on whether the custom
 * name is empty.
 */
package com.solvebex.lcc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellanix.httpagent.R;
import com.solvebex.lcc.bean.SearchResult;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> {
    public SearchAdapter(List<SearchResult> data) {
        super(R.layout.item_search_recyclerview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResult item) {
        if(!TextUtils.isEmpty(item.getElevator().getEle_custom_name())){
            helper.setGone(R.id.custom_name_title_textView, true);
            helper.setGone(R.id.textView48, true);
        }else {
            helper.setGone(R.id.custom_name_title_textView, false);
            helper.setGone(R.id.textView48, false);
        }

        // The custom name is set even when empty.
        helper.setText(R.id.eleNameTextView, item.getElevator().getEle_custom_name());

        // Only a non-null name object sets this view's text.
        if(item.getElevator().getEle_name()!=null){
            helper.setText(R.id.ele_name_language_textView,item.getElevator().getEle_name().getLanguage());
        }

    }
}
