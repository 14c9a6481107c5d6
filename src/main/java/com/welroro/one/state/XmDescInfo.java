/*
 * Public-field record that XmParseDesc fills with ip, port, database, user and a rac count of
 * host= entries.
 */
package com.welroro.one.state;

public class XmDescInfo {

	public String dbName;
	public int sid;
	public long pid;
	public String dbLinkKey;

	public String ip;
	public int port;
	public String database;
	public String user;
	public int rac;
}
