/*
 * Rebuilds a row as a line of plain TextViews each time it is bound. Game items show app names
 * that open the game's detail page. Word items show words whose tap posts SearchKeyOnClickEvent,
 * which the search page turns into a search. The history title shows a caption next to a clear
 * action that posts DeleteHistoryEvent.
 */
package com.ll.llgame.module.search.view.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.common.data.GameInfo;
import com.ll.llgame.R;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.search.model.AiRecommendData;
import com.ll.llgame.module.search.model.HistoryTitleItem;
import com.ll.llgame.module.search.model.SearchGameItem;
import com.ll.llgame.module.search.model.SearchKeywordItem;
import com.ll.llgame.module.search.model.SearchTagsItem;

import org.greenrobot.eventbus.EventBus;

/**
 * A row of words on the search page: a tapped word (hot word, history, suggested keyword) is
 * searched, a tapped game (recommended or suggested) opens; the history title clears the history.
 */
public class SearchWordsHolder extends BaseViewHolder<Object> {
    public SearchWordsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Object item) {
        super.setData(item);
        ((ViewGroup) itemView).removeAllViews();
        // Holders are reused, so the views of the last bound item were removed just above before
        // the new ones are added.
        if (item instanceof AiRecommendData) {
            for (GameInfo.SoftInfo game : ((AiRecommendData) item).getGames()) {
                addGame(game);
            }
        } else if (item instanceof SearchGameItem) {
            addGame(((SearchGameItem) item).getGameInfo());
        } else if (item instanceof SearchKeywordItem) {
            addWord(((SearchKeywordItem) item).getKeyword());
        } else if (item instanceof HistoryTitleItem) {
            // The caption gets a null listener, so only the clear text reacts to taps.
            add(getString(R.string.search_history_title), null);
            add(getString(R.string.search_history_clear), v -> EventBus.getDefault().post(new CommonEvents.DeleteHistoryEvent()));
        } else {
            // Any item not matched above must be a SearchTagsItem; another type fails this cast.
            for (String tag : ((SearchTagsItem) item).getTags()) {
                addWord(tag);
            }
        }
    }

    private void addWord(String word) {
        add(word, v -> EventBus.getDefault().post(new CommonEvents.SearchKeyOnClickEvent(word)));
    }

    private void addGame(GameInfo.SoftInfo game) {
        add(game.getBase().getAppName(), v -> PageJumper.openGameDetail(mContext, game.getBase().getAppName(),
                game.getBase().getPkgName(), game.getId()));
    }

    private void add(String text, View.OnClickListener listener) {
        TextView view = new TextView(mContext);
        // Padding is in pixels, so its visible size changes with screen density.
        view.setPadding(24, 16, 24, 16);
        view.setText(text);
        view.setOnClickListener(listener);
        ((ViewGroup) itemView).addView(view);
    }
}
