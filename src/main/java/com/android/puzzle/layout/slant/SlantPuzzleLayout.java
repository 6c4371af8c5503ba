package com.android.puzzle.layout.slant;

import com.android.puzzle.PuzzleLayout;

/**
 * A collage layout whose pieces are divided by slanted lines.
 */
public class SlantPuzzleLayout implements PuzzleLayout {
}
