/*
 * Declares a subset of request methods whose names and signatures match those of the servlet
 * HttpServletRequest, using raw Enumeration types.
 */
package com.welroro.weave.http;

import java.util.Enumeration;

public interface XmHttpRequest {

	public Object getAttribute(String name);

	public Enumeration getAttributeNames();

	public String getHeader(String name);

	public Enumeration getHeaders(String name);

	public Enumeration getHeaderNames();

	public String getMethod();

	public String getParameter(String name);

	public Enumeration getParameterNames();

	public String[] getParameterValues(String name);

	public int getServerPort();

	public String getRemoteAddr();

	public int getRemotePort();

	public String getLocalAddr();

	public int getLocalPort();

	public String getRequestURI();

	public StringBuffer getRequestURL();

	public String getQueryString();

	/**
	 * Unlike the servlet method of the same name, it declares no checked
	 * UnsupportedEncodingException.
	 */
	public void setCharacterEncoding(String charset);

}
