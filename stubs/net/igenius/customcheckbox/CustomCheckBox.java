package net.igenius.customcheckbox;

// Stand-in for CustomCheckBox (net.igenius.customcheckbox), written from this app's calls: a view
// that draws a box, filled with the theme's accent colour and a white tick when checked. Taps do
// not toggle it: they reach its OnClickListener, where the app calls setChecked. The animate flag
// is accepted and the new state drawn at once.

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CustomCheckBox extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private final int mColor;
    private boolean mChecked;

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mColor = a.getColor(0, Color.DKGRAY);
        a.recycle();
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked, boolean animate) {
        mChecked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = s / 10;
        canvas.translate(getPaddingLeft(), getPaddingTop());
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(mColor);
        mPaint.setStyle(mChecked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        canvas.drawRoundRect(stroke, stroke, s - stroke, s - stroke, stroke, stroke, mPaint);
        if (mChecked) {
            mTick.reset();
            mTick.moveTo(s * 0.27f, s * 0.5f);
            mTick.lineTo(s * 0.43f, s * 0.66f);
            mTick.lineTo(s * 0.74f, s * 0.35f);
            mPaint.setColor(Color.WHITE);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(mTick, mPaint);
        }
    }
}
