/*
 * Binds the v5_grid_row layout, whose LinearLayout root wraps a single required TextView. inflate
 * builds the tree, and bind looks up the text child, failing with a NullPointerException that
 * names its id if the child is absent.
 */
package com.jalnenor.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.smarthome.R;

public final class V5GridRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final LinearLayout linearDay;

  private V5GridRowBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText,
      @NonNull LinearLayout linearDay) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.linearDay = linearDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V5GridRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V5GridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the row root itself; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.v5_grid_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V5GridRowBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; a failure is thrown right here.
    int id = R.id.item_text;
    TextView itemText = ViewBindings.findChildViewById(rootView, id);
    if (itemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself doubles as linearDay, so the root must be a LinearLayout or this cast throws
    // ClassCastException.
    LinearLayout linearDay = (LinearLayout) rootView;

    return new V5GridRowBinding((LinearLayout) rootView, itemText, linearDay);
  }
}
