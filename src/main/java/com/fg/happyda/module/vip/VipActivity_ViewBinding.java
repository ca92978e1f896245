/*
 * Connects the VIP screen's fields and click handlers to its layout and undoes both on unbind. The
 * agreement and open views are kept in fields only so that unbind can remove their listeners,
 * which hold the activity. Each click passes through a debouncing listener before it calls
 * toAgreement or buy.
 */
package com.fg.happyda.module.vip;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fg.happyda.R;

public class VipActivity_ViewBinding implements Unbinder {
    private VipActivity target;

    private View tvAgreementView;
    private View tvOpenView;

    public VipActivity_ViewBinding(VipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field or method, when the id is missing or the
        // view has another type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
        target.tv_off_price = Utils.findRequiredViewAsType(source, R.id.tv_off_price, "field 'tv_off_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'toAgreement'");
        tvAgreementView = view;
        // The debouncing listener drops a further tap that arrives before the current one has been
        // handled, so one tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open, "method 'buy'");
        tvOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buy();
            }
        });
    }

    @Override
    public void unbind() {
        VipActivity target = this.target;
        // Calling unbind twice throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.toolBarTitle = null;
        target.mTopView = null;
        target.tv_vip_price = null;
        target.tv_off_price = null;

        // Clearing the listeners drops the references the anonymous handlers keep to the activity.
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvOpenView.setOnClickListener(null);
        tvOpenView = null;
    }
}
