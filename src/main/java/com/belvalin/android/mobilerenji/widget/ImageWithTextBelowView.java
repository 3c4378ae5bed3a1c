/*
 * Wraps an ImageView and a TextView, inflated from a layout resource, into one compound view.
 * Construction reads the text view's current colour and size as defaults, replaces them with any
 * styled attributes given in XML, and then pushes all five values to the children. Each public
 * setter updates its field and the matching child view together, so fields and views stay in step
 * after any call.
 */
package com.belvalin.android.mobilerenji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppResources.Styleable;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.DensityUtil;

/**
 * <p>
 * <b>上下图文View</b>
 * <p/>
 * <p>
 * 通过此View可以将图片和文本组合到一起，其中文本位于图片下面
 * <p/>
 */

public class ImageWithTextBelowView extends LinearLayout {
    private ImageView imageView;
    private TextView textView;
    private Drawable imageDrawable;
    private CharSequence text;
    private int textColor;
    /**
     * Held in sp, not px: the constructor converts pixel sizes with pxToSp, and setViewTextSize
     * passes the value to TextView.setTextSize(float), which reads it as sp.
     */
    private int textSize;
    /**
     * Pixels, applied as top padding of the TextView rather than as a layout margin.
     */
    private int textMarginTop;
    private Context context;

    public ImageWithTextBelowView(Context context) {
        // Chains to the three-argument constructor so that every path runs init exactly once.
        this(context, null);
    }

    public ImageWithTextBelowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageWithTextBelowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // attachToRoot true adds the inflated children to this LinearLayout, which is why
        // findViewById on this view finds them on the next lines.
        LayoutInflater.from(context).inflate(R.layout.image_with_text_below_view, this, true);
        imageView = (ImageView) findViewById(R.id.view_image);
        textView = (TextView) findViewById(R.id.view_text);
        // Defaults are read before the attributes, so an attribute only replaces what the layout
        // itself declared.
        textColor = textView.getCurrentTextColor();
        textSize = DensityUtil.pxToSp(context, textView.getTextSize());

        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.ImageWithTextBelowView);
        if (ta != null) {
            // Iterates only the attributes actually present, so absent ones keep the defaults read
            // above; the case values are positions in the Styleable.ImageWithTextBelowView array.
            int n = ta.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = ta.getIndex(i);
                switch (attr) {
                    case 0:
                        imageDrawable = ta.getDrawable(attr);
                        break;
                    case 1:
                        text = ta.getString(attr);
                        break;
                    case 2:
                        textColor = ta.getColor(attr, 0xff000000);
                        break;
                    case 3:
                        // getDimension returns pixels, which are stored unchanged as the top
                        // padding.
                        textMarginTop = (int) ta.getDimension(attr, 10);
                        break;
                    case 4:
                        // The pixel size is converted back to sp so it matches what
                        // setViewTextSize expects.
                        textSize = DensityUtil.pxToSp(context, ta.getDimension(attr, 14));
                        break;
                }
            }
            // The TypedArray must not be read after it is recycled.
            ta.recycle();
        }
        // Every field is pushed to the child views even when its attribute was absent. Missing
        // attributes therefore apply null image and text, the layout's own text colour and size,
        // and spacing 0.
        setViewImageSrc(imageDrawable);
        setViewText(text);
        setViewTextColor(textColor);
        setViewTextSize(textSize);
        setViewTextMarginTop(textMarginTop);
    }

    /**
     * 设定图片src
     *
     * @param drawable
     */
    public void setViewImageSrc(Drawable drawable) {
        imageDrawable = drawable;
        imageView.setImageDrawable(imageDrawable);
    }

    /**
     * 设定文字TextView的显示文字
     *
     * @param text
     */
    public void setViewText(CharSequence text) {
        this.text = text;
        textView.setText(this.text);
    }

    /**
     * 设定文字TextView的颜色
     *
     * @param color
     */
    public void setViewTextColor(int color) {
        this.textColor = color;
        textView.setTextColor(textColor);
    }

    /**
     * 设定文字TextView的文字大小
     *
     * @param size 文字大小，单位sp
     */
    public void setViewTextSize(int size) {
        this.textSize = size;
        // TextView reads this as sp, so a value of 14 gives 14sp, scaled by the device's font
        // settings.
        textView.setTextSize(textSize);
    }

    /**
     * 设定文字TextView与图片的距离
     *
     * @param margin 距离，单位px
     */
    public void setViewTextMarginTop(int margin) {
        this.textMarginTop = margin;
        // Replaces all padding: left, right and bottom become 0, whatever the layout set.
        textView.setPadding(0, this.textMarginTop, 0, 0);
    }
}
