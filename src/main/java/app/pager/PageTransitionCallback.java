/*
 * Receives a scroll between two page positions, from start through progress updates to end, with a
 * percent and a touch flag.
 */
package app.pager;

public interface PageTransitionCallback {

    void onScrollStart(int fromPosition, int toPosition);

    void onScrolling(int fromPosition, int toPosition,
                     float currentPercent, boolean isTouchEvent);

    void onScrollUpdate(int fromPosition, int toPosition, float currentPercent,
                        boolean isTouchEvent);

    void onScrollEnd(int fromPosition, int toPosition);

}
