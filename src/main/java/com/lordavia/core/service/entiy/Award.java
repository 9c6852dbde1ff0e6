package com.lordavia.core.service.entiy;

/**
 * A lucky roller entry: with odds N > 0 it is won about once in N rolls; a roll that wins none lands on an odds-0 one.
 */
public class Award {
    private final int iconRes;
    private final int labelRes;
    private final int odds;

    public Award(int iconRes, int labelRes, int odds) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.odds = odds;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getOdds() {
        return odds;
    }
}
