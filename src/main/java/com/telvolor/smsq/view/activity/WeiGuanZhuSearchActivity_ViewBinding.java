/*
 * Binds the nine @BindView fields of WeiGuanZhuSearchActivity by looking each id up under a root
 * view, and routes clicks on ac_search and delete to the activity's onViewClicked. Each lookup
 * throws if the id is missing or the view has the wrong type, and the message names the field.
 * unbind reverses this work: it nulls every field, detaches both click listeners, and may run only
 * once.
 */
package com.telvolor.smsq.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.smsq.R;

public class WeiGuanZhuSearchActivity_ViewBinding implements Unbinder {
  private WeiGuanZhuSearchActivity target;

  /**
   * Kept so unbind can detach the ac_search listener; view7f090264 does the same for delete.
   */
  private View view7f090075;

  private View view7f090264;

  @UiThread
  public WeiGuanZhuSearchActivity_ViewBinding(WeiGuanZhuSearchActivity target) {
    // With no root given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiGuanZhuSearchActivity_ViewBinding(final WeiGuanZhuSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_search, "field 'acSearch' and method 'onViewClicked'");
    target.acSearch = Utils.castView(view, R.id.ac_search, "field 'acSearch'", ImageView.class);
    view7f090075 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its re-enable task runs on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acEdittext = Utils.findRequiredViewAsType(source, R.id.ac_edittext, "field 'acEdittext'", EditText.class);
    target.acDelete = Utils.findRequiredViewAsType(source, R.id.ac_delete, "field 'acDelete'", ImageView.class);
    target.searchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acListView = Utils.findRequiredViewAsType(source, R.id.ac_listView, "field 'acListView'", ListView.class);
    target.tvNoSearch = Utils.findRequiredViewAsType(source, R.id.tv_noSearch, "field 'tvNoSearch'", TextView.class);
    target.searchFram = Utils.findRequiredViewAsType(source, R.id.searchFram, "field 'searchFram'", FrameLayout.class);
    target.lishijilu = Utils.findRequiredViewAsType(source, R.id.lishijilu, "field 'lishijilu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiGuanZhuSearchActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.acSearch = null;
    target.acEdittext = null;
    target.acDelete = null;
    target.searchCancel = null;
    target.delete = null;
    target.acListView = null;
    target.tvNoSearch = null;
    target.searchFram = null;
    target.lishijilu = null;

    // Removing the listeners drops the activity references held by the anonymous listener classes.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
  }
}
