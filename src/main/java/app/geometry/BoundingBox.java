/*
 * Rectangle held as public outer and inner edges; the getters derive sizes and centers and never
 * check that right is at least left.
 */
package app.geometry;

public class BoundingBox {

    public int left, top, right, bottom;

    public int innerLeft, innerTop, innerBottom, innerRight;

    public BoundingBox() {
    }

    public int getInnerWidth() {
        return innerRight - innerLeft;
    }

    public int getInnerHeight() {
        return innerBottom - innerTop;
    }

    public int getHeight() {
        return bottom - top;
    }

    /**
     * Integer division truncates the half-width: left 10, right 15 gives width 5 and center 10 + 2
     * = 12.
     */
    public int getCenterX() {
        return this.left + getWidth() / 2;
    }

    public int getWidth() {
        return this.right - this.left;
    }

    public int getCenterY() {
        return this.top + getHeight() / 2;
    }

}
