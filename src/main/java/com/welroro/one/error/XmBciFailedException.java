/*
 * Unchecked argument error whose message puts the given class's name before the detail text.
 */
package com.welroro.one.error;

public class XmBciFailedException extends IllegalArgumentException {

	public XmBciFailedException(Class<?> cls, String str) {
		super(cls.getName() + ": " + str);
	}

}
