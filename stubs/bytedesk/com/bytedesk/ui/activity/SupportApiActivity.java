// Stand-in for the customer-service SDK's help centre screen: a plain screen showing its title.
package com.bytedesk.ui.activity;

/**
 * The help centre screen.
 */
public class SupportApiActivity extends TitleActivity {
}
