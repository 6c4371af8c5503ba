package com.android.puzzle;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A collage layout: where each piece sits, as fractions of the collage's width and height. Piece k
 * shows input k.
 */
public class PuzzleLayout {

    public RectF[] pieces;

    public PuzzleLayout(RectF... pieces) {
        this.pieces = pieces;
    }

    public int getAreaCount() {
        return pieces.length;
    }

    /**
     * Piece k inside bounds, less half the piece padding on every side, so neighbouring pieces are
     * piecePadding apart and each keeps piecePadding / 2 to the outer edge.
     */
    public Rect getPieceRect(int k, Rect bounds, int piecePadding) {
        RectF piece = pieces[k];
        int half = piecePadding / 2;
        return new Rect(bounds.left + Math.round(piece.left * bounds.width()) + half,
                bounds.top + Math.round(piece.top * bounds.height()) + half,
                bounds.left + Math.round(piece.right * bounds.width()) - half,
                bounds.top + Math.round(piece.bottom * bounds.height()) - half);
    }
}
