package com.android.puzzle;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {

    /**
     * The layouts offered for pieceCount pieces.
     */
    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        return new ArrayList<>();
    }

    /**
     * type 0 is a slant layout and 1 a straight one; themeId is its position among the layouts for
     * pieceCount pieces.
     */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int themeId) {
        return null;
    }
}
