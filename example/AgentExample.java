/*
 * Exercises the agent end to end from main: after init it prints the platform fields, then calls
 * the file, socket, transaction, error and HTTP hooks in turn. One XmXInfo is carried through the
 * transaction calls, and a header map backs the request.
 */
import com.welroro.one.XmCommon;
import com.welroro.one.XmConst;
import com.welroro.one.jdbc.XmParseDesc;
import com.welroro.one.state.XmDescInfo;
import com.welroro.one.state.XmXInfo;
import com.welroro.weave.http.XmHttpRequest;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the agent through XmCommon.init, drives each facade hook once, then parses each JDBC URL
 * given as an argument.
 */
public class AgentExample {

	public static void main(String[] args) throws Exception {
		// Comes first, since every hook below goes through the agent that init loads.
		XmCommon.init();
		System.out.println("JDK=" + XmCommon.JDK + " OS=" + XmCommon.OS + " OS_TYPE=" + XmCommon.OS_TYPE
				+ " CPU_ARCH=" + XmCommon.CPU_ARCH + " APP=" + XmCommon.APP + " HOSTADDR=" + XmCommon.HOSTADDR);

		XmCommon.fInfo(XmConst.MTD_TYPE_FILE, "app.log");

		// Port 0 picks a free port on loopback; the client connects without an accept because the
		// backlog of one holds the connection.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
				Socket socket = new Socket(server.getInetAddress(), server.getLocalPort())) {
			XmCommon.sInfo(XmConst.SO_O, socket, new XmXInfo());
		}

		XmXInfo x = new XmXInfo();
		XmCommon.xstart(x);
		XmCommon.xAddr(x, "192.0.2.10", 8080);
		XmCommon.xInfo(XmConst.X_SP, x);
		XmCommon.x(x, "SELECT 1".getBytes("UTF-8"));

		XmCommon.tInfo(new OutOfMemoryError("example"));

		Map<String, String> headers = new HashMap<>();
		headers.put("Cookie", "JSESSIONID=abc123; user=alice");
		headers.put(XmConst.X_HTTP_ID, "remote-1");
		// The proxy answers getHeader from the map, getMethod with GET, getRequestURI with
		// /orders, and any other method with null.
		XmHttpRequest req = (XmHttpRequest)Proxy.newProxyInstance(XmHttpRequest.class.getClassLoader(),
				new Class<?>[] { XmHttpRequest.class }, (proxy, method, a) ->
					method.getName().equals("getHeader") ? headers.get(a[0])
					: method.getName().equals("getMethod") ? "GET"
					: method.getName().equals("getRequestURI") ? "/orders" : null);
		XmCommon.xRequests(req);
		System.out.println("cookie user=" + XmCommon.Cookie_getValue(req, "user"));

		for (String url : args) {
			XmParseDesc.getUrlInfo(new XmDescInfo(), url, true);
		}
	}
}
