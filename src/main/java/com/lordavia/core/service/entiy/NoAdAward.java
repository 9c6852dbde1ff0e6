/*
 * Winning it stores the current time plus duration, in milliseconds, as the end of the period
 * during which isNoAd returns true.
 */
package com.lordavia.core.service.entiy;

public class NoAdAward extends Award {
    private long duration;

    public NoAdAward(int iconRes, int labelRes, int odds) {
        super(iconRes, labelRes, odds);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
