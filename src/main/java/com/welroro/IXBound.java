/*
 * Declares call hooks, each given the IThread and an argument array: a general xCall returning an
 * int, an outbound handler, a reply handler, and inbound enter, body and leave handlers.
 */
package com.welroro;

import com.welroro.one.state.XmXDesc;
import com.welroro.one.state.XmXInfo;

public interface IXBound {

	public int xCall(int callCode, IThread t, XmXInfo m, Object[] obj);

	
	public void xOutbound(IThread t, XmXInfo m, Object[] p);

	
	public void xReply(IThread t, Object[] p, XmXDesc outObjDesc);

	
	public void xInboundEnter(IThread t, XmXInfo m, Object[] p);

	
	public void xInbound(IThread t, XmXInfo m, Object[] p);

	
	public void xInboundLeave(IThread t, XmXInfo m, Object[] p);

}
