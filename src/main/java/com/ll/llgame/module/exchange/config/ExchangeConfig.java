package com.ll.llgame.module.exchange.config;

import com.ll.llgame.R;
import com.xxlib.utils.AppContext;

/** Settings of the account exchange. */
public final class ExchangeConfig {
    private static final ExchangeConfig INSTANCE = new ExchangeConfig();

    private ExchangeConfig() { }

    public static ExchangeConfig getInstance() {
        return INSTANCE;
    }

    /** What the user is told before recycling a sub-account. */
    public String getRecycleNotice() {
        return AppContext.getContext().getString(R.string.recycle_notice);
    }
}
