/*
 * Read-only view of the trace, span and parent span identifiers as strings.
 */
package com.welroro.weave.otel;

public interface XmOtelSpanContext {

	public String getTraceId();

	public String getSpanId();

	public String getParentSpanId();
}
