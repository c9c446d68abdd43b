/*
 * Shows interstitial ads for one activity: the constructor keeps the activity and ad unit ID in
 * static fields, creates the interstitial, requests an ad and registers a listener that shows each
 * ad once it loads. It also builds a Handler that the static displayInterstitial entry point
 * messages, so a later request reloads and shows the ad on the handler's thread.
 * displayInterstitial does nothing until the constructor has set me, and the lifecycle methods do
 * no work.
 */
package com.lorsarix.extensions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("HandlerLeak")
public class AdMob
{	
	public static AdMob me = null;

	public static Activity app = null;
	
	private static String adUnitID;
	private static InterstitialAd interstitial;
	private final static int SHOW_Interstitial = 1;
	private static Handler handler;
	
	public AdMob( Activity _requestedActivity, String id )
	{
		// Set its application reference
		app = _requestedActivity;
		me = this;
		adUnitID=id;
		
		RelativeLayout container = new RelativeLayout( app );
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );
		container.setLayoutParams( containerParams );

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
		params.topMargin = 0;
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		 AdRequest adRequest = new AdRequest.Builder().build(); 
		 interstitial = new InterstitialAd(app);
		 interstitial.setAdUnitId(adUnitID);
		 interstitial.loadAd(new AdRequest.Builder().build());
		if (!interstitial.isLoaded()){
			interstitial.loadAd( adRequest );
		}
		
		// Show the interstitial as soon as it has loaded
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
		});
		
		// Created without a Looper, the Handler binds to the thread running the constructor, which
		// is the main thread when AppActivity.onCreate builds this object; handleMessage ignores
		// message.what.
		handler = new Handler() {		 
			@Override
			public void handleMessage(Message message) {
							Log.i("PRESAGE", "handleMessage " );
							if(interstitial!=null){
								Log.i("PRESAGE", "if( interstitial != null ) " );
							
								AdRequest r = new AdRequest.Builder().build();
								interstitial.loadAd( r );
								
								if(interstitial.isLoaded()){									
									interstitial.loadAd( r );
									interstitial.show();
								}
							}
			}
		};
	}


	/**
	 * The argument is unused; callers on any thread only post a message and leave the ad work to
	 * the handler.
	 */
	public static void displayInterstitial( String args )
	{
		if( me != null )
		{
			handler.sendEmptyMessage( SHOW_Interstitial );
	        Log.i("PRESAGE", "After handler");
		}
	}

	public void onPause()
	{
		if( me == null )
			return;
	}

	public void onResume()
	{
		if( me == null )
			return;
	}

	public void onDestroy()
	{
		if( me == null )
			return;
	}
}
