/*
 * Connects PropertyActivity's view fields to the views under a given root and sends clicks on five
 * of them to onViewClicked. The constructor looks up every view by id and fails with the field's
 * description when a required view is absent or of the wrong type. It keeps the five clickable
 * views so unbind can detach their listeners later. unbind clears the target reference first,
 * nulls every bound field and then removes the click listeners, and a second call throws.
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
 * Implements Unbinder so the owner can release all bindings through unbind.
 */
public class PropertyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PropertyActivity target;

  /**
   * The clickable views are stored here so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View returnButtonView;
  private View propertyUpdatepingfenView;
  private View gonggaoStartView;
  private View propertyPothoCommitparticularsView;
  private View addJianYiView;

  /**
   * Uses the activity window's decor view as the root, so the activity's layout must already be
   * set when this runs.
   */
  @UiThread
  public PropertyActivity_ViewBinding(PropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields one by one. Each clickable view is first looked up, then cast into its
   * field, stored, and given a listener that forwards to target.onViewClicked.
   */
  @UiThread
  public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is not found under source
    // or the view is not of the given class.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // No cast is needed because the field is declared as a plain View.
    target.shapeLineMerenxian = Utils.findRequiredView(source, R.id.shape_line_merenxian, "field 'shapeLineMerenxian'");
    target.propertyPothoImages = Utils.findRequiredViewAsType(source, R.id.property_potho_images, "field 'propertyPothoImages'", ImageView.class);
    target.propertyName = Utils.findRequiredViewAsType(source, R.id.property_name, "field 'propertyName'", TextView.class);
    target.isruzhu = Utils.findRequiredViewAsType(source, R.id.isruzhu, "field 'isruzhu'", ImageView.class);
    target.isruzhuName = Utils.findRequiredViewAsType(source, R.id.isruzhu_name, "field 'isruzhuName'", TextView.class);
    target.tvBannerGonggao = Utils.findRequiredViewAsType(source, R.id.tv_banner_gonggao, "field 'tvBannerGonggao'", TextBannerView.class);
    target.propwetyParts = Utils.findRequiredViewAsType(source, R.id.propwety_Parts, "field 'propwetyParts'", TextBannerView.class);
    // The description names both the field and the method because this view also drives
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.returnButton, "field 'returnButton' and method 'onViewClicked'");
    target.returnButton = Utils.castView(view, R.id.returnButton, "field 'returnButton'", ImageView.class);
    returnButtonView = view;
    // Debouncing listener: a further click that arrives before the previous one has been handled
    // is dropped, not forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.porpertyPingfen = Utils.findRequiredViewAsType(source, R.id.porperty_pingfen, "field 'porpertyPingfen'", TextView.class);
    target.oneStar = Utils.findRequiredViewAsType(source, R.id.one_star, "field 'oneStar'", ImageView.class);
    target.twoStar = Utils.findRequiredViewAsType(source, R.id.two_star, "field 'twoStar'", ImageView.class);
    target.threeStar = Utils.findRequiredViewAsType(source, R.id.three_star, "field 'threeStar'", ImageView.class);
    target.fourStar = Utils.findRequiredViewAsType(source, R.id.four_star, "field 'fourStar'", ImageView.class);
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.five_star, "field 'fiveStar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.property_updatepingfen, "field 'propertyUpdatepingfen' and method 'onViewClicked'");
    target.propertyUpdatepingfen = Utils.castView(view, R.id.property_updatepingfen, "field 'propertyUpdatepingfen'", LinearLayout.class);
    propertyUpdatepingfenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.propertyRecyclerview = Utils.findRequiredViewAsType(source, R.id.property_recyclerview, "field 'propertyRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gonggao_start, "field 'gonggaoStart' and method 'onViewClicked'");
    target.gonggaoStart = Utils.castView(view, R.id.gonggao_start, "field 'gonggaoStart'", RelativeLayout.class);
    gonggaoStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.propertySmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'propertySmartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.property_potho_commitparticulars, "field 'propertyPothoCommitparticulars' and method 'onViewClicked'");
    target.propertyPothoCommitparticulars = Utils.castView(view, R.id.property_potho_commitparticulars, "field 'propertyPothoCommitparticulars'", RelativeLayout.class);
    propertyPothoCommitparticularsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.AddJianYi, "field 'AddJianYi' and method 'onViewClicked'");
    target.AddJianYi = Utils.castView(view, R.id.AddJianYi, "field 'AddJianYi'", ImageView.class);
    addJianYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wusuowei is bound as a field only and gets no click listener.
    target.wusuowei = Utils.findRequiredViewAsType(source, R.id.wusuowei, "field 'wusuowei'", RelativeLayout.class);
  }

  /**
   * Marked CallSuper, so any override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    PropertyActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.shapeLineMerenxian = null;
    target.propertyPothoImages = null;
    target.propertyName = null;
    target.isruzhu = null;
    target.isruzhuName = null;
    target.tvBannerGonggao = null;
    target.propwetyParts = null;
    target.returnButton = null;
    target.porpertyPingfen = null;
    target.oneStar = null;
    target.twoStar = null;
    target.threeStar = null;
    target.fourStar = null;
    target.fiveStar = null;
    target.propertyUpdatepingfen = null;
    target.propertyRecyclerview = null;
    target.gonggaoStart = null;
    target.propertySmartrefreshlayout = null;
    target.propertyPothoCommitparticulars = null;
    target.AddJianYi = null;
    target.wusuowei = null;

    // Listeners are removed through the stored views, since the target's fields were set to null
    // just above.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    propertyUpdatepingfenView.setOnClickListener(null);
    propertyUpdatepingfenView = null;
    gonggaoStartView.setOnClickListener(null);
    gonggaoStartView = null;
    propertyPothoCommitparticularsView.setOnClickListener(null);
    propertyPothoCommitparticularsView = null;
    addJianYiView.setOnClickListener(null);
    addJianYiView = null;
  }
}
