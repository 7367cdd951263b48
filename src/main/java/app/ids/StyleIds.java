/*
 * Two public int constants, fixed at compile time and inlined into callers.
 */
package app.ids;

public final class StyleIds {
    public static final int primaryStyleId = 2130903097;
    public static final int secondaryStyleId = 2130903577;
}
