/*
 * Builds, as FFmpeg filter-graph text, a five-cell layout: a two-cell top row stacked over a
 * three-cell bottom row, with each row scaled to the given width. With isAll set, it places the
 * labels [scale0] to [scale4] into one such frame named [vidCombine]. Otherwise it drops the list
 * values found in nullList. When one, two or three values remain, it picks a hard-coded graph by
 * those values. That graph repeats some input labels through split across four, three or two
 * segments and joins them in time with concat into [vidCombine]. The single static method keeps no
 * state between calls.
 */
package com.android.puzzle.theme;

import java.util.ArrayList;

/**
 * Has no fields and needs no instance; the one static method works only from its arguments.
 */
public class ThemeFiveTop2HorizontalBottom3HorizontalAllVertical {
	/**
	 * Returns a new builder whose graph text reads labels from [scale0] upward without defining
	 * them, so those labels must be produced elsewhere in the same graph. When isAll is false,
	 * list and nullList must be non-null because both are read at once; when it is true, neither
	 * is read and only eachScaleWidth matters. The branch is chosen by the surviving values and
	 * their order, not by their count alone.
	 */
	public static StringBuilder getOrderString(boolean isAll,
			ArrayList<Integer> list, ArrayList<Integer> nullList,
			int eachScaleWidth) {
		// Stays empty if no branch appends, which the caller receives as an empty result rather
		// than an exception.
		StringBuilder orderStr = new StringBuilder();
		// Partial case: the output becomes several time segments joined by concat rather than a
		// single frame.
		if (!isAll) {
			// keep only the entries that are not listed as empty
			ArrayList<Integer> tempList = new ArrayList<Integer>();
			// Copies survivors in list order, and duplicates survive as separate entries; for
			// example, list [0, 2, 4, 6, 8] with nullList [2, 4, 6, 8] leaves [0], which later
			// selects the four-segment graph for value 0.
			for (int i = 0; i < list.size(); i++) {
				// contains compares Integers with equals, so a value matches by number even when
				// the boxed objects differ.
				if (!nullList.contains(list.get(i))) {
					tempList.add(list.get(i));
				}
			}
			// Only sizes one to three build anything; size zero, or four or more, reaches the
			// final else and returns the builder empty.
			if (tempList.size() == 1) {
				// With one value left, the graph reads nine labels and builds four segments, vid1
				// to vid4. One label is split four ways and holds the same cell in every segment:
				// scale0, scale2, scale4 or scale6 by value, and scale8 in the final branch. Each
				// other cell shows one label once and split copies of another three times, with
				// the once-used labels appearing in cell order, one per segment. The == test
				// unboxes the Integer, so the comparison is numeric.
				if(tempList.get(0) == 0){
					// Value 0: [scale0] holds the top-left cell throughout. Segment 1 shows
					// [scale1] top-right, segment 2 shows [scale3] bottom-left, segment 3 shows
					// [scale5] bottom-middle and segment 4 shows [scale7] bottom-right; the
					// remaining cells use copies of [scale2], [scale4], [scale6] and [scale8],
					// whose split=3 matches their three uses. In each segment, hstack joins the
					// top pair and hstack=inputs=3 the bottom trio, both are scaled to
					// eachScaleWidth, and vstack, which needs equal widths, joins them.
					orderStr
					.append("[scale0]split=4[scale0_1][scale0_2][scale0_3][scale0_4];[scale2]split=3[scale2_1][scale2_2][scale2_3];[scale4]split=3[scale4_1][scale4_2][scale4_3];[scale6]split=3[scale6_1][scale6_2][scale6_3];[scale8]split=3[scale8_1][scale8_2][scale8_3];")
					.append("[scale0_1][scale1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale4_1][scale6_1][scale8_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale0_2][scale2_1]hstack[toph2];")
					.append("[toph2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top2];").append("[scale3][scale6_2][scale8_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale0_3][scale2_2]hstack[toph3];")
					.append("[toph3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top3];").append("[scale4_2][scale5][scale8_3]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append("[scale0_4][scale2_3]hstack[toph4];")
					.append("[toph4]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top4];").append("[scale4_3][scale6_3][scale7]hstack=inputs=3[both4];")
					.append("[both4]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom4];").append("[top4][bottom4]vstack[vid4]; ")
					
					.append(
					"[vid1][vid2][vid3][vid4] concat=n=4 [vidCombine];");
				}else if(tempList.get(0) == 2){
					// Value 2: [scale2] is split four ways into the top-right cell of every
					// segment. Top-left is [scale0] in segment 1 and copies of [scale1] after it;
					// bottom-left is [scale4] except [scale3] in segment 2; bottom-middle is
					// [scale6] except [scale5] in segment 3; bottom-right is [scale8] except
					// [scale7] in segment 4.
					orderStr
					.append("[scale1]split=3[scale1_1][scale1_2][scale1_3];[scale2]split=4[scale2_1][scale2_2][scale2_3][scale2_4];[scale4]split=3[scale4_1][scale4_2][scale4_3];[scale6]split=3[scale6_1][scale6_2][scale6_3];[scale8]split=3[scale8_1][scale8_2][scale8_3];")
					.append("[scale0][scale2_1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale4_1][scale6_1][scale8_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1_1][scale2_2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top2];").append("[scale3][scale6_2][scale8_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale1_2][scale2_3]hstack[toph3];")
					.append("[toph3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top3];").append("[scale4_2][scale5][scale8_3]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append("[scale1_3][scale2_4]hstack[toph4];")
					.append("[toph4]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top4];").append("[scale4_3][scale6_3][scale7]hstack=inputs=3[both4];")
					.append("[both4]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom4];").append("[top4][bottom4]vstack[vid4]; ")
					
					.append(
					"[vid1][vid2][vid3][vid4] concat=n=4 [vidCombine];");
				}else if(tempList.get(0) == 4){
					// Value 4: [scale4] fills the bottom-left cell of all four segments. Top-left
					// is [scale0] and then [scale1]; top-right is [scale3] except [scale2] in
					// segment 2; bottom-middle is [scale6] except [scale5] in segment 3;
					// bottom-right is [scale8] except [scale7] in segment 4. Each split count
					// equals the number of segments that read that label, because every split
					// output pad must be consumed exactly once.
					orderStr
					.append("[scale1]split=3[scale1_1][scale1_2][scale1_3];[scale3]split=3[scale3_1][scale3_2][scale3_3];[scale4]split=4[scale4_1][scale4_2][scale4_3][scale4_4];[scale6]split=3[scale6_1][scale6_2][scale6_3];[scale8]split=3[scale8_1][scale8_2][scale8_3];")
					.append("[scale0][scale3_1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale4_1][scale6_1][scale8_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1_1][scale2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top2];").append("[scale4_2][scale6_2][scale8_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale1_2][scale3_2]hstack[toph3];")
					.append("[toph3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top3];").append("[scale4_3][scale5][scale8_3]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append("[scale1_3][scale3_3]hstack[toph4];")
					.append("[toph4]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top4];").append("[scale4_4][scale6_3][scale7]hstack=inputs=3[both4];")
					.append("[both4]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom4];").append("[top4][bottom4]vstack[vid4]; ")
					
					.append(
					"[vid1][vid2][vid3][vid4] concat=n=4 [vidCombine];");
				}else if(tempList.get(0) == 6){
					// Value 6: [scale6] fills the bottom-middle cell of all four segments.
					// Top-left is [scale0] and then [scale1]; top-right is [scale3] except
					// [scale2] in segment 2; bottom-left is [scale5] except [scale4] in segment 3;
					// bottom-right is [scale8] except [scale7] in segment 4.
					orderStr
					.append("[scale1]split=3[scale1_1][scale1_2][scale1_3];[scale3]split=3[scale3_1][scale3_2][scale3_3];[scale5]split=3[scale5_1][scale5_2][scale5_3];[scale6]split=4[scale6_1][scale6_2][scale6_3][scale6_4];[scale8]split=3[scale8_1][scale8_2][scale8_3];")
					.append("[scale0][scale3_1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale5_1][scale6_1][scale8_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1_1][scale2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top2];").append("[scale5_2][scale6_2][scale8_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale1_2][scale3_2]hstack[toph3];")
					.append("[toph3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top3];").append("[scale4][scale6_3][scale8_3]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append("[scale1_3][scale3_3]hstack[toph4];")
					.append("[toph4]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top4];").append("[scale5_3][scale6_4][scale7]hstack=inputs=3[both4];")
					.append("[both4]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom4];").append("[top4][bottom4]vstack[vid4]; ")
					
					.append(
					"[vid1][vid2][vid3][vid4] concat=n=4 [vidCombine];");
				}else{
					// Reached for any single value other than 0, 2, 4 or 6, including 8 and odd
					// values. [scale8] fills the bottom-right cell of all four segments. Top-left
					// is [scale0] and then [scale1]; top-right is [scale3] except [scale2] in
					// segment 2; bottom-left is [scale5] except [scale4] in segment 3;
					// bottom-middle is [scale7] except [scale6] in segment 4.
					orderStr
					.append("[scale1]split=3[scale1_1][scale1_2][scale1_3];[scale3]split=3[scale3_1][scale3_2][scale3_3];[scale5]split=3[scale5_1][scale5_2][scale5_3];[scale7]split=3[scale7_1][scale7_2][scale7_3];[scale8]split=4[scale8_1][scale8_2][scale8_3][scale8_4];")
					.append("[scale0][scale3_1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale5_1][scale7_1][scale8_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1_1][scale2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top2];").append("[scale5_2][scale7_2][scale8_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale1_2][scale3_2]hstack[toph3];")
					.append("[toph3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top3];").append("[scale4][scale7_3][scale8_3]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append("[scale1_3][scale3_3]hstack[toph4];")
					.append("[toph4]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top4];").append("[scale5_3][scale6][scale8_4]hstack=inputs=3[both4];")
					.append("[both4]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom4];").append("[top4][bottom4]vstack[vid4]; ")
					
					.append(
					"[vid1][vid2][vid3][vid4] concat=n=4 [vidCombine];");
				}
				
				
			} else if (tempList.size() == 2) {
				// Two values give eight labels, [scale0] to [scale7], and three segments joined
				// with concat=n=3. Two labels are split three ways and stay fixed in their cells.
				// Each of the other three cells shows a once-used label in one segment, taken in
				// cell order, and plain split copies of another label in the other two. Positions
				// are tested exactly, so [1, 0] matches no listed pair and falls to the final
				// branch.
				if(tempList.get(0) == 0 && tempList.get(1) == 1){
					// Pair 0 and 1: the whole top row, [scale0] and [scale1], repeats in all three
					// segments. Bottom-left is [scale2] in segment 1 and [scale3] after;
					// bottom-middle is [scale4] in segment 2 and [scale5] otherwise; bottom-right
					// is [scale6] in segment 3 and [scale7] otherwise.
					orderStr
					.append("[scale0]split=3[scale0_1][scale0_2][scale0_3];[scale1]split=3[scale1_1][scale1_2][scale1_3];[scale3]split[scale3_1][scale3_2];[scale5]split[scale5_1][scale5_2];[scale7]split[scale7_1][scale7_2];")
					.append(" [scale0_1][scale1_1]hstack[toph1];")	
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale2][scale5_1][scale7_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale0_2][scale1_2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top2];").append("[scale3_1][scale4][scale7_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale0_3][scale1_3]hstack[toph3];")
					.append("[toph3]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top3];").append("[scale3_2][scale5_2][scale6]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append(
					"[vid1][vid2][vid3] concat=n=3 [vidCombine];");
				}else if(tempList.get(0) == 0 && tempList.get(1) == 3){
					// Pair 0 and 3: [scale0] stays top-left and [scale3] stays bottom-left in all
					// three segments. Top-right is [scale1] in segment 1 and [scale2] copies
					// after; bottom-middle is [scale4] in segment 2 and [scale5] otherwise;
					// bottom-right is [scale6] in segment 3 and [scale7] otherwise.
					orderStr
					.append("[scale0]split=3[scale0_1][scale0_2][scale0_3];[scale2]split[scale2_1][scale2_2];[scale3]split=3[scale3_1][scale3_2][scale3_3];[scale5]split[scale5_1][scale5_2];[scale7]split[scale7_1][scale7_2];")
					.append(" [scale0_1][scale1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale3_1][scale5_1][scale7_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale0_2][scale2_1]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top2];").append("[scale3_2][scale4][scale7_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale0_3][scale2_2]hstack[toph3];")
					.append("[toph3]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top3];").append("[scale3_3][scale5_2][scale6]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append(
					"[vid1][vid2][vid3] concat=n=3 [vidCombine];");
				}else if(tempList.get(0) == 0 && tempList.get(1) == 5){
					// Pair 0 and 5: [scale0] stays top-left and [scale5] stays bottom-middle.
					// Top-right is [scale1] in segment 1 and then [scale2]; bottom-left is
					// [scale3] in segment 2 and [scale4] otherwise; bottom-right is [scale6] in
					// segment 3 and [scale7] otherwise.
					orderStr
					.append("[scale0]split=3[scale0_1][scale0_2][scale0_3];[scale2]split[scale2_1][scale2_2];[scale4]split[scale4_1][scale4_2];[scale5]split=3[scale5_1][scale5_2][scale5_3];[scale7]split[scale7_1][scale7_2];")
					.append(" [scale0_1][scale1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale4_1][scale5_1][scale7_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale0_2][scale2_1]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top2];").append("[scale3][scale5_2][scale7_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale0_3][scale2_2]hstack[toph3];")
					.append("[toph3]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top3];").append("[scale4_2][scale5_3][scale6]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append(
					"[vid1][vid2][vid3] concat=n=3 [vidCombine];");
				}else if(tempList.get(0) == 0 && tempList.get(1) == 7){
					// Pair 0 and 7: [scale0] stays top-left and [scale7] stays bottom-right
					// throughout. Top-right is [scale1] in segment 1 and then [scale2];
					// bottom-left is [scale3] in segment 2 and [scale4] otherwise; bottom-middle
					// is [scale5] in segment 3 and [scale6] otherwise.
					orderStr
					.append("[scale0]split=3[scale0_1][scale0_2][scale0_3];[scale2]split[scale2_1][scale2_2];[scale4]split[scale4_1][scale4_2];[scale6]split[scale6_1][scale6_2];[scale7]split=3[scale7_1][scale7_2][scale7_3];")
					.append(" [scale0_1][scale1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale4_1][scale6_1][scale7_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale0_2][scale2_1]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top2];").append("[scale3][scale6_2][scale7_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale0_3][scale2_2]hstack[toph3];")
					.append("[toph3]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top3];").append("[scale4_2][scale5][scale7_3]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append(
					"[vid1][vid2][vid3] concat=n=3 [vidCombine];");
				}else if(tempList.get(0) == 2 && tempList.get(1) == 3){
					// Pair 2 and 3: [scale2] stays top-right and [scale3] stays bottom-left
					// throughout. Top-left is [scale0] in segment 1 and then [scale1];
					// bottom-middle is [scale4] in segment 2 and [scale5] otherwise; bottom-right
					// is [scale6] in segment 3 and [scale7] otherwise.
					orderStr
					.append("[scale1]split[scale1_1][scale1_2];[scale2]split=3[scale2_1][scale2_2][scale2_3];[scale3]split=3[scale3_1][scale3_2][scale3_3];[scale5]split[scale5_1][scale5_2];[scale7]split[scale7_1][scale7_2];")
					.append(" [scale0][scale2_1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale3_1][scale5_1][scale7_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1_1][scale2_2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top2];").append("[scale3_2][scale4][scale7_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale1_2][scale2_3]hstack[toph3];")
					.append("[toph3]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top3];").append("[scale3_3][scale5_2][scale6]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append(
					"[vid1][vid2][vid3] concat=n=3 [vidCombine];");
				}else if(tempList.get(0) == 2 && tempList.get(1) == 5){
					// Pair 2 and 5: [scale2] stays top-right and [scale5] stays bottom-middle
					// throughout. Top-left is [scale0] in segment 1 and then [scale1]; bottom-left
					// is [scale3] in segment 2 and [scale4] otherwise; bottom-right is [scale6] in
					// segment 3 and [scale7] otherwise.
					orderStr
					.append("[scale1]split[scale1_1][scale1_2];[scale2]split=3[scale2_1][scale2_2][scale2_3];[scale4]split[scale4_1][scale4_2];[scale5]split=3[scale5_1][scale5_2][scale5_3];[scale7]split[scale7_1][scale7_2];")
					.append(" [scale0][scale2_1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale4_1][scale5_1][scale7_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1_1][scale2_2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top2];").append("[scale3][scale5_2][scale7_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale1_2][scale2_3]hstack[toph3];")
					.append("[toph3]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top3];").append("[scale4_2][scale5_3][scale6]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append(
					"[vid1][vid2][vid3] concat=n=3 [vidCombine];");
				}else if(tempList.get(0) == 2 && tempList.get(1) == 7){
					// Pair 2 and 7: [scale2] stays top-right and [scale7] stays bottom-right
					// throughout. Top-left is [scale0] and then [scale1]; bottom-left is [scale3]
					// in segment 2 and [scale4] otherwise; bottom-middle is [scale5] in segment 3
					// and [scale6] otherwise.
					orderStr
					.append("[scale1]split[scale1_1][scale1_2];[scale2]split=3[scale2_1][scale2_2][scale2_3];[scale4]split[scale4_1][scale4_2];[scale6]split[scale6_1][scale6_2];[scale7]split=3[scale7_1][scale7_2][scale7_3];")
					.append(" [scale0][scale2_1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale4_1][scale6_1][scale7_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1_1][scale2_2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top2];").append("[scale3][scale6_2][scale7_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale1_2][scale2_3]hstack[toph3];")
					.append("[toph3]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top3];").append("[scale4_2][scale5][scale7_3]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append(
					"[vid1][vid2][vid3] concat=n=3 [vidCombine];");
				}else if(tempList.get(0) == 4 && tempList.get(1) == 5){
					// Pair 4 and 5: [scale4] stays bottom-left and [scale5] stays bottom-middle
					// throughout. Top-left is [scale0] in segment 1 and then [scale1]; top-right
					// is [scale2] in segment 2 and [scale3] otherwise; bottom-right is [scale6] in
					// segment 3 and [scale7] otherwise.
					orderStr
					.append("[scale1]split[scale1_1][scale1_2];[scale3]split[scale3_1][scale3_2];[scale4]split=3[scale4_1][scale4_2][scale4_3];[scale5]split=3[scale5_1][scale5_2][scale5_3];[scale7]split[scale7_1][scale7_2];")
					.append(" [scale0][scale3_1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale4_1][scale5_1][scale7_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1_1][scale2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top2];").append("[scale4_2][scale5_2][scale7_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale1_2][scale3_2]hstack[toph3];")
					.append("[toph3]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top3];").append("[scale4_3][scale5_3][scale6]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append(
					"[vid1][vid2][vid3] concat=n=3 [vidCombine];");
				}else if(tempList.get(0) == 4 && tempList.get(1) == 7){
					// Pair 4 and 7: [scale4] stays bottom-left and [scale7] stays bottom-right
					// throughout. Top-left is [scale0] and then [scale1]; top-right is [scale2] in
					// segment 2 and [scale3] otherwise; bottom-middle is [scale5] in segment 3 and
					// [scale6] otherwise.
					orderStr
					.append("[scale1]split[scale1_1][scale1_2];[scale3]split[scale3_1][scale3_2];[scale4]split=3[scale4_1][scale4_2][scale4_3];[scale6]split[scale6_1][scale6_2];[scale7]split=3[scale7_1][scale7_2][scale7_3];")
					.append(" [scale0][scale3_1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale4_1][scale6_1][scale7_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1_1][scale2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top2];").append("[scale4_2][scale6_2][scale7_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale1_2][scale3_2]hstack[toph3];")
					.append("[toph3]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top3];").append("[scale4_3][scale5][scale7_3]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append(
					"[vid1][vid2][vid3] concat=n=3 [vidCombine];");
				}else{
					// Any other pair, including reversed or unlisted ones, lands here. [scale6]
					// stays bottom-middle and [scale7] stays bottom-right throughout. Top-left is
					// [scale0] and then [scale1]; top-right is [scale2] in segment 2 and [scale3]
					// otherwise; bottom-left is [scale4] in segment 3 and [scale5] otherwise.
					// Labels with two uses take plain split, whose default is two outputs.
					orderStr
					.append("[scale1]split[scale1_1][scale1_2];[scale3]split[scale3_1][scale3_2];[scale5]split[scale5_1][scale5_2];[scale6]split=3[scale6_1][scale6_2][scale6_3];[scale7]split=3[scale7_1][scale7_2][scale7_3];")
					.append(" [scale0][scale3_1]hstack[toph1];")
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top1];").append("[scale5_1][scale6_1][scale7_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom1];").append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1_1][scale2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top2];").append("[scale5_2][scale6_2][scale7_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom2];").append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[scale1_2][scale3_2]hstack[toph3];")
					.append("[toph3]format=rgba,scale=")
					.append(eachScaleWidth).append(":-2[top3];").append("[scale4][scale6_3][scale7_3]hstack=inputs=3[both3];")
					.append("[both3]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom3];").append("[top3][bottom3]vstack[vid3]; ")
					
					.append(
					"[vid1][vid2][vid3] concat=n=3 [vidCombine];");
				}
				
			} else if (tempList.size() == 3) {
				// Three values give seven labels, [scale0] to [scale6], and two segments joined
				// with concat=n=2. Three labels are split in two and hold their cells. Each of the
				// two other cells shows one label in segment 1 and a different one in segment 2,
				// so every unsplit label is read exactly once. Triples are matched position by
				// position, as pairs are.
				if(tempList.get(0) == 0 && tempList.get(1) == 1 && tempList.get(2) == 2){
					// Triple 0, 1, 2: [scale0] and [scale1] form the top row and [scale2] is
					// bottom-left in both segments. Bottom-middle is [scale3] and then [scale4];
					// bottom-right is [scale6] and then [scale5]. The bottom trio therefore reads
					// [scale2_1][scale3][scale6] in segment 1 and [scale2_2][scale4][scale5] in
					// segment 2.
					orderStr
					.append("[scale0]split[scale0_1][scale0_2];[scale1]split[scale1_1][scale1_2];[scale2]split[scale2_1][scale2_2];")
					.append("[scale0_1][scale1_1]hstack[toph1];")	
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top1];")
					.append("[scale2_1][scale3][scale6]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom1];")
					.append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale0_2][scale1_2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top2];")
					.append("[scale2_2][scale4][scale5]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom2];")
					.append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[vid1][vid2] concat=n=2 [vidCombine];");
				}else if(tempList.get(0) == 0 && tempList.get(1) == 1 && tempList.get(2) == 4){
					// Triple 0, 1, 4: the top row [scale0], [scale1] and the bottom-middle
					// [scale4] repeat in both segments. Bottom-left is [scale2] and then [scale3];
					// bottom-right is [scale6] and then [scale5].
					orderStr
					.append("[scale0]split[scale0_1][scale0_2];[scale1]split[scale1_1][scale1_2];[scale4]split[scale4_1][scale4_2];")
					.append("[scale0_1][scale1_1]hstack[toph1];")	
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top1];")
					.append("[scale2][scale4_1][scale6]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom1];")
					.append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale0_2][scale1_2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top2];")
					.append("[scale3][scale4_2][scale5]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom2];")
					.append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[vid1][vid2] concat=n=2 [vidCombine];");
				}else if(tempList.get(0) == 0 && tempList.get(1) == 1 && tempList.get(2) == 6){
					// Triple 0, 1, 6: the top row [scale0], [scale1] and the bottom-right [scale6]
					// repeat in both segments. Bottom-left is [scale2] and then [scale3];
					// bottom-middle is [scale5] and then [scale4].
					orderStr
					.append("[scale0]split[scale0_1][scale0_2];[scale1]split[scale1_1][scale1_2];[scale6]split[scale6_1][scale6_2];")
					.append("[scale0_1][scale1_1]hstack[toph1];")	
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top1];")
					.append("[scale2][scale5][scale6_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom1];")
					.append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale0_2][scale1_2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top2];")
					.append("[scale3][scale4][scale6_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom2];")
					.append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[vid1][vid2] concat=n=2 [vidCombine];");
				}else if(tempList.get(0) == 0 && tempList.get(1) == 3 && tempList.get(2) == 4){
					// Triple 0, 3, 4: [scale0] top-left, [scale3] bottom-left and [scale4]
					// bottom-middle repeat in both segments. Top-right is [scale1] and then
					// [scale2]; bottom-right is [scale6] and then [scale5].
					orderStr
					.append("[scale0]split[scale0_1][scale0_2];[scale3]split[scale3_1][scale3_2];[scale4]split[scale4_1][scale4_2];")
					.append("[scale0_1][scale1]hstack[toph1];")	
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top1];")
					.append("[scale3_1][scale4_1][scale6]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom1];")
					.append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale0_2][scale2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top2];")
					.append("[scale3_2][scale4_2][scale5]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom2];")
					.append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[vid1][vid2] concat=n=2 [vidCombine];");
				}else if(tempList.get(0) == 0 && tempList.get(1) == 3 && tempList.get(2) == 6){
					// Triple 0, 3, 6: [scale0] top-left, [scale3] bottom-left and [scale6]
					// bottom-right repeat in both segments. Top-right is [scale1] and then
					// [scale2]; bottom-middle is [scale5] and then [scale4].
					orderStr
					.append("[scale0]split[scale0_1][scale0_2];[scale3]split[scale3_1][scale3_2];[scale6]split[scale6_1][scale6_2];")
					.append("[scale0_1][scale1]hstack[toph1];")	
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top1];")
					.append("[scale3_1][scale5][scale6_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom1];")
					.append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale0_2][scale2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top2];")
					.append("[scale3_2][scale4][scale6_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom2];")
					.append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[vid1][vid2] concat=n=2 [vidCombine];");
				}else if(tempList.get(0) == 0 && tempList.get(1) == 5 && tempList.get(2) == 6){
					// Triple 0, 5, 6: [scale0] top-left, [scale5] bottom-middle and [scale6]
					// bottom-right repeat. Top-right is [scale1] and then [scale2]; bottom-left is
					// [scale4] and then [scale3].
					orderStr
					.append("[scale0]split[scale0_1][scale0_2];[scale5]split[scale5_1][scale5_2];[scale6]split[scale6_1][scale6_2];")
					.append("[scale0_1][scale1]hstack[toph1];")	
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top1];")
					.append("[scale4][scale5_1][scale6_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom1];")
					.append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale0_2][scale2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top2];")
					.append("[scale3][scale5_2][scale6_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom2];")
					.append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[vid1][vid2] concat=n=2 [vidCombine];");
				}else if(tempList.get(0) == 2 && tempList.get(1) == 3 && tempList.get(2) == 4){
					// Triple 2, 3, 4: [scale2] top-right, [scale3] bottom-left and [scale4]
					// bottom-middle repeat. Top-left is [scale0] and then [scale1]; bottom-right
					// is [scale6] and then [scale5].
					orderStr
					.append("[scale2]split[scale2_1][scale2_2];[scale3]split[scale3_1][scale3_2];[scale4]split[scale4_1][scale4_2];")
					.append("[scale0][scale2_1]hstack[toph1];")	
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top1];")
					.append("[scale3_1][scale4_1][scale6]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom1];")
					.append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1][scale2_2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top2];")
					.append("[scale3_2][scale4_2][scale5]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom2];")
					.append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[vid1][vid2] concat=n=2 [vidCombine];");
				}else if(tempList.get(0) == 2 && tempList.get(1) == 3 && tempList.get(2) == 6){
					// Triple 2, 3, 6: [scale2] top-right, [scale3] bottom-left and [scale6]
					// bottom-right repeat. Top-left is [scale0] and then [scale1]; bottom-middle
					// is [scale5] and then [scale4].
					orderStr
					.append("[scale2]split[scale2_1][scale2_2];[scale3]split[scale3_1][scale3_2];[scale6]split[scale6_1][scale6_2];")
					.append("[scale0][scale2_1]hstack[toph1];")	
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top1];")
					.append("[scale3_1][scale5][scale6_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom1];")
					.append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1][scale2_2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top2];")
					.append("[scale3_2][scale4][scale6_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom2];")
					.append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[vid1][vid2] concat=n=2 [vidCombine];");
				}else if(tempList.get(0) == 2 && tempList.get(1) == 5 && tempList.get(2) == 6){
					// Triple 2, 5, 6: [scale2] top-right, [scale5] bottom-middle and [scale6]
					// bottom-right repeat. Top-left is [scale0] and then [scale1]; bottom-left is
					// [scale4] and then [scale3].
					orderStr
					.append("[scale2]split[scale2_1][scale2_2];[scale5]split[scale5_1][scale5_2];[scale6]split[scale6_1][scale6_2];")
					.append("[scale0][scale2_1]hstack[toph1];")	
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top1];")
					.append("[scale4][scale5_1][scale6_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom1];")
					.append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1][scale2_2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top2];")
					.append("[scale3][scale5_2][scale6_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom2];")
					.append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[vid1][vid2] concat=n=2 [vidCombine];");
				}else{
					// Any other triple ends here, and the whole bottom row, [scale4], [scale5] and
					// [scale6], repeats in both segments. Top-left is [scale0] and then [scale1],
					// and top-right is [scale3] and then [scale2]. Segment 1's top pair is
					// therefore [scale0][scale3], and segment 2's is [scale1][scale2].
					orderStr
					.append("[scale4]split[scale4_1][scale4_2];[scale5]split[scale5_1][scale5_2];[scale6]split[scale6_1][scale6_2];")
					.append("[scale0][scale3]hstack[toph1];")	
					.append("[toph1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top1];")
					.append("[scale4_1][scale5_1][scale6_1]hstack=inputs=3[both1];")
					.append("[both1]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom1];")
					.append("[top1][bottom1]vstack[vid1]; ")
					
					.append("[scale1][scale2]hstack[toph2];")
					.append("[toph2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[top2];")
					.append("[scale4_2][scale5_2][scale6_2]hstack=inputs=3[both2];")
					.append("[both2]format=rgba,scale=")
					.append(eachScaleWidth)
					.append(":-2[bottom2];")
					.append("[top2][bottom2]vstack[vid2]; ")
					
					.append("[vid1][vid2] concat=n=2 [vidCombine];");
				}
			} else {
				// Reached when zero values, or four or more, survive the filter; for instance,
				// isAll false with an empty nullList and five values returns an empty builder.
				return orderStr;
			}
		} else {
			// All cells present: one frame, with no split and no concat, and vstack writes
			// straight to [vidCombine]. Worked example: two 540x960 inputs stack to 1080x960, and
			// eachScaleWidth 720 scales that to 720x640. Three such inputs make 1620x960, which
			// scales to about 720x427, with -2 keeping the aspect ratio and making the height
			// even. vstack then yields a frame 720 wide.
			orderStr.append("[scale0][scale1]hstack[toph];")
					.append("[toph]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[top]").append(";").append("[scale2][scale3][scale4]hstack=inputs=3[bottomh];")
					.append("[bottomh]format=rgba,scale=").append(eachScaleWidth)
					.append(":-2[bottom]").append(";").append("[top][bottom]vstack[vidCombine];");

		}
		// Returns the same builder that was filled, so the caller can append further graph text to
		// it.
		return orderStr;
	}
}
