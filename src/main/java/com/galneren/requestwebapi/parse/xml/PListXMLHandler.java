/*
 * The handler keeps a stack of open containers. An array or dict start tag builds the container,
 * adds it to the enclosing one or makes it the root, and pushes it; the matching end tag pops it.
 * Scalar values are built at their end tags from the text gathered since the last start tag, then
 * added to the innermost container. Dict entries depend on order: a key end tag records the key,
 * and the next value added to that dict is stored under it.
 */
package com.galneren.requestwebapi.parse.xml;

import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.type.Date;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.type.False;
import com.galneren.requestwebapi.parse.type.Integer;
import com.galneren.requestwebapi.parse.type.Real;
import com.galneren.requestwebapi.parse.type.String;
import com.galneren.requestwebapi.parse.type.True;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

import java.util.ArrayDeque;

/**
 * Builds a PList from the SAX events of a plist document: array, dict, key, string, integer,
 * real, date, true and false.
 */
public class PListXMLHandler extends DefaultHandler2 {

    /**
     * This is null until a document has been parsed; afterwards it holds the tree built from that
     * document.
     */
    private PList plist;
    // The open arrays and dicts, innermost first.
    private ArrayDeque<PListObject> containers;
    // Each open dict's last key, innermost first.
    private ArrayDeque<java.lang.String> keys;
    private StringBuilder text;

    public PList getPlist() {
        return plist;
    }

    @Override
    public void startDocument() {
        // All state is rebuilt here for each document, so one handler can serve several parses.
        plist = new PList();
        containers = new ArrayDeque<PListObject>();
        keys = new ArrayDeque<java.lang.String>();
        text = new StringBuilder();
    }

    @Override
    public void startElement(java.lang.String uri, java.lang.String localName, java.lang.String qName, Attributes attributes) {
        // Text is reset at every start tag, so only characters after the last start tag count. For
        // example, "<string>ab</string>" yields "ab", and whitespace between tags never reaches a
        // value.
        text.setLength(0);
        if (qName.equals("array")) {
            open(new Array());
        } else if (qName.equals("dict")) {
            open(new Dict());
            // The empty placeholder gives the new dict its own key slot, which a key end tag then
            // replaces. A value arriving before any key is stored under "".
            keys.push("");
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(java.lang.String uri, java.lang.String localName, java.lang.String qName) {
        // For container end tags this text is only the whitespace between children, and it is
        // dropped. Elements with other names, such as the outer plist tag, only reset the text.
        java.lang.String value = text.toString();
        text.setLength(0);
        if (qName.equals("array")) {
            containers.pop();
        } else if (qName.equals("dict")) {
            containers.pop();
            keys.pop();
        } else if (qName.equals("key")) {
            // The innermost dict's current key is replaced. In
            // "<key>a</key><string>x</string><key>b</key>", x is stored under a, and the next
            // value goes under b.
            keys.pop();
            keys.push(value);
        } else if (qName.equals("string")) {
            String string = new String();
            string.setValue(value);
            add(string);
        } else if (qName.equals("integer")) {
            Integer integer = new Integer();
            integer.setValue(value);
            add(integer);
        } else if (qName.equals("real")) {
            Real real = new Real();
            real.setValue(value);
            add(real);
        } else if (qName.equals("date")) {
            Date date = new Date();
            date.setValue(value);
            add(date);
        } else if (qName.equals("true")) {
            add(new True());
        } else if (qName.equals("false")) {
            add(new False());
        }
    }

    private void open(PListObject container) {
        add(container);
        containers.push(container);
    }

    private void add(PListObject object) {
        // With no open container the value becomes the root, and a later top-level value would
        // replace it. The cast to Dict below holds because open pushes only Array and Dict
        // objects.
        PListObject parent = containers.peek();
        if (parent == null) {
            plist.setRootElement(object);
        } else if (parent instanceof Array) {
            ((Array) parent).add(object);
        } else {
            ((Dict) parent).putConfig(keys.peek(), object);
        }
    }
}
