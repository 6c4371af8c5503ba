/*
 * Builds an FFmpeg filtergraph fragment in which each frame shows three inputs stacked in a left
 * column beside one tile on the right, ending on the [vidCombine] pad. Each left column is a
 * three-input vstack, converted to RGBA and rescaled to the given height before hstack joins it to
 * its right tile. Branches are chosen by the same rules as ThemeFourFour.getOrderString: isMain
 * gives one frame, and four no-swap entries give four frames. Otherwise the permutation entries
 * absent from noSwapList pick a three-frame or two-frame sequence joined with concat. Text is
 * assembled through FilterTemplate helpers that return a StringBuilder, and further fragments and
 * height values are appended to it.
 */
package com.android.puzzle.theme;

import java.util.ArrayList;

public class ThemeFourLeftVerticalAllHorizontal {
    /**
     * height is written after every "scale=-2:", so it is the height each stacked column is
     * rescaled to. The -2 lets FFmpeg choose a width that keeps the aspect ratio and is divisible
     * by 2.
     */
    public static StringBuilder getOrderString(boolean isMain, ArrayList<Integer> permutation, ArrayList<Integer> noSwapList, int height) {
        // Stays empty until the final append, so the result is a new builder rather than remain
        // itself.
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder remain;

        if (isMain) {
            // vstack takes two inputs unless inputs= says otherwise, hence inputs=3. hstack needs
            // equal heights, so [scale1] must already be height pixels tall or the graph fails
            // to configure.
            remain = FilterTemplate.single("[scale0][scale2][scale3]vstack=inputs=3[ver];[ver]format=rgba,scale=-2:", height);
            // [vertical] is the rescaled left column. It goes first in hstack, so it sits to the
            // left of [scale1].
            remain.append("[vertical];[vertical][scale1]hstack[vidCombine];");
        } else {
            if (noSwapList.size() == 4) {
                // Four grids from scale0..scale7, each label split once per use. scale1, 5 and 7
                // fill left columns in three grids, scale3 is the right tile in three, and scale0,
                // 2, 4 and 6 appear once. The first two height values travel as arguments; the
                // last two are appended by hand.
                remain = FilterTemplate.triple("[scale1]split=3[scale1_1][scale1_2][scale1_3]; [scale3]split=3[scale3_1][scale3_2][scale3_3]; [scale5]split=3[scale5_1][scale5_2][scale5_3]; [scale7]split=3[scale7_1][scale7_2][scale7_3];" +
                                "[scale0][scale5_1][scale7_1]vstack=inputs=3[ver1];[ver1]format=rgba,scale=-2:", height,
                        "[vertical1];[vertical1][scale3_1]hstack[vid1]; " +
                                "[scale1_1][scale5_2][scale7_2]vstack=inputs=3[ver2];[ver2]format=rgba,scale=-2:", height,
                        "[vertical2];[vertical2][scale2]hstack[vid2]; " +
                                "[scale1_2][scale4][scale7_3]vstack=inputs=3[ver3];[ver3]format=rgba,scale=-2:");
                // The third column's height must follow the text ending in "scale=-2:" directly,
                // so that scale reads it as the output height. With height 720, this gives
                // scale=-2:720[vertical3]. A column of three 1280x720 tiles (1280x2160) then
                // becomes about 427 pixels wide, adjusted to an even number.
                remain.append(height);
                remain.append("[vertical3];[vertical3][scale3_2]hstack[vid3]; " +
                        "[scale1_3][scale5_3][scale6]vstack=inputs=3[ver4];[ver4]format=rgba,scale=-2:");
                remain.append(height);
                // concat=n=4 plays [vid1] to [vid4] one after another and expects every segment to
                // share one frame size.
                remain.append("[vertical4];[vertical4][scale3_3]hstack[vid4]; " +
                        "[vid1][vid2][vid3][vid4] concat=n=4 [vidCombine];");
            } else {
                // entries of the permutation that are not in the no-swap list
                ArrayList<Integer> remainSplit = new ArrayList<>();
                // The filtering matches ThemeFourFour. For example, [3, 0, 1, 2] with noSwapList
                // [1, 2] gives [3, 0], which matches no named pair below and takes the last
                // branch.
                for (int j = 0; j < permutation.size(); j++) {
                    if (!noSwapList.contains(permutation.get(j))) {
                        remainSplit.add(permutation.get(j));
                    }
                }
                // One moved entry selects three frames. Any other count must leave at least two
                // entries, as only get(0) and get(1) are compared.
                if (remainSplit.size() == 1) {
                    if (remainSplit.get(0) == 0) {
                        // scale0 is the top of every left column and is split three ways. The
                        // right tiles are scale1, scale2_1 and scale2_2.
                        remain = FilterTemplate.triple("[scale0]split=3[scale0_1][scale0_2][scale0_3];[scale2]split[scale2_1][scale2_2];[scale4]split[scale4_1][scale4_2];[scale6]split[scale6_1][scale6_2];" +
                                        "[scale0_1][scale4_1][scale6_1]vstack=inputs=3[ver1];[ver1]format=rgba,scale=-2:", height,
                                "[vertical1];[vertical1][scale1]hstack[vid1]; " +
                                        "[scale0_2][scale3][scale6_2]vstack=inputs=3[ver2];[ver2]format=rgba,scale=-2:", height,
                                "[vertical2];[vertical2][scale2_1]hstack[vid2]; " +
                                        "[scale0_3][scale4_2][scale5]vstack=inputs=3[ver3];[ver3]format=rgba,scale=-2:");
                        // The third column's height is appended here, because triple received only
                        // two height values.
                        remain.append(height);
                        remain.append("[vertical3];[vertical3][scale2_2]hstack[vid3]; " +
                                "[vid1][vid2][vid3] concat=n=3 [vidCombine];");
                    } else if (remainSplit.get(0) == 2) {
                        // scale2 is the right tile of all three frames, so each column is rescaled
                        // to match the height of a copy of the same input.
                        remain = FilterTemplate.triple("[scale1]split[scale1_1][scale1_2];[scale2]split=3[scale2_1][scale2_2][scale2_3];[scale4]split[scale4_1][scale4_2];[scale6]split[scale6_1][scale6_2];" +
                                        "[scale0][scale4_1][scale6_1]vstack=inputs=3[ver1];[ver1]format=rgba,scale=-2:", height,
                                "[vertical1];[vertical1][scale2_1]hstack[vid1]; " +
                                        "[scale1_1][scale3][scale6_2]vstack=inputs=3[ver2];[ver2]format=rgba,scale=-2:", height,
                                "[vertical2];[vertical2][scale2_2]hstack[vid2]; " +
                                        "[scale1_2][scale4_2][scale5]vstack=inputs=3[ver3];[ver3]format=rgba,scale=-2:");
                        remain.append(height);
                        remain.append("[vertical3];[vertical3][scale2_3]hstack[vid3]; " +
                                "[vid1][vid2][vid3] concat=n=3 [vidCombine];");
                    } else if (remainSplit.get(0) == 4) {
                        // scale4 is the middle tile of every left column and is split three ways.
                        remain = FilterTemplate.triple("[scale1]split[scale1_1][scale1_2];[scale3]split[scale3_1][scale3_2];[scale4]split=3[scale4_1][scale4_2][scale4_3];[scale6]split[scale6_1][scale6_2];" +
                                        "[scale0][scale4_1][scale6_1]vstack=inputs=3[ver1];[ver1]format=rgba,scale=-2:", height,
                                "[vertical1];[vertical1][scale3_1]hstack[vid1]; " +
                                        "[scale1_1][scale4_2][scale6_2]vstack=inputs=3[ver2];[ver2]format=rgba,scale=-2:", height,
                                "[vertical2];[vertical2][scale2]hstack[vid2]; " +
                                        "[scale1_2][scale4_3][scale5]vstack=inputs=3[ver3];[ver3]format=rgba,scale=-2:");
                        remain.append(height);
                        remain.append("[vertical3];[vertical3][scale3_2]hstack[vid3]; " +
                                "[vid1][vid2][vid3] concat=n=3 [vidCombine];");
                    } else {
                        // Any other single value lands here. scale6 is the bottom of every left
                        // column.
                        remain = FilterTemplate.triple("[scale1]split[scale1_1][scale1_2];[scale3]split[scale3_1][scale3_2];[scale5]split[scale5_1][scale5_2];[scale6]split=3[scale6_1][scale6_2][scale6_3];" +
                                        "[scale0][scale5_1][scale6_1]vstack=inputs=3[ver1];[ver1]format=rgba,scale=-2:", height,
                                "[vertical1];[vertical1][scale3_1]hstack[vid1]; " +
                                        "[scale1_1][scale5_2][scale6_2]vstack=inputs=3[ver2];[ver2]format=rgba,scale=-2:", height,
                                "[vertical2];[vertical2][scale2]hstack[vid2]; " +
                                        "[scale1_2][scale4][scale6_3]vstack=inputs=3[ver3];[ver3]format=rgba,scale=-2:");
                        remain.append(height);
                        remain.append("[vertical3];[vertical3][scale3_2]hstack[vid3]; " +
                                "[vid1][vid2][vid3] concat=n=3 [vidCombine];");
                    }
                } else if (remainSplit.get(0) == 0 && remainSplit.get(1) == 1) {
                    // Two grids over scale0..scale5, with both named inputs split in two. This
                    // branch hands both height values over as arguments, while the other pairs
                    // pass one and append the second.
                    remain = FilterTemplate.pair("[scale0]split[scale0_1][scale0_2];[scale1]split[scale1_1][scale1_2];" +
                                    "[scale0_1][scale2][scale5]vstack=inputs=3[ver1];[ver1]format=rgba,scale=-2:", height,
                            "[vertical1];[vertical1][scale1_1]hstack[vid1]; " +
                                    "[scale0_2][scale3][scale4]vstack=inputs=3[ver2];[ver2]format=rgba,scale=-2:", height);
                    // The text closes straight after the second height, since pair received both
                    // height values.
                    remain.append("[vertical2];[vertical2][scale1_2]hstack[vid2]; " +
                            "[vid1][vid2] concat=n=2 [vidCombine];");
                } else if (remainSplit.get(0) == 0 && remainSplit.get(1) == 3) {
                    // scale0 and scale3 form the top two tiles of both columns. Only the first
                    // height goes through single, and the second column's height is appended by
                    // hand below.
                    remain = FilterTemplate.single("[scale0]split[scale0_1][scale0_2];[scale3]split[scale3_1][scale3_2];" +
                            "[scale0_1][scale3_1][scale5]vstack=inputs=3[ver1];[ver1]format=rgba,scale=-2:", height);
                    remain.append("[vertical1];[vertical1][scale1]hstack[vid1]; " +
                            "[scale0_2][scale3_2][scale4]vstack=inputs=3[ver2];[ver2]format=rgba,scale=-2:");
                    remain.append(height);
                    remain.append("[vertical2];[vertical2][scale2]hstack[vid2]; " +
                            "[vid1][vid2] concat=n=2 [vidCombine];");
                } else if (remainSplit.get(0) == 0 && remainSplit.get(1) == 5) {
                    // scale0 is the top and scale5 the bottom of both columns, with scale1 and
                    // then scale2 as the right tiles.
                    remain = FilterTemplate.single("[scale0]split[scale0_1][scale0_2];[scale5]split[scale5_1][scale5_2];" +
                            "[scale0_1][scale4][scale5_1]vstack=inputs=3[ver1];[ver1]format=rgba,scale=-2:", height);
                    remain.append("[vertical1];[vertical1][scale1]hstack[vid1]; " +
                            "[scale0_2][scale3][scale5_2]vstack=inputs=3[ver2];[ver2]format=rgba,scale=-2:");
                    remain.append(height);
                    remain.append("[vertical2];[vertical2][scale2]hstack[vid2]; " +
                            "[vid1][vid2] concat=n=2 [vidCombine];");
                } else if (remainSplit.get(0) == 2 && remainSplit.get(1) == 3) {
                    // scale3 is the middle of both columns, and copies of scale2 are the right
                    // tile of both frames.
                    remain = FilterTemplate.single("[scale2]split[scale2_1][scale2_2];[scale3]split[scale3_1][scale3_2];" +
                            "[scale0][scale3_1][scale5]vstack=inputs=3[ver1];[ver1]format=rgba,scale=-2:", height);
                    remain.append("[vertical1];[vertical1][scale2_1]hstack[vid1]; " +
                            "[scale1][scale3_2][scale4]vstack=inputs=3[ver2];[ver2]format=rgba,scale=-2:");
                    remain.append(height);
                    remain.append("[vertical2];[vertical2][scale2_2]hstack[vid2]; " +
                            "[vid1][vid2] concat=n=2 [vidCombine];");
                } else if (remainSplit.get(0) == 2 && remainSplit.get(1) == 5) {
                    // scale5 is the bottom of both columns, and copies of scale2 are the right
                    // tile of both frames.
                    remain = FilterTemplate.single("[scale2]split[scale2_1][scale2_2];[scale5]split[scale5_1][scale5_2];" +
                            "[scale0][scale4][scale5_1]vstack=inputs=3[ver1];[ver1]format=rgba,scale=-2:", height);
                    remain.append("[vertical1];[vertical1][scale2_1]hstack[vid1]; " +
                            "[scale1][scale3][scale5_2]vstack=inputs=3[ver2];[ver2]format=rgba,scale=-2:");
                    remain.append(height);
                    remain.append("[vertical2];[vertical2][scale2_2]hstack[vid2]; " +
                            "[vid1][vid2] concat=n=2 [vidCombine];");
                } else {
                    // Fallback for every other leading pair: scale4 is the middle and scale5 the
                    // bottom of both columns.
                    remain = FilterTemplate.single("[scale4]split[scale4_1][scale4_2];[scale5]split[scale5_1][scale5_2];" +
                            "[scale0][scale4_1][scale5_1]vstack=inputs=3[ver1];[ver1]format=rgba,scale=-2:", height);
                    remain.append("[vertical1];[vertical1][scale3]hstack[vid1]; " +
                            "[scale1][scale4_2][scale5_2]vstack=inputs=3[ver2];[ver2]format=rgba,scale=-2:");
                    remain.append(height);
                    remain.append("[vertical2];[vertical2][scale2]hstack[vid2]; " +
                            "[vid1][vid2] concat=n=2 [vidCombine];");
                }
            }
        }
        // toString copies the assembled text into the new builder, which the caller can extend
        // further.
        return stringBuilder.append(remain.toString());
    }
}
