// Stand-in for androidx.viewbinding.ViewBinding (viewbinding artifact, not served), which Balloon's layout bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
