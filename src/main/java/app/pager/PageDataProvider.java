/*
 * Abstract page source: subclasses supply the page count, each page view and the indicator, and
 * may override page width, which defaults to 1. notifyDataChanged and notifyDataInvalidated reach
 * every observer added through registerDataObserver.
 */
package app.pager;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class PageDataProvider {

    /**
     * Registering the same observer twice, or null, makes DataSetObservable throw.
     */
    private final DataSetObservable dataObservers = new DataSetObservable();

    public float getPageWidth(Context context, int position) {
        return 1;
    }

    public final void notifyDataInvalidated() {
        dataObservers.notifyInvalidated();
    }

    public final void notifyDataChanged() {
        dataObservers.notifyChanged();
    }

    public final void registerDataObserver(DataSetObserver observer) {
        dataObservers.registerObserver(observer);
    }
    
    public final void unregisterDataObserver(DataSetObserver observer) {
        dataObservers.unregisterObserver(observer);
    }

    // 创建页面指示器
    public abstract PagerIndicator createIndicator(Context context);

    // 计算页面数量
    public abstract int getCount();

    // 创建页面视图
    public abstract PageTransitionCallback createPageView(
            Context context, int position
    );

}
