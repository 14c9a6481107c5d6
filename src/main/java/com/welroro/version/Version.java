/*
 * Empty class with no fields or methods.
 */
package com.welroro.version;

public class Version {
}
