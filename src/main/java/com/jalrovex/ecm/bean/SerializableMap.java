package com.jalrovex.ecm.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries a map of file field names to local file paths through an Intent.
 */
public class SerializableMap implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, List<String>> map;

	public Map<String, List<String>> getMap() {
		return map;
	}

	public void setMap(Map<String, List<String>> map) {
		this.map = map;
	}
}
