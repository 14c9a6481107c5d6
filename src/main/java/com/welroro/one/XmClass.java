/*
 * Static reflection helpers that read fields or look up and invoke methods on an object. Each
 * helper picks the class to search as the object's own class, its superclass, or its superclass's
 * superclass (the S and SS prefixes). The D variants use declared members, which include
 * non-public ones but only those declared on that exact class, and they force accessibility. The
 * plain variants use public members, including inherited ones. Every path catches Throwable and
 * returns null, so a null result can mean a missing member, a failed call, or a real null value.
 */
package com.welroro.one;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// reflection
public class XmClass {

	// -- Field --
	public static Field isField(Object target, String fieldName) {
		// getField finds only public fields, searching the class and its supertypes; any failure,
		// including a null target, yields null.
		try {
			return target.getClass().getField(fieldName);
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Parameter types must match the declared ones exactly, so a method declared with an Object
	 * parameter is not found when types holds String.class.
	 */
	public static Method isMethod(Object target, String methodName, Class types[]) {
		try {
			return target.getClass().getMethod(methodName, types);
		} catch (Throwable e) {
			return null;
		}
	}

	public static Object getField(Object target, String fieldName) {
		if (target == null) return null;

		// The false flag skips setAccessible, which is enough here because only public fields can
		// be found this way.
		return getField(target, target.getClass(), fieldName, false);
	}

	public static Object getSField(Object target, String fieldName) {
		if (target == null) return null;

		return getField(target, target.getClass().getSuperclass(), fieldName, false);
	}

	public static Object getSSField(Object target, String fieldName) {
		if (target == null) return null;

		return getField(target, target.getClass().getSuperclass().getSuperclass(), fieldName, false);
	}

	/**
	 * clazz decides where the lookup happens, while target is the instance whose value is read;
	 * for a static field Field.get ignores target.
	 */
	public static Object getField(Object target, Class clazz, String fieldName, boolean accessible) {
		try {
			Field field = clazz.getField(fieldName);
			if (accessible)
				field.setAccessible(accessible);
			return field.get(target);
		} catch (Throwable e) {
			return null;
		}
	}

	// -- Declare Field --
	public static Object getDField(Object target, String fieldName) {
		if (target == null) return null;

		return getDField(target, target.getClass(), fieldName, true);
	}

	/**
	 * Tries getDeclaredField on the runtime class, then on each superclass up to Object, so a
	 * private field declared on an ancestor is still reached. A field that exists but holds null
	 * looks the same as a missing one, so the walk continues upward and can return a same-named
	 * field from a higher class.
	 */
	public static Object getAnyDField(Object target, String fieldName) {
		try {
			// walk up the class hierarchy until the declared field is found
			Class clazz = target.getClass( );
			while (clazz != null) {
				Object o = getDField(target, clazz, fieldName, true);
				if (o != null)
					return o;
				clazz = clazz.getSuperclass( );
			}
		} catch (Throwable e) {
		}
		// Reached when every class up to Object has been tried, or when target is null and the
		// resulting NullPointerException is caught.
		return null;
	}

	public static Object getSDField(Object target, String fieldName) {
		if (target == null) return null;

		return getDField(target, target.getClass().getSuperclass(), fieldName, true);
	}

	public static Object getSSDField(Object target, String fieldName) {
		if (target == null) return null;

		return getDField(target, target.getClass().getSuperclass().getSuperclass(), fieldName, true);
	}

	/**
	 * getDeclaredField does not search supertypes, so cls must be the exact class that declares
	 * the field.
	 */
	public static Object getDField(Object target, Class cls, String fieldName, boolean accessible) {
		try {
			Field field = cls.getDeclaredField(fieldName);
			if (accessible)
				field.setAccessible(accessible);
			return field.get(target);
		} catch (Throwable e) {
			return null;
		}
	}

	// -- Method --
	public static Object getMethod(Object target, String methodName) {
		if (target == null) return null;

		// Empty type and argument arrays select the no-argument overload; the invoked method's
		// return value is passed back, and a void method yields null.
		return getMethod(target, target.getClass(), methodName, new Class[0], new Object[0], false);
	}

	public static Object getSMethod(Object target, String methodName) {
		if (target == null) return null;

		return getMethod(target, target.getClass().getSuperclass(), methodName, new Class[0], new Object[0], false);
	}

	public static Object getSSMethod(Object target, String methodName) {
		if (target == null) return null;

		return getMethod(target, target.getClass().getSuperclass().getSuperclass(), methodName, new Class[0], new Object[0], false);
	}

	/**
	 * These String overloads only match methods whose parameters are declared exactly as String.
	 */
	public static Object getMethod(Object target, String methodName, String p1) {
		if (target == null) return null;

		return getMethod(target, target.getClass(), methodName, new Class[] { String.class },
				new Object[] { p1 }, false);
	}

	public static Object getMethod(Object target, String methodName, String p1, String p2) {
		if (target == null) return null;

		return getMethod(target, target.getClass(), methodName,
				new Class[] { String.class, String.class }, new Object[] { p1, p2 }, false);
	}

	/**
	 * types and args are parallel arrays of equal length; a primitive parameter is given as, for
	 * example, int.class with a boxed argument, which invoke unboxes.
	 */
	public static Object getMethod(Object target, String methodName, Class types[], Object args[]) {
		if (target == null) return null;

		return getMethod(target, target.getClass(), methodName, types, args, false);
	}

	/**
	 * Exceptions thrown by the invoked method arrive wrapped in InvocationTargetException and are
	 * swallowed like lookup failures.
	 */
	public static Object getMethod(Object target, Class cls, String methodName, Class types[], Object args[], boolean accessible) {
		try {
			Method method = cls.getMethod(methodName, types);
			if (accessible)
				method.setAccessible(true);
			return method.invoke(target, args);
		} catch (Throwable e) {
			return null;
		}
	}

	// -- Declare Method --
	public static Object getDMethod(Object target, String methodName) {
		// Accessibility is forced, so private no-argument methods declared on the object's own
		// class can be called.
		if (target == null)	return null;
		return getDMethod(target, target.getClass(), methodName, new Class[0], new Object[0], true);
	}

	public static Object getSDMethod(Object target, String methodName) {
		if (target == null)	return null;
		return getDMethod(target, target.getClass().getSuperclass(), methodName, new Class[0], new Object[0], true);
	}

	public static Object getSSDMethod(Object target, String methodName) {
		if (target == null)	return null;
		return getDMethod(target, target.getClass().getSuperclass().getSuperclass(), methodName, new Class[0], new Object[0], true);
	}

	public static Object getDMethod(Object target, String methodName, String p1) {
		if (target == null)	return null;
		return getDMethod(target, target.getClass(), methodName, new Class[] { String.class }, new Object[] { p1 }, true);
	}

	public static Object getDMethod(Object target, String methodName, String p1, String p2) {
		if (target == null)	return null;
		return getDMethod(target, target.getClass(), methodName, new Class[] { String.class, String.class }, new Object[] { p1, p2 }, true);
	}

	public static Object getDMethod(Object target, String methodName, Class[] types, Object[] args) {
		if (target == null)	return null;
		return getDMethod(target, target.getClass(), methodName, types, args, true);
	}

	/**
	 * getDeclaredMethod sees only methods declared on cls itself, not inherited ones; the
	 * accessible flag lets private or protected methods be invoked.
	 */
	public static Object getDMethod(Object target, Class cls, String methodName, Class types[], Object[] args, boolean accessible) {
		try {
			Method method = cls.getDeclaredMethod(methodName, types);
			if (accessible)
				method.setAccessible(true);
			return method.invoke(target, args);
		} catch (Throwable e) {
			return null;
		}
	}
}
