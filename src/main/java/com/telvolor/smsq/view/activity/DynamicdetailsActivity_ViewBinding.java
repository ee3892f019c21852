/*
 * Looks up the views of a DynamicdetailsActivity layout by resource id, stores them in the
 * activity's fields, and wires four of them (returnButton, dunamicDianzan, dunamicPinglun and
 * addpinglun) to the activity's single onViewClicked handler. All binding happens in the
 * constructor, so the layout must already be in place when it runs. The instance keeps the
 * activity and each clickable view, so that unbind can later clear the activity's fields and
 * detach the listeners. After unbind the instance cannot be used again.
 */
package com.telvolor.smsq.view.activity;

import android.view.View;
import android.widget.EditText;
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
import com.telvolor.smsq.tools.NineGridTestLayout;
import com.telvolor.smsq.tools.SearchTipsGroupComView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicdetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and a null here is how a second
   * unbind call is detected.
   */
  private DynamicdetailsActivity target;

  /**
   * Clickable views are held here as well as in the activity's fields, so unbind can still reach
   * them to remove listeners after it has nulled the activity's copies.
   */
  private View view7f09071a;

  private View view7f0902a8;

  private View view7f0902a9;

  private View view7f090118;

  @UiThread
  public DynamicdetailsActivity_ViewBinding(DynamicdetailsActivity target) {
    // Uses the window's decor view as the search root. The activity's content view must therefore
    // be set before this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicdetailsActivity_ViewBinding(final DynamicdetailsActivity target, View source) {
    // Every lookup below is required. A missing id, or a view that is not of the requested class,
    // stops binding with an IllegalStateException whose message includes the quoted field
    // description.
    this.target = target;

    View view;
    // A clickable view is found once as a plain View, cast for the typed field, and then kept as
    // the same reference for listener removal.
    view = Utils.findRequiredView(source, R.id.returnButton, "field 'returnButton' and method 'onViewClicked'");
    target.returnButton = Utils.castView(view, R.id.returnButton, "field 'returnButton'", ImageView.class);
    view7f09071a = view;
    // DebouncingOnClickListener drops clicks that repeat in quick succession and passes the
    // surviving one to doClick. All four click targets call the same onViewClicked with the
    // clicked view p0, so that method must tell them apart, for example by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.dunamicPohot = Utils.findRequiredViewAsType(source, R.id.dunamic_pohot, "field 'dunamicPohot'", ImageView.class);
    target.dunamicUsername = Utils.findRequiredViewAsType(source, R.id.dunamic_username, "field 'dunamicUsername'", TextView.class);
    target.dunamicCreatetime = Utils.findRequiredViewAsType(source, R.id.dunamic_createtime, "field 'dunamicCreatetime'", TextView.class);
    target.dunamicContext = Utils.findRequiredViewAsType(source, R.id.dunamic_context, "field 'dunamicContext'", TextView.class);
    target.dynamisNinegridtestLayout = Utils.findRequiredViewAsType(source, R.id.dynamis_ninegridtestLayout, "field 'dynamisNinegridtestLayout'", NineGridTestLayout.class);
    target.dunamicSearchTipsGroupView = Utils.findRequiredViewAsType(source, R.id.dunamic_searchTipsGroupView, "field 'dunamicSearchTipsGroupView'", SearchTipsGroupComView.class);
    target.weizhi = Utils.findRequiredViewAsType(source, R.id.weizhi, "field 'weizhi'", ImageView.class);
    target.dunamicAddress = Utils.findRequiredViewAsType(source, R.id.dunamic_address, "field 'dunamicAddress'", TextView.class);
    target.dunamicZanimage = Utils.findRequiredViewAsType(source, R.id.dunamic_zanimage, "field 'dunamicZanimage'", ImageView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field 'zanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dunamic_dianzan, "field 'dunamicDianzan' and method 'onViewClicked'");
    target.dunamicDianzan = Utils.castView(view, R.id.dunamic_dianzan, "field 'dunamicDianzan'", LinearLayout.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dunamicPinglunNum = Utils.findRequiredViewAsType(source, R.id.dunamic_pinglunNum, "field 'dunamicPinglunNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dunamic_pinglun, "field 'dunamicPinglun' and method 'onViewClicked'");
    target.dunamicPinglun = Utils.castView(view, R.id.dunamic_pinglun, "field 'dunamicPinglun'", LinearLayout.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field dunamicRecy is filled from the community_vp id, because field names and ids are
    // paired only by these calls.
    target.dunamicRecy = Utils.findRequiredViewAsType(source, R.id.community_vp, "field 'dunamicRecy'", RecyclerView.class);
    target.wusuowei = Utils.findRequiredViewAsType(source, R.id.wusuowei, "field 'wusuowei'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.addpinglun, "field 'addpinglun' and method 'onViewClicked'");
    target.addpinglun = Utils.castView(view, R.id.addpinglun, "field 'addpinglun'", RelativeLayout.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publish_context = Utils.findRequiredViewAsType(source, R.id.publish_context, "field 'publish_context'", EditText.class);
    target.smartrefreshlayout_huodong = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_huodong, "field 'smartrefreshlayout_huodong'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after this.target has
    // been set to null.
    DynamicdetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means a repeated unbind fails the check above instead of
    // running twice. Callers must unbind exactly once per binding.
    this.target = null;

    target.returnButton = null;
    target.titleName = null;
    target.dunamicPohot = null;
    target.dunamicUsername = null;
    target.dunamicCreatetime = null;
    target.dunamicContext = null;
    target.dynamisNinegridtestLayout = null;
    target.dunamicSearchTipsGroupView = null;
    target.weizhi = null;
    target.dunamicAddress = null;
    target.dunamicZanimage = null;
    target.zanNum = null;
    target.dunamicDianzan = null;
    target.dunamicPinglunNum = null;
    target.dunamicPinglun = null;
    target.dunamicRecy = null;
    target.wusuowei = null;
    target.addpinglun = null;
    target.publish_context = null;
    target.smartrefreshlayout_huodong = null;

    // Each anonymous listener captured target, so detaching them stops the views from holding the
    // activity after unbind.
    view7f09071a.setOnClickListener(null);
    view7f09071a = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
  }
}
