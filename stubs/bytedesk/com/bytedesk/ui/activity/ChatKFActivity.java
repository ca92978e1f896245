// Stand-in for the customer-service SDK's support chat screen: a plain screen showing its title.
package com.bytedesk.ui.activity;

/**
 * The support chat screen.
 */
public class ChatKFActivity extends TitleActivity {
}
