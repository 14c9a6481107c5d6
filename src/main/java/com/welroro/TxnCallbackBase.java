/*
 * Forwards each naming, IP, login and header call to the IXTxn held in _ixTxn. The exception
 * filters always return false, and beginTxn and endTxn have empty bodies.
 */
package com.welroro;

import com.welroro.weave.http.XmHttpRequest;
import com.welroro.weave.http.XmHttpSession;

public class TxnCallbackBase {
	
	/**
	 * Public and null until setIXTxn is called; every forwarding method dereferences it, so they
	 * throw NullPointerException until it is set, which isIXTxn lets callers check first.
	 */
	public IXTxn _ixTxn;

	public boolean isIXTxn() {
		return _ixTxn != null;
	}
	
	public void setIXTxn(IXTxn ixTxn) {
		_ixTxn = ixTxn;
	}
	
	public String getName(Object currentThread, XmHttpRequest httpRequest) {
		return _ixTxn.getName(currentThread, httpRequest);
	}

	public String getName(IThread t, String name, Object[] param) {
		return _ixTxn.getName(t, name, param);
	}

	public String getName(String name, Object[] param) {
		return _ixTxn.getName(name, param);
	}

	public String getName(XmHttpRequest httpRequest, Object currentThread) {
		return _ixTxn.getName(httpRequest, currentThread);
	}

	public String getIpAddr(String ip, Object currentThread) {
		return _ixTxn.getIpAddr(ip, currentThread);
	}

	public String getLoginName(XmHttpRequest req, XmHttpSession session) {
		return _ixTxn.getLoginName(req, session);
	}

	public void xHeaderInfo(IThread t, XmHttpRequest req) {
		_ixTxn.xHeaderInfo(t, req);
	}
	
	/**
	 * Both exception filters return false for any input, including null.
	 */
	public boolean isExcludeException(Object throwable) {
		return false;
	}
	
	public boolean isIncludeException(Object e) {
		return false;
	}
	
	/**
	 * Both transaction hooks do nothing in this class.
	 */
	public void beginTxn(IThread t, Object[] param) {
	}
	
	public void endTxn(IThread t, Object[] param, Object e) {
	}
	
}
