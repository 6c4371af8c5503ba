package com.android.puzzle.theme;

/**
 * Starts a filtergraph builder from text parts and numbers, appended in argument order. Each text
 * part ends where a number belongs, e.g. single("...scale=-2:", 720) gives "...scale=-2:720".
 */
public class FilterTemplate {

    public static StringBuilder single(String text, int number) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(number);
        return builder;
    }

    public static StringBuilder pair(String text1, int number1, String text2, int number2) {
        StringBuilder builder = single(text1, number1);
        builder.append(text2);
        builder.append(number2);
        return builder;
    }

    public static StringBuilder triple(String text1, int number1, String text2, int number2, String text3) {
        StringBuilder builder = pair(text1, number1, text2, number2);
        builder.append(text3);
        return builder;
    }
}
