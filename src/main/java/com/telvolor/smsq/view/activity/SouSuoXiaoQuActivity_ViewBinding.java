/*
 * Uses ButterKnife utilities to bind SouSuoXiaoQuActivity. The constructor finds each required
 * view under the source view and casts it into the activity's field. It attaches debouncing click
 * listeners to the delete and cancel views, which forward to onViewClicked. unbind undoes all of
 * it exactly once, clearing the fields and removing the listeners.
 */
package com.telvolor.smsq.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.smsq.R;

/**
 * Looks up SouSuoXiaoQuActivity's views by id, assigns its fields and routes the two clicks to
 * onViewClicked.
 */
public class SouSuoXiaoQuActivity_ViewBinding implements Unbinder {
  private SouSuoXiaoQuActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view7f080145;

  private View view7f080146;

  @UiThread
  public SouSuoXiaoQuActivity_ViewBinding(SouSuoXiaoQuActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SouSuoXiaoQuActivity_ViewBinding(final SouSuoXiaoQuActivity target, View source) {
    this.target = target;

    View view;
    target.acSearch = Utils.findRequiredViewAsType(source, R.id.ac_search, "field 'acSearch'", ImageView.class);
    target.acEdittext = Utils.findRequiredViewAsType(source, R.id.ac_edittext, "field 'acEdittext'", EditText.class);
    // If the id is missing from the inflated layout, findRequiredView throws with a message naming
    // the field, so the failure happens at bind time.
    view = Utils.findRequiredView(source, R.id.ac_delete, "field 'acDelete' and method 'onViewClicked'");
    target.acDelete = Utils.castView(view, R.id.ac_delete, "field 'acDelete'", ImageView.class);
    view7f080145 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    view7f080146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sousuojieguo = Utils.findRequiredViewAsType(source, R.id.sousuojieguo, "field 'sousuojieguo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SouSuoXiaoQuActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acSearch = null;
    target.acEdittext = null;
    target.acDelete = null;
    target.searchCancel = null;
    target.sousuojieguo = null;

    // The listeners capture target, so they are removed to keep the views from holding the
    // activity.
    view7f080145.setOnClickListener(null);
    view7f080145 = null;
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
  }
}
