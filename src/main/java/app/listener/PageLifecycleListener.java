/*
 * Receives a page's start, stop and reload events plus pager scroll-state, scroll-progress and
 * selection events.
 */
package app.listener;

public interface PageLifecycleListener {

    void onPageStart();

    void onPageStop();

    void onPageReload();

    void onPageScrollStateChanged(int currentState);

    void onPageScrolled(
            int targetPosition,
            float targetPercent,
            int targetOffset
    );

    void onPageSelected(int targetPosition);

}
