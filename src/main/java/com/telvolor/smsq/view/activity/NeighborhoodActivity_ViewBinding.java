/*
 * Finds the views of a NeighborhoodActivity layout by resource id and assigns them to the
 * activity's fields, typed as plain widgets or as library classes such as TextBannerView,
 * TabLayout, SmartRefreshLayout, MyRecyclerView and StickHeadScrollView. Six of the views get
 * click listeners that all forward to the activity's onViewClicked. All work happens in the
 * constructor, which therefore needs the activity's layout already inflated. The instance keeps
 * the activity and the six clickable views, so that unbind can clear every bound field and detach
 * the listeners, after which it rejects further use.
 */
package com.telvolor.smsq.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvolor.smsq.R;
import com.telvolor.smsq.tools.MyRecyclerView;
import com.telvolor.smsq.tools.RoundImageView;
import com.panc.stickheadscrollviewlibrary.StickHeadScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

public class NeighborhoodActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here marks the bindings as already
   * released.
   */
  private NeighborhoodActivity target;

  /**
   * Kept apart from the activity's fields so unbind can remove this view's click listener after
   * nulling those fields. The same holds for the five view fields that follow.
   */
  private View view7f0904e8;

  private View view7f0904f0;

  private View view7f0904e6;

  private View view7f0904ec;

  private View view7f09035f;

  private View view7f09015d;

  @UiThread
  public NeighborhoodActivity_ViewBinding(NeighborhoodActivity target) {
    // Searches from the window's decor view. Calling this before the content view is set makes the
    // first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborhoodActivity_ViewBinding(final NeighborhoodActivity target, View source) {
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent under
    // source or the view is not of the requested class. Binding is all-or-nothing up to the first
    // failure.
    this.target = target;

    View view;
    // Plain lookups come first. Views that need a click listener use the separate find, cast and
    // store sequence below.
    target.neighborhood_frag = Utils.findRequiredViewAsType(source, R.id.neighborhood_frag, "field 'neighborhood_frag'", RelativeLayout.class);
    target.neighborhoodTop = Utils.findRequiredViewAsType(source, R.id.neighborhood_top, "field 'neighborhoodTop'", RelativeLayout.class);
    target.neighborhoodName = Utils.findRequiredViewAsType(source, R.id.neighborhood_name, "field 'neighborhoodName'", TextView.class);
    target.neighborhoodIdentity = Utils.findRequiredViewAsType(source, R.id.neighborhood_identity, "field 'neighborhoodIdentity'", TextView.class);
    target.neighborhoodNum = Utils.findRequiredViewAsType(source, R.id.neighborhood_num, "field 'neighborhoodNum'", TextView.class);
    target.neighborhoodNumes = Utils.findRequiredViewAsType(source, R.id.neighborhood_numes, "field 'neighborhoodNumes'", TextView.class);
    target.neighborhoodNums = Utils.findRequiredViewAsType(source, R.id.neighborhood_nums, "field 'neighborhoodNums'", TextView.class);
    target.neighborhoodSf = Utils.findRequiredViewAsType(source, R.id.neighborhood_sf, "field 'neighborhoodSf'", LinearLayout.class);
    target.neighborhoodBanner = Utils.findRequiredViewAsType(source, R.id.neighborhood_banner, "field 'neighborhoodBanner'", TextBannerView.class);
    target.neighborhoodBack = Utils.findRequiredViewAsType(source, R.id.neighborhood_back, "field 'neighborhoodBack'", RelativeLayout.class);
    target.neighborhoodBackgroup = Utils.findRequiredViewAsType(source, R.id.neighborhood_backgroup, "field 'neighborhoodBackgroup'", TextView.class);
    target.neighborhoodImage = Utils.findRequiredViewAsType(source, R.id.neighborhood_image, "field 'neighborhoodImage'", RoundImageView.class);
    // For a clickable view, the plain View is found once, cast into the typed field, and stored in
    // a holder field for later listener removal.
    view = Utils.findRequiredView(source, R.id.neighborhood_guanzhuxiaoqu, "field 'neighborhoodGuanzhuxiaoqu' and method 'onViewClicked'");
    target.neighborhoodGuanzhuxiaoqu = Utils.castView(view, R.id.neighborhood_guanzhuxiaoqu, "field 'neighborhoodGuanzhuxiaoqu'", TextView.class);
    view7f0904e8 = view;
    // DebouncingOnClickListener filters rapid repeat clicks and passes the rest to doClick, which
    // hands the clicked view p0 to onViewClicked. Since six views share that handler, it has to
    // distinguish them, for example by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.neighborhood_propertyClick, "field 'neighborhoodPropertyClick' and method 'onViewClicked'");
    target.neighborhoodPropertyClick = Utils.castView(view, R.id.neighborhood_propertyClick, "field 'neighborhoodPropertyClick'", LinearLayout.class);
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.neighborhood_committeeClick, "field 'neighborhoodCommitteeClick' and method 'onViewClicked'");
    target.neighborhoodCommitteeClick = Utils.castView(view, R.id.neighborhood_committeeClick, "field 'neighborhoodCommitteeClick'", LinearLayout.class);
    view7f0904e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.neighborhood_nearbyClick, "field 'neighborhoodNearbyClick' and method 'onViewClicked'");
    target.neighborhoodNearbyClick = Utils.castView(view, R.id.neighborhood_nearbyClick, "field 'neighborhoodNearbyClick'", LinearLayout.class);
    view7f0904ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.neighborhoodTabLayout = Utils.findRequiredViewAsType(source, R.id.neighborhood_TabLayout, "field 'neighborhoodTabLayout'", TabLayout.class);
    // Two SmartRefreshLayout fields are bound, smartrefreshlayout_huodong and community_denglu
    // below, each from its own id.
    target.smartrefreshlayout_huodong = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_huodong, "field 'smartrefreshlayout_huodong'", SmartRefreshLayout.class);
    // The communityVp field is filled from the community_vp id and typed as MyRecyclerView, so the
    // view in the layout must be that class or the cast fails.
    target.communityVp = Utils.findRequiredViewAsType(source, R.id.community_vp, "field 'communityVp'", MyRecyclerView.class);
    target.wusuowei = Utils.findRequiredViewAsType(source, R.id.wusuowei, "field 'wusuowei'", RelativeLayout.class);
    target.stick_scrollview = Utils.findRequiredViewAsType(source, R.id.stick_scrollview, "field 'stick_scrollview'", StickHeadScrollView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu_commiunty, "field 'guanzhu_commiunty' and method 'onViewClicked'");
    target.guanzhu_commiunty = Utils.castView(view, R.id.guanzhu_commiunty, "field 'guanzhu_commiunty'", TextView.class);
    view7f09035f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_activit_patculer, "field 'back_activit_patculer' and method 'onViewClicked'");
    target.back_activit_patculer = Utils.castView(view, R.id.back_activit_patculer, "field 'back_activit_patculer'", ImageView.class);
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.community_denglu = Utils.findRequiredViewAsType(source, R.id.community_denglu, "field 'community_denglu'", SmartRefreshLayout.class);
    // Search_bgs is bound without a class check and stays a plain View, so no cast can fail here;
    // only a missing id throws.
    target.Search_bgs = Utils.findRequiredView(source, R.id.Search_bgs, "field 'Search_bgs'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target before nulling this.target lets the method keep clearing fields while the
    // instance already counts as unbound.
    NeighborhoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any second unbind throw "Bindings already cleared." at the
    // check above.
    this.target = null;

    // Every field set in the constructor is cleared here. A field added to the binding must also
    // be added to this list, or the activity keeps a reference to that view.
    target.neighborhood_frag = null;
    target.neighborhoodTop = null;
    target.neighborhoodName = null;
    target.neighborhoodIdentity = null;
    target.neighborhoodNum = null;
    target.neighborhoodNumes = null;
    target.neighborhoodNums = null;
    target.neighborhoodSf = null;
    target.neighborhoodBanner = null;
    target.neighborhoodBack = null;
    target.neighborhoodBackgroup = null;
    target.neighborhoodImage = null;
    target.neighborhoodGuanzhuxiaoqu = null;
    target.neighborhoodPropertyClick = null;
    target.neighborhoodCommitteeClick = null;
    target.neighborhoodNearbyClick = null;
    target.neighborhoodTabLayout = null;
    target.smartrefreshlayout_huodong = null;
    target.communityVp = null;
    target.wusuowei = null;
    target.stick_scrollview = null;
    target.guanzhu_commiunty = null;
    target.back_activit_patculer = null;
    target.community_denglu = null;
    target.Search_bgs = null;

    // Each clickable view's listener captured target, so removing the listeners drops the last
    // references from these views back to the activity.
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
    view7f0904ec.setOnClickListener(null);
    view7f0904ec = null;
    view7f09035f.setOnClickListener(null);
    view7f09035f = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
  }
}
