package com.galneren.requestwebapi.parse;

import java.util.ArrayList;

public class XmlGetter {
	
	/**
	 * Remove CDATA tag and get plain text out of it.
	 * @param cdata	text with CDATA tag
	 * @return		plain text
	 * @throws TagNotFoundException
	 */
	public static String removeCDATATag(String cdata) throws TagNotFoundException {
		String beginCDATA = "<![CDATA[";
		String endCDATA = "]]>";
		int beginIndex = cdata.indexOf(beginCDATA);
		// A -1 start index is treated as 0 by indexOf, so the empty-string check below still
		// covers a missing opening marker.
		int endIndex = cdata.indexOf(endCDATA, beginIndex);
		// no tag found
		if (beginIndex == -1 || endIndex == -1) {
			return "";
		} else {
			return cdata.substring(beginIndex+beginCDATA.length(),endIndex);
		}
	}
	
	/**
	 * Get XML value
	 * @param xml		xml string
	 * @param tagName	tag name to extract from xml
	 * @return			xml value extracted
	 * @throws TagNotFoundException
	 */
	public static String getXmlValue(String xml, String tagName) throws TagNotFoundException {
		String beginTag = "<" + tagName +  ">";
		String endTag = "</" + tagName +  ">";
		// Tags match literally, so a tag with attributes such as <a x="1"> is not found.
		int beginIndex = xml.indexOf(beginTag);
		int endIndex = xml.indexOf(endTag, beginIndex);
		
		if (beginIndex == -1 || endIndex == -1) {
			return "";
		} else {
			// Only the first pair is read. Example: "<a>x</a>" with "a" gives begin 0, length 3,
			// end 4, so "x".
			return xml.substring(beginIndex+beginTag.length(),endIndex);
		}
	}
	
	public static String optXmlValue(String xml, String tagName){
		try {
			return getXmlValue(xml, tagName);
		} catch (TagNotFoundException e) {
			return null;
		}
	}
	
	
	/**
	 * Get array of xml value
	 * @param xml		xml string
	 * @param tagName	tag name
	 * @return			array of extracted value
	 */
	public static ArrayList<String> getXmlArray(String xml, String tagName) {
		int beginNextIndex = 0;
		ArrayList<String> array = new ArrayList<String>();
		String beginTag = "<" + tagName +  ">";
		String endTag = "</" + tagName +  ">";
		do{
			int beginIndex = xml.indexOf(beginTag, beginNextIndex);
			int endIndex = xml.indexOf(endTag, beginNextIndex);
			if (beginIndex != -1 && endIndex != -1) {
				// Resume after the closing tag so each pair is taken once; no match gives an empty
				// list.
				beginNextIndex = endIndex + endTag.length();
				// Example: "<i>1</i><i>2</i>" yields "1", then resumes at 8 and yields "2".
				array.add(xml.substring(beginIndex + beginTag.length(), endIndex));
			} else {
				beginNextIndex = -1; 
			}
		}while(beginNextIndex != -1);
		return array;
	}
	
	/**
	 * Create xml tag
	 * @param tagName	tag name
	 * @param xmlValue	tag's value
	 * @return			xml in string
	 */
	public static String makeTag(String tagName, String xmlValue) {
		// The value is inserted as is, with no escaping.
		return "<" + tagName +  ">" + xmlValue + "</" + tagName + ">";
	}
	
	private static class TagNotFoundException extends RuntimeException
	{
		public TagNotFoundException(String tag)
		{
			super("Tag not found : " + tag);
		}	
	}
	
}
