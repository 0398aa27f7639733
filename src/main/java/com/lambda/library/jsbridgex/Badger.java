/*
 * Draws a red badge: with text it paints a pill made of two end circles joined by a rectangle,
 * then the text on top; without text it paints a small dot. Both onMeasure and dispatchDraw call
 * updateBounds first, which turns the text's measured bounds into the shared textBounds and radius
 * fields, so the chosen size and the drawn shape come from the same numbers. The public color and
 * text fields are read again at each measure and draw, and nothing here requests a relayout when
 * they change.
 */
package com.lambda.library.jsbridgex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class Badger extends View {
    public Paint paint;
    public Rect textBounds;
    public int textColor = Color.WHITE;
    public int backgroundColor = Color.RED;
    public int radius;
    public String text;

    public Badger(Context context) {
        super(context);
        init(context, null);
    }

    public Badger(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Badger(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, @Nullable AttributeSet attrs){
        float density = context.getResources().getDisplayMetrics().density;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.SERIF);
        paint.setAntiAlias(true);
        // Density is rounded before scaling, so density 2.75 becomes 3 and gives a 30px text size.
        paint.setTextSize(10 * Math.round(density));
        updateBounds();
    }

    /**
     * Recomputes radius, and textBounds when there is text, from the current text and paint;
     * textBounds stays null until the text is first non-empty.
     */
    private void updateBounds(){
        float density = getResources().getDisplayMetrics().density;
        if(!TextUtils.isEmpty(text)){
            if(textBounds == null){
                textBounds = new Rect();
            }
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // Example: bounds of left 1, top -20, right 40 and bottom 5 give height 25 and radius
            // 12, which become left 13, right 52, bottom 25 and top 0.
            radius = textBounds.height() / 2;
            textBounds.left = textBounds.left + radius;
            textBounds.right = textBounds.right + radius;
            // The bottom must be computed before top is zeroed, because it uses the old top.
            textBounds.bottom = textBounds.bottom - textBounds.top;
            textBounds.top = 0;
        }else{
            // Null or empty text gives a dot whose radius is 4 times the rounded density.
            radius = 4 * Math.round(density);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        updateBounds();
        if(!TextUtils.isEmpty(text)){
            // pill shape: two end circles joined by the text rectangle
            int width = textBounds.width() + textBounds.height();
            int horizontalBaseline = textBounds.height();
            paint.setColor(backgroundColor);
            // With the example bounds the width is 39 + 25 = 64, so the right circle's center at
            // 52 meets the rectangle's right edge.
            canvas.drawCircle(radius, radius, radius, paint);
            canvas.drawCircle(width - radius, radius, radius, paint);
            canvas.drawRect(textBounds, paint);
            paint.setColor(textColor);
            // The text's baseline sits on the view's bottom edge and starts at x = radius.
            canvas.drawText(text, radius, horizontalBaseline, paint);
        }else{
            paint.setColor(backgroundColor);
            canvas.drawCircle(radius, radius, radius, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, and the size is set exactly: from the text
        // bounds, or a square of 2 * radius when there is no text.
        updateBounds();
        if(!TextUtils.isEmpty(text)){
            int width = textBounds.width() + textBounds.height();
            int height = textBounds.height();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }else{
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(radius * 2, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(radius * 2, MeasureSpec.EXACTLY);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
