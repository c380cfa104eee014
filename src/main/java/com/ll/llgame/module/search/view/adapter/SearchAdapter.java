/*
 * Picks each row's holder from its item type: 20001 builds a title holder, 20002 and 103 a game
 * list item. Every other type, such as the hot-word row 500001 or the suggested keyword 500006,
 * gets a SearchWordsHolder.
 */
package com.ll.llgame.module.search.view.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.c.BaseData;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.GameListItemHolder;
import com.ll.llgame.module.main.view.widget.TitleHolder;
import com.ll.llgame.module.search.view.holder.SearchWordsHolder;

/** The search page's rows: section titles, word rows, and the games found (103: the first). */
public class SearchAdapter extends com.chad.library.a.a.BaseQuickAdapter<BaseData, BaseViewHolder<?>> {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 20001) {
            return new TitleHolder(getItemView(R.layout.holder_title, parent));
        }
        if (viewType == 20002 || viewType == 103) {
            return new GameListItemHolder(getItemView(R.layout.holder_common_game_list_item, parent));
        }
        return new SearchWordsHolder(getItemView(R.layout.holder_search_words, parent));
    }
}
