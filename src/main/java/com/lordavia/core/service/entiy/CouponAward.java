/*
 * Winning it makes the roller fetch and store a coupon code.
 */
package com.lordavia.core.service.entiy;

public class CouponAward extends Award {

    public CouponAward(int iconRes, int labelRes, int odds) {
        super(iconRes, labelRes, odds);
    }
}
