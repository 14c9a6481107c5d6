package com.welroro.weave.http;

/**
 * The HTTP session that IXTxn.getLoginName receives beside the request. No member of it is called
 * here, so it declares none.
 */
public interface XmHttpSession {

}
