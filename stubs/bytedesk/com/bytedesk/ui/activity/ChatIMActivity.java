// Stand-in for the customer-service SDK's IM chat screen: a plain screen showing its title.
package com.bytedesk.ui.activity;

/**
 * The IM chat screen.
 */
public class ChatIMActivity extends TitleActivity {
}
