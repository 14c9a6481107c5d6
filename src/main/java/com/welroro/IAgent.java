/*
 * Declares the callbacks an agent implementation provides. They cover loading properties, printing
 * messages with an optional throwable or byte dump, and reporting debug and trace flags. Other
 * methods receive events tagged with a command or type byte, along with an XmXInfo, socket, file
 * name, thread, request, address, or byte range.
 */
package com.welroro;

import com.welroro.one.state.XmXInfo;
import com.welroro.weave.http.XmHttpRequest;

import java.net.Socket;

public interface IAgent   {

	
	public void loadProperty();

	
	public void print(String msg);

	
	public void print(String msg, Throwable th);

	
	public void print(String msg, byte[] dumpData);

	public boolean isDebug();

	public boolean isTrace();

	public void tInfo(String msg);

	
	public void fInfo(byte cmd, String fileName);

	
	public void sInfo(byte cmd, XmXInfo xinfo);

	
	public void sInfo(byte cmd, Socket socket, XmXInfo xinfo);

	
	public void xInfo(byte type, XmXInfo xinfo);

	
	/**
	 * The thread and request parameters here are typed Object, so implementations must cast them
	 * themselves.
	 */
	public void xEnterCall(Object currentThread);

	
	public void xLeaveCall(Object currentThread);

	
	public void xRequests(Object httpRequest);

	
	public void xAddr(XmXInfo xinfo, String ip, int port);

	
	public void xstart(XmXInfo xinfo);

	
	public void x(XmXInfo xinfo, byte[] bytes, int off, int len);

	
	public String Cookie_getValue(XmHttpRequest httpRequest, String key);

}
