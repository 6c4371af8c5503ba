/*
 * Builds the text of an FFmpeg filtergraph in which a row of three inputs is scaled to a given
 * width and stacked above one more input, and several such layouts are joined one after another
 * with concat. The method reads only input pads named scale0 and upward, and it writes the single
 * output pad vidCombine, so the surrounding graph must define those scale labels and consume
 * vidCombine. Whether one layout or two, three or four joined layouts are built depends on
 * selectAll, then on disabledArray holding exactly four entries, and otherwise on the selected
 * indices that are not disabled.
 */
package com.android.puzzle.theme;

import java.util.ArrayList;

public class ThemeFourTopHorizontalAllVertical {
    /**
     * width is appended verbatim after every "scale=" as the target row width, with "-2" letting
     * FFmpeg pick an even height that keeps the aspect ratio. The three outer branches are tested
     * in order, so selectAll wins even when disabledArray has four entries. Each call starts a new
     * builder, and every branch ends with the label vidCombine followed by a semicolon.
     */
    public static StringBuilder getOrderString(boolean selectAll, ArrayList<Integer> selectedArray, ArrayList<Integer> disabledArray, int width) {
        StringBuilder filterStringBuilder = new StringBuilder();
        if (selectAll) {
            // The row is scaled to a width of `width` pixels, with its height kept to aspect and
            // made even. vstack rejects inputs of different widths, so `width` has to equal the
            // width of [scale3]. Example: a 1080x960 row with width 720 becomes 720x640.
            filterStringBuilder.append("[scale0][scale1][scale2]hstack=inputs=3[hori];")
                    .append("[hori]format=rgba,scale=").append(width).append(":-2[horizontal];")
                    .append("[horizontal][scale3]vstack[vidCombine];");
        } else if (disabledArray.size() == 4) {
            // Builds four layouts, each a row of three over one bottom input, and concatenates
            // them in time. Traced, they are 0,3,5 over 7; 1,2,5 over 7; 1,3,4 over 7; and 1,3,5
            // over 6, so labels scale0 to scale7 must all exist. scale1, scale3, scale5 and scale7
            // each feed three layouts, and FFmpeg lets a labelled pad be read only once, so each
            // is split three ways first.
            filterStringBuilder.append("[scale1]split=3[scale1_1][scale1_2][scale1_3];")
                    .append(" [scale3]split=3[scale3_1][scale3_2][scale3_3];")
                    .append(" [scale5]split=3[scale5_1][scale5_2][scale5_3];")
                    .append(" [scale7]split=3[scale7_1][scale7_2][scale7_3];")
                    .append("[scale0][scale3_1][scale5_1]hstack=inputs=3[hori1];")
                    .append("[hori1]format=rgba,scale=").append(width).append(":-2[horizontal1];")
                    .append("[horizontal1][scale7_1]vstack[vid1];")
                    .append(" [scale1_1][scale2][scale5_2]hstack=inputs=3[hori2];")
                    .append("[hori2]format=rgba,scale=").append(width).append(":-2[horizontal2];")
                    .append("[horizontal2][scale7_2]vstack[vid2];")
                    .append(" [scale1_2][scale3_2][scale4]hstack=inputs=3[hori3];")
                    .append("[hori3]format=rgba,scale=").append(width).append(":-2[horizontal3];")
                    .append("[horizontal3][scale7_3]vstack[vid3];")
                    .append(" [scale1_3][scale3_3][scale5_3]hstack=inputs=3[hori4];")
                    .append("[hori4]format=rgba,scale=").append(width).append(":-2[horizontal4];")
                    .append("[horizontal4][scale6]vstack[vid4];")
                    .append(" [vid1][vid2][vid3][vid4] concat=n=4 [vidCombine];");

        } else {
            // Keeps the selected indices that are not disabled, in selectedArray order and with
            // any duplicates kept. For example, selected [0, 3, 5] with disabled [3] gives [0, 5].
            ArrayList<Integer> choiceArray = new ArrayList<>();
            for (int i = 0; i < selectedArray.size(); i++) {
                if (!disabledArray.contains(selectedArray.get(i))) {
                    choiceArray.add(selectedArray.get(i));
                }
            }
            // Exactly one usable choice yields three concatenated layouts over labels scale0 to
            // scale6, and the branch is picked by that single index.
            if (choiceArray.size() == 1) {
                int index = choiceArray.get(0);
                if (index == 0) {
                    // Index 0 gives 0,1,4 over 6; 0,2,3 over 6; and 0,2,4 over 5. scale0 is used
                    // in all three layouts and scale2, scale4 and scale6 in two each, which is why
                    // they are split into three and two copies.
                    filterStringBuilder.append("[scale0]split=3[scale0_1][scale0_2][scale0_3];")
                            .append("[scale2]split[scale2_1][scale2_2];")
                            .append("[scale4]split[scale4_1][scale4_2];")
                            .append("[scale6]split[scale6_1][scale6_2];")
                            .append("[scale0_1][scale1][scale4_1]hstack=inputs=3[hori1];")
                            .append("[hori1]format=rgba,scale=").append(width).append(":-2[horizontal1];")
                            .append("[horizontal1][scale6_1]vstack[vid1];")
                            .append(" [scale0_2][scale2_1][scale3]hstack=inputs=3[hori2];")
                            .append("[hori2]format=rgba,scale=").append(width).append(":-2[horizontal2];")
                            .append("[horizontal2][scale6_2]vstack[vid2];")
                            .append(" [scale0_3][scale2_2][scale4_2]hstack=inputs=3[hori3];")
                            .append("[hori3]format=rgba,scale=").append(width).append(":-2[horizontal3];")
                            .append("[horizontal3][scale5]vstack[vid3];")
                            .append(" [vid1][vid2][vid3] concat=n=3 [vidCombine];");
                } else if (index == 2) {
                    // Index 2 gives 0,2,4 over 6; 1,2,3 over 6; and 1,2,4 over 5, so scale2 is
                    // split three ways and scale1, scale4 and scale6 two ways.
                    filterStringBuilder.append("[scale1]split[scale1_1][scale1_2];")
                            .append("[scale2]split=3[scale2_1][scale2_2][scale2_3];")
                            .append("[scale4]split[scale4_1][scale4_2];")
                            .append("[scale6]split[scale6_1][scale6_2];")
                            .append("[scale0][scale2_1][scale4_1]hstack=inputs=3[hori1];")
                            .append("[hori1]format=rgba,scale=").append(width).append(":-2[horizontal1];")
                            .append("[horizontal1][scale6_1]vstack[vid1];")
                            .append(" [scale1_1][scale2_2][scale3]hstack=inputs=3[hori2];")
                            .append("[hori2]format=rgba,scale=").append(width).append(":-2[horizontal2];")
                            .append("[horizontal2][scale6_2]vstack[vid2];")
                            .append(" [scale1_2][scale2_3][scale4_2]hstack=inputs=3[hori3];")
                            .append("[hori3]format=rgba,scale=").append(width).append(":-2[horizontal3];")
                            .append("[horizontal3][scale5]vstack[vid3];")
                            .append(" [vid1][vid2][vid3] concat=n=3 [vidCombine];");
                } else if (index != 4) {
                    // This branch is reached for any single index other than 0, 2 and 4, such as
                    // 1, 3 or 5. It gives 0,3,5 over 6; 1,2,5 over 6; and 1,3,4 over 6, so here
                    // the bottom input scale6 is the one used in all three layouts.
                    filterStringBuilder.append("[scale1]split[scale1_1][scale1_2];")
                            .append("[scale3]split[scale3_1][scale3_2];")
                            .append("[scale5]split[scale5_1][scale5_2];")
                            .append("[scale6]split=3[scale6_1][scale6_2][scale6_3];")
                            .append("[scale0][scale3_1][scale5_1]hstack=inputs=3[hori1];")
                            .append("[hori1]format=rgba,scale=").append(width).append(":-2[horizontal1];")
                            .append("[horizontal1][scale6_1]vstack[vid1];")
                            .append(" [scale1_1][scale2][scale5_2]hstack=inputs=3[hori2];")
                            .append("[hori2]format=rgba,scale=").append(width).append(":-2[horizontal2];")
                            .append("[horizontal2][scale6_2]vstack[vid2];")
                            .append(" [scale1_2][scale3_2][scale4]hstack=inputs=3[hori3];")
                            .append("[hori3]format=rgba,scale=").append(width).append(":-2[horizontal3];")
                            .append("[horizontal3][scale6_3]vstack[vid3];")
                            .append(" [vid1][vid2][vid3] concat=n=3 [vidCombine];");
                } else {
                    // Index 4 gives 0,3,4 over 6; 1,2,4 over 6; and 1,3,4 over 5, so scale4 sits
                    // in every row and is split three ways.
                    filterStringBuilder.append("[scale1]split[scale1_1][scale1_2];")
                            .append("[scale3]split[scale3_1][scale3_2];")
                            .append("[scale4]split=3[scale4_1][scale4_2][scale4_3];")
                            .append("[scale6]split[scale6_1][scale6_2];")
                            .append("[scale0][scale3_1][scale4_1]hstack=inputs=3[hori1];")
                            .append("[hori1]format=rgba,scale=").append(width).append(":-2[horizontal1];")
                            .append("[horizontal1][scale6_1]vstack[vid1];")
                            .append(" [scale1_1][scale2][scale4_2]hstack=inputs=3[hori2];")
                            .append("[hori2]format=rgba,scale=").append(width).append(":-2[horizontal2];")
                            .append("[horizontal2][scale6_2]vstack[vid2];")
                            .append(" [scale1_2][scale3_2][scale4_3]hstack=inputs=3[hori3];")
                            .append("[hori3]format=rgba,scale=").append(width).append(":-2[horizontal3];")
                            .append("[horizontal3][scale5]vstack[vid3];")
                            .append(" [vid1][vid2][vid3] concat=n=3 [vidCombine];");
                }

            } else {
                // Two or more usable choices give two layouts over scale0 to scale5. Only the
                // first two entries are compared, in selectedArray order, so [1, 0] fails this
                // test and ends in the last branch. With fewer than two entries, get(0) or get(1)
                // throws IndexOutOfBoundsException. The Integer values are unboxed against the int
                // literals, so values are compared. This case gives 0,1,2 over 5 and 0,1,3 over 4.
                if (choiceArray.get(0) == 0 && choiceArray.get(1) == 1) {
                    filterStringBuilder.append("[scale0]split[scale0_1][scale0_2];")
                            .append("[scale1]split[scale1_1][scale1_2];")
                            .append("[scale0_1][scale1_1][scale2]hstack=inputs=3[hori1];")
                            .append("[hori1]format=rgba,scale=").append(width).append(":-2[horizontal1];")
                            .append("[horizontal1][scale5]vstack[vid1];")
                            .append(" [scale0_2][scale1_2][scale3]hstack=inputs=3[hori2];")
                            .append("[hori2]format=rgba,scale=").append(width).append(":-2[horizontal2];")
                            .append("[horizontal2][scale4]vstack[vid2];")
                            .append(" [vid1][vid2] concat=n=2 [vidCombine];");

                } else if (choiceArray.get(0) == 0 && choiceArray.get(1) == 3) {
                    // The pair 0,3 gives 0,1,3 over 5 and 0,2,3 over 4, and scale0 and scale3,
                    // read by both layouts, are split.
                    filterStringBuilder.append("[scale0]split[scale0_1][scale0_2];")
                            .append("[scale3]split[scale3_1][scale3_2];")
                            .append("[scale0_1][scale1][scale3_1]hstack=inputs=3[hori1];")
                            .append("[hori1]format=rgba,scale=").append(width).append(":-2[horizontal1];")
                            .append("[horizontal1][scale5]vstack[vid1];")
                            .append(" [scale0_2][scale2][scale3_2]hstack=inputs=3[hori2];")
                            .append("[hori2]format=rgba,scale=").append(width).append(":-2[horizontal2];")
                            .append("[horizontal2][scale4]vstack[vid2];")
                            .append(" [vid1][vid2] concat=n=2 [vidCombine];");

                } else if (choiceArray.get(0) == 0 && choiceArray.get(1) == 5) {
                    // The pair 0,5 gives 0,1,4 over 5 and 0,2,3 over 5, so the bottom input scale5
                    // is split along with scale0.
                    filterStringBuilder.append("[scale0]split[scale0_1][scale0_2];")
                            .append("[scale5]split[scale5_1][scale5_2];")
                            .append("[scale0_1][scale1][scale4]hstack=inputs=3[hori1];")
                            .append("[hori1]format=rgba,scale=").append(width).append(":-2[horizontal1];")
                            .append("[horizontal1][scale5_1]vstack[vid1];")
                            .append(" [scale0_2][scale2][scale3]hstack=inputs=3[hori2];")
                            .append("[hori2]format=rgba,scale=").append(width).append(":-2[horizontal2];")
                            .append("[horizontal2][scale5_2]vstack[vid2];")
                            .append(" [vid1][vid2] concat=n=2 [vidCombine];");

                } else if (choiceArray.get(0) == 2 && choiceArray.get(1) == 3) {
                    // The pair 2,3 gives 0,2,3 over 5 and 1,2,3 over 4, with scale2 and scale3
                    // shared.
                    filterStringBuilder.append("[scale2]split[scale2_1][scale2_2];")
                            .append("[scale3]split[scale3_1][scale3_2];")
                            .append("[scale0][scale2_1][scale3_1]hstack=inputs=3[hori1];")
                            .append("[hori1]format=rgba,scale=").append(width).append(":-2[horizontal1];")
                            .append("[horizontal1][scale5]vstack[vid1];")
                            .append(" [scale1][scale2_2][scale3_2]hstack=inputs=3[hori2];")
                            .append("[hori2]format=rgba,scale=").append(width).append(":-2[horizontal2];")
                            .append("[horizontal2][scale4]vstack[vid2];")
                            .append(" [vid1][vid2] concat=n=2 [vidCombine];");

                } else if (choiceArray.get(0) == 2 && choiceArray.get(1) == 5) {
                    // The pair 2,5 gives 0,2,4 over 5 and 1,2,3 over 5, with scale2 and the bottom
                    // scale5 shared.
                    filterStringBuilder.append("[scale2]split[scale2_1][scale2_2];")
                            .append("[scale5]split[scale5_1][scale5_2];")
                            .append("[scale0][scale2_1][scale4]hstack=inputs=3[hori1];")
                            .append("[hori1]format=rgba,scale=").append(width).append(":-2[horizontal1];")
                            .append("[horizontal1][scale5_1]vstack[vid1];")
                            .append(" [scale1][scale2_2][scale3]hstack=inputs=3[hori2];")
                            .append("[hori2]format=rgba,scale=").append(width).append(":-2[horizontal2];")
                            .append("[horizontal2][scale5_2]vstack[vid2];")
                            .append(" [vid1][vid2] concat=n=2 [vidCombine];");

                } else {
                    // Every other leading pair lands here, such as 4,5 or 1,0, and gives 0,3,4
                    // over 5 and 1,2,4 over 5.
                    filterStringBuilder.append("[scale4]split[scale4_1][scale4_2];")
                            .append("[scale5]split[scale5_1][scale5_2];")
                            .append("[scale0][scale3][scale4_1]hstack=inputs=3[hori1];")
                            .append("[hori1]format=rgba,scale=").append(width).append(":-2[horizontal1];")
                            .append("[horizontal1][scale5_1]vstack[vid1];")
                            .append(" [scale1][scale2][scale4_2]hstack=inputs=3[hori2];")
                            .append("[hori2]format=rgba,scale=").append(width).append(":-2[horizontal2];")
                            .append("[horizontal2][scale5_2]vstack[vid2];")
                            .append(" [vid1][vid2] concat=n=2 [vidCombine];");

                }

            }

        }
        // The selectAll branch yields one layout, while the other branches yield two, three or
        // four layouts joined by concat, which with default options joins one video stream per
        // segment and no audio.
        return filterStringBuilder;
    }
}
