/*
 * Hosts the cocos2d-x game and wires the three extension wrappers into it: onCreate builds them
 * into static fields, and the lifecycle overrides forward to each one after a null check. onStart
 * schedules a delayed AdMob interstitial on a per-activity Handler, and onStop clears every
 * pending post, so the ad appears only if the activity stays started for the full delay. Back
 * presses and activity results go to Chartboost and billing first and reach the superclass only
 * when unhandled.
 */
package com.telnono.pro.battleislandspro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.lorsarix.extensions.AdMob;
import com.lorsarix.extensions.ChartBoost;
import com.lorsarix.extensions.InApps;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	String admobAdUnitID = "YOUR_ADMOB_AD_UNIT_ID";
   
	String inappsLicenseKey = "YOUR_BILLING_LICENSE_KEY";
  
	String chartboostAppID = "YOUR_CHARTBOOST_APP_ID";

	String chartboostAppSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";

	private static InApps inapp;
	private static AdMob admob;
	private static ChartBoost chartboost;

	private static AppActivity me = null;
	
	private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
  		super.onCreate(savedInstanceState);
  		me = this;
  		inapp = new InApps( this, inappsLicenseKey );
  		admob = new AdMob( this, admobAdUnitID );
  		chartboost = new ChartBoost( this, chartboostAppID, chartboostAppSignature );


  	}
 
 
	@Override
	protected void onStart() {
		super.onStart();
		// The if covers only chartboost.onStart(), so the interstitial is scheduled on every start
		// whether or not chartboost exists.
		if( chartboost != null )
			chartboost.onStart();
		    // Show an interstitial two minutes after start
		    handler.postDelayed(new Runnable() {
		    	
    			public void run() {
    				AdMob.displayInterstitial(""); 	
    					    				    				    			
    			}
    		}, 120000);
		
		super.setKeepScreenOn(true);
		
	}
    
    
    

     @Override
 	public void onDestroy() 
   	{
 		if( inapp != null )
 			inapp.onDestroy();
 		if( admob != null )
 			admob.onDestroy();
 		if( chartboost != null )
 			chartboost.onDestroy();
 		super.onDestroy();
  	}
 	@Override
 	protected void onPause()	
 	{
 		
 		if( admob != null )
 			admob.onPause();
 		if( chartboost != null )
 			chartboost.onPause();
 		super.onPause();
 	}
 	@Override
 	protected void onResume()	
 	{

 		if( admob != null )
 			admob.onResume();
 		if( chartboost != null )
 			chartboost.onResume();
 		super.onResume();
 	}
 	@Override
 	protected void onStop()
 	{
 		// Passing null removes all callbacks and messages, including the pending interstitial
 		// timer.
 		handler.removeCallbacksAndMessages(null);
 		if( chartboost != null )
 			chartboost.onStop();
 		super.onStop();
 	}
 	@Override
 	public void onBackPressed()
 	{
 		if( chartboost != null && chartboost.onBackPressed() )
 			return;
 		super.onBackPressed();
 	}
 	
 	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        if( inapp != null )
        {
	        if(!inapp.onActivityResult(requestCode, resultCode, data)) 
	        {
	        	super.onActivityResult(requestCode, resultCode, data);
	        }
        }
        else
        {
        	super.onActivityResult(requestCode, resultCode, data);
        }
    }
 	
 	
 	/**
 	 * Static entry point that builds a view intent for the URL and starts it through the last
 	 * created activity, doing nothing if no activity exists yet.
 	 */
 	public static void openUrl(String URL)
	{
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(URL));
		if(me!=null){
			me.startActivity(i);
		}
	}
 	

}
