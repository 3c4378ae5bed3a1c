/*
 * Draws a horizontal step indicator: a line across the view, one circle per step with a label
 * centred in it, and a caption at the bottom under each circle. Colours, sizes, the current step
 * and the two string arrays come from styled attributes read once in the constructor; init then
 * sets up the paint and measures the first label and caption, which are used to centre every other
 * one. Measurement may recompute the circle spacing to fill an exact width, and onDraw places the
 * circles from that spacing, colouring steps up to currentStep as active.
 */
package com.belvalin.android.mobilerenji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.belvalin.android.mobilerenji.AppResources.Styleable;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.Logger;

public class StepView extends View {
    /**
     * Taken from the caption array's length; the drawing loop runs over stepLabels instead, so
     * both arrays need the same length.
     */
    private int stepCount;//步骤总数
    /**
     * Zero-based: steps whose index is up to and including this value draw as active.
     */
    private int currentStep;//当前步骤
    private int horizontalPadding;//用于调整stepView的位置，左右各增加水平边距。
    private int circleRadius;//圆的半径
    /**
     * Read from attributes, but measureWidth overwrites it when the width is exact.
     */
    private int spacing;//圆之间的间距
    private int activeTextColor;//活动文本颜色
    private int inactiveTextColor;// 非活动文本颜色
    private int labelGap;//圆和底部文本之间的间距
    private int lineColor;//线的颜色
    private String[] stepLabels;//标签的标题。
    private String[] bottomLabels;//底部文本
    private int bottomTextColor;//底部文本颜色
    private int activeColor;//激活状态颜色
    private int inactiveColor;// 非活动状态颜色
    private int textSize;//标签文字大小
    private Paint paint;
    /**
     * Width of the first label only; every label is offset by half of it, so labels of other
     * lengths are only roughly centred.
     */
    private int labelWidth;//标签宽度
    private int textHeight;//标签高度
    private int bottomLabelWidth;//底部文本的宽度，和labelHeight一样都是通过字体的高度和宽度来计算出来的。
    private int labelHeight;
    private Paint.FontMetrics fontMetrics;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 初始化属性集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.StepView);
        // 从属性集合中读取属性设置的值
        activeColor = typedArray.getColor(3,
                Color.RED);
        inactiveColor = typedArray.getColor(4,
                Color.RED);

        activeTextColor = typedArray.getColor(8,
                Color.RED);
        inactiveTextColor = typedArray.getColor(
                9, Color.RED);

        // The fallback is 12dp converted to pixels; a value given in the attribute already arrives
        // in pixels from getDimension.
        labelGap = dpToPx(typedArray.getDimension(
                11, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        getResources().getDisplayMetrics())));

        lineColor = typedArray.getColor(7, Color.GREEN);

        bottomTextColor = typedArray.getColor(10, Color.RED);

        // Radius, text size, horizontal padding and spacing default to 0 when their attributes are
        // absent.
        circleRadius = dpToPx(typedArray.getDimension(
                5, 0));
        textSize = dpToPx(typedArray.getDimension(
                12, 0));
        horizontalPadding = dpToPx(typedArray.getDimension(
                6, 0));
        spacing = dpToPx(typedArray.getDimension(
                1, 0));
        currentStep = typedArray.getInteger(2, 0);
        int labelsResId = typedArray
                .getResourceId(13, 0);
        if (labelsResId != 0) {
            stepLabels = getResources().getStringArray(labelsResId);
        }
        int bottomTextResId = typedArray
                .getResourceId(0, 0);
        if (bottomTextResId != 0) {
            bottomLabels = getResources().getStringArray(bottomTextResId);
        }

        //bottomLabels的长度表示步骤总数
        stepCount = bottomLabels.length;

        // Recycled before init, which uses only the copied fields.
        typedArray.recycle();
        // initialize with default values
        //初始化
        init();
    }

    private void init() {
        // One Paint is shared by every shape and text drawn; onDraw changes its colour, style and
        // stroke width per shape, so each shape sets what it needs just before drawing.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        // onDraw later sets widths 2 and 3 on this paint and never restores this value, so the
        // base line is drawn with whatever width the previous draw left.
        paint.setStrokeWidth(3f);
        fontMetrics = paint.getFontMetrics();

        labelWidth = (int) paint.measureText(stepLabels[0]);
        // Full font height from the top to the bottom of the font metrics; used to centre labels
        // in circles and as the caption height in measureHeight.
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        bottomLabelWidth = (int) paint.measureText(bottomLabels[0]);
        labelHeight = textHeight;
    }

    //取得的尺寸已是px，按px单位换算为整数
    private int dpToPx(float dp) {
        // The result is truncated to an int, so 36.7 becomes 36.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dp,
                metrics);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a provisional size, which setMeasuredDimension then replaces with the values
        // computed here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);//获取模式
        int size = MeasureSpec.getSize(measureSpec);//获取推荐的尺寸
        int result = size;
        //当我们指定了 一个View的宽度或者高度为固定值时（例如100dp），那么它的模式总是MeasureSpec.EXACTLY
        //当我们指定了 一个View的宽度或者高度为wrap_content时，那么它的模式总是MeasureSpec.AT_MOST
        //当我们指定了一个View的宽度或者高度为match_parent时，那么它的模式总是MeasureSpec.EXACTLY
        //固定值和match_parent模式一致
        switch (mode) {
            case  MeasureSpec.EXACTLY://match_parent和固定值
                // Solves the AT_MOST width formula for spacing: width 1000, no view padding,
                // horizontalPadding 20, radius 30 and 4 steps give (1000 - 40 - 240) / 3 = 240,
                // with integer division truncating any remainder.
                spacing = (size - getPaddingLeft() - getPaddingRight() - 2 * horizontalPadding - 2 * circleRadius * stepCount) / (stepCount - 1);
                break;
            case MeasureSpec.AT_MOST://wrap_content
                // Both paddings plus all circle diameters plus the gaps; the numbers above with
                // spacing 240 give 40 + 240 + 720 = 1000, then clipped to the size the parent
                // allows.
                result = 2 * horizontalPadding + getPaddingRight() + getPaddingLeft() + 2 * circleRadius * stepCount + (stepCount - 1) * spacing;
                result = Math.min(result, size);
                break;
            default:
                // In UNSPECIFIED mode the view asks for 0 width; measureHeight does the same.
                result = 0;
                break;
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = size;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                // Circle diameter plus the gap plus one text height for the captions.
                result = circleRadius * 2 + getPaddingBottom() + getPaddingTop()
                        + labelGap + labelHeight;
                result = Math.min(result, size);
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        Logger.error("StepView","onDraw(StepView.java:143)onDraw调用");
        // The base line spans the full content width between the paddings, independent of
        // horizontalPadding.
        float startX = getPaddingLeft();
        float stopX = getMeasuredWidth() - getPaddingRight();
        float y = getPaddingTop() + circleRadius;
        //绘制进度条底部线
        if(currentStep==2){
            paint.setColor(getResources().getColor(R.color.bg_sys_blue));
        }else{
            paint.setColor(lineColor);
        }

        canvas.drawLine(startX, y, stopX, y, paint);
        for (int i = 0; i < stepLabels.length; i++) {
            //圆心X：左内边距+水平边距+半径+i*(间距+直径)
            float circleCenterX = getPaddingLeft() + horizontalPadding
                    + circleRadius + i * (spacing + 2 * circleRadius);
            float circleCenterY = getPaddingTop() + circleRadius;

            // labelWidth / 2 is integer division done before conversion to float; labelY places
            // the baseline so the text's full height is centred on the circle's centre.
            float labelX = circleCenterX - labelWidth / 2;
            float labelY = circleCenterY + textHeight / 2 - fontMetrics.bottom;

            float bottomTextX = circleCenterX - bottomLabelWidth / 2;
            // Every caption shares one baseline, placed so the font's lowest extent touches the
            // bottom padding.
            float bottomTextY = getHeight() - getPaddingBottom() - fontMetrics.bottom;
            paint.setColor(bottomTextColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(bottomLabels[i], bottomTextX, bottomTextY, paint);
            //不超过当前步骤的步骤绘制为激活状态
            if (i <= currentStep) {
                //激活状态：实心圆加描边
                paint.setColor(activeColor);
                paint.setStyle(Paint.Style.FILL);//填充
                // A fill and then a stroke of the same colour make the active circle extend past
                // its radius by half the stroke width.
                canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint);

                paint.setColor(activeColor);
                paint.setStyle(Paint.Style.STROKE);//描边
                paint.setStrokeWidth(2);
                canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint);
                paint.setStyle(Paint.Style.FILL);//填充
                paint.setColor(activeTextColor);
                canvas.drawText(stepLabels[i], labelX, labelY, paint);
            } else {
                //非激活状态：实心圆加描边
                paint.setColor(inactiveColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(2);
                canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint);

                // Inactive circles get an outline in the inactive text colour around the inactive
                // fill.
                paint.setColor(inactiveTextColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(inactiveTextColor);
                canvas.drawText(stepLabels[i], labelX, labelY, paint);
            }
            //画进度条前面的蓝色
            if (1 == currentStep&&i==1) {
                Logger.error("StepView","onDraw(StepView.java:196)画线");
                paint.setStrokeWidth(3);
                paint.setColor(getResources().getColor(R.color.bg_sys_blue));
                Logger.error("StepView","onDraw(StepView.java:198)"+startX);
                Logger.error("StepView","onDraw(StepView.java:199)"+circleRadius);
                Logger.error("StepView","onDraw(StepView.java:201)"+(circleRadius*2+startX));
                canvas.drawLine(startX + circleRadius*2, y, circleCenterX - circleRadius, circleCenterY, paint);
            }

        }


    }


}
