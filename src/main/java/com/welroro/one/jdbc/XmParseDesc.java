/*
 * Pulls host, port, database and user out of a JDBC-style URL into an XmDescInfo. getUrlInfo is
 * the entry point and calls the three-argument parseURL. That method lowercases the URL, strips a
 * known prefix, then picks one of three paths: a positional colon form, a parenthesized key=value
 * descriptor, or a slash form with no port. Per-token helpers read each piece, and the positional
 * paths do not overwrite fields already set in info.
 */
package com.welroro.one.jdbc;

import com.welroro.XmUtil;
import com.welroro.one.state.XmDescInfo;

import java.util.StringTokenizer;

public class XmParseDesc {

	/**
	 * Returns the token itself when it has no '=', the value for sid, databasename or user keys,
	 * and null for blank tokens or other keys; "user=app" gives "app" and "ssl=true" gives null.
	 */
	private static String parseURL(String tok) {
		tok = tok.trim();
		if("".equals(tok))
			return null;

		int i = tok.indexOf('=');
		if(i == -1)
			return tok.trim();

		String s = tok.substring(0, i).trim();
		if("sid".equals(s) || "databasename".equals(s) || "user".equals(s))
			return tok.substring(i + 1).trim();
		else
			return null;
	}

	/**
	 * Each host= piece overwrites ip and adds one to rac, so rac counts the hosts while ip keeps
	 * the last one.
	 */
	private static void parseURL(XmDescInfo info, String tok) {
		tok = tok.trim();
		if("".equals(tok))
			return;

		int i = tok.indexOf('=');
		if(i == -1)
			return;

		String s = tok.substring(0, i).trim();
		if("host".equals(s)) {
			info.ip = tok.substring(i + 1).trim();
			info.rac++;
		} else if("port".equals(s)) {
			info.port = XmUtil.parseInt(tok.substring(i + 1).trim());
		} else if("sid".equals(s)) {
			info.database = tok.substring(i + 1).trim();
		} else if("service_name".equals(s)) {
			info.database = tok.substring(i + 1).trim();
		} else if("database_name".equals(s)) {
			info.database = tok.substring(i + 1).trim();
		}
	}

	private static void parseURL(XmDescInfo info, String url, boolean print) {
		if(url==null)
			return;

		url = url.toLowerCase();
		int ix, i;
		// An oci: URL names only a database, so ip and port are reset to null and -1.
		ix = url.indexOf("oci:");
		if(ix > -1) {
			info.ip = null;
			info.port = -1;
			info.database = url.substring(ix+4);
		} else {
			// The prefixes are tried in order and the first match moves ix just past it; when none
			// matches, the whole url is kept.
			ix = url.indexOf(":@");
			if(ix > -1)
				ix += 2;
			if(ix == -1) {
				ix = url.indexOf("://");
				if(ix > -1)
					ix += 3;
			}
			if(ix == -1) {
				ix = url.indexOf("tds:");
				if(ix > -1)
					ix += 4;
			}
			if(ix == -1) {
				ix = url.indexOf("jdbc:cubrid:");
				if(ix > -1)
					ix += 12;
			}
			if(ix == -1) {
				ix = url.indexOf("cubrid:");
				if(ix > -1)
					ix += 7;
			}
			if(ix > -1)
				url = url.substring(ix);

			if(url.indexOf(':') > -1) {
				ix = url.indexOf(",");
				int ix2 = 0;
				String each = null;
				if(ix > -1){// multi-host url: drop the extra hosts, keep the first
					// Trace for "h1:1,h2:2/db": ix is at ',' and ix2 at '/', so ",h2:2" is
					// removed, leaving "h1:1/db".
					ix2 = url.indexOf("/", ix);
					if(ix2 > -1){
						each = url.substring(ix,ix2);
						url = url.replace(each, "");
					} else{
						each = url.substring(ix);
						url = url.replace(each, "");
					}
						
				}

				// Tokens are read by position: 0 is ip, 1 is port, 2 is database and 3 is user, so
				// "h:1521/db" gives h, 1521 and db. Port is only taken while info.port is still 0.
				StringTokenizer tok = new StringTokenizer(url, "?/:;");
				int count = tok.countTokens();
				for(i = 0; i < count; i++) {
					String s = parseURL(tok.nextToken());
					if(i == 0 && (info.ip == null || info.ip.trim().equals("")))
						info.ip = s;
					else if(i == 1 && info.port == 0)
						info.port = XmUtil.parseInt(s);
					else if(i == 2 && (info.database == null || info.database.trim().equals("")))
						info.database = s;
					else if(i == 3 && (info.user == null || info.user.trim().equals("")))
						info.user = s;
				}
			} else {
				if((url.indexOf('(') >= 0) || (url.indexOf(')') >= 0)) {
					// A descriptor such as "(host=h)(port=1)(sid=db)" splits into "host=h",
					// "port=1" and "sid=db", each handled by the key=value helper.
					StringTokenizer tok = new StringTokenizer(url, "()");
					int count = tok.countTokens();
					for(i = 0; i < count; i++) {
						parseURL(info, tok.nextToken());
					}
				} else {
					// Without ':' there is no port, as in "h/db": 0 is ip, 1 is database and 2 is user.
					StringTokenizer tok = new StringTokenizer(url, "?/:;");
					int count = tok.countTokens();
					for(i = 0; i < count; i++) {
						String s = parseURL(tok.nextToken());
						if(i == 0 && (info.ip == null || info.ip.trim().equals("")))
							info.ip = s;
						else if(i == 1 && (info.database == null || info.database.trim().equals("")))
							info.database = s;
						else if(i == 2 && (info.user == null || info.user.trim().equals("")))
							info.user = s;
					}
				}
			}
		}
		// Prints the stripped url, not the input, followed by the resulting fields.
		if(print) {
			System.out.println("url: " + url);
			System.out.println("ip: " + info.ip);
			System.out.println("port: " + info.port);
			System.out.println("database: " + info.database);
			System.out.println("user: " + info.user);
			System.out.println();
		}
	}

	public static void getUrlInfo(XmDescInfo info, String url, boolean print) {
		// Anything thrown while parsing is swallowed, so info keeps whatever fields were set
		// before the failure.
		try {
			parseURL(info, url, print);
		} catch(Throwable consume) {
		}
	}
}
