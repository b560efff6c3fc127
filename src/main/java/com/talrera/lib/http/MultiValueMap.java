/*
 * Multi-value map built on a LinkedHashMap of lists, so keys keep the order they were first added
 * in and values keep the order they were added in.
 */
package com.talrera.lib.http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiValueMap<K, V> implements MultiMap<K, V> {

	protected Map<K, List<V>> values = new LinkedHashMap<K, List<V>>();

	/**
	 * Null keys are dropped with no error; a new key starts with a two-slot list that grows as
	 * needed.
	 */
	public void add2(K key, V value) {
		if (key == null) {
			return;
		}

		if (!values.containsKey(key)) {
			List<V> keyValues = new ArrayList<V>(2);
			values.put(key, keyValues);
		}

		values.get(key).add(value);
	}

	public void addAll(K key, List<V> values) {
		for (V value : values) {
			add2(key, value);
		}
	}

	/**
	 * Removing first makes put replace every earlier value for the key with this single one.
	 */
	public void put(K key, V value) {
		values.remove(key);
		add2(key, value);
	}

	public void putAll(K key, List<V> values) {
		this.values.remove(key);
		addAll(key, values);
	}

	public void remove(K key) {
		this.values.remove(key);
	}

	public void clear() {
		values.clear();
	}

	@Override
	public Set<K> keySet() {
		return values.keySet();
	}

	@Override
	public List<V> getValues(K key) {
		// Returns null for an absent key; otherwise returns the stored list itself, so changing
		// that list changes the map.
		return values.get(key);
	}

	@Override
	public V getValue(K key, int index) {
		List<V> value = values.get(key);
		// An index past the end gives null; e.g. with two values, index 2 returns null.
		if (value != null && index < value.size()) {
			return value.get(index);
		}

		return null;
	}

}
