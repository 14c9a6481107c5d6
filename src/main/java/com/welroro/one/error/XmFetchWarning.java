/*
 * An Error, not an Exception, thrown with a fixed message about too many fetches.
 */
package com.welroro.one.error;

public class XmFetchWarning extends Error {

	private static final long serialVersionUID = 8456776491575286107L;

	public XmFetchWarning() {
		super("Too many fetch count.");
	}
}
