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

	private HashMap<String, List<String>> map;

	public HashMap<String, List<String>> getMap() {
		return map;
	}

	/** Keeps a HashMap as it is; another map is copied into one. */
	public void setMap(Map<String, List<String>> map) {
		if (map == null || map instanceof HashMap) {
			this.map = (HashMap<String, List<String>>) map;
		} else {
			this.map = new HashMap<String, List<String>>(map);
		}
	}
}
