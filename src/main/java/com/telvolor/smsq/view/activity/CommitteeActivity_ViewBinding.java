/*
 * Binds CommitteeActivity's view fields to views in its layout and sends clicks on five of those
 * views to the activity's onViewClicked method. The constructor looks up each id under the given
 * root view, casts it to the field's type and stores it in the target. The five clickable views
 * are also kept in fields of this object, so that unbind can detach their listeners later. unbind
 * clears the target reference before anything else, so bindings can be cleared once and a second
 * call throws IllegalStateException.
 */
package com.telvolor.smsq.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.smsq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

/**
 * Keeps the bound activity until unbind, plus the views that got listeners, because unbind has to
 * reach those views again after the activity's fields are nulled.
 */
public class CommitteeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private CommitteeActivity target;

  /**
   * Each of these five fields holds one of the views given a click listener below, and unbind
   * later sets that listener back to null.
   */
  private View view7f09071a;

  private View view7f090209;

  private View view7f0901ee;

  private View view7f090212;

  private View view7f0901e1;

  @UiThread
  public CommitteeActivity_ViewBinding(CommitteeActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the window can be found;
    // the activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitteeActivity_ViewBinding(final CommitteeActivity target, View source) {
    this.target = target;

    // Reused for the five views that need both a field and a listener; views that only need a
    // field are found and cast in one findRequiredViewAsType call.
    View view;
    view = Utils.findRequiredView(source, R.id.returnButton, "field 'returnButton' and method 'onViewClicked'");
    target.returnButton = Utils.castView(view, R.id.returnButton, "field 'returnButton'", ImageView.class);
    view7f09071a = view;
    // DebouncingOnClickListener suppresses repeated clicks that come in quick succession. All five
    // listeners forward to the same onViewClicked, so that method has to tell the views apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.committeePothoImages = Utils.findRequiredViewAsType(source, R.id.committee_potho_images, "field 'committeePothoImages'", ImageView.class);
    target.committeeName = Utils.findRequiredViewAsType(source, R.id.committee_name, "field 'committeeName'", TextView.class);
    target.committeeIsruzhu = Utils.findRequiredViewAsType(source, R.id.committee_isruzhu, "field 'committeeIsruzhu'", ImageView.class);
    target.committeeIsruzhuName = Utils.findRequiredViewAsType(source, R.id.committee_isruzhu_name, "field 'committeeIsruzhuName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.committee_potho_commitparticulars, "field 'committeePothoCommitparticulars' and method 'onViewClicked'");
    target.committeePothoCommitparticulars = Utils.castView(view, R.id.committee_potho_commitparticulars, "field 'committeePothoCommitparticulars'", RelativeLayout.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.committeeBannerGonggao = Utils.findRequiredViewAsType(source, R.id.committee_banner_gonggao, "field 'committeeBannerGonggao'", TextBannerView.class);
    target.committeeParts = Utils.findRequiredViewAsType(source, R.id.committee_Parts, "field 'committeeParts'", TextBannerView.class);
    view = Utils.findRequiredView(source, R.id.committee_gonggao_start, "field 'committeeGonggaoStart' and method 'onViewClicked'");
    target.committeeGonggaoStart = Utils.castView(view, R.id.committee_gonggao_start, "field 'committeeGonggaoStart'", RelativeLayout.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.committeePingfen = Utils.findRequiredViewAsType(source, R.id.committee_pingfen, "field 'committeePingfen'", TextView.class);
    target.committeeOneStar = Utils.findRequiredViewAsType(source, R.id.committee_one_star, "field 'committeeOneStar'", ImageView.class);
    target.committeeTwoStar = Utils.findRequiredViewAsType(source, R.id.committee_two_star, "field 'committeeTwoStar'", ImageView.class);
    target.committeeThreeStar = Utils.findRequiredViewAsType(source, R.id.committee_three_star, "field 'committeeThreeStar'", ImageView.class);
    target.committeeFourStar = Utils.findRequiredViewAsType(source, R.id.committee_four_star, "field 'committeeFourStar'", ImageView.class);
    target.committeeFiveStar = Utils.findRequiredViewAsType(source, R.id.committee_five_star, "field 'committeeFiveStar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.committee_updatepingfen, "field 'committeeUpdatepingfen' and method 'onViewClicked'");
    target.committeeUpdatepingfen = Utils.castView(view, R.id.committee_updatepingfen, "field 'committeeUpdatepingfen'", LinearLayout.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.committeeRecyclerview = Utils.findRequiredViewAsType(source, R.id.committee_recyclerview, "field 'committeeRecyclerview'", RecyclerView.class);
    target.committeeSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.committee_smartrefreshlayout, "field 'committeeSmartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.committee_AddJianYi, "field 'committeeAddJianYi' and method 'onViewClicked'");
    target.committeeAddJianYi = Utils.castView(view, R.id.committee_AddJianYi, "field 'committeeAddJianYi'", ImageView.class);
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last field binding; the constructor's work ends here and nothing else is set up.
    target.wusuowei = Utils.findRequiredViewAsType(source, R.id.wusuowei, "field 'wusuowei'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled before the views are released,
    // which lets the check above reject a second call.
    CommitteeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, so the activity stops referencing views
    // from its layout.
    target.returnButton = null;
    target.titleName = null;
    target.committeePothoImages = null;
    target.committeeName = null;
    target.committeeIsruzhu = null;
    target.committeeIsruzhuName = null;
    target.committeePothoCommitparticulars = null;
    target.committeeBannerGonggao = null;
    target.committeeParts = null;
    target.committeeGonggaoStart = null;
    target.committeePingfen = null;
    target.committeeOneStar = null;
    target.committeeTwoStar = null;
    target.committeeThreeStar = null;
    target.committeeFourStar = null;
    target.committeeFiveStar = null;
    target.committeeUpdatepingfen = null;
    target.committeeRecyclerview = null;
    target.committeeSmartrefreshlayout = null;
    target.committeeAddJianYi = null;
    target.wusuowei = null;

    // The listeners are removed as well, since each anonymous listener holds the target activity
    // and the kept view holds the listener.
    view7f09071a.setOnClickListener(null);
    view7f09071a = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
  }
}
