/*
 * Checks that TxnCallbackBase hands every naming call to the IXTxn set through setIXTxn and
 * returns its answer unchanged. It also checks that a call made before any IXTxn is set throws
 * NullPointerException.
 */
package com.welroro;

import static org.junit.Assert.assertEquals;

import com.welroro.weave.http.XmHttpRequest;
import com.welroro.weave.http.XmHttpSession;
import org.junit.Test;

public class TxnCallbackBaseTest {

	/** Stands for the IXTxn that a caller hands in: each call answers with its own name. */
	static class NamingTxn implements IXTxn {
		/**
		 * Set by the void xHeaderInfo, which has no answer to compare.
		 */
		String headerInfo;

		public String getName(Object currentThread, XmHttpRequest httpRequest) { return "thread-request:" + currentThread; }
		public String getName(IThread t, String name, Object[] param) { return "ithread:" + name + param.length; }
		public String getName(String name, Object[] param) { return "name:" + name + param.length; }
		public String getName(XmHttpRequest httpRequest, Object currentThread) { return "request-thread:" + currentThread; }
		public String getIpAddr(String ip, Object currentThread) { return "ip:" + ip; }
		public String getLoginName(XmHttpRequest req, XmHttpSession session) { return "login"; }
		public void xHeaderInfo(IThread t, XmHttpRequest req) { headerInfo = "called"; }
	}

	@Test
	public void namingCallsReachTheIXTxn() {
		TxnCallbackBase cb = new TxnCallbackBase();
		NamingTxn txn = new NamingTxn();
		cb.setIXTxn(txn);
		// The casts on null choose between the (Object, XmHttpRequest) and (XmHttpRequest, Object)
		// overloads.
		assertEquals("thread-request:t", cb.getName("t", (XmHttpRequest)null));
		assertEquals("request-thread:t", cb.getName((XmHttpRequest)null, "t"));
		assertEquals("ithread:n1", cb.getName((IThread)null, "n", new Object[1]));
		assertEquals("name:n2", cb.getName("n", new Object[2]));
		assertEquals("ip:10.0.0.1", cb.getIpAddr("10.0.0.1", "t"));
		assertEquals("login", cb.getLoginName(null, null));
		cb.xHeaderInfo(null, null);
		assertEquals("called", txn.headerInfo);
	}

	@Test(expected = NullPointerException.class)
	public void callBeforeSetIXTxnThrows() {
		new TxnCallbackBase().getName("n", new Object[0]);
	}
}
