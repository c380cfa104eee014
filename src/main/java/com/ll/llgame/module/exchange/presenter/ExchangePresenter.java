/*
 * Sends the exchange requests for a view and turns their answers into list rows or events. Both
 * record lists go through pageAnswer, which checks the answer code and hands the mapped rows to
 * the list's callback; when a request cannot be sent, the callback is failed at once. attachView
 * must run before any request, since each request passes the view's base view to its callback
 * wrapper. Redemption answers go out as an AccountRedemptionEvent on the default EventBus, and
 * cancel runs its done action whether the request succeeds or fails.
 */
package com.ll.llgame.module.exchange.presenter;

import com.chad.library.a.a.c.BaseData;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.data.proto.ExchangeLogs;
import com.game.proto.AccountExchangeData;
import com.ll.llgame.R;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.exchange.contract.ExchangeContract;
import com.ll.llgame.module.exchange.model.ExchangeRecordData;
import com.ll.llgame.module.exchange.request.ExchangeRequest;
import com.ll.llgame.module.main.model.RecycleRecordData;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestCallbackWrapper;
import com.proto.model.net.RequestResult;
import com.xxlib.utils.AppContext;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Loads the recycle and sale records, redeems a recycled sub-account and takes a sale off.
 */
public class ExchangePresenter implements ExchangeContract.Presenter {
    /**
     * Set by attachView and null until then; every request method dereferences it.
     */
    private ExchangeContract.View view;

    @Override
    public void attachView(ExchangeContract.View view) {
        this.view = view;
    }

    /** Delivers a code-0 answer's rows to the list; anything else ends the page with nothing. */
    private static RequestCallback pageAnswer(OnLoadDataCompleteCallback<BaseData> callback,
                                              Function<AccountExchangeData.AccountExchangeProto, List<BaseData>> rows) {
        return new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                AccountExchangeData.AccountExchangeProto res = (AccountExchangeData.AccountExchangeProto) result.data;
                // A null body and any nonzero code take the same failure path, so the list sees
                // only onLoadFailed and gets no partial rows.
                if (res == null || res.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                // rows runs only after the code check, so the mapper can assume a successful
                // answer.
                callback.onLoadSucceed(rows.apply(res));
            }

            @Override
            public void onFailure(RequestResult result) {
                callback.onLoadFailed();
            }

            @Override
            public void onProgress(int current, int total) {
            }
        };
    }

    @Override
    public void requestRecordList(int page, int pageSize, OnLoadDataCompleteCallback<BaseData> callback) {
        RequestCallback answer = pageAnswer(callback, res -> {
            List<BaseData> rows = new ArrayList<>();
            for (ExchangeLogs.RecycleLog log : res.getRecycleRecordListRes().getRecycleLogsList()) {
                rows.add(new RecycleRecordData(log));
            }
            return rows;
        });
        // False means no answer will come, so the page is failed here instead.
        if (!ExchangeRequest.requestRecycleRecordList(page, pageSize, new RequestCallbackWrapper(answer, view.getBaseView()))) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void requestSaleRecordList(int tab, int page, int pageSize, OnLoadDataCompleteCallback<BaseData> callback) {
        RequestCallback answer = pageAnswer(callback, res -> {
            List<BaseData> rows = new ArrayList<>();
            for (ExchangeLogs.SaleLog log : res.getSaleRecordListRes().getSaleLogsList()) {
                rows.add(new ExchangeRecordData(log));
            }
            return rows;
        });
        // Handled the same way as the recycle records; tab is passed to the request unchanged.
        if (!ExchangeRequest.requestSaleRecordList(tab, page, pageSize, new RequestCallbackWrapper(answer, view.getBaseView()))) {
            callback.onLoadFailed();
        }
    }

    @Override
    public void requestCancelSale(long id, Runnable done) {
        // Success and failure both run done without reading the answer code. The send's return
        // value is not checked, so when the request cannot be sent, done does not run.
        ExchangeRequest.requestCancelSale(id, new RequestCallbackWrapper(new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                done.run();
            }

            @Override
            public void onFailure(RequestResult result) {
                done.run();
            }

            @Override
            public void onProgress(int current, int total) {
            }
        }, view.getBaseView()));
    }

    @Override
    public void requestRedemption(long id) {
        RequestCallback answer = new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                AccountExchangeData.AccountExchangeProto res = (AccountExchangeData.AccountExchangeProto) result.data;
                // A null body is handled as a failure and posts the generic redemption-fail text.
                if (res == null) {
                    onFailure(result);
                    return;
                }
                // Only code 0 tells the view. Every answer with a body, whatever its code, still
                // posts an event carrying that code and the server's message.
                if (res.getCode() == 0) {
                    view.reportRedeemSuccess();
                }
                EventBus.getDefault().post(new CommonEvents.AccountRedemptionEvent(res.getCode() == 0, res.getCode(), res.getMsg()));
            }

            @Override
            public void onFailure(RequestResult result) {
                // Uses the result's errorCode and a fixed localized string, because there is no
                // server message on this path.
                EventBus.getDefault().post(new CommonEvents.AccountRedemptionEvent(false, result.errorCode,
                        AppContext.getContext().getString(R.string.redemption_fail)));
            }

            @Override
            public void onProgress(int current, int total) {
            }
        };
        // When the request cannot be sent, the view is only told to close its loading dialog, and
        // no event is posted.
        if (!ExchangeRequest.requestRedemption(id, new RequestCallbackWrapper(answer, view.getBaseView()))) {
            view.dismissLoadingDialog();
        }
    }
}
