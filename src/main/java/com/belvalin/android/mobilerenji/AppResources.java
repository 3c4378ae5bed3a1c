package com.belvalin.android.mobilerenji;

/**
 * Resource holders under the names the custom views use; each entry is the R entry of the same
 * name.
 */
public final class AppResources {

    private AppResources() {
    }

    /**
     * Attribute arrays (declare-styleable) of the custom views.
     */
    public static class Styleable {
        public static final int[] EditPersonInfoItemBlock = R.styleable.EditPersonInfoItemBlock;
        public static final int[] ImageTextWithNewsOrHotView = R.styleable.ImageTextWithNewsOrHotView;
        public static final int[] ImageWithDoubleTitleView = R.styleable.ImageWithDoubleTitleView;
        public static final int[] ImageWithTextBelowView = R.styleable.ImageWithTextBelowView;
        public static final int[] JZKItemCardView = R.styleable.JZKItemCardView;
        public static final int[] LineItemBlock = R.styleable.LineItemBlock;
        public static final int[] SelectPersonInfoItemBlock = R.styleable.SelectPersonInfoItemBlock;
        public static final int[] StepView = R.styleable.StepView;
        public static final int[] TextItemView = R.styleable.TextItemView;
    }
}
