/*
 * Robolectric test of the advertiser application form, opened from the home grid and run with
 * native graphics. Helpers scroll to a row before reading it, find the submit button by its text,
 * and feed the photo picker a real PNG through the content resolver so that the form uploads it.
 * The test fills the form step by step, checking each refusal toast in order, and submits it. It
 * then opens the form again and finds a read-only view with a status row first and the submit
 * footer hidden.
 */
package com.fg.happyda.module.webV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/** Native graphics, so that the picked images are really decoded, re-encoded and uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HLAdGetTest extends AppTestSupport {

    private static View row(HLAdGet form, int i) {
        RecyclerView rows = form.findViewById(R.id.rv);
        // Scrolling and settling come first because findViewHolderForAdapterPosition returns null
        // for a position that is not laid out.
        rows.scrollToPosition(i);
        settle();
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String value(HLAdGet form, int i) {
        return ((TextView) row(form, i).findViewById(R.id.textTF)).getText().toString();
    }

    /** Taps the submit button, which the layout wires to okDo. */
    private static void submit(HLAdGet form) {
        ArrayList<View> found = new ArrayList<>();
        // The button is found by its text inside the footer, and the first match is clicked.
        form.findViewById(R.id.footV).findViewsWithText(found, "提交申请", View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /** Picks an image for image row i through the photo picker; it is uploaded and kept as the row's URL. */
    private static void pickImage(HLAdGet form, int i) throws Exception {
        click(row(form, i).findViewById(R.id.imgV));
        // The image tap must start a GET_CONTENT picker for a result, or this assertion fails.
        IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 40 by 30 solid blue bitmap is encoded to PNG so that the form has real image bytes to
        // decode and re-encode.
        Bitmap blue = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        blue.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Each row gets its own URI, which keeps the two picked images apart.
        Uri uri = Uri.parse("content://gallery.example/picked/" + i);
        shadowOf(form.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivering the result with the URI as data starts the decode and upload; settle lets the
        // upload finish.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /**
     * A first application is an editable form, where a row recycled from the contact row takes text again; an
     * empty field is refused with its name; with both images uploaded it is sent, and the next visit shows it
     * read-only, under review.
     */
    @Test
    public void applyWithImagesThenUnderReview() throws Exception {
        logIn(registerUser("secret1"), "secret1");
        HLAdGet form = follow(tapHomeGrid(3), HLAdGet.class);
        assertEquals("广告商入驻", ((TextView) form.findViewById(R.id.tool_bar_title)).getText().toString());
        assertEquals(7, ((RecyclerView) form.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, form.findViewById(R.id.footV).getVisibility());
        // A holder is created outside the list and bound to row 2, the phone row, then to row 0.
        // Binding must reset the input type rather than keep the phone type.
        AdRvAdapter adapter = (AdRvAdapter) ((RecyclerView) form.findViewById(R.id.rv)).getAdapter();
        AdRvAdapter.myHolderV holder = adapter.createViewHolder(form.findViewById(R.id.rv), 0);
        int textType = holder.textTF.getInputType();
        adapter.onBindViewHolder(holder, 2);
        assertEquals(InputType.TYPE_CLASS_PHONE, holder.textTF.getInputType());
        adapter.onBindViewHolder(holder, 0);
        assertEquals(textType, holder.textTF.getInputType());
        submit(form);
        assertEquals("请填写公司名称", latestToast());
        // These fill text rows 0 to 4; rows 5 and 6 take images instead.
        String[] values = {"乐享公司", "王五", "13912345678", "广州市", "天河路1号"};
        for (int i = 0; i < values.length; i++) {
            ((TextView) row(form, i).findViewById(R.id.textTF)).setText(values[i]);
        }
        submit(form);
        assertEquals("请上传公司Logo", latestToast());
        pickImage(form, 5);
        submit(form);
        assertEquals("请上传营业执照", latestToast());
        pickImage(form, 6);
        // Once uploaded, the image row keeps the returned file URL in its district field.
        assertTrue(form.getAdInfo().getItems().get(6).getDistrict().contains("/files/"));
        assertFalse(form.isFinishing());
        submit(form);
        assertEquals("提交成功", latestToast());
        assertTrue(form.isFinishing());

        HLAdGet again = follow(tapHomeGrid(3), HLAdGet.class);
        // The read-only view has one more row, the status, so every item moves down by one: the
        // company name is at row 1 and the licence at item 7.
        assertEquals(8, ((RecyclerView) again.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("状态:", ((TextView) row(again, 0).findViewById(R.id.nameL)).getText().toString());
        assertEquals("待审核", value(again, 0));
        assertEquals("乐享公司", value(again, 1));
        assertTrue(again.getAdInfo().getItems().get(7).getDistrict().contains("/files/"));
        assertEquals(View.GONE, again.findViewById(R.id.footV).getVisibility());
    }
}
