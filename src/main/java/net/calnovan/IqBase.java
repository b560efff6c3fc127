/*
 * release releases the builder, then drops both it and the xml; a second call does nothing more.
 */
package net.calnovan;

/** Holds the builder and the built xml of an outgoing IQ. */
public class IqBase {
	protected XmlStringBuilder builder;
	protected String xml;

	public void release() {
		if (builder != null) {
			builder.release();
			builder = null;
		}
		xml = null;
	}
}
