/*
 * Two callbacks that receive a loaded result, one as a raw string and one as a PList.
 */
package com.galneren.requestwebapi.callback;

import com.galneren.requestwebapi.parse.xml.PList;

public interface OnLoadResultFromHttpPost {
	public void completeResult(String result);
	public void completeResultPlist(PList result); 
}
