/*
 * Three public int constants; only the first two values are consecutive.
 */
package app.ids;

public final class ViewIds {
    public static final int firstViewId = 2131427456;
    public static final int secondViewId = 2131427457;
    public static final int thirdViewId = 2131427464;
}
