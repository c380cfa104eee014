/*
 * Billing stand-in (the maker's pay SDK): the pay channel's parameters handed to the pay web page.
 */
package com.ll.llgame.module.pay.model;

import java.io.Serializable;

public class PayChannelParam implements Serializable {
    public String channel;
    public String orderNum;
}
