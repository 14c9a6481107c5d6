/*
 * Holder of public string fields and one next flag, with no behavior of its own.
 */
package com.welroro.one.state;

public class XmJdbcInfo {

	public String				driver;

	public String				xads;
	public String				poolds;

	public String				conn;
	public String				callable;
	public String				prepare;

	public String				statement;

	public String				resultset;

	public boolean				next;

}
