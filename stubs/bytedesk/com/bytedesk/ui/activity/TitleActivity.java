// Stand-in base of the customer-service SDK's screens: a plain screen showing its title.
package com.bytedesk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the "title" extra, or the activity label when there is none.
 */
abstract class TitleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) setTitle(title);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getTitle());
        setContentView(text);
    }
}
