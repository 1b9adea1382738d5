/*
 * Callback MailBiz runs when its mail dialog is dismissed.
 */
package com.games.gp.sdks.account;

public interface MailCloseListener {
	void onClose();
}
