/*
 * Rating-bar listener that stores each reported count as NavFinishDialog's score. It then sets the
 * bar's selected count to that same value, working through the dialog's package-private fields.
 */
package com.quarovia.ipsmap.ui.widget;

import com.quarovia.sdk.core.util.Logger;

/**
 * 评分监听
 *
 */


final class RatingChangeForwarder implements IpsmapRatingBar.OnRatingChangeListener {
    private final NavFinishDialog owner;

    private RatingChangeForwarder(NavFinishDialog owner) {
        this.owner = owner;
    }

    public static IpsmapRatingBar.OnRatingChangeListener create(NavFinishDialog owner) {
        return new RatingChangeForwarder(owner);
    }


    @Override
    public void onRatingChange(int RatingCount) {
        owner.score = (int) Math.ceil(RatingCount);
        Logger.logInfo("ddd","score+"+owner.score);
        owner.ratingBar.setCountSelected(owner.score);

    }
}
