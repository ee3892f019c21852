/*
 * Binds ActivityIntroduce's annotated view fields to views found by id under a root view, and
 * clears them again. Each lookup uses ButterKnife's findRequiredViewAsType, which throws when the
 * id is missing or the view has another type. The quoted field name goes into that error message.
 * unbind nulls every bound field and may run only once per binding.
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
import butterknife.internal.Utils;

import com.telvolor.smsq.R;
import com.telvolor.smsq.tools.PictureAndTextEditorView;

public class ActivityIntroduce_ViewBinding implements Unbinder {
  private ActivityIntroduce target;

  @UiThread
  public ActivityIntroduce_ViewBinding(ActivityIntroduce target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityIntroduce_ViewBinding(ActivityIntroduce target, View source) {
    this.target = target;

    target.returnButton = Utils.findRequiredViewAsType(source, R.id.returnButton, "field 'returnButton'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.addFriend, "field 'addFriend'", ImageView.class);
    target.bianji = Utils.findRequiredViewAsType(source, R.id.bianji, "field 'bianji'", ImageView.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.moreButton, "field 'moreButton'", ImageView.class);
    target.carryOut = Utils.findRequiredViewAsType(source, R.id.carry_out, "field 'carryOut'", TextView.class);
    target.tvPreservation = Utils.findRequiredViewAsType(source, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
    target.rlTk = Utils.findRequiredViewAsType(source, R.id.rlTk, "field 'rlTk'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", PictureAndTextEditorView.class);
    target.addimage = Utils.findRequiredViewAsType(source, R.id.addimage, "field 'addimage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityIntroduce target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnButton = null;
    target.titleName = null;
    target.addFriend = null;
    target.bianji = null;
    target.moreButton = null;
    target.carryOut = null;
    target.tvPreservation = null;
    target.rlTk = null;
    target.editText = null;
    target.addimage = null;
  }
}
