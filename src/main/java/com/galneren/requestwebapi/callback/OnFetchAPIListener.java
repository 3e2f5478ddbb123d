package com.galneren.requestwebapi.callback;

import com.galneren.requestwebapi.parse.xml.PList;

/**
 * Callbacks for one request, identified by its url and requestId.
 */
public interface OnFetchAPIListener 
{
	
	/** when start the fetch query 
	 * @param url	response url (name of requested api) 
	 * @param requestId	request id
	 */
	public void onFetchStart(String url, int requestId);
	
	/** when complete the result 
	 * @param url				response url (name of requested api) 
	 * @param requestId			request id
	 * @param returnValuePlist 	returnValue as a plist
	 */
	public void onFetchComplete(String url, int requestId, PList returnValuePlist);
	
	/** executed when all task finished
	 */	
	public void onAllTaskDone();
	
	public void onFetchError(String url , int requestId , Exception err);

	/**
	 * Reported for the same url and requestId pair passed to onFetchStart.
	 */
	public void onTimeOut(String url, int requestId); 
}
