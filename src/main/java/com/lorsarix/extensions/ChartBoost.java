/*
 * Drives the Chartboost SDK for one activity: the constructor starts it with the app ID and
 * signature, enables full logging and forwards onCreate, and the instance methods forward the
 * matching activity lifecycle callbacks. The static show methods use the "Default" location and
 * show content only when the SDK reports it available. Every method checks me first, so calls made
 * before construction do nothing.
 */
package com.lorsarix.extensions;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

public class ChartBoost
{
	static ChartBoost me = null;

	private static Activity app = null;
	
	private static String appId;	
	private static String appSig; 
	
	public ChartBoost( Activity _requestedActivity, String id, String sig )
	{
		// Set its application reference
		app = _requestedActivity;
		appId=id;
		appSig=sig;
		me = this;
		Chartboost.startWithAppId( app,  appId, appSig);
		Chartboost.setLoggingLevel( CBLogging.Level.ALL );
		Chartboost.onCreate( app );
	}
	
	
	
		public void onDestroy() 
		{

			if( me != null )
			{
				Chartboost.onDestroy( app );
			}
		}
		
		public void onPause() 
		{

			if( me != null )
			{
				Chartboost.onPause( app );
			}
		}
	
		public void onResume() 
		{
			
			
			if( me != null )
			{
				Chartboost.onResume( app );	
			}
		}
	
		public void onStart() 
		{

			if( me != null )
			{
				Chartboost.onStart( app );
				// Caching on each start lets showInterstitial find an ad for "Default" later.
				Chartboost.cacheInterstitial("Default");
			}
		}
	
		public void onStop() 
		{

			if( me != null )
			{
				Chartboost.onStop( app );
			}
		}
		
		/**
		 * Returns true when the SDK consumed the back press, and AppActivity then skips the
		 * default handling.
		 */
		public boolean onBackPressed() 
		{
			if( me == null )
				return false;
			return Chartboost.onBackPressed();
		}

		
		
		public static void showInterstitial( String arg )
		{
			if( me != null )
			{
				if( Chartboost.hasInterstitial("Default") )
				{
					Chartboost.showInterstitial("Default");
				}	
			}
		}
		
		
	    public static void showMoreApps( String arg )
		{
			if( me != null )
			{
				if(Chartboost.hasMoreApps("Default"))
				Chartboost.showMoreApps("Default");
			}
		}
	    
	    public static void showRewardedVideo( String arg )
		{
			if( me != null )
			{
				

				if( Chartboost.hasRewardedVideo("Default") )
				{
					Log.i("PRESAGE", "Video available " );

					Chartboost.showRewardedVideo("Default");
	
				}
				else
				{
					Log.i("PRESAGE", "No video available " );
				}
			}
		}
	    
	    
}
