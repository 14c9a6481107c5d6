/*
 * Declares two event callbacks, one for sockets and one for files, each tagged with an int event
 * type.
 */
package com.welroro;

import com.welroro.one.state.XmXInfo;

import java.net.Socket;

public interface IXRt {


	public void onSocket(IThread t, XmXInfo p, int socketEventType, Socket socket);

	
	public void onFile(IThread t, XmXInfo p, int fileEventType, String fileName);

}
