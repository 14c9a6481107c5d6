/*
 * Static helpers for printing stack traces, lenient boolean and int parsing, and hex formatting.
 * They also convert big-endian byte arrays to and from short, int and long, and IPv4 strings to
 * and from numbers. The rest join strings, compare byte ranges and append a native library search
 * path through reflection.
 */
package com.welroro;

import com.welroro.one.XmCommon;
import com.welroro.one.state.XmXInfo;

import java.lang.reflect.Field;

public class XmUtil {

	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray(); //$NON-NLS-1$

	/**
	 * Prints the current call stack by provoking and catching a NumberFormatException, whose trace
	 * starts at this method.
	 */
	public static void printTrace() {
		try {
			Integer.parseInt("A");
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Uses the same trick but sends the trace to XmCommon.print under the tag xTrace.
	 */
	public static void logTrace() {
		try {
			Integer.parseInt("A");
		} catch (Throwable t) {
			XmCommon.print("xTrace", t); //$NON-NLS-1$
		}
	}
	
	/**
	 * Case-insensitive: "TRUE" and "True" give true; null or any other text gives false.
	 */
	public static boolean parseBoolean(String s) {
		if (s == null) {
			return false;
		}
		return s.toLowerCase().equals("true"); //$NON-NLS-1$
	}
	
	/**
	 * Returns 0 for null, empty or non-numeric input, so a real 0 cannot be told apart from a
	 * failure.
	 */
	public static int parseInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (Throwable e) {
			return 0;
		}
	}
	
	public static String toHexString(byte[] b) {
		if (b == null) {
			return ""; //$NON-NLS-1$
		}
		return toHexString(b, 0, b.length);
	}
	
	/**
	 * If off plus len runs past b.length, copying stops at the array end and the remaining slots
	 * keep char 0.
	 */
	public static String toHexString(byte[] b, int off, int len) {
		char[] c = new char[len * 2];
		int i = 0;
		while (len > 0 && off < b.length) {
			// The byte is sign-extended to an int first, so the mask is needed: 0xA5 becomes
			// 0xFFFFFFA5, shifts to 0x0FFFFFFA, and masks to 0xA, giving "A5".
			c[i++] = HEX_DIGITS[(b[off] >>> 4) & 0x0F];
			c[i++] = HEX_DIGITS[b[off] & 0x0F];
			len--;
			off++;
		}
		return new String(c);
	}
	
	public static String toHexString(byte b) {
		char[] c = new char[2];
		c[0] = HEX_DIGITS[(b >>> 4) & 0x0F];
		c[1] = HEX_DIGITS[b & 0x0F];
		return new String(c);
	}
	
	public static void hexPrint(byte[] b) {
		hexPrint(b, 0, b.length);
	}
	
	public static void hexPrint(byte[] buffer, int offset, int length) {
		String hex;
		while (length-- > 0) {
			// Adding 0x100 forces three hex digits so substring(1) keeps a leading zero: byte 0x0A
			// gives "10a", then "0a". Output is lowercase, unlike toHexString.
			hex = Integer.toHexString(0x0100 + (buffer[offset++] & 0x00FF));
			System.out.print(hex.substring(1));
			System.out.print(" "); //$NON-NLS-1$
		}
		System.out.println(""); //$NON-NLS-1$
	}
	
	/**
	 * Big-endian: bytes 0x12,0x34 at index give 0x1234; the short cast turns values from 0x8000 up
	 * negative.
	 */
	public static short byteArrayToShort(byte[] b, int index) {
		int value = ((b[index] & 0xff) << 8) | (b[index + 1] & 0xff);
		return (short)(value & 0xFFFF);
	}
	
	/**
	 * The same pair read as unsigned: 0xFF,0xFE gives 65534, not -2.
	 */
	public static int byteArrayToUShort(byte[] b, int index) {
		int value = ((b[index] & 0xff) << 8) | (b[index + 1] & 0xff);
		return (value & 0xffff);
	}

	public static int byteArrayToInt(byte[] b) {
		return byteArrayToInt(b, 0);
	}

	/**
	 * Most significant byte first; masking with 0xff stops sign extension, so 0x00,0x00,0x01,0x80
	 * gives 384.
	 */
	public static int byteArrayToInt(byte[] b, int index) {
		int value = 0;
		value |= (b[index + 0] & 0xff) << 24;
		value |= (b[index + 1] & 0xff) << 16;
		value |= (b[index + 2] & 0xff) << 8;
		value |= (b[index + 3] & 0xff);
		return value;
	}

	/**
	 * Always reads b[0] to b[7] and reverses longToByteArray, which writes the same big-endian
	 * order.
	 */
	public static long byteArrayToLong(byte[] b) {
		long value = 0;
		value |= (b[0] & 0xFFL) << 56;
		value |= (b[1] & 0xFFL) << 48;
		value |= (b[2] & 0xFFL) << 40;
		value |= (b[3] & 0xFFL) << 32;
		value |= (b[4] & 0xFFL) << 24;
		value |= (b[5] & 0xFFL) << 16;
		value |= (b[6] & 0xFFL) << 8;
		value |= (b[7] & 0xFFL);
		return value;
	}

	public static byte[] longToByteArray(long value) {
		return new byte[] { 
				(byte) (value >> 56),
				(byte) (value >> 48),
				(byte) (value >> 40),
				(byte) (value >> 32),
				(byte) (value >> 24),
				(byte) (value >> 16),
				(byte) (value >> 8),
				(byte) value
			};
	}

	public static long ipToLong(String ipAddress) {
		try {
			long result = 0;
			String[] ipAddressInArray = ipAddress.split("\\."); //$NON-NLS-1$
			for (int i = 3; i >= 0; i--) {
				long ip = Long.parseLong(ipAddressInArray[3 - i]);
				result |= ip << (i << 3);
			}
			return result;
		} catch (Throwable t) {
			return 0;
		}
	}
	
	/**
	 * Any failure returns 0, so 0 also means unparsable.
	 */
	public static int ipToInt(String ip) {
		if (ip == null) {
			return 0;
		}
		try {
			if (ip.indexOf(",") >= 0) { //$NON-NLS-1$
				ip = ip.split(",")[0].trim(); //$NON-NLS-1$
			}
			int i1 = ip.indexOf('.');
			int i2 = ip.indexOf('.', i1 + 1);
			int i3 = ip.indexOf('.', i2 + 1);
			
			int b1 = (i1 < 0 ? 0 : Integer.parseInt(ip.substring(0, i1)));
			int b2 = (i2 < 0 ? 0 : Integer.parseInt(ip.substring(i1 + 1, i2)));
			int b3 = (i3 < 0 ? 0 : Integer.parseInt(ip.substring(i2 + 1, i3)));
			int b4 = (i3 < 0 ? 0 : Integer.parseInt(ip.substring(i3 + 1)));
			
			int i = 0;
			// Each octet is masked to 8 bits before shifting in, so a first octet above 127 yields
			// a negative int.
			i |= b1 & 0xff;
			i <<= 8;
			i |= b2 & 0xff;
			i <<= 8;
			i |= b3 & 0xff;
			i <<= 8;
			i |= b4 & 0xff;
			
			return i;
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	
	public static String intToIP(int i) {
		if (i == 0) {
			return ""; //$NON-NLS-1$
		}
		
		String ip = ""; //$NON-NLS-1$
		ip += ((i >>> 24) & 0xff);
		ip += "." + ((i >>> 16) & 0xff); //$NON-NLS-1$
		ip += "." + ((i >>> 8) & 0xff); //$NON-NLS-1$
		ip += "." + ((i >>> 0) & 0xff); //$NON-NLS-1$
		
		return ip;
	}

	/**
	 * 0 gives an empty string; otherwise the number gets a colon prefix, so 8080 gives ":8080".
	 */
	public static String addToPort(int i) {
		if (i == 0) {
			return ""; //$NON-NLS-1$
		}
		
		return ":" + Integer.toString(i); //$NON-NLS-1$
	}
	
	/**
	 * Null entries are skipped without leaving an empty slot: {"a", null, "b"} with "," gives
	 * "a,b".
	 */
	public static String toString(String[] values, String delim) {
		StringBuffer buf = new StringBuffer();
		
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null) {
				if (buf.length() == 0) {
					buf.append(values[i]);
				} else {
					buf.append(delim + values[i]);
				}
			}
		}
		
		return buf.toString();
	}
	
	/**
	 * Compares the exact runtime class name, so subclasses do not match, and stores the result in
	 * info.aC as well.
	 */
	public static boolean isObject(XmXInfo info, Object obj, String className) {
		info.aC = obj.getClass().getName().equals(className);
		return info.aC;
	}
	
	/**
	 * Only indices 1 through length-2 are scanned, so the first and last elements are skipped.
	 * With fewer than three elements, def is returned.
	 */
	public static String getParamStr(Object[] param, String def) {
		for (int i = 1; i < param.length - 1; i++) {
			if (param[i] instanceof String) {
				return (String)param[i];
			}
		}
		return def;
	}
	
	public static boolean compBytes(byte[] b, int off, byte[] cb) {
		// Returns false instead of throwing when cb would run past b's end; an empty cb matches
		// whenever off is within b.
		if (b.length < off + cb.length) {
			return false;
		}
		int j = 0;
		for (int i = off; i < off + cb.length; i++) {
			if (b[i] != cb[j++]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Replaces the private static usr_paths array of ClassLoader, which lists native library
	 * search paths, with a copy that has pathToAdd appended. A path that is already present
	 * returns early, so repeated calls do not add duplicates.
	 */
	public static void addLibraryPath(String pathToAdd) throws Exception {
	    final Field usrPathsField = ClassLoader.class.getDeclaredField("usr_paths"); //$NON-NLS-1$
	    usrPathsField.setAccessible(true);
	    
	    //get array of paths
	    final String[] paths = (String[])usrPathsField.get(null);
	    
	    //check if the path to add is already present
	    for(int i = 0; i < paths.length; i++) {
	    	String path = paths[i];
	    	if (path.equals(pathToAdd)) {
	    		return;
	    	}
	    }

	    //add the new path
	    String[] newPaths = new String[paths.length + 1];
	    System.arraycopy(paths, 0, newPaths, 0, Math.min(paths.length, newPaths.length));
	    newPaths[newPaths.length - 1] = pathToAdd;
	    usrPathsField.set(null, newPaths);
	}
	
	/**
	 * Prints two sample conversions for a quick manual check.
	 */
	public static void main(String[] args) {
		System.out.println(XmUtil.ipToLong("203.0.113.30"));
		System.out.println(XmUtil.ipToLong("10.10.90.140"));
	}

}
