/*
 * Maps a namespace to its first colon-separated part that is not one of three fixed prefixes.
 * nextId returns the same value, so ids repeat for a namespace.
 */
package net.calnovan;

/**
 * Gives the routing target ("to", without the ".mk" that AliqUtil adds) of a request namespace:
 * its first part after the "jabber", "iq" and "moblove" prefixes, e.g. "registercheck" for
 * jabber:iq:registercheck:phone.
 */
public class IqNamespaces {
	private static final IqNamespaces instance = new IqNamespaces();

	public static IqNamespaces getInstance() {
		return instance;
	}

	public String getId(String namespace) {
		for (String part : namespace.split(":")) {
			if (!part.equals("jabber") && !part.equals("iq") && !part.equals("moblove")) {
				return part;
			}
		}
		// With no other part, as in "jabber:iq", the whole namespace is returned unchanged.
		return namespace;
	}

	public String nextId(String namespace) {
		return getId(namespace);
	}
}
