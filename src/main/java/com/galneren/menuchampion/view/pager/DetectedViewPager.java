/*
 * A ViewPager whose paging by swipe stays off until enablePageSlider(true) is called. While it is
 * off, both touch handlers return false, so drags are neither intercepted nor consumed by the
 * pager.
 */
package com.galneren.menuchampion.view.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DetectedViewPager extends ViewPager
{
	// Start from NO PERMISSION
	private boolean canSlide = false;

	public DetectedViewPager(Context context)
	{
		super(context);
	}
	
	public DetectedViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public void enablePageSlider(boolean canSlide)
	{
		this.canSlide = canSlide;
	} 
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		if ( this.canSlide ) {
			return super.onInterceptTouchEvent(ev);  
		}
		// Returning false leaves every event to the child views instead of letting the pager take
		// over the drag.
		return false;  
	}
	  
	@Override  
	public boolean onTouchEvent(MotionEvent ev)
	{
		if ( this.canSlide ) {
			return super.onTouchEvent(ev);  
		}
		return false; 
	}
}
