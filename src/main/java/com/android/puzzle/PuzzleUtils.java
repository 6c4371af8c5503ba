package com.android.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PuzzleUtils {

    /**
     * The layouts offered for pieceCount pieces: one for each theme that renders that many, in this
     * order. Piece k sits where the theme's main branch puts [scale k]. Other counts get none.
     */
    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        float t = 1 / 3f;
        switch (pieceCount) {
            case 3:
                return Arrays.asList(
                        // ThemeThreeAllVertical: three rows.
                        new PuzzleLayout(new RectF(0, 0, 1, t), new RectF(0, t, 1, 2 * t), new RectF(0, 2 * t, 1, 1)),
                        // ThemeThreeBottomHorizontalAllVertical: 0 on top of 1 beside 2.
                        new PuzzleLayout(new RectF(0, 0, 1, .5f), new RectF(0, .5f, .5f, 1), new RectF(.5f, .5f, 1, 1)),
                        // ThemeThreeRightVerticalAllHorizontal: 0 left of 1 above 2.
                        new PuzzleLayout(new RectF(0, 0, .5f, 1), new RectF(.5f, 0, 1, .5f), new RectF(.5f, .5f, 1, 1)));
            case 4:
                return Arrays.asList(
                        // ThemeFourAllHorizontal: four columns.
                        new PuzzleLayout(new RectF(0, 0, .25f, 1), new RectF(.25f, 0, .5f, 1), new RectF(.5f, 0, .75f, 1), new RectF(.75f, 0, 1, 1)),
                        // ThemeFourAllVertical: four rows.
                        new PuzzleLayout(new RectF(0, 0, 1, .25f), new RectF(0, .25f, 1, .5f), new RectF(0, .5f, 1, .75f), new RectF(0, .75f, 1, 1)),
                        // ThemeFourBottomHorizontalAllVertical: 0 on top of 1, 2, 3 side by side.
                        new PuzzleLayout(new RectF(0, 0, 1, .5f), new RectF(0, .5f, t, 1), new RectF(t, .5f, 2 * t, 1), new RectF(2 * t, .5f, 1, 1)),
                        // ThemeFourFour: 0 and 1 over 2 and 3.
                        new PuzzleLayout(new RectF(0, 0, .5f, .5f), new RectF(.5f, 0, 1, .5f), new RectF(0, .5f, .5f, 1), new RectF(.5f, .5f, 1, 1)),
                        // ThemeFourLeftVerticalAllHorizontal: column of 0, 2, 3 left of 1.
                        new PuzzleLayout(new RectF(0, 0, .5f, t), new RectF(.5f, 0, 1, 1), new RectF(0, t, .5f, 2 * t), new RectF(0, 2 * t, .5f, 1)),
                        // ThemeFourTopHorizontalAllVertical: 0, 1, 2 side by side on top of 3.
                        new PuzzleLayout(new RectF(0, 0, t, .5f), new RectF(t, 0, 2 * t, .5f), new RectF(2 * t, 0, 1, .5f), new RectF(0, .5f, 1, 1)));
            case 5:
                // ThemeFiveTop2HorizontalBottom3HorizontalAllVertical: 0, 1 on top of 2, 3, 4.
                return Arrays.asList(
                        new PuzzleLayout(new RectF(0, 0, .5f, .5f), new RectF(.5f, 0, 1, .5f), new RectF(0, .5f, t, 1), new RectF(t, .5f, 2 * t, 1), new RectF(2 * t, .5f, 1, 1)));
            default:
                return new ArrayList<>();
        }
    }

    /**
     * The layout at themeId among the layouts for pieceCount pieces. type (0 slant, 1 straight)
     * picks nothing, since only straight layouts are offered.
     */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int themeId) {
        return getPuzzleLayouts(pieceCount).get(themeId);
    }
}
