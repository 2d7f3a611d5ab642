/*
 * Holds one parsed group's KeyValue pairs in document order.
 */
package com.ralvalix.data2;

import java.util.ArrayList;
import java.util.List;

public final class KeyValueList {

    /**
     * Package-private so XmlParser can add pairs directly.
     */
    List items = new ArrayList();

    /**
     * Returns the value of the first pair whose key equals findKey, or null when none does.
     */
    public String findValue(String findKey) {
	for (KeyValue keyValue : (List<KeyValue>) items) {
	    if (keyValue.getKey().equals(findKey)) {
		return keyValue.getValue();
	    }
	}
	return null;

    }
}
