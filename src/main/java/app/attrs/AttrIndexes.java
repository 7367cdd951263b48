/*
 * Fixed int arrays with constant positions into them, so each slot is read by name.
 */
package app.attrs;

// Attribute id arrays with the index constants that point into them
public final class AttrIndexes {
    public static final int[] pairIds = { 2130903417, 2130904070 };
    /**
     * Both slots of the two-entry pairIds array.
     */
    public static final int pairFirstIndex = 0;
    public static final int pairSecondIndex = 1;

    public static final int[] styleableIds = {
        16842931,
        2130903422,
        2130903423,
        2130903424,
        2130903468,
        2130903477,
        2130903478
    };

    /**
     * Positions 0 through 6 follow styleableIds order; reordering the array requires shifting
     * these.
     */
    public static final int layoutGravityIndex = 0;
    public static final int secondAttrIndex = 1;
    public static final int thirdAttrIndex = 2;
    public static final int fourthAttrIndex = 3;
    public static final int fifthAttrIndex = 4;
    public static final int sixthAttrIndex = 5;
    public static final int seventhAttrIndex = 6;
}
