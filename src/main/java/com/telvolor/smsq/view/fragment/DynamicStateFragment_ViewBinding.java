/*
 * Fills DynamicStateFragment's four view fields from the inflated source view by id. Each lookup
 * is required, so a missing view or one of the wrong type fails during binding. unbind nulls those
 * fields and forgets the target, and calling it a second time throws.
 */
package com.telvolor.smsq.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.smsq.R;
import com.telvolor.smsq.tools.GoodsViewGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicStateFragment_ViewBinding implements Unbinder {
  private DynamicStateFragment target;

  @UiThread
  public DynamicStateFragment_ViewBinding(DynamicStateFragment target, View source) {
    this.target = target;

    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.dunamic_smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.dynamicStateRecycler = Utils.findRequiredViewAsType(source, R.id.dunamic__recy, "field 'dynamicStateRecycler'", RecyclerView.class);
    target.wusuowei = Utils.findRequiredViewAsType(source, R.id.wusuowei, "field 'wusuowei'", RelativeLayout.class);
    target.viewTags = Utils.findRequiredViewAsType(source, R.id.view_tags, "field 'viewTags'", GoodsViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicStateFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.dynamicStateRecycler = null;
    target.wusuowei = null;
    target.viewTags = null;
  }
}
