// Stand-in for the unserved androidx view binding runtime: what every generated view binding class
// implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
