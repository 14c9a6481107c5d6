/*
 * Declares per-thread accessors for an id, the ITxnState in use, method registration returning an
 * int index, cookie lookup and xSeq.
 */
package com.welroro;

import com.welroro.weave.http.XmHttpRequest;

public interface IThread {

	
	public String tid();

	public ITxnState txn();

	public int  regMtdIndex(String className, String methodName);

	public String getCookieValue(XmHttpRequest httpRequest, String name);

	public String xSeq();


	public void addMethod(String className, String method, String sig);

	
}
