/*
 * The text is wrapped in a StringReader and fed to a new SAX parser from the default factory,
 * using the handler set beforehand. The result is read from that handler afterwards, for example
 * through PListXMLHandler.getPlist.
 */
package com.galneren.requestwebapi.parse.xml;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

/**
 * Runs a SAX handler over plist text.
 */
public class PListXMLParser {

    private DefaultHandler handler;

    public DefaultHandler getHandler() {
        return handler;
    }

    public void setHandler(DefaultHandler handler) {
        this.handler = handler;
    }

    /**
     * Text that is not well-formed XML throws IllegalArgumentException.
     */
    public void parse(String xml) {
        try {
            // Each call builds a new parser, so no parser state carries over between calls.
            SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
        } catch (Exception e) {
            // Every failure is wrapped here, including exceptions from the handler and parser
            // setup, and the original is kept as the cause.
            throw new IllegalArgumentException("not a plist: " + e.getMessage(), e);
        }
    }
}
