/*
 * Stand-in for the Crystal range seek bar: a bar with two thumbs that a finger drags. With a fixed
 * gap the range keeps its length, so moving one thumb moves the other. The values reach the
 * listeners as Long; the change listener hears every change (and once when it is set), the final
 * value listener hears the range when a drag ends. Changed values take effect on apply().
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {

    private static final int NO_THUMB = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float minValue = 0f;
    private float maxValue = 100f;
    private float fixGap = 0f;
    private float selectedMin = minValue;
    private float selectedMax = maxValue;
    private int pressedThumb = NO_THUMB;
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;
    private OnRangeSeekbarFinalValueListener onRangeSeekbarFinalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    /**
     * In this stub, attrs only reach View and none of the bar's own XML attributes are read,
     * unlike the library, which takes its range and style settings from them; here values must be
     * set in code and applied.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 9 * density;
        barPaint.setStrokeWidth(4 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xFFD0D0D0);
        rangePaint.setStrokeWidth(4 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        TypedValue accent = new TypedValue();
        boolean hasAccent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        rangePaint.setColor(hasAccent ? accent.data : 0xFF3F51B5);
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setFixGap(float fixGap) {
        this.fixGap = fixGap;
        return this;
    }

    /** Takes the values set: the range starts at the minimum and spans the gap (or everything). */
    public void apply() {
        selectedMin = minValue;
        selectedMax = fixGap > 0 ? Math.min(minValue + fixGap, maxValue) : maxValue;
        invalidate();
        notifyValueChanged();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.onRangeSeekbarChangeListener = listener;
        notifyValueChanged();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        this.onRangeSeekbarFinalValueListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = xOf(selectedMin);
        float maxX = xOf(selectedMax);
        canvas.drawLine(barLeft(), centerY, barRight(), centerY, barPaint);
        canvas.drawLine(minX, centerY, maxX, centerY, rangePaint);
        canvas.drawCircle(minX, centerY, thumbRadius, rangePaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch picks the nearer thumb, if it lands on or near one.
                float minDistance = Math.abs(event.getX() - xOf(selectedMin));
                float maxDistance = Math.abs(event.getX() - xOf(selectedMax));
                if (Math.min(minDistance, maxDistance) > 2 * thumbRadius) {
                    return false;
                }
                pressedThumb = minDistance < maxDistance || (minDistance == maxDistance
                        && event.getX() < xOf(selectedMin)) ? MIN_THUMB : MAX_THUMB;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != NO_THUMB) {
                    moveThumb(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != NO_THUMB) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        moveThumb(event.getX());
                    }
                    pressedThumb = NO_THUMB;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (onRangeSeekbarFinalValueListener != null) {
                        onRangeSeekbarFinalValueListener.finalValue(Math.round((double) selectedMin),
                                Math.round((double) selectedMax));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the pressed thumb to x; with a fixed gap the other thumb follows. */
    private void moveThumb(float x) {
        float value = minValue + (x - barLeft()) / (barRight() - barLeft()) * (maxValue - minValue);
        float gap = fixGap > 0 ? Math.min(fixGap, maxValue - minValue) : -1f;
        if (pressedThumb == MIN_THUMB) {
            if (gap >= 0) {
                selectedMin = Math.max(minValue, Math.min(value, maxValue - gap));
                selectedMax = selectedMin + gap;
            } else {
                selectedMin = Math.max(minValue, Math.min(value, selectedMax));
            }
        } else {
            if (gap >= 0) {
                selectedMax = Math.max(minValue + gap, Math.min(value, maxValue));
                selectedMin = selectedMax - gap;
            } else {
                selectedMax = Math.max(selectedMin, Math.min(value, maxValue));
            }
        }
        invalidate();
        notifyValueChanged();
    }

    private void notifyValueChanged() {
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(Math.round((double) selectedMin),
                    Math.round((double) selectedMax));
        }
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        float fraction = maxValue > minValue ? (value - minValue) / (maxValue - minValue) : 0f;
        return barLeft() + fraction * (barRight() - barLeft());
    }
}
