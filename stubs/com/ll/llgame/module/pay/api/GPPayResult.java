/*
 * Billing stand-in (the maker's pay SDK): how a payment ended. 0 and 7 are paid; the stand-in
 * itself only ever answers CODE_UNPAID.
 */
package com.ll.llgame.module.pay.api;

public class GPPayResult {
    public static final int CODE_UNPAID = 2;

    public int mErrCode;

    public GPPayResult(int errCode) {
        mErrCode = errCode;
    }
}
