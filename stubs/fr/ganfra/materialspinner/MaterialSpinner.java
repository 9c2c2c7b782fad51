package fr.ganfra.materialspinner;

// Stand-in for MaterialSpinner (fr.ganfra.materialspinner), written from this app's calls: a
// Spinner that shows the text given to setError on one line under it (cut with "…" if too long)
// while the error label is enabled (the start state); setError(null) removes it.

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {

    private final TextPaint mErrorPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int mBasePaddingBottom;
    private CharSequence mError;
    private boolean mErrorLabelEnabled = true;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mErrorPaint.setColor(0xFFB00020);
        mErrorPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mBasePaddingBottom = getPaddingBottom();
        setWillNotDraw(false);
    }

    public void setError(CharSequence error) {
        mError = error;
        updateErrorLabel();
    }

    public CharSequence getError() {
        return mError;
    }

    public void setEnableErrorLabel(boolean enable) {
        mErrorLabelEnabled = enable;
        updateErrorLabel();
    }

    private boolean showsError() {
        return mErrorLabelEnabled && !TextUtils.isEmpty(mError);
    }

    // The label is drawn in extra bottom padding, under the selected item.
    private void updateErrorLabel() {
        int label = showsError() ? Math.round(mErrorPaint.getTextSize() * 1.5f) : 0;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), mBasePaddingBottom + label);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showsError()) return;
        CharSequence text = TextUtils.ellipsize(mError, mErrorPaint, getWidth() - getPaddingLeft() - getPaddingRight(), TextUtils.TruncateAt.END);
        canvas.drawText(text, 0, text.length(), getPaddingLeft(), getHeight() - mBasePaddingBottom - mErrorPaint.descent(), mErrorPaint);
    }
}
