/*
 * Builds graphs from every theme builder's preview, all-paired and kept-stream branches through
 * branches, and checks each one with check. check splits a graph at ';', parses each chain with
 * CHAIN and follows labels through sets, so that any label used twice, left dangling or consumed
 * before it is produced fails. Theme gives all builders one call shape, and lambdas bind SIZE for
 * the builders that also take a size.
 */
package com.android.puzzle.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A graph from each branch of each Theme* builder, checked against ffmpeg's rules: it ends in
 * [vidCombine]; every label is produced once and consumed once; each filter gets as many inputs
 * and gives as many outputs as it declares; the inputs [scale0]..[scaleN-1] are each used once,
 * with N = 2 * positions - kept single-stream positions; every scale gets its size (the builders
 * that start from FilterTemplate put it there).
 */
public class ThemeFilterTest {

    /**
     * Common shape for getOrderString: preview flag, kept single-stream positions, and positions
     * that are all paired.
     */
    interface Theme {
        StringBuilder build(boolean all, ArrayList<Integer> list, ArrayList<Integer> off);
    }

    private static final int SIZE = 720;
    /**
     * Group 1 is the leading input labels, group 2 is the filter body, kept lazy so it stops
     * before the output labels, and group 3 is the trailing output labels.
     */
    private static final Pattern CHAIN =
            Pattern.compile("^((?:\\s*\\[[^\\]]+\\])*)\\s*([^\\[]+?)\\s*((?:\\[[^\\]]+\\]\\s*)*)$");
    private static final Pattern LABEL = Pattern.compile("\\[([^\\]]+)\\]");

    /** Checks one graph and returns how many [scaleN] inputs it uses. */
    private static int check(String graph) {
        // The semicolon is part of the check, so the graph must end with a terminated [vidCombine]
        // chain.
        assertTrue(graph, graph.endsWith("[vidCombine];"));
        // Every scale size, meaning the text up to the next '[', must be exactly -2:720 or 720:-2.
        Matcher scale = Pattern.compile("scale=([^\\[]*)\\[").matcher(graph);
        while (scale.find()) {
            assertTrue(graph, scale.group(1).equals("-2:" + SIZE) || scale.group(1).equals(SIZE + ":-2"));
        }
        // open holds labels produced but not yet consumed; produced holds every label ever
        // produced, so reusing a name after it was consumed still fails.
        Set<String> open = new HashSet<>();
        Set<String> produced = new HashSet<>();
        Set<Integer> inputs = new HashSet<>();
        // A trailing ';' leaves an empty last part, which is skipped.
        for (String part : graph.split(";")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            Matcher m = CHAIN.matcher(part.trim());
            assertTrue(part, m.matches());
            String filter = m.group(2).trim();
            // Name is the text before the first '=' or ','; for example "hstack=inputs=3" gives
            // "hstack".
            String name = filter.split("[=,]")[0];
            // Defaults of one input and one output; stacks default to 2 inputs and concat reads n.
            int in = 1;
            int out = 1;
            if (name.equals("hstack") || name.equals("vstack")) {
                in = filter.contains("inputs=") ? Integer.parseInt(filter.replaceAll(".*inputs=(\\d+).*", "$1")) : 2;
            } else if (name.equals("concat")) {
                in = Integer.parseInt(filter.replaceAll(".*n=(\\d+).*", "$1"));
            } else if (name.equals("split")) {
                // Assumes the "split=" prefix is six characters long; "split=3" gives 3 outputs,
                // and a bare "split" gives 2.
                out = filter.contains("=") ? Integer.parseInt(filter.substring(6)) : 2;
            }
            ArrayList<String> ins = labels(m.group(1));
            ArrayList<String> outs = labels(m.group(3));
            assertEquals(part, in, ins.size());
            assertEquals(part, out, outs.size());
            for (String label : ins) {
                // [scaleN] labels are external inputs: each index may be consumed once and is
                // never produced inside the graph.
                if (label.matches("scale\\d+")) {
                    assertTrue(graph, inputs.add(Integer.parseInt(label.substring(5))));
                } else {
                    assertTrue(label + " in " + graph, open.remove(label));
                }
            }
            for (String label : outs) {
                // An output label must be new across the whole graph, not only among the open
                // labels.
                assertTrue(graph, produced.add(label) && open.add(label));
            }
        }
        // After all chains, only vidCombine may remain unconsumed.
        assertEquals(graph, new HashSet<>(Arrays.asList("vidCombine")), open);
        // The set holds size distinct indices, so finding every index below size proves they are
        // exactly 0..N-1.
        for (int i = 0; i < inputs.size(); i++) {
            assertTrue(graph, inputs.contains(i));
        }
        return inputs.size();
    }

    /**
     * Label names in the order they appear, brackets removed.
     */
    private static ArrayList<String> labels(String text) {
        ArrayList<String> labels = new ArrayList<>();
        Matcher m = LABEL.matcher(text);
        while (m.find()) {
            labels.add(m.group(1));
        }
        return labels;
    }

    private static ArrayList<Integer> list() {
        return new ArrayList<>();
    }

    /**
     * Kept single streams that reach each branch, by positions (3, 4, 5): the builders branch on
     * the first kept values.
     */
    private static final int[][][] KEPT = {
            {{0}, {1}, {2}},
            {{0}, {1}, {2}, {4}, {0, 1}, {0, 2}, {0, 3}, {0, 5}, {2, 3}, {2, 5}},
            {{0}, {1}, {2}, {4}, {6}, {0, 1}, {0, 2}, {0, 3}, {0, 5}, {0, 7}, {2, 3}, {2, 5}, {2, 7}, {4, 5}, {4, 7},
                    {0, 1, 2}, {0, 1, 3}, {0, 1, 4}, {0, 1, 6}, {0, 3, 4}, {0, 3, 6}, {0, 5, 6}, {2, 3, 4}, {2, 3, 6}, {2, 5, 6}}};

    /** Checks the preview, the all-paired branch (when it has one) and each branch of kept streams. */
    private static void branches(Theme theme, int positions, boolean pairedBranch) {
        // The preview passes empty lists and must use one input per position.
        assertEquals(positions, check(theme.build(true, list(), list()).toString()));
        if (pairedBranch) {
            ArrayList<Integer> all = new ArrayList<>();
            for (int i = 0; i < positions; i++) {
                all.add(i);
            }
            // Every position in the paired list gives two inputs each, so 2 * positions.
            assertEquals(2 * positions, check(theme.build(false, list(), all).toString()));
        }
        // KEPT is indexed by positions - 3, so 3, 4 and 5 positions map to rows 0, 1 and 2.
        for (int[] kept : KEPT[positions - 3]) {
            ArrayList<Integer> choice = new ArrayList<>();
            for (int k : kept) {
                choice.add(k);
            }
            // For example, 4 positions with {0, 2} kept gives 8 - 2 = 6 inputs.
            assertEquals(2 * positions - kept.length, check(theme.build(false, choice, list()).toString()));
        }
    }

    @Test
    public void everyBranchOfEveryThemeIsAValidGraphOverItsInputs() {
        branches(ThemeThreeAllVertical::getOrderString, 3, true);
        branches((a, l, o) -> ThemeThreeBottomHorizontalAllVertical.getOrderString(a, l, o, SIZE), 3, true);
        branches((a, l, o) -> ThemeThreeRightVerticalAllHorizontal.getOrderString(a, l, o, SIZE), 3, true);
        branches(ThemeFourFour::getOrderString, 4, true);
        branches(ThemeFourAllHorizontal::getOrderString, 4, true);
        branches(ThemeFourAllVertical::getOrderString, 4, true);
        branches((a, l, o) -> ThemeFourBottomHorizontalAllVertical.getOrderString(a, l, o, SIZE), 4, true);
        branches((a, l, o) -> ThemeFourTopHorizontalAllVertical.getOrderString(a, l, o, SIZE), 4, true);
        branches((a, l, o) -> ThemeFourLeftVerticalAllHorizontal.getOrderString(a, l, o, SIZE), 4, true);
        // The five-position theme is checked without an all-paired branch.
        branches((a, l, o) -> ThemeFiveTop2HorizontalBottom3HorizontalAllVertical.getOrderString(a, l, o, SIZE), 5, false);
    }
}
