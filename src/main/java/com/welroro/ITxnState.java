/*
 * Declares mutable transaction state. It pairs setters and getters for name, IP, login name, code,
 * guid, four filler strings and two async keys. It also has remote counts, trace and error flags,
 * and a web id.
 */
package com.welroro;

public interface ITxnState {

	
	public int getTxnIndex();

	public void setTxnName(String txnName);
	public String getTxnName();

	
	public void setTxnIp(String txnIp);
	public String getTxnIp();


	
	public void setLoginName(String loginName);
	public String getLoginName();

	public void setTxCode(String txCode);
	public String getTxCode();

	public void setGuid(String guid);
	public String getGuid();

	public void  setFiller1(String filler1);
	public String getFiller1();

	public  void setFiller2(String filler2);
	public String getFiller2();

	public void  setFiller3(String filler3);
	public String getFiller3();

	public void  setFiller4(String filler4);
	public String getFiller4();


	
	public void setAsyncKeyP(String asyncKeyP);
	public String getAsyncKeyP();


	
	public void setAsyncKeyC(String asyncKeyC);
	public String getAsyncKeyC();


	public int	getRemotePCount();

	public int	getRemoteCCount();

	
	/**
	 * This takes a char type rather than a count, so which counter changes is left to the
	 * implementation.
	 */
	public void setRemoteModeCount(char cType);

	public int	getRemoteFlag();

	
	public void setTrace(boolean bFlag);

	public boolean getTrace();

	
	public void setError(boolean bFlag);

	public boolean getError();

	
	public void setWebId(String webId);

	/**
	 * setWebId takes a String but getWebId returns an int, so implementations must convert between
	 * the two.
	 */
	public int getWebId();

}
