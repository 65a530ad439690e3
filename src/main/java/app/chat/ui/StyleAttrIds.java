/*
 * Holds a fixed array of style attribute resource ids as raw integers.
 */
package app.chat.ui;

/**
 * 自定义样式的属性
 */
public final class StyleAttrIds {
    public static final int[] attrIds = {
        2130903548,
        2130903684,
        2130903815,
        2130903865,
        2130904071,
        2130904072,
    };
}
