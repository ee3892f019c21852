/*
 * Fills HousingFragment's four view fields from the inflated source view by id and routes clicks
 * on ll_add_housing to onViewClicked. Each lookup is required, so a missing view or one of the
 * wrong type fails during binding. unbind nulls the fields, removes the click listener and refuses
 * a second call.
 */
package com.telvolor.smsq.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.smsq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HousingFragment_ViewBinding implements Unbinder {
  private HousingFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's field is nulled.
   */
  private View llAddHousingView;

  @UiThread
  public HousingFragment_ViewBinding(final HousingFragment target, View source) {
    this.target = target;

    View view;
    target.housingRecy = Utils.findRequiredViewAsType(source, R.id.housing_recy, "field 'housingRecy'", RecyclerView.class);
    target.housingSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.housing_smartrefreshlayout, "field 'housingSmartrefreshlayout'", SmartRefreshLayout.class);
    target.wusuowei = Utils.findRequiredViewAsType(source, R.id.wusuowei, "field 'wusuowei'", RelativeLayout.class);
    // The view is looked up once and used both for the llAddHousing field, through castView, and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.ll_add_housing, "field 'llAddHousing' and method 'onViewClicked'");
    target.llAddHousing = Utils.castView(view, R.id.ll_add_housing, "field 'llAddHousing'", LinearLayout.class);
    llAddHousingView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // AddHousingActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingFragment target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.housingRecy = null;
    target.housingSmartrefreshlayout = null;
    target.wusuowei = null;
    target.llAddHousing = null;

    // Clearing the listener releases the anonymous listener, which holds the fragment as its
    // target.
    llAddHousingView.setOnClickListener(null);
    llAddHousingView = null;
  }
}
