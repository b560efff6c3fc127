/*
 * Read-only view of a map that holds several values for each key.
 */
package com.talrera.lib.http;

import java.util.List;
import java.util.Set;

public interface MultiMap<K, V> {

	public V getValue(K key, int index);
	
	public List<V> getValues(K key);
	
	public Set<K> keySet();
}
