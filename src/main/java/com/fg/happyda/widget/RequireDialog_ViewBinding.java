/*
 * ButterKnife binding for `RequireDialog`. The constructor looks up each bound id under a root
 * view (by default the window's decor view), casts it and assigns it to the dialog's field. It
 * also attaches click listeners that call `date`, `place`, `time` and `confirm`. The four
 * clickable views are kept so `unbind` can detach their listeners. A missing id makes the lookup
 * throw, with the description string naming the field or method. `unbind` clears everything and
 * works once; a second call throws.
 */
package com.fg.happyda.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class RequireDialog_ViewBinding implements Unbinder {
  private RequireDialog target;

  private View tvDateView;
  private View tvPlaceView;
  private View tvTimeView;
  private View tvConfirmView;

  public RequireDialog_ViewBinding(RequireDialog target) {
    // The decor view holds the inflated content only after `setContentView`, which is why
    // `RequireDialog` binds after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  public RequireDialog_ViewBinding(final RequireDialog target, View source) {
    this.target = target;

    target.et_detail_place = Utils.findRequiredViewAsType(source, R.id.et_detail_place, "field 'et_detail_place'", EditText.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
      target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'date'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not open
    // two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tv_place' and method 'place'");
    target.tv_place = Utils.castView(view, R.id.tv_place, "field 'tv_place'", TextView.class);
    tvPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.place();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'time'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time();
      }
    });
    // `tv_confirm` has no field, only a click method, so just the view is kept for `unbind`.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    RequireDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` first makes any later `unbind` hit the exception above.
    this.target = null;

    target.et_detail_place = null;
    target.et_company = null;
    target.et_name = null;
    target.et_remark = null;
    target.et_phone = null;
    target.tv_date = null;
    target.tv_place = null;
    target.tv_time = null;

    // Removing the listeners stops these views from calling back into a dialog whose bindings are
    // gone.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvPlaceView.setOnClickListener(null);
    tvPlaceView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
