package com.ralreza.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A reading progress ring: setProcess(0..1) fills that share of the circle. */
public class ArticleCountDownView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float process;

    public ArticleCountDownView(Context context) {
        this(context, null);
    }

    public ArticleCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(0xffe53935);
    }

    public void setProcess(Float process) {
        this.process = process;
        invalidate();
    }

    public float getProcess() {
        return process;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        oval.set(8, 8, getWidth() - 8, getHeight() - 8);
        canvas.drawArc(oval, -90, 360 * process, false, paint);
    }
}
