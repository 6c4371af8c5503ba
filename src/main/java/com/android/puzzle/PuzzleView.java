/*
 * setPuzzleLayout and setPiecePadding store their value and request a redraw. onDraw then asks the
 * layout for each piece's rectangle within the padded bounds and fills that rectangle from
 * bitmaps, a list that callers replace directly. Nothing is drawn until a layout is set.
 */
package com.android.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a collage: bitmap k stretched into piece k of the layout, inside the view's padding (the
 * outer padding). A piece without a bitmap is drawn as an outline in the paint's colour.
 */
public class PuzzleView extends View {

    public PuzzleLayout puzzleLayout;
    public List<Bitmap> bitmaps = new ArrayList<>();
    public int piecePadding;
    /**
     * Used for both bitmaps and outlines; PuzzleAdapter sets its colour directly.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The outline stroke is two density-independent pixels, e.g. 6 px at density 3.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        invalidate();
    }

    public void setPiecePadding(int piecePadding) {
        this.piecePadding = piecePadding;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (puzzleLayout == null) {
            return;
        }
        Rect bounds = new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int k = 0; k < puzzleLayout.getAreaCount(); k++) {
            Rect piece = puzzleLayout.getPieceRect(k, bounds, piecePadding);
            // The size check lets a layout with more pieces than bitmaps draw the extra pieces as
            // outlines instead of failing.
            if (k < bitmaps.size() && bitmaps.get(k) != null) {
                canvas.drawBitmap(bitmaps.get(k), null, piece, paint);
            } else {
                canvas.drawRect(piece, paint);
            }
        }
    }
}
