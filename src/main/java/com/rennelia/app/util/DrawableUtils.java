/*
 * Builds GradientDrawable backgrounds in code: rectangles with a corner radius, and ovals. Each
 * takes either a single fill colour or an array of gradient colours. Every call returns a new
 * drawable, so callers can change one without affecting any other.
 */
package com.rennelia.app.util;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    private DrawableUtils() {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("Can not be instantiated.");
    }

    /**
     * 创建一个矩形的Drawable
     *
     * @param solidColor 颜色
     * @param radius     圆角半径
     * @return {@link GradientDrawable}
     */
    public static GradientDrawable createRectangleDrawable(int solidColor, float radius) {
        // setColor gives a solid fill; the radius applies to all four corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(solidColor);
        return drawable;
    }


    /**
     * 创建一个矩形的渐变的Drawable
     *
     * @param solidColor 渐变颜色
     * @param radius     圆角半径
     * @return {@link GradientDrawable}
     */
    public static GradientDrawable createRectangleDrawable(int[] solidColor, float radius) {
        // setColors treats the array as gradient stops; with the default orientation the colours
        // run from top to bottom.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColors(solidColor);
        return drawable;
    }

    /**
     * 创建一个椭圆的Drawable
     *
     * @param solidColor 颜色
     *
     * @return {@link GradientDrawable}
     */
    public static GradientDrawable createOvalDrawable(int solidColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(solidColor);
        return drawable;
    }

    /**
     * 创建一个椭圆的渐变的Drawable
     *
     * @param solidColor 渐变颜色
     *
     * @return {@link GradientDrawable}
     */
    public static GradientDrawable createOvalDrawable(int[] solidColor) {
        // No corner radius is set here, as an oval does not use one.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColors(solidColor);
        return drawable;
    }
}
