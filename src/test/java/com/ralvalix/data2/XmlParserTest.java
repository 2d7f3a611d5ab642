/*
 * Checks XmlParser on one small document. The constructor names the fields kept inside each group,
 * setGroupTags names the element that opens a group, setRootTag names the element whose text
 * getRootText returns, and setValueTags names top-level elements kept as key/value entries in
 * getEntries.
 */
package com.ralvalix.data2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {

    @Test
    public void readsResultCodeGroupsAndFields() throws Exception {
	XmlParser parser = new XmlParser(new String[] { "id", "pcp" });
	parser.setGroupTags(new String[] { "item" });
	parser.setRootTag("success");
	parser.setValueTags(new String[] { "total" });
	List items = parser.parse("<?xml version=\"1.0\" encoding=\"UTF-8\"?><r><success>200</success><total>2</total>"
		+ "<item><id>1</id><pcp>120</pcp><other>x</other></item><item><id>2</id><pcp/></item></r>");
	assertEquals("200", parser.getRootText());
	assertEquals(2, items.size());
	assertEquals("1", ((KeyValueList) items.get(0)).findValue("id"));
	assertEquals("120", ((KeyValueList) items.get(0)).findValue("pcp"));
	// Elements not named in the constructor, such as "other", are dropped from the group.
	assertNull(((KeyValueList) items.get(0)).findValue("other"));
	assertEquals("2", ((KeyValueList) items.get(1)).findValue("id"));
	// An empty pcp element gives null, not an empty string.
	assertNull(((KeyValueList) items.get(1)).findValue("pcp"));
	// The total element, named in setValueTags, becomes the first entry, with its key and text.
	assertEquals("total", ((KeyValue) parser.getEntries().get(0)).getKey());
	assertEquals("2", ((KeyValue) parser.getEntries().get(0)).getValue());
    }
}
