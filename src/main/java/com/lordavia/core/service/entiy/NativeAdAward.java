/*
 * A plain award type; neither the roller nor its screen gives it special handling.
 */
package com.lordavia.core.service.entiy;

public class NativeAdAward extends Award {

    public NativeAdAward(int iconRes, int labelRes, int odds) {
        super(iconRes, labelRes, odds);
    }
}
