/*
 * Two public int arrays of fixed ids, each kept in ascending order. ATTRS_PRIMARY has eleven
 * entries, whose trailing comments give positions 0 and 2 to 10; ATTRS_SECONDARY has three.
 */
package app.core;

/***
 * Styleable attribute id arrays.
 */
public final class ThemeAttrs {

    public static final int[] ATTRS_PRIMARY = {
            2130903394, // 0
            2130903744,
            2130903755, //2
            2130903945, //3
            2130903946, //4
            2130904227, //5
            2130904228, //6
            2130904229, //7
            2130904230, //8
            2130904231, //9
            2130904232 //10
    };

    public static final int[] ATTRS_SECONDARY = {
            2130903337,
            2130903426,
            2130903977,
    };
}
