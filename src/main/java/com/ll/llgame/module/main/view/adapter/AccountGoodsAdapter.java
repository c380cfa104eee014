/*
 * Builds view holders for a BaseQuickAdapter list of BaseData items; the only view type it maps is
 * 4001, which inflates holder_account_goods and wraps it in an AccountGoodsHolder.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.AccountGoodsHolder;

public class AccountGoodsAdapter extends BaseQuickAdapter<com.chad.library.a.a.c.BaseData, BaseViewHolder> {
	@Override
	protected BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
		BaseViewHolder holder = null;
		View view;
		switch (viewType) {
			case 4001:
				view = getItemView(R.layout.holder_account_goods, viewGroup);
				holder = new AccountGoodsHolder(view);
				break;
		}
		return holder;
	}
}
