package com.optimus.edittextfield;

// Stand-in for EditTextField (com.optimus.edittextfield), written from this app's calls: an
// EditText for TextInputLayout whose clear button, with ClearButtonMode.ALWAYS, shows at the end
// of the field and empties it when tapped. NEVER (the start mode) shows none.

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

public class EditTextField extends TextInputEditText {

    public enum ClearButtonMode { NEVER, ALWAYS }

    private Drawable mClearButton;

    public EditTextField(Context context) {
        super(context);
    }

    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClearButtonMode(ClearButtonMode mode) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = drawables[2] == mClearButton ? null : drawables[2];
        mClearButton = null;
        if (mode == ClearButtonMode.ALWAYS) {
            mClearButton = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel).mutate();
            mClearButton.setBounds(0, 0, getLineHeight(), getLineHeight());
            end = mClearButton;
        }
        setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearButton != null && getCompoundDrawablesRelative()[2] == mClearButton && event.getAction() == MotionEvent.ACTION_UP) {
            boolean onButton = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                    ? event.getX() <= getTotalPaddingLeft()
                    : event.getX() >= getWidth() - getTotalPaddingRight();
            if (onButton) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
