/*
 * Billing stand-in (the maker's pay SDK, an outside service): no payment can be made here, so a
 * pay flow that ends answers unpaid. Only a test's own call to finishPay sets another result.
 */
package com.ll.llgame.module.pay.center;

import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.api.IGPPayObsv;

public final class GPPayCenter {
    private static final GPPayCenter SINGLETON = new GPPayCenter();

    private IGPPayObsv observer;

    private GPPayCenter() { }

    public static GPPayCenter getSingleton() {
        return SINGLETON;
    }

    public void setPayObserver(IGPPayObsv observer) {
        this.observer = observer;
    }

    /** Ends the pending pay flow with this result; the observer hears it once. */
    public void finishPay(GPPayResult result) {
        IGPPayObsv current = observer;
        observer = null;
        if (current != null) {
            current.onPayFinish(result);
        }
    }
}
