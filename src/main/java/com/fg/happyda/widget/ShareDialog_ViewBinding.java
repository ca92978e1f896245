/*
 * Binds ShareDialog's views for ButterKnife. The constructor looks up each view id in the dialog's
 * decor view, stores it in the dialog's field, and attaches click listeners that call the matching
 * dialog method. Six views get listeners. Views that take both a field and a listener are looked
 * up once and then cast. unbind undoes all of this, and a second call throws.
 */
package com.fg.happyda.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * These hold the clickable views only so unbind can detach their listeners.
   */
  private View checkClickView;
  private View erCodeClickView;
  private View addImageClickView;
  private View createUrlClickView;
  private View createImageClickView;
  private View closeClickView;

  public ShareDialog_ViewBinding(ShareDialog target) {
    // Reads the decor view right away, so this must run after the dialog has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into the matching holder field
    // before the next lookup.
    View view;
    target.pricetypeL = Utils.findRequiredViewAsType(source, R.id.pricetypeL, "field 'pricetypeL'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_connect = Utils.findRequiredViewAsType(source, R.id.et_connect, "field 'et_connect'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_liuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'et_liuyan'", EditText.class);
    // The description names both the field and the method, so the required-view failure message
    // explains which binding needs the missing id.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'change'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    checkClickView = view;
    // The debouncing listener ignores a quick second tap, on this view or any other debounced
    // view, until clicks are re-enabled on the main thread, so one double tap cannot fire create
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_er_code, "field 'iv_er_code' and method 'toSelectImage'");
    target.iv_er_code = Utils.castView(view, R.id.iv_er_code, "field 'iv_er_code'", ImageView.class);
    erCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'iv_add_image' and method 'addImage'");
    target.iv_add_image = Utils.castView(view, R.id.iv_add_image, "field 'iv_add_image'", ImageView.class);
    addImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_url, "field 'tv_create_url' and method 'createUrl'");
    target.tv_create_url = Utils.castView(view, R.id.tv_create_url, "field 'tv_create_url'", TextView.class);
    createUrlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_image, "field 'tv_create_image' and method 'createImage'");
    target.tv_create_image = Utils.castView(view, R.id.tv_create_image, "field 'tv_create_image'", TextView.class);
    createImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createImage();
      }
    });
    // iv_close has no field in the dialog, so only the listener holder is kept.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the target field is cleared, so the rest of the method can still
    // reach the dialog.
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.pricetypeL = null;
    target.et_title = null;
    target.et_price = null;
    target.et_company = null;
    target.et_connect = null;
    target.et_phone = null;
    target.et_liuyan = null;
    target.iv_check = null;
    target.iv_er_code = null;
    target.iv_add_image = null;
    target.tv_create_url = null;
    target.tv_create_image = null;

    // Removing listeners drops the anonymous classes that point back at the dialog, so the views
    // no longer reach it.
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    erCodeClickView.setOnClickListener(null);
    erCodeClickView = null;
    addImageClickView.setOnClickListener(null);
    addImageClickView = null;
    createUrlClickView.setOnClickListener(null);
    createUrlClickView = null;
    createImageClickView.setOnClickListener(null);
    createImageClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
