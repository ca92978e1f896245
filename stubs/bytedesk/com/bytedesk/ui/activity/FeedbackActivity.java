// Stand-in for the customer-service SDK's feedback screen: a plain screen showing its title.
package com.bytedesk.ui.activity;

/**
 * The feedback screen.
 */
public class FeedbackActivity extends TitleActivity {
}
