/*
 * Billing stand-in (the maker's pay SDK, an outside service): hears how a payment ended.
 */
package com.ll.llgame.module.pay.api;

public interface IGPPayObsv {
    void onPayFinish(GPPayResult result);
}
