/*
 * Robolectric tests of the scheme detail screen, driven through a fake server that each test
 * seeds. Purchases are added for a registered user, the user logs in, and the detail screen is
 * reached by tapping a bought-scheme row or by calling startThisActivity directly, then picked up
 * with follow. The first test reads the title, price label, code, name list and product rows, and
 * checks the copy button. The second makes the detail request fail and checks that the buttons
 * then show no dialog.
 */
package com.fg.happyda.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SchemeDetailActivityTest extends AppTestSupport {

    /** A bought scheme opens its detail: products, the price per table, per person or in total, and the code to copy. */
    @Test
    public void boughtSchemeShowsProductsPriceAndCopiesCode() throws Exception {
        String phone = registerUser("secret1");
        // The purchases seeded here feed the three price labels checked below: per table, per
        // person and in total.
        server().addPurchase(phone, 1);
        server().addPurchase(phone, 5);
        server().addPurchase(phone, 6, 1, 12);
        logIn(phone, "secret1");
        SchemeDetailActivity detail = follow(tapSchemeRow(0), SchemeDetailActivity.class);
        assertEquals("红妆喜宴", text(detail, R.id.tv_pic_title));
        assertEquals("一桌均价 ¥ 744.0", text(detail, R.id.tv_pic_price));
        assertEquals("编码: FA1001", text(detail, R.id.tv_pic_scheme_no));
        RecyclerView names = detail.findViewById(R.id.rv_1);
        assertEquals(3, names.getAdapter().getItemCount());
        assertEquals("八喜冷盘", text(names.getChildAt(0), R.id.tv));
        RecyclerView products = detail.findViewById(R.id.rv_2);
        // The first product row carries its name in the left slot and the second row in the right
        // slot, so the rows are expected to alternate sides.
        assertEquals("八喜冷盘", text(products.getChildAt(0), R.id.tv_left_name));
        assertEquals("备注: 八款时令冷菜", text(products.getChildAt(0), R.id.tv_remark));
        assertEquals("清蒸石斑鱼", text(products.getChildAt(1), R.id.tv_right_name));
        // A product without a remark hides the remark view entirely instead of showing an empty
        // label.
        assertEquals(View.GONE, products.getChildAt(1).findViewById(R.id.tv_remark).getVisibility());

        click(detail.findViewById(R.id.tv_copy));
        assertEquals("成功复制到剪贴板", latestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the bare code, without the label prefix shown in the text view.
        assertEquals("FA1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("一人均价 ¥ 254.0", text(follow(tapSchemeRow(4), SchemeDetailActivity.class), R.id.tv_pic_price));
        // The open detail screen is the starting context here, so follow reads the new screen from
        // detail.
        SchemeDetailActivity.startThisActivity(detail, 6, 1, "");
        assertEquals("总价 ¥ 792.0", text(follow(detail, SchemeDetailActivity.class), R.id.tv_pic_price));
    }

    /** While the scheme is not there (its fetch failed), copy, share and book do nothing. */
    @Test
    public void buttonsWaitForTheScheme() throws Exception {
        String phone = registerUser("secret1");
        server().addPurchase(phone, 1);
        logIn(phone, "secret1");
        // This is set before the screen starts, so the screen's own first fetch of the scheme is
        // the request that fails.
        server().failNext("/portal/banquetScheme/getBoughtSchemeById");
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SchemeDetailActivity.startThisActivity(from, 1, 1, "");
        SchemeDetailActivity detail = follow(from, SchemeDetailActivity.class);
        assertEquals("请求失败，请稍后重试", latestToast());
        click(detail.findViewById(R.id.tv_copy));
        click(detail.findViewById(R.id.tv_book));
        click(detail.findViewById(R.id.iv_share));
        // This passes when no dialog was created or the latest one is not showing, so none of the
        // three taps opened one.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Accepts either a row view or an activity; any other object fails the Activity cast.
     */
    private static String text(Object parent, int id) {
        View view = parent instanceof View ? ((View) parent).findViewById(id) : ((android.app.Activity) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
