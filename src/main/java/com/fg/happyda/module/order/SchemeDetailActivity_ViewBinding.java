/*
 * Connects SchemeDetailActivity's annotated fields to views in its layout and routes four taps to
 * its handlers. tv_copy calls copy, iv_share calls setShareDialog, tv_book calls book and iv_help
 * calls kefuDo. The constructor resolves every field first and then the click targets; unbind
 * clears the same fields and detaches the four listeners. Several field names differ from their
 * layout ids, so searching the layout by field name alone will not always find the view.
 */
package com.fg.happyda.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class SchemeDetailActivity_ViewBinding implements Unbinder {
  private SchemeDetailActivity target;

  /**
   * Clickable views are kept apart from the activity fields so unbind can still reach them after
   * the target fields are nulled.
   */
  private View tvCopyView;

  private View ivShareView;

  private View tvBookView;

  private View ivHelpView;

  @UiThread
  public SchemeDetailActivity_ViewBinding(SchemeDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchemeDetailActivity_ViewBinding(final SchemeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    // Every lookup here is required. A missing id, or a view of the wrong class, throws during
    // binding, before the screen is usable.
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    target.warnL = Utils.findRequiredViewAsType(source, R.id.warnL, "field 'warnL'", TextView.class);
    target.typeL = Utils.findRequiredViewAsType(source, R.id.typeL, "field 'typeL'", TextView.class);
    // Field rv_text binds layout id rv_1, and rv_product on the next line binds rv_2.
    target.rv_text = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv_text'", RecyclerView.class);
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv_product'", RecyclerView.class);
    target.tv_pic_title = Utils.findRequiredViewAsType(source, R.id.tv_pic_title, "field 'tv_pic_title'", TextView.class);
    // tv_price binds id tv_pic_price, not an id named tv_price.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_pic_price, "field 'tv_price'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    // The field is iv2 while its neighbours are iv_1 and iv_3; it binds id iv_2.
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    // ll_info binds id ll_ad_info, and that view must be a LinearLayout.
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_ad_info, "field 'll_info'", LinearLayout.class);
    target.tv_connect_name = Utils.findRequiredViewAsType(source, R.id.tv_connect_name, "field 'tv_connect_name'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.remarkL = Utils.findRequiredViewAsType(source, R.id.remarkL, "field 'remarkL'", TextView.class);
    target.tv_pic_scheme_no = Utils.findRequiredViewAsType(source, R.id.tv_pic_scheme_no, "field 'tv_pic_scheme_no'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    // tv_copy is both a field and a click target: the view is looked up once, cast to TextView for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'copy'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    // iv_share, tv_book and iv_help are click targets only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'setShareDialog'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShareDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book, "method 'book'");
    tvBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.book();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'kefuDo'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kefuDo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeDetailActivity target = this.target;
    // Guards against a second unbind, which throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarTitle = null;
    target.mTopView = null;
    target.iv_content = null;
    target.warnL = null;
    target.typeL = null;
    target.rv_text = null;
    target.rv_product = null;
    target.tv_pic_title = null;
    target.tv_price = null;
    target.tv_detail = null;
    target.iv_1 = null;
    target.iv2 = null;
    target.iv_3 = null;
    target.ll_info = null;
    target.tv_connect_name = null;
    target.tv_company_name = null;
    target.tv_phone = null;
    target.remarkL = null;
    target.tv_pic_scheme_no = null;
    target.scrollview = null;
    target.iv_qr_code = null;
    // tv_copy is nulled with the other fields; its listener is removed below through tvCopyView.
    target.tv_copy = null;

    // Detaching each listener drops the reference the anonymous listener keeps to target.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvBookView.setOnClickListener(null);
    tvBookView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
  }
}
