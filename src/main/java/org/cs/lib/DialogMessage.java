/*
 * Carries a dialog's title and text together as one Message's obj.
 */
package org.cs.lib;

/**
 * The payload of HANDLER_SHOW_DIALOG.
 */
public class DialogMessage {
	public String title;
	public String message;

	public DialogMessage(String title, String message) {
		this.title = title;
		this.message = message;
	}
}
