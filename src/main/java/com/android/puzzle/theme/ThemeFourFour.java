/*
 * Builds an FFmpeg filtergraph fragment that tiles inputs labelled [scale0], [scale1] and so on
 * into two-by-two grids, ending on the [vidCombine] pad. Each grid is two vstack columns joined
 * side by side by hstack. The non-main layouts build two, three or four such grids and play them
 * one after another with concat. Which layout is used depends on isMain, then on the size of
 * noSwapList, then on the permutation entries absent from noSwapList. A label used in more than
 * one grid is first passed through split, because a filtergraph pad feeds only one filter input.
 */
package com.android.puzzle.theme;

import java.util.ArrayList;

public class ThemeFourFour {
    /**
     * Returns a new StringBuilder holding only the chosen graph text. permutation and noSwapList
     * are read only when isMain is false, and permutation only when noSwapList does not hold
     * exactly four entries.
     */
    public static StringBuilder getOrderString(boolean isMain, ArrayList<Integer> permutation, ArrayList<Integer> noSwapList) {
        StringBuilder stringBuilder = new StringBuilder();
        String remain;

        if (isMain) {
            // One grid: scale0 above scale2 on the left, and scale1 above scale3 on the right.
            // vstack needs equal widths and hstack equal heights, so the scaled inputs must
            // already match in size.
            remain = "[scale0][scale2]vstack[vertical1];[scale1][scale3]vstack[vertical2];[vertical1][vertical2]hstack[vidCombine];";
        } else {
            if (noSwapList.size() == 4) {
                // Four grids over scale0 to scale7. scale1, scale3, scale5 and scale7 each appear
                // in three grids and are split three ways. scale0, scale2, scale4 and scale6
                // appear once each, one per grid.
                remain = "[scale1]split=3[scale1_1][scale1_2][scale1_3]; [scale3]split=3[scale3_1][scale3_2][scale3_3]; [scale5]split=3[scale5_1][scale5_2][scale5_3]; [scale7]split=3[scale7_1][scale7_2][scale7_3];" +
                        "[scale0][scale5_1]vstack[vertical1];[scale3_1][scale7_1]vstack[vertical2];[vertical1][vertical2]hstack[vid1]; " +
                        "[scale1_1][scale5_2]vstack[vertical3];[scale2][scale7_2]vstack[vertical4];[vertical3][vertical4]hstack[vid2]; " +
                        "[scale1_2][scale4]vstack[vertical5];[scale3_2][scale7_3]vstack[vertical6];[vertical5][vertical6]hstack[vid3]; " +
                        "[scale1_3][scale5_3]vstack[vertical7];[scale3_3][scale6]vstack[vertical8];[vertical7][vertical8]hstack[vid4]; " +
                        "[vid1][vid2][vid3][vid4] concat=n=4 [vidCombine];";
            } else {
                // entries of the permutation that are not in the no-swap list
                ArrayList<Integer> remainSplit = new ArrayList<>();
                // Permutation order is kept, and the pair checks below depend on that order. For
                // example, permutation [3, 0, 1, 2] with noSwapList [1, 2] gives [3, 0].
                for (int j = 0; j < permutation.size(); j++) {
                    if (!noSwapList.contains(permutation.get(j))) {
                        remainSplit.add(permutation.get(j));
                    }
                }
                // One moved entry selects a three-grid layout. Any other count must leave at least
                // two entries, since the pair branches read get(0) and get(1) and nothing beyond
                // them.
                if (remainSplit.size() == 1) {
                    // The value names the input that appears in all three grids and is split three
                    // ways, while the other repeated inputs are split in two. Here scale0 is the
                    // top-left tile of every grid.
                    if (remainSplit.get(0) == 0) {
                        remain = "[scale0]split=3[scale0_1][scale0_2][scale0_3];[scale2]split[scale2_1][scale2_2];[scale4]split[scale4_1][scale4_2];[scale6]split[scale6_1][scale6_2];" +
                                "[scale0_1][scale4_1]vstack[vertical1];[scale1][scale6_1]vstack[vertical2];[vertical1][vertical2]hstack[vid1]; " +
                                "[scale0_2][scale3]vstack[vertical3];[scale2_1][scale6_2]vstack[vertical4];[vertical3][vertical4]hstack[vid2]; " +
                                "[scale0_3][scale4_2]vstack[vertical5];[scale2_2][scale5]vstack[vertical6];[vertical5][vertical6]hstack[vid3]; " +
                                "[vid1][vid2][vid3] concat=n=3 [vidCombine];";
                    } else if (remainSplit.get(0) == 2) {
                        // scale2 is the top of the right column in all three grids, and scale1,
                        // scale4 and scale6 are split in two.
                        remain = "[scale1]split[scale1_1][scale1_2];[scale2]split=3[scale2_1][scale2_2][scale2_3];[scale4]split[scale4_1][scale4_2];[scale6]split[scale6_1][scale6_2];" +
                                "[scale0][scale4_1]vstack[vertical1];[scale2_1][scale6_1]vstack[vertical2];[vertical1][vertical2]hstack[vid1]; " +
                                "[scale1_1][scale3]vstack[vertical3];[scale2_2][scale6_2]vstack[vertical4];[vertical3][vertical4]hstack[vid2]; " +
                                "[scale1_2][scale4_2]vstack[vertical5];[scale2_3][scale5]vstack[vertical6];[vertical5][vertical6]hstack[vid3]; " +
                                "[vid1][vid2][vid3] concat=n=3 [vidCombine];";
                    } else if (remainSplit.get(0) == 4) {
                        // scale4 is the bottom of the left column in every grid.
                        remain = "[scale1]split[scale1_1][scale1_2];[scale3]split[scale3_1][scale3_2];[scale4]split=3[scale4_1][scale4_2][scale4_3];[scale6]split[scale6_1][scale6_2];" +
                                "[scale0][scale4_1]vstack[vertical1];[scale3_1][scale6_1]vstack[vertical2];[vertical1][vertical2]hstack[vid1]; " +
                                "[scale1_1][scale4_2]vstack[vertical3];[scale2][scale6_2]vstack[vertical4];[vertical3][vertical4]hstack[vid2]; " +
                                "[scale1_2][scale4_3]vstack[vertical5];[scale3_2][scale5]vstack[vertical6];[vertical5][vertical6]hstack[vid3]; " +
                                "[vid1][vid2][vid3] concat=n=3 [vidCombine];";
                    } else {
                        // Any other single value lands here. scale6 is the bottom of the right
                        // column in all three grids.
                        remain = "[scale1]split[scale1_1][scale1_2];[scale3]split[scale3_1][scale3_2];[scale5]split[scale5_1][scale5_2];[scale6]split=3[scale6_1][scale6_2][scale6_3];" +
                                "[scale0][scale5_1]vstack[vertical1];[scale3_1][scale6_1]vstack[vertical2];[vertical1][vertical2]hstack[vid1]; " +
                                "[scale1_1][scale5_2]vstack[vertical3];[scale2][scale6_2]vstack[vertical4];[vertical3][vertical4]hstack[vid2]; " +
                                "[scale1_2][scale4]vstack[vertical5];[scale3_2][scale6_3]vstack[vertical6];[vertical5][vertical6]hstack[vid3]; " +
                                "[vid1][vid2][vid3] concat=n=3 [vidCombine];";
                    }
                } else if (remainSplit.get(0) == 0 && remainSplit.get(1) == 1) {
                    // Pairs match only in this order, so [3, 0] from the example above skips every
                    // named pair and takes the final branch. Each named pair builds two grids over
                    // scale0 to scale5 and splits its two inputs, one copy per grid.
                    remain = "[scale0]split[scale0_1][scale0_2];[scale1]split[scale1_1][scale1_2];" +
                            "[scale0_1][scale2]vstack[vertical1];[scale1_1][scale5]vstack[vertical2];[vertical1][vertical2]hstack[vid1]; " +
                            "[scale0_2][scale3]vstack[vertical3];[scale1_2][scale4]vstack[vertical4];[vertical3][vertical4]hstack[vid2]; " +
                            "[vid1][vid2] concat=n=2 [vidCombine];";
                } else if (remainSplit.get(0) == 0 && remainSplit.get(1) == 3) {
                    remain = "[scale0]split[scale0_1][scale0_2];[scale3]split[scale3_1][scale3_2];" +
                            "[scale0_1][scale3_1]vstack[vertical1];[scale1][scale5]vstack[vertical2];[vertical1][vertical2]hstack[vid1]; " +
                            "[scale0_2][scale3_2]vstack[vertical3];[scale2][scale4]vstack[vertical4];[vertical3][vertical4]hstack[vid2]; " +
                            "[vid1][vid2] concat=n=2 [vidCombine];";
                } else if (remainSplit.get(0) == 0 && remainSplit.get(1) == 5) {
                    remain = "[scale0]split[scale0_1][scale0_2];[scale5]split[scale5_1][scale5_2];" +
                            "[scale0_1][scale4]vstack[vertical1];[scale1][scale5_1]vstack[vertical2];[vertical1][vertical2]hstack[vid1]; " +
                            "[scale0_2][scale3]vstack[vertical3];[scale2][scale5_2]vstack[vertical4];[vertical3][vertical4]hstack[vid2]; " +
                            "[vid1][vid2] concat=n=2 [vidCombine];";
                } else if (remainSplit.get(0) == 2 && remainSplit.get(1) == 3) {
                    remain = "[scale2]split[scale2_1][scale2_2];[scale3]split[scale3_1][scale3_2];" +
                            "[scale0][scale3_1]vstack[vertical1];[scale2_1][scale5]vstack[vertical2];[vertical1][vertical2]hstack[vid1]; " +
                            "[scale1][scale3_2]vstack[vertical3];[scale2_2][scale4]vstack[vertical4];[vertical3][vertical4]hstack[vid2]; " +
                            "[vid1][vid2] concat=n=2 [vidCombine];";
                } else if (remainSplit.get(0) == 2 && remainSplit.get(1) == 5) {
                    remain = "[scale2]split[scale2_1][scale2_2];[scale5]split[scale5_1][scale5_2];" +
                            "[scale0][scale4]vstack[vertical1];[scale2_1][scale5_1]vstack[vertical2];[vertical1][vertical2]hstack[vid1]; " +
                            "[scale1][scale3]vstack[vertical3];[scale2_2][scale5_2]vstack[vertical4];[vertical3][vertical4]hstack[vid2]; " +
                            "[vid1][vid2] concat=n=2 [vidCombine];";
                } else {
                    // Fallback for every other leading pair: scale4 and scale5 are split and form
                    // the bottom row of both grids.
                    remain = "[scale4]split[scale4_1][scale4_2];[scale5]split[scale5_1][scale5_2];" +
                            "[scale0][scale4_1]vstack[vertical1];[scale3][scale5_1]vstack[vertical2];[vertical1][vertical2]hstack[vid1]; " +
                            "[scale1][scale4_2]vstack[vertical3];[scale2][scale5_2]vstack[vertical4];[vertical3][vertical4]hstack[vid2]; " +
                            "[vid1][vid2] concat=n=2 [vidCombine];";
                }
            }
        }
        // The builder starts empty, so the caller gets only the graph text, ready for further
        // appends.
        return stringBuilder.append(remain);
    }
}
