/*
 * Declares the coupon-list request: listener, status filter, page number and page size.
 */
package com.zendavia.xingfupl.ui.discount_coupon.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelDiscountCoupon {
    void getDiscountCoupon(AbstractListener listener, int status, int page, int pageSize);
}
