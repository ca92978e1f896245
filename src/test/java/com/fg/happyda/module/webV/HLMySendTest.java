/*
 * Exercises the forwarded-schemes screen (HLMySend) and its image viewer (HLSendImg) against the
 * test server. userWithElevenForwards seeds a logged-in user with eleven forwards of one purchase,
 * so the list needs a second page. see scrolls a row into view, taps its see button and returns
 * the viewer that opens. The first test checks paging, the refusal to save a blank image and
 * saving into the media album; the second makes getMyScheme fail one request at a time and checks
 * that the dialog and spinners close.
 */
package com.fg.happyda.module.webV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.net.NetWork;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** Native graphics, so that the composite image is really downloaded and decoded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HLMySendTest extends AppTestSupport {

    /**
     * Counts the rows of the external images collection through the viewer's content resolver;
     * try-with-resources closes the cursor. Comparing the count before and after a save shows one
     * new album entry.
     */
    private static int albumSize(HLSendImg image) {
        try (Cursor album = image.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return album.getCount();
        }
    }

    private static HLSendImg see(HLMySend send, int row) {
        RecyclerView list = send.findViewById(R.id.rv);
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out, such as row 10 below the first screen.
        list.scrollToPosition(row);
        settle();
        click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_see));
        HLSendImg image = follow(send, HLSendImg.class);
        settle();
        return image;
    }

    /** Logs in a new user who forwarded one bought scheme eleven times; returns the last forward's orderNo. */
    private static String userWithElevenForwards() throws Exception {
        String phone = registerUser("secret1");
        String order = server().addPurchase(phone, 2);
        // The quota of eleven matches the eleven forward calls made in the loop below.
        server().setFreeQuota(phone, 11);
        logIn(phone, "secret1");
        String forward = null;
        for (int i = 0; i < 11; i++) {
            // blockingFirst waits for each reply, so the forwards are made in order; forward ends
            // up holding the orderNo from the eleventh reply's body map.
            Map<?, ?> reply = (Map<?, ?>) NetWork.getApi().oneClickForwardAction(order, 3).blockingFirst();
            forward = (String) ((Map<?, ?>) reply.get("body")).get("orderNo");
        }
        return forward;
    }

    /**
     * Forwarded schemes come ten a page; "see" shows the composite image, which is saved to the album, or, for a
     * forward without one, refuses to save a blank image.
     */
    @Test
    public void pagedListAndCompositeImageSaved() throws Exception {
        String forward = userWithElevenForwards();
        // Only the last forward gets a composite image URL, served by the test server; the other
        // ten have none.
        NetWork.getApi().saveCompleteImage(forward, "http://127.0.0.1:" + server().port() + "/files/composite.jpg").blockingFirst();
        HLMySend send = follow(tapMineGrid(2), HLMySend.class);
        RecyclerView list = send.findViewById(R.id.rv);
        // Ten rows is one page, so the eleventh forward shows only after load-more.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("森系草坪婚礼", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        ((SmartRefreshLayout) send.findViewById(R.id.refresh)).autoLoadMore();
        settle();
        assertEquals(11, list.getAdapter().getItemCount());

        // Row 10 is the forward without a composite image, so saving it must give the blank-image
        // toast and no album entry.
        HLSendImg blank = see(send, 10);
        click(blank.findViewById(R.id.saveL));
        assertEquals("空白图片", latestToast());

        // Row 0 holds the last forward, the one given a composite image, so its drawable must be
        // loaded.
        HLSendImg image = see(send, 0);
        assertNotNull(((ImageView) image.findViewById(R.id.imgV)).getDrawable());
        // Read after the image has loaded, so only the save changes the count.
        int before = albumSize(image);
        click(image.findViewById(R.id.saveL));
        assertEquals("操作成功", latestToast());
        assertEquals(before + 1, albumSize(image));
    }

    /** A network error on the first load, a refresh or a load-more closes the loading dialog and the spinner. */
    @Test
    public void networkErrorsCloseDialogAndSpinners() throws Exception {
        userWithElevenForwards();
        Activity mine = tapMineGrid(2);
        server().failNext("/portal/user/getMyScheme");
        HLMySend send = follow(mine, HLMySend.class);
        // The loading dialog must be closed even though the first load failed.
        assertFalse(send.getDialog().isShowing());
        SmartRefreshLayout refresh = send.findViewById(R.id.refresh);
        server().failNext("/portal/user/getMyScheme");
        refresh.autoRefresh();
        settle();
        assertFalse(refresh.isRefreshing());
        refresh.autoRefresh();
        settle();
        assertEquals(10, ((RecyclerView) send.findViewById(R.id.rv)).getAdapter().getItemCount());
        server().failNext("/portal/user/getMyScheme");
        refresh.autoLoadMore();
        settle();
        assertFalse(refresh.isLoading());
    }
}
