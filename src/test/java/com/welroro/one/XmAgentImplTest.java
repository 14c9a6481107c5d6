/*
 * Checks the agent as callers see it, through XmCommon, by redirecting System.out into log and
 * matching the lines the agent prints. init runs once for the class. After each test, System.out
 * is restored, exem.rt_rmi is cleared and properties are reloaded, so the static RT_RMI is false
 * again when the next test starts.
 */
package com.welroro.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welroro.one.state.XmXInfo;
import com.welroro.weave.http.XmHttpRequest;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.Map;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives XmAgentImpl only as XmCommon.init loads it, through the facade. */
public class XmAgentImplTest {

	/**
	 * JUnit builds a new instance per test, so each test saves the real stream and starts with an
	 * empty log.
	 */
	private final PrintStream out = System.out;
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeClass
	public static void init() {
		XmCommon.init();
	}

	@After
	public void restore() {
		System.setOut(out);
		System.clearProperty("exem.rt_rmi");
		XmCommon.loadProperty();
	}

	private void captureLog() {
		// Autoflush makes each println reach log before the assertions read it.
		System.setOut(new PrintStream(log, true));
	}

	private static XmHttpRequest request(Map<String, String> headers) {
		return (XmHttpRequest)Proxy.newProxyInstance(XmHttpRequest.class.getClassLoader(),
				new Class<?>[] { XmHttpRequest.class },
				(proxy, method, args) -> method.getName().equals("getHeader") ? headers.get(args[0]) : null);
	}

	@Test
	public void initLoadsTheAgent() {
		assertTrue(XmCommon.AGENT instanceof XmAgentImpl);
	}

	@Test
	public void xInfoForwardsOnlyWithRtRmi() {
		XmXInfo off = new XmXInfo();
		XmCommon.xstart(off);
		captureLog();
		XmCommon.xInfo(XmConst.X_SP, off);
		// With RT_RMI false, nothing is logged and aP stays false.
		assertFalse(off.aP);
		assertEquals("", log.toString());

		System.setProperty("exem.rt_rmi", "true");
		// Setting the property alone changes nothing; it is read only on load.
		XmCommon.loadProperty();
		XmXInfo on = new XmXInfo();
		XmCommon.xstart(on);
		XmCommon.xInfo(XmConst.X_SP, on);
		assertTrue(on.aP);
		assertTrue(log.toString().startsWith("[" + XmCommon.APP + "] xInfo type=1"));
	}

	@Test
	public void sInfoFillsTheRemotePort() throws Exception {
		XmXInfo x = new XmXInfo();
		captureLog();
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
				Socket socket = new Socket(server.getInetAddress(), server.getLocalPort())) {
			XmCommon.sInfo(XmConst.SO_O, socket, x);
			// i2 holds the peer's port, which for the client socket is the server's listening
			// port; l2 is the client's own port.
			assertEquals(server.getLocalPort(), x.i2);
			assertEquals(socket.getLocalPort(), x.l2);
		}
		assertTrue(log.toString().contains("sInfo cmd=1"));
	}

	@Test
	public void tInfoLogsTheErrorCode() {
		captureLog();
		XmCommon.tInfo(new OutOfMemoryError());
		XmCommon.tInfo(new SocketTimeoutException());
		String[] lines = log.toString().split(System.lineSeparator());
		// Two lines means one per call; endsWith skips the [APP] prefix.
		assertEquals(2, lines.length);
		assertTrue(lines[0].endsWith("tInfo XM_JVM_OUTOFMEMORYERROR"));
		assertTrue(lines[1].endsWith("tInfo XM_JVM_SOCKETTIMEOUTEXCEPTION"));
	}

	@Test
	public void cookieValueByName() {
		// Spaces around user test the trimming; a missing name and a missing Cookie header both
		// give null.
		XmHttpRequest req = request(Collections.singletonMap("Cookie", "JSESSIONID=abc; user = alice ;theme=dark"));
		assertEquals("alice", XmCommon.Cookie_getValue(req, "user"));
		assertNull(XmCommon.Cookie_getValue(req, "missing"));
		assertNull(XmCommon.Cookie_getValue(request(Collections.<String, String>emptyMap()), "user"));
	}
}
