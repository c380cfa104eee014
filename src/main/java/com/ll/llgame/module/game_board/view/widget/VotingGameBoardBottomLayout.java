/*
 * A bottom bar that lists vote items in a horizontal row and hides itself when closed or when
 * given an empty list. The constructor inflates the layout into this frame and caches the close
 * button and list. setData stores the list and rebinds, so it must come after construction. Each
 * call rebuilds the layout manager, adapter and click listener, and recomputes visibility, so a
 * bar the user closed shows again after a later non-empty setData.
 */
package com.ll.llgame.module.game_board.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.ll.llgame.R;
import com.ll.llgame.module.game_board.adapter.VotingGameBoardAdapter;
import com.ll.llgame.module.game_board.model.GameBoardVoteItem;

import java.util.List;

public final class VotingGameBoardBottomLayout extends FrameLayout {

    private Context context;

    private RecyclerView listView;

    private ImageView closeView;
    private List<GameBoardVoteItem> voteItems;

    /**
     * The list must be non-null: bindData's checkNotNull throws NullPointerException on null.
     */
    public final void setData(List<GameBoardVoteItem> list) {
        this.voteItems = list;
        bindData();
    }

    public VotingGameBoardBottomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        initView();
    }

    private final void initView() {
        // Passing this as the root attaches the inflated children to this frame, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(this.context).inflate(R.layout.voting_game_board_bottom_layout, (ViewGroup) this);
        this.closeView = (ImageView) findViewById(R.id.voting_game_board_bottom_close);
        this.listView = (RecyclerView) findViewById(R.id.voting_game_board_bottom_layout_list);
    }

    private final void bindData() {
        // If the list id is absent from the layout, the list setup is skipped, but the close
        // button and the visibility rule below still apply.
        if (this.listView != null) {
            Intrinsics.checkNotNull(this.listView);
            // A fresh horizontal, non-reversed manager and a new adapter are built on every
            // setData rather than updating the existing ones.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
            RecyclerView recyclerView = this.listView;
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setLayoutManager(layoutManager);
            RecyclerView recyclerView2 = this.listView;
            Intrinsics.checkNotNull(recyclerView2);
            recyclerView2.setHasFixedSize(true);
            RecyclerView recyclerView3 = this.listView;
            Intrinsics.checkNotNull(recyclerView3);
            // Keeps up to 10 off-screen item views bound before they go to the recycled pool.
            recyclerView3.setItemViewCacheSize(10);
            RecyclerView recyclerView4 = this.listView;
            Intrinsics.checkNotNull(recyclerView4);
            recyclerView4.setDrawingCacheEnabled(true);
            RecyclerView recyclerView5 = this.listView;
            Intrinsics.checkNotNull(recyclerView5);
            recyclerView5.setDrawingCacheQuality(1048576);
            List<GameBoardVoteItem> list = this.voteItems;
            Intrinsics.checkNotNull(list);
            VotingGameBoardAdapter votingGameBoardAdapter = new VotingGameBoardAdapter(list);
            RecyclerView recyclerView6 = this.listView;
            Intrinsics.checkNotNull(recyclerView6);
            recyclerView6.setAdapter(votingGameBoardAdapter);
        }
        if (this.closeView != null) {
            ImageView imageView = this.closeView;
            Intrinsics.checkNotNull(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Hides the whole bar, not just the list, until setData is called again.
                    VotingGameBoardBottomLayout.this.setVisibility(View.GONE);
                }
            });
        }
        List<GameBoardVoteItem> list2 = this.voteItems;
        Intrinsics.checkNotNull(list2);
        // 8 and 0 are View.GONE and View.VISIBLE, so an empty list gives GONE and a one-item list
        // gives VISIBLE.
        setVisibility(list2.isEmpty() ? 8 : 0);
    }
}
