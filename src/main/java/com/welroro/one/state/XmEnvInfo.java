/*
 * Holds one untyped pool reference, which callers must cast themselves.
 */
package com.welroro.one.state;

public class XmEnvInfo {

	public Object				pool;

}
