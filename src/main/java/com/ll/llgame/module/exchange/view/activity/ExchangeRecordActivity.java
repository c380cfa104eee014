/*
 * Shows one tab of the user's sale records in a paged list and handles the buttons on each record.
 * It acts as the presenter's view and attaches itself before the adapter can ask for pages; each
 * page request goes through requestSaleRecordList with the tab from the intent. A cancel tap asks
 * for confirmation, then calls requestCancelSale and reloads the adapter once that request
 * answers. Any other button opens the record's detail page.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.d.RowStatusView;
import com.common.proto.core.MvpView;
import com.data.proto.ExchangeLogs;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityRecycleRecordBinding;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.exchange.adapter.ExchangeRecordAdapter;
import com.ll.llgame.module.exchange.contract.ExchangeContract;
import com.ll.llgame.module.exchange.model.ExchangeRecordData;
import com.ll.llgame.module.exchange.presenter.ExchangePresenter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.CommonDialogConfig;

/**
 * The user's exchange records of the tab TAB_POSITION (1: sales); with COUNTER_OFFER_LIST_ID, the
 * counter offers of that sale open too.
 */
public class ExchangeRecordActivity extends BaseActivity implements ExchangeContract.View {
    private final ExchangeContract.Presenter presenter = new ExchangePresenter();
    private ExchangeRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRecycleRecordBinding binding = ActivityRecycleRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.applyDefaultStyle();
        binding.titleBar.setTitle(getString(R.string.exchange_record_title));
        binding.titleBar.setLeftImgOnClickListener(v -> onBackPressed());
        // Defaults to 0, and the page listener captures it for every request.
        int tab = getIntent().getIntExtra("TAB_POSITION", 0);
        long counterOfferListId = getIntent().getLongExtra("COUNTER_OFFER_LIST_ID", 0);
        // Only a positive id opens the detail, and it opens before the list is set up. With the
        // default of 0, nothing opens.
        if (counterOfferListId > 0) {
            PageJumper.openAccountDetail(counterOfferListId, 2, true, false);
        }
        // Must come before any page request, because requestSaleRecordList reads the view to build
        // its callback wrapper.
        presenter.attachView(this);
        adapter = new ExchangeRecordAdapter();
        RowStatusView emptyView = new RowStatusView();
        emptyView.init(this);
        emptyView.setEmptyText(getString(R.string.exchange_record_empty));
        adapter.setStatusView(emptyView);
        adapter.setOnRequestDataListener((page, pageSize, callback) -> presenter.requestSaleRecordList(tab, page, pageSize, callback));
        // The clicked position indexes the adapter's data and is cast to ExchangeRecordData, so
        // every row with child buttons must be one.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) ->
                onRecordClick(((ExchangeRecordData) quickAdapter.getData().get(position)).getSaleLog(), view.getId()));
        binding.fragmentExchangeRecordRcyView.setLayoutManager(new LinearLayoutManager(this));
        binding.fragmentExchangeRecordRcyView.setAdapter(adapter);
    }

    /** Cancel asks first, then takes the sale off; change price and the counter offers open its detail. */
    private void onRecordClick(ExchangeLogs.SaleLog log, int viewId) {
        if (viewId == R.id.record_item_btn_cancel) {
            CommonDialog.show(getString(R.string.tips), getString(R.string.sale_cancel_confirm), getString(R.string.ok),
                    getString(R.string.cancel), new CommonDialogConfig.CommonDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog, Context context) {
                            dialog.dismiss();
                            // reload runs after the cancel request answers, whether it succeeded
                            // or failed.
                            presenter.requestCancelSale(log.getId(), adapter::reload);
                        }

                        @Override
                        public void onCancel(Dialog dialog, Context context) {
                            dialog.dismiss();
                        }
                    });
        } else {
            // Every button id except cancel lands here. Change price passes false as the third
            // argument and any other button passes true, so a tap on change price opens the detail
            // with the record's state and false.
            PageJumper.openAccountDetail(log.getId(), log.getState(), viewId != R.id.record_item_btn_change_price, false);
        }
    }

    @Override
    public MvpView getBaseView() {
        // Lets the presenter wrap its callbacks with this activity.
        return this;
    }

    /**
     * Left empty. In ExchangePresenter only requestRedemption calls these two methods, and this
     * screen never requests a redemption.
     */
    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void reportRedeemSuccess() {
    }
}
