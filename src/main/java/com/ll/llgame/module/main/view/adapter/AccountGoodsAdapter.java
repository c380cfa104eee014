package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.AccountGoodsHolder;

public class AccountGoodsAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2> {
	/**
	 * Only code 4001 yields a holder; every other code falls through and returns null.
	 */
	@Override
	protected d_2 d(ViewGroup viewGroup, int viewType) {
		d_2 holder = null;
		View view;
		switch (viewType) {
			case 4001:
				view = a(R.layout.holder_account_goods, viewGroup);
				holder = new AccountGoodsHolder(view);
				break;
		}
		return holder;
	}
}
