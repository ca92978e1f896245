/*
 * The constructor builds the whole content: a white ListView of centred black texts, set as the
 * content of a title-less dialog that spans the screen width and sits at the bottom. Each tap is
 * forwarded to the listener together with the creating activity; the dialog never dismisses
 * itself.
 */
package com.fg.happyda.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom sheet listing the given texts; a tap is reported to the listener, which dismisses the
 * dialog itself.
 */
public class SelectDialog extends Dialog {

    public interface SelectDialogListenerWithContext {
        void onItemClick(Activity activity, AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int themeResId, SelectDialogListenerWithContext listener, List<String> names) {
        super(activity, themeResId);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 rows are TextViews, so the cast holds; gravity and colour are
                // set on every call, so recycled rows are restyled too.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.BLACK);
                return view;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(activity, parent, view, position, id));
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(listView);
        Window window = getWindow();
        // Width MATCH_PARENT with bottom gravity gives the bottom-sheet look; the height follows
        // the list's content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
