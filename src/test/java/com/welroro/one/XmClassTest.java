/*
 * Shows XmClass lookups by name: getDField sees only fields of the object's own class,
 * getAnyDField also finds inherited ones, getMethod reaches public methods and getDMethod private
 * ones. A miss gives null, not an exception.
 */
package com.welroro.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class XmClassTest {

	public static class Base {
		private String secret = "base";
	}

	public static class Child extends Base {
		private int count = 3;

		public String echo(String s) {
			return "echo:" + s;
		}

		private String hidden() {
			return "hidden";
		}
	}

	@Test
	public void fieldsAndMethodsByName() {
		Child c = new Child();
		assertEquals(3, XmClass.getDField(c, "count"));
		assertNull(XmClass.getDField(c, "secret"));
		assertEquals("base", XmClass.getAnyDField(c, "secret"));
		assertEquals("echo:x", XmClass.getMethod(c, "echo", "x"));
		assertEquals("hidden", XmClass.getDMethod(c, "hidden"));
		assertNull(XmClass.getMethod(c, "hidden"));
		assertNull(XmClass.getAnyDField(c, "missing"));
		assertNull(XmClass.getDMethod(c, "missing"));
	}
}
