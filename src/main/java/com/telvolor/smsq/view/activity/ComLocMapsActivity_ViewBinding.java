/*
 * Connects ComLocMapsActivity's annotated fields and click handler to views found by id. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each
 * required view and casts it, and for the return button and the search row it installs a
 * debouncing listener that forwards to onViewClicked. unbind clears every field it set, removes
 * both listeners, and may run only once.
 */
package com.telvolor.smsq.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.smsq.R;
import com.telvolor.smsq.tools.MapViewS;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComLocMapsActivity_ViewBinding implements Unbinder {
  private ComLocMapsActivity target;

  /**
   * Kept so unbind can detach the listener installed on this view.
   */
  private View returnButtonView;

  private View searchNeighborhoodView;

  @UiThread
  public ComLocMapsActivity_ViewBinding(ComLocMapsActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComLocMapsActivity_ViewBinding(final ComLocMapsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is absent, and
    // castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.returnButton, "field 'returnButton' and method 'onViewClicked'");
    target.returnButton = Utils.castView(view, R.id.returnButton, "field 'returnButton'", ImageView.class);
    returnButtonView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.comlocMap = Utils.findRequiredViewAsType(source, R.id.comloc_map, "field 'comlocMap'", MapViewS.class);
    target.bianjiText = Utils.findRequiredViewAsType(source, R.id.bianji_text, "field 'bianjiText'", TextView.class);
    target.tvPreservation = Utils.findRequiredViewAsType(source, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
    target.dingwei = Utils.findRequiredViewAsType(source, R.id.dingwei, "field 'dingwei'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Search_neighborhood, "field 'SearchNeighborhood' and method 'onViewClicked'");
    target.SearchNeighborhood = Utils.castView(view, R.id.Search_neighborhood, "field 'SearchNeighborhood'", RelativeLayout.class);
    searchNeighborhoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchHousing = Utils.findRequiredViewAsType(source, R.id.search_housing, "field 'searchHousing'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComLocMapsActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnButton = null;
    target.titleName = null;
    target.comlocMap = null;
    target.bianjiText = null;
    target.tvPreservation = null;
    target.dingwei = null;
    target.SearchNeighborhood = null;
    target.searchHousing = null;
    target.smartrefreshlayout = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous handlers.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    searchNeighborhoodView.setOnClickListener(null);
    searchNeighborhoodView = null;
  }
}
