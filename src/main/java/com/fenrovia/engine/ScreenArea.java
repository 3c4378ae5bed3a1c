package com.fenrovia.engine;

/**
 * A rectangle on the map view, relative to the view's center, that taps are tested against.
 */
public class ScreenArea {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public ScreenArea(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean contains(int x, int y) {
        return x >= left && x <= right && y >= top && y <= bottom;
    }
}
