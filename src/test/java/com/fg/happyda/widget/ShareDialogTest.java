/*
 * Covers ShareDialog from a scheme's detail page on three paths chosen by the user's standing. A
 * member forwards for free; a purchase opened from My orders shares its own order number; free
 * quota pays for one forward, and the next attempt falls to WeChat payment. The dialog requires
 * its checkbox, then a title and price, before it makes an image or a link. shownShareDialog, clip
 * and text read back the dialog, the clipboard and view text.
 */
package com.fg.happyda.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.order.MyOrderActivity;
import com.fg.happyda.module.order.SchemeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest extends AppTestSupport {

    /**
     * Path prefix of the banquet-scheme endpoints whose last query the tests read.
     */
    private static final String SCHEME = "/portal/banquetScheme/";

    /** A member forwards for free; the dialog checks its fields, then the share image is uploaded to the forward order. */
    @Test
    public void memberSharesImage() throws Exception {
        String phone = registerUser("secret1");
        server().addPurchase(phone, 1);
        // Membership ends a day from now (86400000 ms), so the user is a member throughout the
        // test.
        server().setMember(phone, System.currentTimeMillis() + 86400000L);
        logIn(phone, "secret1");
        SchemeDetailActivity detail = follow(tapSchemeRow(0), SchemeDetailActivity.class);
        click(detail.findViewById(R.id.iv_share));
        // The member path sends openType 2; the free-quota test below sees 3.
        assertEquals("2", server().lastQuery(SCHEME + "onClickForwardAction").get("openType"));
        ShareDialog dialog = shownShareDialog();
        assertEquals("红妆喜宴", text(dialog, R.id.et_title));
        assertEquals("744.0", text(dialog, R.id.et_price));
        assertEquals("一桌均价", text(dialog, R.id.pricetypeL));

        // Creating before the checkbox is ticked gives the advertiser-info toast; after ticking
        // it, an empty title gives the title-and-price toast.
        click(dialog.findViewById(R.id.tv_create_image));
        assertEquals("请输入完整的广告商信息", latestToast());
        click(dialog.findViewById(R.id.iv_check));
        ((EditText) dialog.findViewById(R.id.et_title)).setText("");
        click(dialog.findViewById(R.id.tv_create_image));
        assertEquals("请输入标题和报价", latestToast());
        ((EditText) dialog.findViewById(R.id.et_title)).setText("王府婚宴");
        click(dialog.findViewById(R.id.tv_create_image));
        settle();
        assertEquals("操作成功", latestToast());
        assertFalse(dialog.isShowing());
        Map<String, String> saved = server().lastQuery(SCHEME + "saveCompleteImage");
        // The forward's order number starts with HD, and the image URL points at the local test
        // server.
        assertTrue(saved.get("orderNo").startsWith("HD"));
        assertTrue(saved.get("completeImage").startsWith("http://127.0.0.1:"));
        // After the dialog closes, the detail page shows the scheme's own title rather than the
        // edited one, and tv_copy is visible.
        assertEquals("红妆喜宴", text(detail, R.id.tv_pic_title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_copy).getVisibility());
    }

    /** From My orders the order's number is shared as it is: the link is only copied, and the page is put back. */
    @Test
    public void shareFromMyOrdersOnlyCopiesTheLink() throws Exception {
        String phone = registerUser("secret1");
        String orderNo = server().addPurchase(phone, 1);
        logIn(phone, "secret1");
        MyOrderActivity orders = follow(tapMineGrid(0), MyOrderActivity.class);
        // Fragment index 2 of My orders holds the purchase; tapping its first row opens the detail
        // page.
        click(((RecyclerView) orders.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv)).getChildAt(0));
        SchemeDetailActivity detail = follow(orders, SchemeDetailActivity.class);
        click(detail.findViewById(R.id.iv_share));
        ShareDialog dialog = shownShareDialog();
        click(dialog.findViewById(R.id.iv_check));
        ((EditText) dialog.findViewById(R.id.et_title)).setText("王府婚宴");
        click(dialog.findViewById(R.id.tv_create_url));
        assertEquals("链接已复制", latestToast());
        // The copied link carries the purchase's own orderNo as a query parameter, followed by
        // further parameters.
        assertTrue(clip(detail).contains("?orderNo=" + orderNo + "&"));
        assertEquals("红妆喜宴", text(detail, R.id.tv_pic_title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_copy).getVisibility());
    }

    /** Free quota buys one forward, shared as a link; with the quota used up, sharing asks WeChat, which isn't installed. */
    @Test
    public void freeQuotaSharesLinkThenPaymentIsRefused() throws Exception {
        String phone = registerUser("secret1");
        String orderNo = server().addPurchase(phone, 1);
        server().setFreeQuota(phone, 1);
        logIn(phone, "secret1");
        SchemeDetailActivity detail = follow(tapSchemeRow(0), SchemeDetailActivity.class);
        click(detail.findViewById(R.id.iv_share));
        // The free-quota path sends openType 3.
        assertEquals("3", server().lastQuery(SCHEME + "onClickForwardAction").get("openType"));
        ShareDialog dialog = shownShareDialog();
        click(dialog.findViewById(R.id.iv_check));
        click(dialog.findViewById(R.id.tv_create_url));
        settle();
        assertEquals("操作成功", latestToast());
        // The link carries the new forward's orderNo, taken from the saveCompleteImage request
        // rather than from the purchase.
        assertTrue(clip(detail).contains("?orderNo=" + server().lastQuery(SCHEME + "saveCompleteImage").get("orderNo") + "&"));

        // With the quota used up, the second share calls payOneClickByApp for the purchase; WeChat
        // is absent, so the toast shows and no share dialog opens.
        detail = follow(tapSchemeRow(0), SchemeDetailActivity.class);
        click(detail.findViewById(R.id.iv_share));
        assertEquals("当前版本不支持微信支付，请升级微信后重试", latestToast());
        assertEquals(orderNo, server().lastQuery(SCHEME + "payOneClickByApp").get("orderNo"));
        assertNull(shownShareDialog());
    }

    /**
     * Returns the first ShareDialog still showing, or null. getLatestDialog alone could return
     * some other dialog.
     */
    private static ShareDialog shownShareDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ShareDialog && dialog.isShowing()) {
                return (ShareDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Text of the first item in the primary clip; this throws if nothing was copied.
     */
    private static String clip(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Dialog and Activity share no supertype with findViewById, so the lookup is chosen by runtime
     * type; any other object fails the Activity cast.
     */
    private static String text(Object parent, int id) {
        View view = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((Activity) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
