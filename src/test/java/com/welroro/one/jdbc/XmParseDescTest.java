/*
 * Checks what XmParseDesc.getUrlInfo writes into an XmDescInfo for several JDBC URL forms, and
 * that a null URL leaves it untouched.
 */
package com.welroro.one.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welroro.one.state.XmDescInfo;
import org.junit.Test;

public class XmParseDescTest {

	private static XmDescInfo parse(String url) {
		XmDescInfo info = new XmDescInfo();
		XmParseDesc.getUrlInfo(info, url, false);
		return info;
	}

	@Test
	public void oracleThinGivesHostPortAndSid() {
		XmDescInfo info = parse("jdbc:oracle:thin:@dbhost:1521:orcl");
		assertEquals("dbhost", info.ip);
		assertEquals(1521, info.port);
		assertEquals("orcl", info.database);
	}

	@Test
	public void oracleDescriptorCountsHostsAndKeepsTheLast() {
		// Two ADDRESS entries give rac 2, and the second host and port overwrite the first.
		XmDescInfo info = parse("jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=h1)(PORT=1521))"
				+ "(ADDRESS=(PROTOCOL=TCP)(HOST=h2)(PORT=1522)))(CONNECT_DATA=(SERVICE_NAME=svc)))");
		assertEquals(2, info.rac);
		assertEquals("h2", info.ip);
		assertEquals(1522, info.port);
		assertEquals("svc", info.database);
	}

	@Test
	public void otherFormsAndNull() {
		// With several MySQL hosts the first is kept, unlike the Oracle descriptor.
		XmDescInfo mysql = parse("jdbc:mysql://h1:3306,h2:3306/db");
		assertEquals("h1", mysql.ip);
		assertEquals(3306, mysql.port);
		assertEquals("db", mysql.database);

		// Database and user come from the ;name=value properties after the host.
		XmDescInfo mssql = parse("jdbc:sqlserver://h:1433;databaseName=db;user=u");
		assertEquals("h", mssql.ip);
		assertEquals(1433, mssql.port);
		assertEquals("db", mssql.database);
		assertEquals("u", mssql.user);

		XmDescInfo defaultPort = parse("jdbc:postgresql://pghost/sales");
		assertEquals("pghost", defaultPort.ip);
		// No port in the URL gives 0; the OCI form below instead gives -1, no host, and @orcl
		// whole as the database.
		assertEquals(0, defaultPort.port);
		assertEquals("sales", defaultPort.database);

		XmDescInfo oci = parse("jdbc:oracle:oci:@orcl");
		assertNull(oci.ip);
		assertEquals(-1, oci.port);
		assertEquals("@orcl", oci.database);

		XmDescInfo untouched = new XmDescInfo();
		untouched.ip = "keep";
		// With a null URL the ip set above survives.
		XmParseDesc.getUrlInfo(untouched, null, true);
		assertEquals("keep", untouched.ip);
		assertEquals(0, untouched.port);
		assertNull(untouched.database);
	}
}
