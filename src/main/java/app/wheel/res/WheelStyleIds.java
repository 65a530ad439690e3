/*
 * Holds seven fixed int ids in ascending order in one public array.
 */
package app.wheel.res;

public final class WheelStyleIds {
    public static final int[] ITEM_STYLE_IDS = {
            2130904209,
            2130904210,
            2130904211,
            2130904212,
            2130904213,
            2130904214,
            2130904215
    };
}
