/*
 * Declares the bill module's two contracts: an item that exposes pay info and pay type, and a
 * result callback that carries a position and load-completion data.
 */
package com.ll.llgame.module.bill.contract;

import com.common.proto.core.MvpView;
import com.chad.library.a.a.OnLoadDataCompleteCallback;

public interface BillContract {

    interface BillItem{
        MvpView getPayInfo();
        String getPayType();
    }

    interface BillCallback{
        void onResult(int result, int position, OnLoadDataCompleteCallback<?> data);
    }
}
