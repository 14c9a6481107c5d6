/*
 * Holds a single public byte array field, x41, and nothing else.
 */
package com.welroro.one.state;

public class XmXDesc {

    public byte[]       x41;

}
