// Stand-in for androidx.viewbinding.ViewBinding (library not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
