/*
 * Holds an IQ type and a namespace through plain setters and getters. Both fields are null until
 * their setter is called.
 */
package net.calnovan;

public class IqPacket {

	private IQType type;
	private String namespace;

	public IqPacket(String id, String to, String from) {
	}

	public void setType(IQType type) {
		this.type = type;
	}

	public IQType getType() {
		return type;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getNamespace() {
		return namespace;
	}
}
