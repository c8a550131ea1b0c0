package com.jalrovex.ecm.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries a map of picture groups (group name -> file paths) through an Intent extra.
 */
public class SerializableMap implements Serializable {

	private static final long serialVersionUID = 1L;

	private HashMap<String, List<String>> map;

	public HashMap<String, List<String>> getMap() {
		return map;
	}

	public void setMap(Map<String, List<String>> map) {
		this.map = map == null ? null : new HashMap<String, List<String>>(map);
	}
}
