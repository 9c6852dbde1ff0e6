/*
 * The preference file name; the tests read roller results from it.
 */
package com.lordavia.netspeed.netspeedmeasure.constant;

public class SharePreferences {
    public static final String PRE_NAME = "netspeed_preferences";
}
