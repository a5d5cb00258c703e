/*
 * Fills V5TrywithAlexa's three view fields from the source view and sends back_btn clicks, through
 * a debouncing listener, to the activity's onClick; unbind clears those fields and the listener
 * and throws if the binding was already cleared.
 */
package com.jalnenor.smarthome.v5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class V5TrywithAlexa_ViewBinding implements Unbinder {
  private V5TrywithAlexa target;

  private View backView;

  /**
   * Uses the window's decor view, so the activity's content view must already be set.
   */
  public V5TrywithAlexa_ViewBinding(V5TrywithAlexa target) {
    this(target, target.getWindow().getDecorView());
  }

  public V5TrywithAlexa_ViewBinding(final V5TrywithAlexa target, View source) {
    this.target = target;

    View view;
    target.mAlexaViewGroup = Utils.findRequiredViewAsType(source, R.id.alexa_things_try_parent_lay, "field 'mAlexaViewGroup'", ViewGroup.class);
    target.mAlexaColorTxt = Utils.findRequiredViewAsType(source, R.id.alexa_link_txt, "field 'mAlexaColorTxt'", TextView.class);
    target.mAlexaHeaderBgLay = Utils.findRequiredViewAsType(source, R.id.things_try_header_bg_lay, "field 'mAlexaHeaderBgLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target doubles as the cleared flag: the first call nulls it, and any later call throws before
   * touching the views.
   */
  @Override
  public void unbind() {
    V5TrywithAlexa target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlexaViewGroup = null;
    target.mAlexaColorTxt = null;
    target.mAlexaHeaderBgLay = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
