package com.rennelia.app.bean;

/**
 * Has the same fields as BidDetailBean and adds none of its own.
 */
public class BidPriceListBean extends BidDetailBean {
}
