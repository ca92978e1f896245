/*
 * Walks the booking dialog (RequireDialog) opened from a bought scheme's detail page. Confirming
 * is refused until the text fields, place, date and time are all set. The booking request is then
 * checked on the server, and the booking must appear in My bookings.
 */
package com.fg.happyda.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.book.MyBookActivity;
import com.fg.happyda.module.order.SchemeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequireDialogTest extends AppTestSupport {

    /** The booking form refuses empty required fields, then books with the picked place, date and time; My bookings shows it. */
    @Test
    public void bookingIsSentAndShowsInMyBookings() throws Exception {
        String phone = registerUser("secret1");
        String orderNo = server().addPurchase(phone, 1);
        logIn(phone, "secret1");
        SchemeDetailActivity detail = follow(tapSchemeRow(0), SchemeDetailActivity.class);
        click(detail.findViewById(R.id.tv_book));
        RequireDialog dialog = (RequireDialog) ShadowDialog.getLatestDialog();
        // Confirming with nothing filled must keep the dialog open and show the incomplete-form
        // toast.
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请填写完整信息", latestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_company)).setText("乐宴公司");
        ((EditText) dialog.findViewById(R.id.et_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) dialog.findViewById(R.id.et_detail_place)).setText("天河路1号");
        click(dialog.findViewById(R.id.tv_place));
        pick(null);
        // The place reads as three picker levels joined by hyphens; the area sent later is the
        // last level.
        assertEquals("北京市-北京市-东城区", ((TextView) dialog.findViewById(R.id.tv_place)).getText().toString());
        click(dialog.findViewById(R.id.tv_date));
        pick(null);
        // The date is set but the time is not, so confirming is still refused.
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请填写完整信息", latestToast());
        click(dialog.findViewById(R.id.tv_time));
        pick(null);
        click(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        assertEquals("操作成功", latestToast());
        Map<String, String> book = server().lastQuery("/portal/banquetScheme/bookBanquet");
        assertEquals(orderNo, book.get("orderNo"));
        assertEquals("东城区", book.get("area"));
        // The scheme's per-table price is sent in a double's string form; ShareDialogTest shows
        // the same 744.0 in the share dialog.
        assertEquals("744.0", book.get("userCanPrice"));
        // dateStr is a four-digit year, month and day, then hours and minutes, with seconds fixed
        // at 00.
        assertTrue(book.get("dateStr").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));

        MyBookActivity books = follow(tapMineGrid(1), MyBookActivity.class);
        // Fragment index 1 of My bookings holds the list the new booking must show in, as its only
        // row.
        RecyclerView today = books.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        assertEquals(1, today.getAdapter().getItemCount());
        assertEquals("红妆喜宴", ((TextView) today.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
