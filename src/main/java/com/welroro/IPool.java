/*
 * Declares pool queries for a pool name, current counts as an int array, and a maximum count that
 * also receives environment info.
 */
package com.welroro;

import com.welroro.one.state.XmEnvInfo;

public interface IPool {
	
	public String getPoolName(Object thisObj, Object currentThread);
	
	public int[]  getCurrentCount(Object thisObj, Object currentThread);
	
	public int    getMaxCount(Object thisObj, Object currentThread, XmEnvInfo envInfo);

}
