/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp): response headers, names in the order the
 * server sent them. b() gives the names, b(name) the values of one name.
 */
package com.yolanda.nohttp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Headers {

	private final Map<String, List<String>> map = new LinkedHashMap<String, List<String>>();

	/** Used by the stand-in itself (also from its download package). */
	public void add(String name, String value) {
		List<String> values = map.get(name);
		if (values == null) {
			values = new ArrayList<String>();
			map.put(name, values);
		}
		values.add(value);
	}

	public Set<String> b() {
		return map.keySet();
	}

	public List<String> b(String name) {
		List<String> values = map.get(name);
		return values != null ? values : new ArrayList<String>();
	}

	/** First value of the header, compared without case; null when absent. */
	String first(String name) {
		for (Map.Entry<String, List<String>> e : map.entrySet()) {
			if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
				return e.getValue().get(0);
			}
		}
		return null;
	}
}
