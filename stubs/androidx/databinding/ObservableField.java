// Stands in for androidx.databinding.ObservableField (databinding-runtime, not served).
package androidx.databinding;

import androidx.annotation.Nullable;

/**
 * This stub has only the no-argument constructor, with no initial value or dependencies as the
 * library has.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    @Nullable
    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
