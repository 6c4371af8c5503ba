/*
 * Builds an FFmpeg filtergraph in which one input sits to the left of a vertically stacked pair,
 * and several such layouts are joined in time by concat. Each pair is first scaled to a given
 * height so that both columns match for hstack. It reads pads scale0 and upward and emits
 * vidCombine. selectAll gives one layout, and a disabledArray of exactly three entries gives
 * three. Otherwise the last selected index that is not disabled chooses one of three two-layout
 * graphs.
 */
package com.android.puzzle.theme;

import java.util.ArrayList;

public class ThemeThreeRightVerticalAllHorizontal {
    public static StringBuilder getOrderString(boolean selectAll, ArrayList<Integer> selectedArray, ArrayList<Integer> disabledArray, int height) {
        StringBuilder filterStringBuilder = new StringBuilder();
        // index is read only in the final branch and stays 0 when no selected entry survives the
        // disabled check, which leads to the index 0 graph.
        int index = 0;
        if (selectAll) {
            // The pair is scaled to a height of `height` pixels, with its width kept to aspect and
            // made even, since hstack needs equal heights. So `height` must equal the height of the
            // input on the left. Example: two 540x480 inputs stack to 540x960, and height 480 gives
            // 270x480.
            filterStringBuilder.append("[scale1][scale2] vstack [vertical];")
                    .append(" [vertical]format=rgba,scale=-2:").append(height).append("[verti];")
                    .append("[scale0][verti] hstack [vidCombine];");
        } else if (disabledArray.size() == 3) {
            // Three layouts are built: 0 beside 3,5; 1 beside 2,5; and 1 beside 3,4. Each stacked
            // pair is scaled with scale=-2:height, which keeps the aspect ratio with an even
            // width. scale1, scale3 and scale5 are split because each is read twice.
            filterStringBuilder.append("[scale1]split[scale1_1][scale1_2]; [scale3]split[scale3_1][scale3_2]; [scale5]split[scale5_1][scale5_2]; [scale3_1][scale5_1] vstack [h11];[h11]format=rgba,scale=-2:")
                    .append(height).append("[h1];")
                    .append("[scale0][h1] hstack [imgVidCombine1]; ")
                    .append("[scale2][scale5_2] vstack [h22];[h22]format=rgba,scale=-2:").append(height).append("[h2];")
                    .append("[scale1_1][h2] hstack [imgVidCombine2]; ")
                    .append("[scale3_2][scale4] vstack [h33];[h33]format=rgba,scale=-2:").append(height).append("[h3];")
                    .append("[scale1_2][h3] hstack [imgVidCombine3]; ")
                    .append("[imgVidCombine1][imgVidCombine2][imgVidCombine3] concat=n=3 [vidCombine];");
        } else {
            // last selected index that is not disabled
            for (int i = 0; i < selectedArray.size(); i++) {
                if (!disabledArray.contains(selectedArray.get(i))) {
                    // For example, selected [2, 4] with disabled [4] leaves index 2, while
                    // selected [4, 2] with nothing disabled also ends at 2.
                    index = selectedArray.get(i);
                }
            }
            if (index == 0) {
                // For index 0, scale0 is on the left in both layouts, first beside the pair 1,4
                // and then beside 2,3, so it is split into two copies.
                filterStringBuilder.append("[scale0]split[scale0_1][scale0_2];")
                        .append("[scale1][scale4] vstack [imgVidCombine11];[imgVidCombine11]format=rgba,scale=-2:").append(height).append("[imgVidCombine1];")
                        .append("[scale0_1][imgVidCombine1] hstack [imgVidCombine2]; ")
                        .append("[scale2][scale3] vstack [imgVidCombine33];[imgVidCombine33]format=rgba,scale=-2:")
                        .append(height).append("[imgVidCombine3];")
                        .append("[scale0_2][imgVidCombine3] hstack [imgVidCombine4];")
                        .append("[imgVidCombine2][imgVidCombine4] concat=n=2 [vidCombine];");
            } else if (index == 2) {
                //取出index为2和另外两个片段
                filterStringBuilder.append("[scale2]split[scale2_1][scale2_2];")
                        .append(" [scale2_1][scale4] vstack [imgVidCombine11];[imgVidCombine11]format=rgba,scale=-2:")
                        .append(height).append("[imgVidCombine1];")
                        .append("[scale0][imgVidCombine1] hstack [imgVidCombine2]; ")
                        .append("[scale2_2][scale3] vstack [imgVidCombine33];[imgVidCombine33]format=rgba,scale=-2:")
                        .append(height).append("[imgVidCombine3];")
                        .append("[scale1][imgVidCombine3] hstack [imgVidCombine4]; ")
                        .append("[imgVidCombine2][imgVidCombine4] concat=n=2 [vidCombine];");
            } else {
                // For any index other than 0 and 2, the layouts are 0 beside 3,4 and then 1 beside
                // 2,4, sharing a split scale4. concat needs both layouts to have the same frame
                // size.
                filterStringBuilder.append("[scale4]split[scale4_1][scale4_2];")
                        .append("[scale3][scale4_1] vstack [imgVidCombine11];[imgVidCombine11]format=rgba,scale=-2:")
                        .append(height).append("[imgVidCombine1];")
                        .append("[scale0][imgVidCombine1] hstack [imgVidCombine2]; ")
                        .append("[scale2][scale4_2] vstack [imgVidCombine33];[imgVidCombine33]format=rgba,scale=-2:")
                        .append(height).append("[imgVidCombine3];")
                        .append("[scale1][imgVidCombine3] hstack [imgVidCombine4]; ")
                        .append("[imgVidCombine2][imgVidCombine4] concat=n=2 [vidCombine];");
            }
        }
        // Every branch ends with the label vidCombine followed by a semicolon, and the
        // non-selectAll branches join two or three layouts with concat.
        return filterStringBuilder;
    }
}
