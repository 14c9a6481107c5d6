/*
 * Unchecked exception that only passes its message on to RuntimeException.
 */
package com.welroro.one.error;

public class XmInvalidIdException extends RuntimeException {

	public XmInvalidIdException(String message) {
		super(message);
	}

}
