// Stand-in for the customer-service SDK's web chat screen: a plain screen showing its title.
package com.bytedesk.ui.activity;

/**
 * The web chat screen.
 */
public class BrowserActivity extends TitleActivity {
}
