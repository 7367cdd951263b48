/*
 * Single public int constant, inlined into callers at compile time.
 */
package app.ids;

public final class TextIds {
    public static final int textId = 2131689634;
}
