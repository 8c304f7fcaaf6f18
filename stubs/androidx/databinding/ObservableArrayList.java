// Stands in for androidx.databinding.ObservableArrayList (databinding-runtime, not served).
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/** An ArrayList that reports insertions and removals to its list callbacks. */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private static final CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onNotifyCallback(OnListChangedCallback callback, ObservableList sender, int inserted,
                        int[] range) {
                    if (inserted != 0) {
                        callback.onItemRangeInserted(sender, range[0], range[1]);
                    } else {
                        callback.onItemRangeRemoved(sender, range[0], range[1]);
                    }
                }
            };
    private transient CallbackRegistry<OnListChangedCallback, ObservableList, int[]> mListeners;

    @Override
    public void addOnListChangedCallback(OnListChangedCallback listener) {
        if (mListeners == null) {
            mListeners = new CallbackRegistry<>(NOTIFIER);
        }
        mListeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    /**
     * Only add, addAll of a whole collection and clear tell the callbacks in this stub. In the
     * library's ObservableArrayList, inserting at an index, set, remove and removeRange also
     * notify; here they change the list silently.
     */
    @Override
    public boolean add(T object) {
        super.add(object);
        notifyRange(1, size() - 1, 1);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int oldSize = size();
        boolean added = super.addAll(collection);
        if (added) {
            notifyRange(1, oldSize, size() - oldSize);
        }
        return added;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) {
            notifyRange(0, 0, oldSize);
        }
    }

    private void notifyRange(int inserted, int start, int count) {
        if (mListeners != null) {
            mListeners.notifyCallbacks(this, inserted, new int[] {start, count});
        }
    }
}
