/*
 * Builds an FFmpeg filtergraph fragment that places four tiles side by side with hstack and,
 * outside preview, joins several such rows end to end with concat. The single static method picks
 * one of many fixed strings. Preview gives a single four-input row. Four entries in currentArray
 * give four segments. Otherwise it gives three or two segments, chosen by which values of
 * originalArray are absent from currentArray. Every string reads input pads named [scaleN] and
 * writes the pad [vidCombine], so the caller must define those inputs and consume that output.
 */
package com.android.puzzle.theme;

import java.util.ArrayList;

public class ThemeFourAllHorizontal {
    /**
     * Returns a new StringBuilder holding only the chosen filter text, so the caller can append
     * further filters. When isOnlyPreview is true neither list is read.
     */
    public static StringBuilder getOrderString(boolean isOnlyPreview,
                          ArrayList<Integer> originalArray,
                          ArrayList<Integer> currentArray) {
        StringBuilder mStringBuilder = new StringBuilder();
        String filterStr = "";
        if (isOnlyPreview) {
            // Preview stacks [scale0] to [scale3] once, left to right, in one row.
            filterStr = "[scale0][scale1][scale2][scale3] hstack=inputs=4 [vidCombine];";
        } else {
            // With four current entries the graph reads [scale0] to [scale7]. In segment k, slot
            // k-1 takes even pad 2(k-1), and every other slot j takes a copy of odd pad 2j+1. Each
            // odd pad appears in three of the four segments, and a filtergraph label can feed only
            // one input, so it is split three ways. For example, vid3 is
            // [scale1_2][scale3_2][scale4][scale7_3].
            if (currentArray.size() == 4) {
                filterStr = "[scale1]split=3[scale1_1][scale1_2][scale1_3]; " +
                        "[scale3]split=3[scale3_1][scale3_2][scale3_3]; " +
                        "[scale5]split=3[scale5_1][scale5_2][scale5_3]; " +
                        "[scale7]split=3[scale7_1][scale7_2][scale7_3];" +
                        "[scale0][scale3_1][scale5_1][scale7_1] hstack=inputs=4 [vid1]; " +
                        "[scale1_1][scale2][scale5_2][scale7_2] hstack=inputs=4 [vid2]; " +
                        "[scale1_2][scale3_2][scale4][scale7_3] hstack=inputs=4 [vid3]; " +
                        "[scale1_3][scale3_3][scale5_3][scale6] hstack=inputs=4 [vid4]; " +
                        "[vid1][vid2][vid3][vid4] concat=n=4 [vidCombine];";
                // Returns at once, so the difference search below runs only when currentArray does
                // not have exactly four entries.
                return mStringBuilder.append(filterStr);
            }
            // Collects, in originalArray order, each value that currentArray lacks. contains
            // compares with equals, so Integer values match by value. A missing value listed twice
            // in originalArray is added twice.
            ArrayList<Integer> difeencia = new ArrayList<Integer>();
            for (int i = 0; i < originalArray.size(); i++) {
                if (!currentArray.contains(originalArray.get(i))) {
                    difeencia.add(originalArray.get(i));
                }
            }
            // One missing value selects a three-segment graph over [scale0] to [scale6]. get(0) is
            // unboxed before comparing with the int literals. A missing value v of 0, 2 or 4 keeps
            // slot v/2 on one pad, split three ways. Each other slot shows one pad in one segment
            // and a second pad in the other two. For example, with 4 missing, slot 2 is [scale4]
            // throughout and slot 1 is [scale1] in vid2 and vid3 but [scale2] in vid1.
            if (difeencia.size() == 1) {
                if (difeencia.get(0) == 0) {
                    filterStr = "[scale0]split=3[scale0_1][scale0_2][scale0_3];"
                            + "[scale2]split[scale2_1][scale2_2];"
                            + "[scale4]split[scale4_1][scale4_2];"
                            + "[scale6]split[scale6_1][scale6_2];"
                            + "[scale0_1][scale1][scale4_1][scale6_1] hstack=inputs=4 [vid1]; "
                            + "[scale0_2][scale2_1][scale3][scale6_2] hstack=inputs=4 [vid2]; "
                            + "[scale0_3][scale2_2][scale4_2][scale5] hstack=inputs=4 [vid3]; "
                            + "[vid1][vid2][vid3] concat=n=3 [vidCombine];";

                } else if (difeencia.get(0) == 2) {
                    filterStr = "[scale1]split[scale1_1][scale1_2];"
                            + "[scale2]split=3[scale2_1][scale2_2][scale2_3];"
                            + "[scale4]split[scale4_1][scale4_2];"
                            + "[scale6]split[scale6_1][scale6_2];"
                            + "[scale0][scale2_1][scale4_1][scale6_1] hstack=inputs=4 [vid1]; "
                            + "[scale1_1][scale2_2][scale3][scale6_2] hstack=inputs=4 [vid2]; "
                            + "[scale1_2][scale2_3][scale4_2][scale5] hstack=inputs=4 [vid3]; "
                            + "[vid1][vid2][vid3] concat=n=3 [vidCombine];";

                } else if (difeencia.get(0) == 4) {
                    filterStr = "[scale1]split[scale1_1][scale1_2];"
                            + "[scale3]split[scale3_1][scale3_2];"
                            + "[scale4]split=3[scale4_1][scale4_2][scale4_3];"
                            + "[scale6]split[scale6_1][scale6_2];"
                            + "[scale0][scale3_1][scale4_1][scale6_1] hstack=inputs=4 [vid1]; "
                            + "[scale1_1][scale2][scale4_2][scale6_2] hstack=inputs=4 [vid2]; "
                            + "[scale1_2][scale3_2][scale4_3][scale5] hstack=inputs=4 [vid3]; "
                            + "[vid1][vid2][vid3] concat=n=3 [vidCombine];";
                } else {
                    // Taken for any single missing value other than 0, 2 or 4, such as 6. Here
                    // slot 3 is fed by [scale6] in all three segments.
                    filterStr = "[scale1]split[scale1_1][scale1_2];"
                            + "[scale3]split[scale3_1][scale3_2];"
                            + "[scale5]split[scale5_1][scale5_2];"
                            + "[scale6]split=3[scale6_1][scale6_2][scale6_3];"
                            + "[scale0][scale3_1][scale5_1][scale6_1] hstack=inputs=4 [vid1]; "
                            + "[scale1_1][scale2][scale5_2][scale6_2] hstack=inputs=4 [vid2]; "
                            + "[scale1_2][scale3_2][scale4][scale6_3] hstack=inputs=4 [vid3]; "
                            + "[vid1][vid2][vid3] concat=n=3 [vidCombine];";
                }

            } else {
                // Any count other than one reaches this branch. get(0) and get(1) need at least
                // two missing values, and any values after the second are ignored. Pairs are
                // matched in originalArray order, so a pair found as (1,0) fails every test and
                // takes the last layout.
                if (difeencia.get(0) == 0 && difeencia.get(1) == 1) {
                    filterStr = "[scale0]split[scale0_1][scale0_2];"
                            + "[scale1]split[scale1_1][scale1_2];"
                            + "[scale0_1][scale1_1][scale2][scale5] hstack=inputs=4 [vid1]; "
                            + "[scale0_2][scale1_2][scale3][scale4] hstack=inputs=4 [vid2]; "
                            + "[vid1][vid2] concat=n=2 [vidCombine];";
                } else if (difeencia.get(0) == 0 && difeencia.get(1) == 3) {
                    // Each listed pair keeps two slots on a single pad, split for both segments.
                    // Here [scale0] holds slot 0 and [scale3] holds slot 2. Slot 1 shows [scale1]
                    // and then [scale2], and slot 3 shows [scale5] and then [scale4].
                    filterStr = "[scale0]split[scale0_1][scale0_2];"
                            + "[scale3]split[scale3_1][scale3_2];"
                            + "[scale0_1][scale1][scale3_1][scale5] hstack=inputs=4 [vid1]; "
                            + "[scale0_2][scale2][scale3_2][scale4] hstack=inputs=4 [vid2]; "
                            + "[vid1][vid2] concat=n=2 [vidCombine];";
                } else if (difeencia.get(0) == 0 && difeencia.get(1) == 5) {
                    filterStr = "[scale0]split[scale0_1][scale0_2];"
                            + "[scale5]split[scale5_1][scale5_2];"
                            + "[scale0_1][scale1][scale4][scale5_1] hstack=inputs=4 [vid1]; "
                            + "[scale0_2][scale2][scale3][scale5_2] hstack=inputs=4 [vid2]; "
                            + "[vid1][vid2] concat=n=2 [vidCombine];";
                } else if (difeencia.get(0) == 2 && difeencia.get(1) == 3) {
                    filterStr = "[scale2]split[scale2_1][scale2_2];"
                            + "[scale3]split[scale3_1][scale3_2];"
                            + "[scale0][scale2_1][scale3_1][scale5] hstack=inputs=4 [vid1]; "
                            + "[scale1][scale2_2][scale3_2][scale4] hstack=inputs=4 [vid2]; "
                            + "[vid1][vid2] concat=n=2 [vidCombine];";
                } else if (difeencia.get(0) == 2 && difeencia.get(1) == 5) {
                    filterStr = "[scale2]split[scale2_1][scale2_2];"
                            + "[scale5]split[scale5_1][scale5_2];"
                            + "[scale0][scale2_1][scale4][scale5_1] hstack=inputs=4 [vid1]; "
                            + "[scale1][scale2_2][scale3][scale5_2] hstack=inputs=4 [vid2]; "
                            + "[vid1][vid2] concat=n=2 [vidCombine];";

                } else {
                    // Used for every pair not matched above, such as (4,5). [scale4] and [scale5]
                    // fill slots 2 and 3 in both segments.
                    filterStr = "[scale4]split[scale4_1][scale4_2];"
                            + "[scale5]split[scale5_1][scale5_2];"
                            + "[scale0][scale3][scale4_1][scale5_1] hstack=inputs=4 [vid1]; "
                            + "[scale1][scale2][scale4_2][scale5_2] hstack=inputs=4 [vid2]; "
                            + "[vid1][vid2] concat=n=2 [vidCombine];";
                }
            }
        }

        // Reached by preview and by the three- and two-segment cases. It wraps whichever string
        // was chosen.
        return mStringBuilder.append(filterStr);
    }

}
