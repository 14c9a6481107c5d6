/*
 * Declares hooks that return a name string from a request, thread or parameters, plus IP and
 * login-name lookups and a header callback.
 */
package com.welroro;

import com.welroro.weave.http.XmHttpRequest;
import com.welroro.weave.http.XmHttpSession;

public interface IXTxn {

	public String getName(Object currentThread, XmHttpRequest httpRequest);

	public String getName(IThread t, String name, Object[] param);

	public String getName(String name, Object[] param);

	/**
	 * This differs from the first getName only in parameter order, which is how Java tells the two
	 * overloads apart.
	 */
	public String getName(XmHttpRequest httpRequest, Object currentThread);


	
	public String getIpAddr(String ip, Object currentThread);

	public String getLoginName(XmHttpRequest req, XmHttpSession session);

	public void xHeaderInfo(IThread t, XmHttpRequest req);

}
