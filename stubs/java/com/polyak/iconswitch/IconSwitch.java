// Stand-in for com.polyak.iconswitch.IconSwitch: a plain two-position switch; a tap moves the thumb and tells the listener.
package com.polyak.iconswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IconSwitch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Checked checked = Checked.LEFT;
    private CheckedChangeListener listener;

    public IconSwitch(Context context) {
        this(context, null);
    }

    public IconSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(view -> setChecked(checked == Checked.LEFT ? Checked.RIGHT : Checked.LEFT));
    }

    /** Tells the listener when the position changes. */
    public void setChecked(Checked newChecked) {
        if (newChecked == checked) {
            return;
        }
        checked = newChecked;
        invalidate();
        if (listener != null) {
            listener.onCheckChanged(newChecked);
        }
    }

    public void setCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (64 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    /** Grey track with a blue thumb on the left, green track with a white thumb on the right. */
    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        boolean left = checked == Checked.LEFT;
        // The colors are fixed and no icons are drawn in this stub, whereas the public IconSwitch
        // draws left and right icons in colors set through its attributes.
        paint.setColor(left ? Color.rgb(189, 189, 189) : Color.rgb(67, 160, 71));
        canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
        paint.setColor(left ? Color.rgb(30, 136, 229) : Color.WHITE);
        canvas.drawCircle(left ? radius : width - radius, radius, radius * 0.8f, paint);
    }

    public enum Checked {
        LEFT, RIGHT
    }

    public interface CheckedChangeListener {

        void onCheckChanged(Checked current);
    }
}
