/*
 * Robolectric test of the one-click solution form opened from the home grid. Confirm is tapped
 * repeatedly to walk through each validation toast in order. A valid budget and guest count then
 * open the library screen, whose rows are read from the adapter's beans and checked again after a
 * price sort and a theme filter.
 */
package com.fg.happyda.module.solution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fg.happyda.AppTestSupport;
import com.fg.happyda.R;
import com.fg.happyda.module.lib.LibActivity;
import com.fg.happyda.module.lib.adapter.LibBeanAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OneClickSolutionActivityTest extends AppTestSupport {

    /**
     * Budget and guest count are required and the count may not fall below the server's minimum (10 in the seed);
     * then the schemes within budget open, with the library's sorts and filters.
     */
    @Test
    public void budgetAndGuestsOpenMatchingSchemes() throws Exception {
        logIn(registerUser("secret1"), "secret1");
        OneClickSolutionActivity solution = follow(tapHomeGrid(1), OneClickSolutionActivity.class);
        // No toast has appeared yet, so each toast read below comes from the tap just before it.
        assertNull(latestToast());
        EditText price = solution.findViewById(R.id.et_price);
        EditText people = solution.findViewById(R.id.et_people_num);
        View confirm = solution.findViewById(R.id.tv_confirm);
        click(confirm);
        assertEquals("请输入方案预算", latestToast());
        price.setText("1000");
        click(confirm);
        assertEquals("请输入宴会人数", latestToast());
        // 9 is one below the minimum and is refused; 10 on the next try is accepted, so the bound
        // is inclusive.
        people.setText("9");
        click(confirm);
        assertEquals("宴会人数不能少于10人", latestToast());
        people.setText("10");
        click(confirm);

        LibActivity lib = follow(solution, LibActivity.class);
        RecyclerView rows = lib.findViewById(R.id.rv_content);
        assertEquals(Arrays.asList("红妆喜宴", "福寿绵长", "简约寿宴", "商务简餐", "童趣生日会"), names(rows));
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.iv_collect).getVisibility());
        // The price sort opens a picker; pick(0) takes its first option, which reorders the five
        // rows.
        click(lib.findViewById(R.id.ll_price_sort));
        pick(0);
        assertEquals(Arrays.asList("商务简餐", "童趣生日会", "简约寿宴", "福寿绵长", "红妆喜宴"), names(rows));
        click(lib.findViewById(R.id.tv_theme));
        // Child 1 of the type list is the second theme; confirming it leaves two of the five
        // schemes.
        click(((RecyclerView) lib.findViewById(R.id.rv_type)).getChildAt(1));
        click(lib.findViewById(R.id.tv_confirm));
        assertEquals(Arrays.asList("简约寿宴", "福寿绵长"), names(rows));
        // The guest count reaches the server as the string typed in the field.
        assertEquals("10", server().lastQuery("/portal/banquetScheme/oneClickSolution").get("peopleNum"));
    }

    /**
     * Names come from the adapter's beans, so rows that are not laid out on screen are included.
     */
    private static List<String> names(RecyclerView rows) {
        LibBeanAdapter adapter = (LibBeanAdapter) rows.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getBean(i).getSchemeName());
        }
        return names;
    }
}
