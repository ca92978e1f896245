/*
 * Checks that the Mine grid's entry at index 4 opens HLVipCards, whose count label and card list
 * both follow the free quota set on the server for the logged-in user.
 */
package com.fg.happyda.module.webV;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HLVipCardsTest extends AppTestSupport {

    /** The count and one card per free forward come from getUser's userFreeQuota. */
    @Test
    public void cardsFromFreeQuota() throws Exception {
        String phone = registerUser("secret1");
        // A quota of three must show as the text "3" and as three adapter rows.
        server().setFreeQuota(phone, 3);
        logIn(phone, "secret1");
        HLVipCards cards = follow(tapMineGrid(4), HLVipCards.class);
        assertEquals("我的体验卡", ((TextView) cards.findViewById(R.id.tool_bar_title)).getText().toString());
        assertEquals("3", ((TextView) cards.findViewById(R.id.numL)).getText().toString());
        assertEquals(3, ((RecyclerView) cards.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
