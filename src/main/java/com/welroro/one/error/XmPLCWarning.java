/*
 * An Error carrying a caller-supplied message, so a catch of Exception does not stop it.
 */
package com.welroro.one.error;

public class XmPLCWarning extends Error {

	private static final long serialVersionUID = -2798134767554062243L;

	public XmPLCWarning(String message) {
		super(message);
	}

}
