/*
 * Indicator given one BoundingBox per page item and fed the pager's scroll-state, scroll-progress
 * and selection events.
 */
package app.pager;

import java.util.List;

import app.geometry.BoundingBox;

public interface PagerIndicator {

    void setPageItems(List<BoundingBox> items);
    
    void onPageScrollStateChanged(int currentState);

    void onPageScrolled(
            int targetPosition,
            float targetPercent,
            int targetOffset
    );

    void onPageSelected(int targetPosition);

}
