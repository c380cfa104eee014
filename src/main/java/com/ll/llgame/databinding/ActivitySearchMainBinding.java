/*
 * Gives the views of layout activity_search_main as fields: the search top view, a home layout
 * with its list, a result layout with its list, and a suggestion list. All are found by id in the
 * constructor that bind calls. inflate builds the layout with no parent and passes the root to
 * bind.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.search.view.widget.SearchTopView;

public final class ActivitySearchMainBinding {
    /**
     * The root returned by getRoot; the six fields below are all found inside it.
     */
    private final LinearLayout rootView;
    public final SearchTopView searchTopView;
    public final FrameLayout searchHomeLayout;
    public final RecyclerView searchHomeList;
    public final FrameLayout searchResultLayout;
    public final RecyclerView searchResultList;
    public final RecyclerView searchSuggestionList;

    private ActivitySearchMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        searchTopView = rootView.findViewById(R.id.search_top_view);
        searchHomeLayout = rootView.findViewById(R.id.search_home_layout);
        searchHomeList = rootView.findViewById(R.id.search_home_list);
        searchResultLayout = rootView.findViewById(R.id.search_result_layout);
        searchResultList = rootView.findViewById(R.id.search_result_list);
        searchSuggestionList = rootView.findViewById(R.id.search_suggestion_list);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the root to a container.
        return bind(inflater.inflate(R.layout.activity_search_main, null, false));
    }

    public static ActivitySearchMainBinding bind(View rootView) {
        // The root must be a LinearLayout. Ids absent from the layout leave null fields rather
        // than failing.
        return new ActivitySearchMainBinding((LinearLayout) rootView);
    }
}
