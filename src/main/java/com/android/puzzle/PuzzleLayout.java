package com.android.puzzle;

/**
 * A collage layout: how the pieces are placed in the grid.
 */
public interface PuzzleLayout {
}
