/*
 * Turns each agent hook into one prefixed line on System.out, except xstart and xAddr, which only
 * fill fields of the XmXInfo they get. The socket form of sInfo copies both endpoints into that
 * XmXInfo and then logs through the plain form. The debug and trace flags and the shared
 * XmCommon.RT_RMI are read when the agent is built and again on each loadProperty call.
 */
package com.welroro.one;

import com.welroro.IAgent;
import com.welroro.XmUtil;
import com.welroro.one.state.XmXInfo;
import com.welroro.weave.http.XmHttpRequest;

import java.net.Socket;
import java.util.Arrays;

/**
 * The agent that XmCommon.init loads by name. Its log is its output: one line per hook on
 * System.out. Settings come from the exem.* system properties.
 */
public class XmAgentImpl implements IAgent {

	private boolean debug = false;
	private boolean trace = false;

	public XmAgentImpl() {
		loadProperty();
	}

	public void loadProperty() {
		debug = XmUtil.parseBoolean(System.getProperty("exem.debug"));
		trace = XmUtil.parseBoolean(System.getProperty("exem.trace"));
		// RT_RMI is static on XmCommon, so this setting is shared; XmAgentImplTest shows xInfo
		// reaching the agent only while it is true.
		XmCommon.RT_RMI = XmUtil.parseBoolean(System.getProperty("exem.rt_rmi"));
	}

	public void print(String msg) {
		System.out.println("[" + XmCommon.APP + "] " + msg);
	}

	public void print(String msg, Throwable th) {
		print(msg);
		th.printStackTrace(System.out);
	}

	public void print(String msg, byte[] dumpData) {
		// Hex is uppercase without separators, so bytes 0x3F, 0xA0 print as 3FA0.
		print(msg + " " + XmUtil.toHexString(dumpData));
	}

	public boolean isDebug() {
		return debug;
	}

	public boolean isTrace() {
		return trace;
	}

	public void tInfo(String msg) {
		print("tInfo " + msg);
	}

	public void fInfo(byte cmd, String fileName) {
		print("fInfo cmd=" + cmd + ", file=" + fileName);
	}

	public void sInfo(byte cmd, XmXInfo xinfo) {
		print("sInfo cmd=" + cmd + ", " + xinfo);
	}

	public void sInfo(byte cmd, Socket socket, XmXInfo xinfo) {
		// The local endpoint goes to l1/l2 and the peer endpoint to i1/i2, each address as the int
		// from ipToInt.
		xinfo.l1 = XmUtil.ipToInt(socket.getLocalAddress().getHostAddress());
		xinfo.l2 = socket.getLocalPort();
		xinfo.i1 = XmUtil.ipToInt(socket.getInetAddress().getHostAddress());
		xinfo.i2 = socket.getPort();
		sInfo(cmd, xinfo);
	}

	public void xInfo(byte type, XmXInfo xinfo) {
		print("xInfo type=" + type + ", " + xinfo);
	}

	public void xEnterCall(Object currentThread) {
		// A non-Thread argument is printed as it is, and null prints as null.
		print("xEnterCall " + (currentThread instanceof Thread ? ((Thread)currentThread).getName() : String.valueOf(currentThread)));
	}

	public void xLeaveCall(Object currentThread) {
		print("xLeaveCall " + (currentThread instanceof Thread ? ((Thread)currentThread).getName() : String.valueOf(currentThread)));
	}

	public void xRequests(Object httpRequest) {
		if (httpRequest instanceof XmHttpRequest) {
			XmHttpRequest req = (XmHttpRequest)httpRequest;
			print("xRequests " + req.getMethod() + " " + req.getRequestURI() + ", " + XmConst.X_HTTP_ID + "=" + req.getHeader(XmConst.X_HTTP_ID));
		} else {
			print("xRequests " + httpRequest);
		}
	}

	public void xAddr(XmXInfo xinfo, String ip, int port) {
		xinfo.i1 = XmUtil.ipToInt(ip);
		xinfo.i2 = port;
	}

	public void xstart(XmXInfo xinfo) {
		xinfo.a = XmConst.X_A;
		xinfo.r00 = System.currentTimeMillis();
	}

	public void x(XmXInfo xinfo, byte[] bytes, int off, int len) {
		print("x " + xinfo, Arrays.copyOfRange(bytes, off, off + len));
	}

	/**
	 * The Cookie header holds name=value pairs separated by ';'. Null when the header or the
	 * cookie is missing.
	 */
	public String Cookie_getValue(XmHttpRequest httpRequest, String key) {
		String cookie = httpRequest.getHeader("Cookie");
		if (cookie == null) {
			return null;
		}
		String[] pairs = cookie.split(";");
		for (int i = 0; i < pairs.length; i++) {
			// Splits at the first '=' and trims both sides, so " user = alice " matches user and
			// gives alice; pairs without '=' are skipped and the first matching name wins.
			int ix = pairs[i].indexOf('=');
			if (ix > -1 && pairs[i].substring(0, ix).trim().equals(key)) {
				return pairs[i].substring(ix + 1).trim();
			}
		}
		return null;
	}
}
