/*
 * Builds an FFmpeg filtergraph that stacks inputs vertically, either in a single column of three
 * or as columns joined in time with concat, reading pads scale0 and upward and writing vidCombine.
 * No scaling is done here, so vstack needs every stacked input to share one width.
 */
package com.android.puzzle.theme;

import java.util.ArrayList;

public class ThemeThreeAllVertical {
    public static StringBuilder getOrderString(boolean selectAll, ArrayList<Integer> selectedArray, ArrayList<Integer> disabledArray) {
        StringBuilder filterStringBuilder = new StringBuilder();
        if (selectAll) {
            filterStringBuilder.append("[scale0][scale1][scale2] vstack=inputs=3 [vidCombine];");
        } else if (disabledArray.size() == 3) {
            // Three columns are built: 0,3,5; 1,2,5; and 1,3,4. scale1, scale3 and scale5 are each
            // read twice and are therefore split, since a labelled pad can be consumed only once.
            filterStringBuilder.append("[scale1]split[scale1_1][scale1_2]; [scale3]split[scale3_1][scale3_2]; [scale5]split[scale5_1][scale5_2]; [scale0][scale3_1][scale5_1] vstack=inputs=3 [imgVidCombine1]; ")
                    .append("[scale1_1][scale2][scale5_2] vstack=inputs=3 [imgVidCombine2]; ")
                    .append("[scale1_2][scale3_2][scale4] vstack=inputs=3 [imgVidCombine3]; ")
                    .append("[imgVidCombine1][imgVidCombine2][imgVidCombine3] concat=n=3 [vidCombine];");
        } else {
            // last selected index that is not disabled
            int index = 0;
            // If nothing is selected or every selected entry is disabled, index stays 0 and the
            // index 0 graph is built.
            for (int i = 0; i < selectedArray.size(); i++) {
                if (!disabledArray.contains(selectedArray.get(i))) {
                    index = selectedArray.get(i);
                }
            }
            if (index == 0) {
                // scale0 is not split here: it is stacked once on top of the two concatenated
                // columns 1,4 and 2,3, so it runs as a single stream over their joined length.
                filterStringBuilder.append("[scale1][scale4] vstack=inputs=2 [imgVidCombine1]; ")
                        .append("[scale2][scale3] vstack=inputs=2 [imgVidCombine2]; ")
                        .append("[imgVidCombine1][imgVidCombine2] concat=n=2 [imgVidCombine3];")
                        .append("[scale0][imgVidCombine3] vstack=inputs=2 [vidCombine];");
            } else if (index == 2) {
                //取出index为2和另外两个片段
                filterStringBuilder.append("[scale2]split[scale2_1][scale2_2]; ")
                        .append("[scale0][scale2_1][scale4] vstack=inputs=3 [imgVidCombine1]; ")
                        .append("[scale1][scale2_2][scale3] vstack=inputs=3 [imgVidCombine2]; ")
                        .append("[imgVidCombine1][imgVidCombine2] concat=n=2 [vidCombine];");
            } else {
                // For any index other than 0 and 2, columns 0,3 and 1,2 are joined in time, and
                // scale4 is stacked once beneath the joined result.
                filterStringBuilder.append("[scale0][scale3] vstack=inputs=2 [imgVidCombine1]; ")
                        .append("[scale1][scale2] vstack=inputs=2 [imgVidCombine2]; ")
                        .append("[imgVidCombine1][imgVidCombine2] concat=n=2 [imgVidCombine3]; ")
                        .append("[imgVidCombine3][scale4] vstack=inputs=2 [vidCombine];");
            }

        }
        return filterStringBuilder;
    }
}
