/*
 * Walks an XML string with a pull parser and sorts elements by configured tag names. The root
 * tag's text goes to rootText, and each value tag becomes a KeyValue in the flat entries list.
 * Each group tag opens a KeyValueList that collects child-tag texts until its end tag adds it to
 * the returned list. Set the root, value and group tags before calling parse; entries is rebuilt
 * on each call.
 */
package com.ralvalix.data2;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParser {

    private String[] groupTags = null;
    private String[] childTags = null;
    private String rootTag;
    private String[] valueTags = null;
    private String rootText;
    private List entries = null;

    public XmlParser(String[] childs) {
	this.childTags = childs;
    }

    /**
     * A null groupTags matches nothing, so no group lists are built.
     */
    private boolean isGroupTag(String tag) {
	if (this.groupTags != null) {

	    for (String s : groupTags) {
		if (s.equals(tag)) {
		    return true;
		}
	    }
	}
	return false;
    }

    private boolean isValueTag(String tag) {
	if (this.valueTags != null) {

	    for (String s : valueTags) {
		if (s.equals(tag)) {
		    return true;
		}
	    }
	}
	return false;
    }

    public List getEntries() {
	return entries;
    }

    public List parse(String xml) throws IOException, XmlPullParserException {
	KeyValueList item = null;
	List items = new ArrayList();
	XmlPullParser parser = Xml.newPullParser();
	parser.setInput(new StringReader(xml));
	int eventType = parser.getEventType();
	entries = new ArrayList();

	while (eventType != XmlPullParser.END_DOCUMENT) {
	    switch (eventType) {
	    case XmlPullParser.START_TAG:
		// Checks run in order, so a name that is both root and value tag counts only as root.
		// next() steps to the following event; for an empty element that event is its END_TAG, and
		// getText then gives null.
		if (parser.getName().equals(this.rootTag)) {
		    parser.next();
		    this.rootText = parser.getText();
		} else if (this.isValueTag(parser.getName())) {
		    KeyValue KeyValue = new KeyValue();
		    KeyValue.setKey(parser.getName());
		    parser.next();
		    KeyValue.setValue(parser.getText());
		    entries.add(KeyValue);
		} else if (this.isGroupTag(parser.getName())) {
		    // item holds the current group; child tags fill it until the group's end tag.
		    item = new KeyValueList();
		} else if (this.childTags != null) {
		    for (String s : this.childTags) {
			if (parser.getName().equals(s)) {
			    parser.next();
			    String value = parser.getText();
			    KeyValue KeyValue = new KeyValue();
			    KeyValue.setKey(s);
			    KeyValue.setValue(value);
			    item.items.add(KeyValue);
			    // Stops at the first matching name, so a duplicate name in childTags adds one
			    // pair, not two.
			    break;
			}
		    }
		}
		break;
	    case XmlPullParser.END_TAG:
		if (this.isGroupTag(parser.getName())) {
		    // A group with no children still adds an empty KeyValueList.
		    items.add(item);
		}
		break;
	    }
	    // This next() skips the text event already read in the start-tag branches.
	    eventType = parser.next();
	}
	return items;
    }

    public final void setGroupTags(String[] groupTags) {
	this.groupTags = groupTags;
    }

    public String getRootText() {
	return rootText;
    }

    public final void setRootTag(String rootTag) {
	this.rootTag = rootTag;
    }

    public final void setValueTags(String[] values) {
	this.valueTags = values;
    }
}
