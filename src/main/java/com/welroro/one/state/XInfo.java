/*
 * Mutable holder of public fields. When s is true, the constructor also sets l1 to
 * XmCommon.HOSTADDR_I; toString shows l1 and i1 through XmUtil.intToIP.
 */
package com.welroro.one.state;

import com.welroro.XmUtil;
import com.welroro.one.XmCommon;

public class XInfo {

	public boolean s				= false;
	public byte t					= 40;
	public byte m					= 0;

	public int		l1, l2;
	public int		i1, i2;

	public long		c;
	public String	s00;
	public String	x00;

	public byte[]	xb;

	public XInfo(boolean s, byte t) {
		this.s	= s;
		this.t	= t;

		if(this.s)
			this.l1 = XmCommon.HOSTADDR_I;
	}

	/**
	 * Resets only s00, x00, c and m; s, t, l1, l2, i1, i2 and xb keep their values.
	 */
	public void clear() {
		this.s00	= null;
		this.x00	= null;

		this.c	= 0;
		this.m	= 0;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("XInfo[hash=" + hashCode())
			.append(",s=" + this.s)
			.append(",t=" + this.t)
			.append(",m=" + this.m)
			.append(",l1=" + XmUtil.intToIP(this.l1))
			.append(",l2=" + this.l2)
			.append(",i1=" + XmUtil.intToIP(this.i1))
			.append(",i2=" + this.i2)
			.append(",s00=" + this.s00)
			.append(",x00=" + this.x00)
			.append("]");
		return buf.toString();
	}
}
