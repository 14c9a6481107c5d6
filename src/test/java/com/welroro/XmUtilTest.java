/*
 * Pins XmUtil behaviour by example: IPv4 text to int, to long and back, big-endian byte packing,
 * hex output, and lenient parsing that falls back to a default.
 */
package com.welroro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class XmUtilTest {

	@Test
	public void ipConversions() {
		int ip = XmUtil.ipToInt("203.0.113.30");
		assertEquals("203.0.113.30", XmUtil.intToIP(ip));
		assertEquals(0x0A0A5A8C, XmUtil.ipToInt("10.10.90.140, 192.0.2.1"));
		// Zero gives an empty string, not 0.0.0.0.
		assertEquals("", XmUtil.intToIP(0));
		// The long form stays unsigned: 203*16777216 + 113*256 + 30 = 3405803806.
		assertEquals(3405803806L, XmUtil.ipToLong("203.0.113.30"));
	}

	@Test
	public void bytesAndHex() {
		assertEquals("3FA0", XmUtil.toHexString(new byte[] { 0x3F, (byte)0xA0 }));
		byte[] b = XmUtil.longToByteArray(0x0102030405060708L);
		// Most significant byte first; offset 4 below reads bytes 5 to 8.
		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }, b);
		assertEquals(0x0102030405060708L, XmUtil.byteArrayToLong(b));
		assertEquals(0x05060708, XmUtil.byteArrayToInt(b, 4));
		assertEquals(0x01020304, XmUtil.byteArrayToInt(b));
		byte[] fffe = { (byte)0xFF, (byte)0xFE };
		assertEquals(-2, XmUtil.byteArrayToShort(fffe, 0));
		// 0xFFFE reads as -2 signed and 65534 unsigned.
		assertEquals(65534, XmUtil.byteArrayToUShort(fffe, 0));
		assertTrue(XmUtil.compBytes(b, 6, new byte[] { 7, 8 }));
		assertFalse(XmUtil.compBytes(b, 7, new byte[] { 8, 9 }));
	}

	@Test
	public void hexPrintStartsAtOffset() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The finally block restores System.out so a failure does not leave other tests printing
		// into buf.
		System.setOut(new PrintStream(buf, true));
		try {
			XmUtil.hexPrint(new byte[] { 1, 2, 3, 4, (byte)0xAB }, 3, 2);
			XmUtil.hexPrint(new byte[] { 9, 10 });
		} finally {
			System.setOut(out);
		}
		// Offset 3 with length 2 prints 04 and ab: lowercase, each followed by a space, one line
		// per call.
		assertEquals("04 ab " + System.lineSeparator() + "09 0a " + System.lineSeparator(), buf.toString());
	}

	@Test
	public void stringsAndParsing() {
		assertEquals("a,b", XmUtil.toString(new String[] { null, "a", null, "b" }, ","));
		assertEquals("mid", XmUtil.getParamStr(new Object[] { "first", 1, "mid", "last" }, "def"));
		assertEquals("def", XmUtil.getParamStr(new Object[] { "first", "last" }, "def"));
		// Malformed or null input gives 0 rather than an exception.
		assertEquals(0, XmUtil.parseInt("12x"));
		assertEquals(0, XmUtil.parseInt(null));
		assertTrue(XmUtil.parseBoolean("TRUE"));
		assertFalse(XmUtil.parseBoolean("yes"));
		assertFalse(XmUtil.parseBoolean(null));
	}
}
