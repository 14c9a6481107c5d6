/*
 * An Error carrying a caller-supplied message, so a catch of Exception does not stop it.
 */
package com.welroro.one.error;

public class XmRejectWarning  extends Error {

	private static final long serialVersionUID = 1515921980091334909L;

	public XmRejectWarning(String message) {
		super(message);
	}

}
