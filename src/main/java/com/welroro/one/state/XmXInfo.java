/*
 * Mutable public-field holder. The four-argument constructor sets s, t, aP and aC and, when s is
 * true, sets l1 to XmCommon.HOSTADDR_I. The no-argument constructor keeps the field defaults.
 * close only calls clear, so both reset the same fields.
 */
package com.welroro.one.state;

import com.welroro.XmUtil;
import com.welroro.one.XmCommon;

public class XmXInfo {

	public boolean	s				= false;
	public byte		t				= 40;
	public byte		a				= 0;
	public boolean	aP				= false;
	public boolean	aC				= false;

	public int		l1, l2;
	public int		i1, i2;

	public long		r00;

	public String	s00;

	public int		x00				= 0;
	public long		x21				= 0;
	public String	x30				= null;

	public byte[]	x41;

	public String   ext;

	public boolean iC = false;

	public XmXInfo() { }

	public XmXInfo(boolean s, byte t, boolean aP, boolean aC) {
		this.s	= s;
		this.t	= t;

		this.aP = aP;
		this.aC	= aC;

		if(this.s)
			this.l1 = XmCommon.HOSTADDR_I;
	}

	/**
	 * Resets s00, x00, x21, x30 and x41; s, t, a, aP, aC, l1, l2, i1, i2, r00, ext and iC keep
	 * their values.
	 */
	public void clear() {
		this.s00		= null;

		this.x00		= 0;
		this.x21		= 0;
		this.x30		= null;

		this.x41		= null;
	}

	public void close() {
		clear();
	}

	/**
	 * Leaves x41, ext and iC out of the text and shows l1 and i1 through XmUtil.intToIP.
	 */
	@Override
	public String toString() {

		StringBuffer buf = new StringBuffer();
		buf.append("{XInfo:" + hashCode());
		buf.append(", s=" + s);
		buf.append(", t=" + t);
		buf.append(", a=" + a);
		buf.append(", aP=" + aP);
		buf.append(", aC=" + aC);

		buf.append("\n" + "l1=" + XmUtil.intToIP(this.l1));
		buf.append(", l2=" + this.l2);
		buf.append(", i1=" + XmUtil.intToIP(this.i1));
		buf.append(", i2=" + this.i2);

		buf.append(", r00=" + this.r00);
		buf.append(", s00=" + this.s00);

		buf.append("\n" + "x00=" + this.x00);
		buf.append(", x21=" + this.x21);
		buf.append(", x30=" + this.x30);
		buf.append("}");

		return buf.toString();
	}
}
