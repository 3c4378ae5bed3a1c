/*
 * Localized navigation phrases for turns, arrival, going straight and changing floors, each read
 * once from string resources.
 */
package com.quarovia.sdk.core.util;

import com.quarovia.sdk.R;
import com.quarovia.sdk.core.SdkManager;

public class NavigationStrings {

    /**
     * The static initializers read SdkManager.context when the class is first loaded, so that
     * field must already be set. The strings keep the locale in effect at that moment and do not
     * follow a later language change.
     */
    public static final String goLeft = SdkManager.context.getString(R.string.ipsmap_go_left);
    public static final String goRight = SdkManager.context.getString(R.string.ipsmap_go_right);
    public static final String goLeftHeader = SdkManager.context.getString(R.string.ipsmap_go_left_header);
    public static final String goRightHeader = SdkManager.context.getString(R.string.ipsmap_go_right_header);
    public static final String goLeftBack = SdkManager.context.getString(R.string.ipsmap_go_left_back);
    public static final String goRightBack = SdkManager.context.getString(R.string.ipsmap_go_right_back);
    public static final String goRound = SdkManager.context.getString(R.string.ipsmap_go_round);
    public static final String navReach = SdkManager.context.getString(R.string.ipsmap_nav_reach);
    /**
     * navReachAlt reads the same resource as navReach, so the two are always equal.
     */
    public static final String navReachAlt = SdkManager.context.getString(R.string.ipsmap_nav_reach);
    public static final String navReachReal = SdkManager.context.getString(R.string.ipsmap_nav_reach_real);
    public static final String goAlong = SdkManager.context.getString(R.string.ipsmap_go_along);
    public static final String goStraight = SdkManager.context.getString(R.string.ipsmap_go_straight);
    public static final String goStraightContinue = SdkManager.context.getString(R.string.ipsmap_go_stright_continue);
    public static final String pleaseUpstairs = SdkManager.context.getString(R.string.ipsmap_please_upstairs);
    public static final String pleaseDownstairs = SdkManager.context.getString(R.string.ipsmap_please_downstairs);

}
