/*
 * Declares a subset of servlet-style response methods; only sendRedirect and getWriter declare
 * IOException.
 */
package com.welroro.weave.http;

import java.io.IOException;
import java.io.PrintWriter;

public interface XmHttpResponse {

	public void addHeader(String name, String value);

	public void setCharacterEncoding(String charset);

	public void sendRedirect(String location) throws IOException;

	public void setStatus(int sc);

	public void sendError(int sc);

	public PrintWriter getWriter() throws IOException;

}
