/*
 * Shared constants: JDK version codes, severity levels, collection type codes, and state and event
 * codes used by XmCommon.xInfo. Also remote request kinds and the OS and CPU identifiers returned
 * by XmCommon's detection helpers. Values are unique only within a group, and several groups reuse
 * the same numbers.
 */
package com.welroro.one;

public class XmConst {

	/**
	 * The codes keep rising after JDK_VER18, with 19, 20 and 21 standing for 9, 10, and 11 or
	 * later, so >= comparisons follow release order.
	 */
	public final static byte JDK_VER13			= 13;
	public final static byte JDK_VER14			= 14;
	public final static byte JDK_VER15			= 15;
	public final static byte JDK_VER16			= 16;
	public final static byte JDK_VER17			= 17;
	public final static byte JDK_VER18			= 18;
	public final static byte JDK_VER_9			= 19;
	public final static byte JDK_VER_10			= 20;
	public final static byte JDK_VER_11			= 21;

	public final static byte NORMAL 			= 0;
	public final static byte WARNING 			= 1;
	public final static byte CRITICAL 			= 2;

	public final static byte H_URL 				= 1;
	public final static byte H_HEADER			= 2;
	public final static byte H_PARAMETER 		= 3;
	public final static byte H_COOKIE 			= 4;
	public final static byte H_ATTIBUTE 		= 5;

	public final static byte E_HEADER 			= 6;
	public final static byte H_AGENT			= 7;
	public final static byte H_POSTDATA 		= 8;

	// limited by Data Collect Type
	// xm Type
	public final static byte SO_O 				= 1;
	public final static byte SO_C 				= 2;
	public final static byte IS_O 				= 3;
	public final static byte IS_C 				= 4;
	public final static byte OS_O 				= 5;
	public final static byte OS_C 				= 6;
	public final static byte EC 				= 10;
	public final static byte RC 				= 20;
	public final static byte NC 				= 40;
	public final static byte DB 				= 50;
	public final static byte HT 				= 70;
	public final static byte TM 				= 80;
	public final static byte TX 				= 90;
	public final static byte SA 				= 100;
	public final static byte EJ 				= 110;
	public final static byte RV 				= 120;

	// reserve
	public final static byte RVS = 121;
	public final static byte MF = 122;
	public final static byte KF = 123;
	public final static byte RDS = 124;

	// limited by XM Summary
	public final static byte X_A				= 1;		// xa
	/**
	 * X_A and X_N are compared with XmXInfo.a; xInfo forwards to the agent only when that field
	 * equals X_A.
	 */
	public final static byte X_N				= 0;		// xn
	/**
	 * Event types for XmCommon.xInfo: X_SP and X_EP set and clear aP, and X_SC and X_EC set and
	 * clear aC. X_SP shares the value 1 with X_A, but the two are compared against different
	 * things: the event type and x.a.
	 */
	public final static byte X_SP				= 1;		// xsp
	public final static byte X_EP				= 2;		// xep
	public final static byte X_SC				= 3;		// xsc
	public final static byte X_EC				= 4;		// xec

	public final static byte R_HTTP				= 1; // remote_info
	public final static byte R_AJAX				= 2;
	public final static byte R_XPLATFORM		= 3;
	public final static byte R_BEGIN			= 4;
	public final static byte R_END				= 5;

	public final static String X_HTTP_ID		= "X-EXEM-REMOTE-ID";

	public final static byte MTD_TYPE_FILE		= 1;
	public final static byte MTD_TYPE_SOCKET	= 2;

	public final static int E2E_FIRST			= 1;

	/* **********************
	 *
	 *  exem common
	 **********************/
	// exem.host
	public final static int HOSTNAME_BY_ENV		= 1;
	public final static int HOSTNAME_BY_INET		= 2;
	public final static int HOSTNAME_BY_CMD		= 3;

	// OS_TYPE
	public final static int AIX					= 1;
	/**
	 * XmCommon.getOsType returns these values, or 0 when no OS matches, so 0 must not be used for
	 * a real OS here.
	 */
	public final static int SUNOS				= 2;
	public final static int HPUX				= 3;
	public final static int LINUX				= 4;
	public final static int WINDOWS				= 5;
	public final static int MACOS				= 6;

	// ARCH_TYPE
	public final static int POWERPC				= 1;
	/**
	 * XmCommon.getCpuArch returns these values, with 0 for an unrecognized os.arch.
	 */
	public final static int SPARC				= 2;
	public final static int IA64				= 3;
	public final static int I386				= 4;
	public final static int X86					= 5;

	public final static int WID_ENV				= 1;
	public final static int WID_FILE			= 2;
}
