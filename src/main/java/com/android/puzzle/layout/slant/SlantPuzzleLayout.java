package com.android.puzzle.layout.slant;

import com.android.puzzle.PuzzleLayout;

/**
 * A collage layout whose pieces are divided by slanted lines. None is offered: no theme renders
 * one.
 */
public abstract class SlantPuzzleLayout extends PuzzleLayout {
}
