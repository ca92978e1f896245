// Stand-in for the customer-service SDK's ticket screen: a plain screen showing its title.
package com.bytedesk.ui.activity;

/**
 * The ticket screen.
 */
public class TicketActivity extends TitleActivity {
}
