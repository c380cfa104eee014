/*
 * Gives bill presenters a Delegate that forwards the BillItem calls to the item passed at
 * construction. The class stays abstract because it takes on BillCallback without implementing
 * onResult, so each subclass supplies that and reaches the item through getDelegate.
 */
package com.ll.llgame.module.bill.presenter;

import com.common.proto.core.MvpView;
import com.ll.llgame.module.bill.contract.BillContract;

public abstract class BillPresenter implements BillContract.BillCallback {

    public static final Companion Companion = new Companion();

    // Forwards every call to the source item given to the constructor
    private Delegate delegate;

    public BillPresenter(BillContract.BillItem source) {
        this.delegate = new BillPresenter.Delegate();
        this.delegate.setSource(source);
    }

    protected final Delegate getDelegate() {
        return delegate;
    }

    public static final class Companion {
        private Companion() {

        }
    }

    /**
     * Non-static inner class, so each instance belongs to its presenter; its source is set once,
     * by the presenter's constructor.
     */
    public final class Delegate implements BillContract.BillItem {

        private BillContract.BillItem source;

        public final void setSource(BillContract.BillItem source) {
            this.source = source;
        }

        @Override
        public MvpView getPayInfo() {
            BillContract.BillItem billItemValue = source;
            return billItemValue.getPayInfo();
        }

        @Override
        public String getPayType() {
            BillContract.BillItem billItemValue = source;
            return billItemValue.getPayType();
        }

    }
}
