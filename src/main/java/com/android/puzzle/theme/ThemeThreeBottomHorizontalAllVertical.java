/*
 * Builds an FFmpeg filtergraph in which one input sits above a side-by-side pair, and several such
 * layouts are joined in time by concat. Each pair is first scaled to a given width so that both
 * rows match for vstack. It reads pads scale0 and upward and emits vidCombine. selectAll gives one
 * layout of three inputs, and a disabledArray of exactly three entries gives three layouts.
 * Otherwise the last selected index that is not disabled picks one of three two-layout graphs.
 */
package com.android.puzzle.theme;

import java.util.ArrayList;

public class ThemeThreeBottomHorizontalAllVertical {
    public static StringBuilder getOrderString(boolean selectAll, ArrayList<Integer> selectedArray, ArrayList<Integer> disabledArray, int width) {
        StringBuilder filterStringBuilder = new StringBuilder();
        // index is read only in the final branch; it stays 0 when no selected entry survives the
        // disabled check, which sends the call to the index 0 graph.
        int index = 0;
        if (selectAll) {
            // The pair is scaled to a width of `width` pixels, with its height kept to aspect and
            // made even, because vstack needs equal widths. So `width` must equal the width of
            // the input on top. Example: two 540x960 inputs give 1080x960, and width 720 makes
            // that 720x640.
            filterStringBuilder.append("[scale1][scale2] hstack [hori]; ")
                    .append("[hori]format=rgba,scale=").append(width).append(":-2[horizontal];")
                    .append("[scale0][horizontal] vstack [vidCombine];");
        } else if (disabledArray.size() == 3) {
            // Three layouts are built: 0 over 3,5; 1 over 2,5; and 1 over 3,4. scale1, scale3 and
            // scale5 each appear twice and are split because a labelled pad can be read only once.
            // Each pair is rescaled to width so that it matches the input above it.
            filterStringBuilder.append("[scale1]split[scale1_1][scale1_2]; [scale3]split[scale3_1][scale3_2]; [scale5]split[scale5_1][scale5_2]; [scale3_1][scale5_1] hstack [h1]; [h1]format=rgba,scale=").append(width).append(":-2[horizontal1];")
                    .append("[scale0][horizontal1] vstack [imgVidCombine1]; ")
                    .append("[scale2][scale5_2] hstack [h2]; [h2]format=rgba,scale=").append(width).append(":-2[horizontal2];")
                    .append("[scale1_1][horizontal2] vstack [imgVidCombine2]; ")
                    .append("[scale3_2][scale4] hstack [h3]; [h3]format=rgba,scale=").append(width).append(":-2[horizontal3];")
                    .append("[scale1_2][horizontal3] vstack [imgVidCombine3]; ")
                    .append("[imgVidCombine1][imgVidCombine2][imgVidCombine3] concat=n=3 [vidCombine];");
        } else {
            // last selected index that is not disabled
            for (int i = 0; i < selectedArray.size(); i++) {
                if (!disabledArray.contains(selectedArray.get(i))) {
                    // Later matches overwrite earlier ones, so selected [0, 2] with nothing
                    // disabled leaves index 2.
                    index = selectedArray.get(i);
                }
            }
            if (index == 0) {
                // For index 0, scale0 is on top in both layouts, first over 1,4 and then over 2,3,
                // so it is split into two copies.
                filterStringBuilder.append("[scale0]split[scale0_1][scale0_2];")
                        .append("[scale1][scale4] hstack=inputs=2 [imgVidCombine1]; [imgVidCombine1]format=rgba,scale=")
                        .append(width).append(":-2[horizontal1];[scale0_1][horizontal1] vstack=inputs=2 [imgVidCombine2]; ")
                        .append("[scale2][scale3] hstack=inputs=2 [imgVidCombine3]; [imgVidCombine3]format=rgba,scale=")
                        .append(width).append(":-2[horizontal2];[scale0_2][horizontal2] vstack=inputs=2 [imgVidCombine4];")
                        .append("[imgVidCombine2][imgVidCombine4] concat=n=2 [vidCombine];");
            } else if (index == 2) {
                //取出index为2和另外两个片段
                filterStringBuilder.append("[scale2]split[scale2_1][scale2_2];")
                        .append(" [scale2_1][scale4] hstack=inputs=2 [imgVidCombine1]; [imgVidCombine1]format=rgba,scale=")
                        .append(width).append(":-2[horizontal1];[scale0][horizontal1] vstack=inputs=2 [imgVidCombine2]; ")
                        .append("[scale2_2][scale3] hstack=inputs=2 [imgVidCombine3]; [imgVidCombine3]format=rgba,scale=")
                        .append(width).append(":-2[horizontal2];[scale1][horizontal2] vstack=inputs=2 [imgVidCombine4];")
                        .append(" [imgVidCombine2][imgVidCombine4] concat=n=2 [vidCombine];");
            } else {
                // For any index other than 0 and 2, such as 1 or 4, the layouts are 0 over 3,4 and
                // then 1 over 2,4, with scale4 split as the shared input. concat needs both
                // layouts to come out with the same frame size.
                filterStringBuilder.append("[scale4]split[scale4_1][scale4_2];")
                        .append("[scale3][scale4_1] hstack [imgVidCombine1];")
                        .append(" [imgVidCombine1]format=rgba,scale=").append(width)
                        .append(":-2[horizontal1];[scale0][horizontal1] vstack [imgVidCombine2]; ")
                        .append("[scale2][scale4_2] hstack [imgVidCombine3]; [imgVidCombine3]format=rgba,scale=")
                        .append(width).append(":-2[horizontal2];[scale1][horizontal2] vstack [imgVidCombine4];")
                        .append(" [imgVidCombine2][imgVidCombine4] concat=n=2 [vidCombine];");
            }

        }
        return filterStringBuilder;
    }
}
