/*
 * Holds the balance from MyVoucherRes as a list row of item type 2, added only at the head of page
 * 0.
 */
package com.ll.llgame.module.voucher.view.adapter.data;

import com.chad.library.a.a.c.BaseData;

/**
 * The user's voucher balance row (view type 2).
 */
public class RemainMoneyItem extends BaseData {
    private final float money;

    public RemainMoneyItem(float money) {
        this.money = money;
    }

    public float getMoney() {
        return money;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
