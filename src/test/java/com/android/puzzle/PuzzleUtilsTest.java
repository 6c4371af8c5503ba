/*
 * Checks that every puzzle layout for three to five pieces, once set on the editor, yields an
 * ffmpeg filter graph that puts input k exactly on piece k of a 1200x600 output. The test takes
 * each layout from PuzzleUtils, sets it on the GridActivity from Host.editor and passes the graph
 * string to render. render replays the graph's scale and stack filters on Frame objects, keyed by
 * label. Each Frame holds a size and the rectangles of the pieces inside it, so their final
 * positions can be compared with the layout's own piece rectangles.
 */
package com.android.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Rect;

import com.android.videocollagemaker.GridActivity;
import com.android.videocollagemaker.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class PuzzleUtilsTest {

    /**
     * Output width and height, 2:1; render checks that the final frame has exactly this size.
     */
    private static final int W = 1200;
    private static final int H = 600;

    /**
     * Each layout, fed to the editor's theme graph with input k sized as piece k, comes out of the
     * graph with input k where piece k is; the stacks get equal sides, as ffmpeg demands.
     */
    @Test
    public void layoutsPlaceEachInputWhereItsThemePutsIt() {
        Rect out = new Rect(0, 0, W, H);
        for (int n = 3; n <= 5; n++) {
            GridActivity grid = Host.editor(n);
            List<PuzzleLayout> layouts = PuzzleUtils.getPuzzleLayouts(n);
            // Expected layout counts for n = 3, 4, 5; for example n = 4 reads index 1, so 6
            // layouts.
            assertEquals(new int[]{3, 6, 1}[n - 3], layouts.size());
            for (int i = 0; i < layouts.size(); i++) {
                PuzzleLayout layout = PuzzleUtils.getPuzzleLayout(1, n, i);
                assertEquals(n, layout.getAreaCount());
                grid.mSetlayout(layout, i);
                // The same 1200x600 rectangle is passed to render so its input sizes match the
                // piece rectangles asserted below.
                Map<Integer, Rect> placed = render(grid.getThemeGraph(W, H).toString(), layout, out);
                for (int k = 0; k < n; k++) {
                    // Rect equality compares all four edges, so any one-pixel drift from integer
                    // scaling fails here.
                    assertEquals("layout " + i + " of " + n + ", piece " + k, layout.getPieceRect(k, out, 0), placed.get(k));
                }
            }
        }
    }

    /**
     * Where each input lands in the graph's [vidCombine]: stacks place their inputs one after the
     * other, scale=w:h (-2 keeps the ratio) rescales, each label feeds one filter.
     */
    private static Map<Integer, Rect> render(String graph, PuzzleLayout layout, Rect out) {
        // Frames produced but not yet consumed, by label; removing a label on use lets each label
        // feed only one filter.
        Map<String, Frame> labels = new HashMap<>();
        for (int k = 0; k < layout.getAreaCount(); k++) {
            Rect piece = layout.getPieceRect(k, out, 0);
            Frame input = new Frame(piece.width(), piece.height());
            // Each input starts as a frame exactly the size of its piece, with that piece at the
            // origin.
            input.pieces.put(k, new Rect(0, 0, piece.width(), piece.height()));
            labels.put("scale" + k, input);
        }
        // Group 1 is one or more [label] inputs, group 2 is the filter text up to the next '[' or
        // ';', and group 3 is the single output label.
        Matcher m = Pattern.compile("((?:\\[\\w+\\]\\s*)+)([^\\[;]+)\\[(\\w+)\\]").matcher(graph);
        while (m.find()) {
            List<Frame> in = new ArrayList<>();
            // Stripping '[' and spaces then splitting on ']' turns "[a] [b]" into "a]b]" and then
            // into [a, b]; split drops the trailing empty string.
            for (String label : m.group(1).replaceAll("[\\[\\s]", "").split("]")) {
                // Fails on a label that was never produced or was already consumed.
                Frame frame = labels.remove(label);
                assertNotNull(label, frame);
                in.add(frame);
            }
            String filter = m.group(2).trim();
            Frame first = in.get(0);
            Frame result;
            if (filter.contains("scale=")) {
                String[] size = filter.substring(filter.indexOf("scale=") + 6).split(":");
                // With -2 as width, width = old width * new height / old height; for example
                // 400x300 with scale=-2:600 gives 800.
                int w = size[0].equals("-2") ? first.w * Integer.parseInt(size[1]) / first.h : Integer.parseInt(size[0]);
                // With -2 as height, height = old height * width / old width, using the width just
                // worked out.
                int h = size[1].equals("-2") ? first.h * w / first.w : Integer.parseInt(size[1]);
                result = new Frame(w, h);
                for (Map.Entry<Integer, Rect> e : first.pieces.entrySet()) {
                    Rect r = e.getValue();
                    // Each piece is scaled by the same ratios, with integer division on each edge.
                    result.pieces.put(e.getKey(), new Rect(r.left * w / first.w, r.top * h / first.h, r.right * w / first.w, r.bottom * h / first.h));
                }
            } else {
                // Any filter without scale= is read as a stack: hstack lays inputs left to right,
                // anything else top to bottom.
                boolean across = filter.startsWith("hstack");
                Map<Integer, Rect> placed = new HashMap<>();
                int offset = 0;
                for (Frame frame : in) {
                    // Stacked inputs must share the first input's height for hstack, or its width
                    // for vstack.
                    assertEquals(filter, across ? first.h : first.w, across ? frame.h : frame.w);
                    for (Map.Entry<Integer, Rect> e : frame.pieces.entrySet()) {
                        Rect r = new Rect(e.getValue());
                        r.offset(across ? offset : 0, across ? 0 : offset);
                        placed.put(e.getKey(), r);
                    }
                    offset += across ? frame.w : frame.h;
                }
                // The stacked frame is as long as the summed offsets and as wide as the first
                // input.
                result = new Frame(across ? offset : first.w, across ? first.h : offset);
                result.pieces.putAll(placed);
            }
            labels.put(m.group(3), result);
        }
        // Input k's final rectangle is whatever this frame holds for k; a piece that never reached
        // it comes back as null.
        Frame combined = labels.get("vidCombine");
        assertEquals(W, combined.w);
        assertEquals(H, combined.h);
        return combined.pieces;
    }

    /**
     * One simulated stream: its size and where each input piece lies inside it.
     */
    private static class Frame {
        final int w;
        final int h;
        final Map<Integer, Rect> pieces = new HashMap<>();

        Frame(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }
}
