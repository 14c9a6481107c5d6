/*
 * Plain data holder for license fields, with an IP array sized at construction.
 */
package com.welroro.one;

public class XmLicenseInfo3 {
	public int license_type;
	public String expire_date;
	public int hostid;
	public String module;
	public String sitename;
	public int cpu;

	public int ips[];

	public XmLicenseInfo3(int hostCnt) {
		// The length of ips is fixed at hostCnt; a negative count throws
		// NegativeArraySizeException.
		ips = new int[hostCnt];
	}
}
