/*
 * Carries a promoted app's name, description and icon as resource ids, plus its store package id,
 * all set after construction. The roller screen shows them in its app panel and opens the store
 * page when the panel is tapped.
 */
package com.lordavia.core.service.entiy;

/** Shows another app; appUrl is its store package. */
public class MoreAppAward extends Award {
    /**
     * String resource ids, resolved with getString by the roller screen.
     */
    private int appName;
    private int appDescription;
    private int appIconRes;
    private String appUrl;

    public MoreAppAward(int iconRes, int labelRes, int odds) {
        super(iconRes, labelRes, odds);
    }

    public int getAppName() {
        return appName;
    }

    public void setAppName(int appName) {
        this.appName = appName;
    }

    public int getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(int appDescription) {
        this.appDescription = appDescription;
    }

    public int getAppIconRes() {
        return appIconRes;
    }

    public void setAppIconRes(int appIconRes) {
        this.appIconRes = appIconRes;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
