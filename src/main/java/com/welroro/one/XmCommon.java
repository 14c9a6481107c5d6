/*
 * Keeps a process-wide snapshot of the environment and a facade over a dynamically loaded agent
 * implementation. init fills the JDK, OS, CPU and host statics from system properties and then
 * loads the agent. It must therefore run before anything reads those fields or expects the
 * delegates to act. Each forwarding method checks AGENT for null first, so when loading fails
 * every call does nothing and returns false or null. xInfo and both x methods also require RT_RMI
 * to be true.
 */
package com.welroro.one;

import com.welroro.IAgent;
import com.welroro.XmUtil;
import com.welroro.one.state.XmXInfo;
import com.welroro.weave.http.XmHttpRequest;

import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class XmCommon {
	/**
	 * Stays null if init has not run or loadAgent fails; every delegate tests it before
	 * forwarding.
	 */
	public static IAgent AGENT = null;

	public static boolean isHotSpotJVM = false;
	public static boolean isOpenJDK = false;

	/**
	 * Holds one of the JDK_VER constants, whose values rise in release order so comparisons such
	 * as isJava9Over work.
	 */
	public static byte JDK = XmConst.JDK_VER13;
	public static String OS;
	public static int OS_TYPE;
	public static String OS_VERSION;
	public static String ARCH;
	public static String SUB_ARCH;
	public static short CPU_ARCH;

	public static String APP;

	public static int PID = 0;

	public static int TRX_NAME_TYPE;
	public static String[] TRX_NAME_KEY;
	public static int TRX_LOGIN_TYPE;
	public static String TRX_LOGIN_KEY;

	public static boolean USE_TRX_NAME_WHEN_LEAVE;
	public static boolean RT_RMI = false;

	public static String HOSTADDR = "127.0.0.1";
	public static int HOSTADDR_I = 0;

	public static void init() {
		// Prefix matching on java.version: "1.8.0_202" gives JDK_VER18, "9.0.4" gives JDK_VER_9,
		// "10.0.2" gives JDK_VER_10, and any other string, such as "11.0.1" or "17.0.2", falls to
		// JDK_VER_11.
		String value = System.getProperty("java.version");
		if (value.startsWith("1.3"))				JDK = XmConst.JDK_VER13;
		else if (value.startsWith("1.4"))			JDK = XmConst.JDK_VER14;
		else if (value.startsWith("1.5"))			JDK = XmConst.JDK_VER15;
		else if (value.startsWith("1.6"))			JDK = XmConst.JDK_VER16;
		else if (value.startsWith("1.7"))			JDK = XmConst.JDK_VER17;
		else if (value.startsWith("1.8"))			JDK = XmConst.JDK_VER18;
		else if (value.startsWith("9"))				JDK = XmConst.JDK_VER_9;
		else if (value.startsWith("10"))			JDK = XmConst.JDK_VER_10;
		else										JDK = XmConst.JDK_VER_11;

		// Names such as "windows 10" become "win" and mac names become "mac"; others such as
		// "linux" or "aix" stay lowercased, which is the form getOsType compares against.
		OS = System.getProperty("os.name").toLowerCase();
		if (OS.indexOf("window") > -1) OS = "win";
		else if (OS.equals("hp-ux"))	OS = "hp";
		else if (OS.equals("sunos"))	OS = "sun";
		else if (OS.contains("mac"))	OS = "mac";

		SUB_ARCH = System.getProperty("os.arch").toLowerCase();
		ARCH = System.getProperty("sun.arch.data.model").toLowerCase();
		// getCpuArch reads SUB_ARCH, so it must run after SUB_ARCH is assigned.
		CPU_ARCH = getCpuArch();
		OS_VERSION = System.getProperty("os.version"); // check os (10.11.1)
		// Must follow the OS normalization above because getOsType matches the shortened names
		// such as "win".
		OS_TYPE = getOsType(OS);

		loadApp();
		loadHostAddr();
		loadAgent( );

		String vmName = System.getProperty("java.vm.name"); // Java HotSpot(TM) 64-Bit Server VM
		// Both flags stay false when java.vm.name is absent.
		isHotSpotJVM = vmName != null && vmName.toLowerCase().indexOf("hotspot") > -1;
		isOpenJDK = vmName != null && vmName.toLowerCase().indexOf("openjdk") > -1;
	}

	public static boolean isJava9Over() {
		// Holds because JDK_VER_9 is 19, above JDK_VER18 at 18, so every 1.x code compares lower.
		return JDK >= XmConst.JDK_VER_9;
	}

	private static void loadApp( ) {
		String APP_KEY = "exem.app";
		String APP_DEFAULT = "JAVA";
		// An unset property gives "JAVA"; any value is uppercased, so "web" becomes "WEB".
		String name = System.getProperty(APP_KEY, APP_DEFAULT);
		APP = name.toUpperCase();
	}

	private static void loadHostAddr( ) {
		try {
			String EXEM_HOST_KEY = "exem.host";
			String EXEM_HOST_DEFAULT = "local";
			// Resetting to loopback first means a failed address lookup still leaves a usable
			// value.
			HOSTADDR = "127.0.0.1";
			String mode = System.getProperty(EXEM_HOST_KEY, EXEM_HOST_DEFAULT);
			// The real local address is resolved only when the property is unset or equals
			// "local". Any other value keeps loopback and leaves HOSTADDR_I at its previous value,
			// initially 0.
			if (EXEM_HOST_DEFAULT.equals(mode)) {
				HOSTADDR = InetAddress.getLocalHost().getHostAddress();
				HOSTADDR_I = XmUtil.ipToInt(HOSTADDR);
			}
		} catch (Throwable t) {
		}
	}

	private static void loadAgent() {
		try {
			// The class is loaded by name and created through its no-argument constructor; on
			// failure the stack trace is printed and AGENT remains null.
			Class<?> clazz = Class.forName("com.welroro.one.XmAgentImpl");
			AGENT = (IAgent)clazz.newInstance();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public static void loadProperty() {
		if (AGENT != null) AGENT.loadProperty();
	}

	public static void print(String msg) {
		if (AGENT != null) AGENT.print(msg);
	}

	public static void print(String msg, Throwable t) {
		if (AGENT != null) AGENT.print(msg, t);
	}

	public static void print(String msg, byte[] o) {
		if (AGENT != null) AGENT.print(msg, o);
	}

	public static boolean isDebug() {
		if (AGENT != null) return AGENT.isDebug();
		else return false;
	}

	public static boolean isTrace() {
		if (AGENT != null) return AGENT.isTrace();
		else return false;
	}

	public static void tInfo(Throwable t) {
		if (AGENT != null) {
			// A throwable is reported under at most one of these three tags.
			// SocketTimeoutException is tested separately below, and only when JDK is at least
			// 1.4.
			if (t instanceof IncompatibleClassChangeError) AGENT.tInfo("XM_JVM_INCOMPATIBLECLASSCHANGEERROR");
			else if (t instanceof OutOfMemoryError) AGENT.tInfo("XM_JVM_OUTOFMEMORYERROR");
			else if (t instanceof SocketException) AGENT.tInfo("XM_JVM_SOCKETEXCEPTION");

			// Java 1.4
			if (JDK >= XmConst.JDK_VER14) if (t instanceof SocketTimeoutException) AGENT.tInfo("XM_JVM_SOCKETTIMEOUTEXCEPTION");
		}
	}

	public static void fInfo(byte type, String file) {
		if (AGENT != null) AGENT.fInfo(type, file);
	}

	public static void sInfo(byte type, XmXInfo x) {
		if (AGENT != null) AGENT.sInfo(type, x);
	}

	public static void sInfo(byte type, Socket s, XmXInfo x) {
		if (AGENT != null) AGENT.sInfo(type, s, x);
	}

	public static void xInfo(byte type, XmXInfo x) {
		// Unlike most delegates, this one also requires RT_RMI.
		if (AGENT != null && RT_RMI) {
			// The start and end types set and clear the aP and aC flags on x even when x is not
			// open, so the flags stay current while nothing is forwarded.
			if (type == XmConst.X_SP) x.aP = true;
			else if (type == XmConst.X_EP) x.aP = false;
			else if (type == XmConst.X_SC) x.aC = true;
			else if (type == XmConst.X_EC) x.aC = false;

			// if x is open
			if (x.a == XmConst.X_A) {
				AGENT.xInfo(type, x);
			}
		}
	}

	public static void xEnterCall(Object t) {
		if (AGENT != null) AGENT.xEnterCall(t);
	}

	public static void xLeaveCall(Object t) {
		if (AGENT != null) AGENT.xLeaveCall(t);
	}

	public static void xRequests(Object t) {
		if (AGENT != null) AGENT.xRequests(t);
	}

	public static void xAddr(XmXInfo x, String host, int port) {
		if (AGENT != null) AGENT.xAddr(x, host, port);
	}

	public static void xstart(XmXInfo x) {
		if (AGENT != null) AGENT.xstart(x);
	}

	public static void x(XmXInfo x, byte[] b) {
		// Forwards the whole array as offset 0 and length b.length.
		if (AGENT != null && RT_RMI) AGENT.x(x, b, 0, b.length);
	}

	public static void x(XmXInfo x, byte[] b, int offset, int length) {
		if (AGENT != null && RT_RMI) AGENT.x(x, b, offset, length);

	}

	public static String Cookie_getValue(XmHttpRequest r, String name) {
		if (AGENT != null) return AGENT.Cookie_getValue(r, name);
		else return null;
	}

	/**
	 * Returns 0 for any name that init leaves unmapped, such as "freebsd". The int constants
	 * narrow to short because they are compile-time constants that fit.
	 */
	private static short getOsType(String os) {
		if (os.equals("aix")) return XmConst.AIX;
		else if (os.equals("sun")) return XmConst.SUNOS;
		else if (os.equals("hp")) return XmConst.HPUX;
		else if (os.equals("linux")) return XmConst.LINUX;
		else if (os.equals("win")) return XmConst.WINDOWS;
		else if (os.equals("mac")) return XmConst.MACOS;
		else return 0;
	}

	/**
	 * The checks run in order, so "x86_64" and "amd64" map to X86, while an unrecognized value
	 * gives 0.
	 */
	private static short getCpuArch( ) {
		if (SUB_ARCH.contains("powerpc")) return XmConst.POWERPC;
		else if (SUB_ARCH.contains("sparc")) return XmConst.SPARC;
		else if (SUB_ARCH.contains("ia64")) return XmConst.IA64;
		else if (SUB_ARCH.contains("i386")) return XmConst.I386;
		else if (SUB_ARCH.contains("x86") || SUB_ARCH.contains("amd64")) return XmConst.X86;
		else return 0;
	}
}
