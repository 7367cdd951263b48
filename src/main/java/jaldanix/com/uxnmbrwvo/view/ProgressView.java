/*
 * Draws a horizontal bar: it fills a rectangle from the left edge whose width is the given
 * percentage of the view's width, in the paint's color (red by default).
 */
package jaldanix.com.uxnmbrwvo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private Paint paint;

    private int width,height,progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint=new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying before dividing keeps integer precision: width 250 and progress 33 give 8250
        // / 100 = 82 px, while computing 33 / 100 first would give 0. Width is 0 before layout, so
        // nothing shows until then.
        canvas.drawRect(0,0,width*progress/100,height,paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width=w;
        height=h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setColor(int color){
        paint.setColor(color);
    }

    /**
     * invalidate() schedules the redraw. setColor does not, so a new color appears only with the
     * next draw.
     */
    public void setProgress(int progress){
        this.progress=progress;
        invalidate();
    }
}
