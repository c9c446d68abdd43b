// Stand-in for the Chartboost SDK: caches interstitials by location, prefetches more apps and a
// rewarded video on start; each ad shows once (logged) and a back press closes the one showing.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

public class Chartboost
{
	private static final String TAG = "Chartboost";
	private static final Set<String> interstitials = new HashSet<String>();
	private static boolean moreApps;
	private static boolean rewardedVideo;
	private static String showing;

	/**
	 * Only logs the keys here; the real SDK starts its session with them and begins fetching ads.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature)
	{
		Log.i(TAG, "Started with app id " + appId + " and signature " + appSignature);
	}

	public static void setLoggingLevel(CBLogging.Level level)
	{
		// Everything is logged.
	}

	public static void onCreate(Activity activity)
	{
	}

	public static void onStart(Activity activity)
	{
		moreApps = true;
		rewardedVideo = true;
	}

	public static void onResume(Activity activity)
	{
	}

	public static void onPause(Activity activity)
	{
	}

	public static void onStop(Activity activity)
	{
	}

	public static void onDestroy(Activity activity)
	{
	}

	public static boolean onBackPressed()
	{
		if (showing == null)
			return false;
		Log.i(TAG, "Closed " + showing);
		showing = null;
		return true;
	}

	public static void cacheInterstitial(String location)
	{
		interstitials.add(location);
	}

	public static boolean hasInterstitial(String location)
	{
		return interstitials.contains(location);
	}

	public static void showInterstitial(String location)
	{
		if (interstitials.remove(location))
			show("interstitial at " + location);
	}

	public static boolean hasMoreApps(String location)
	{
		return moreApps;
	}

	public static void showMoreApps(String location)
	{
		if (moreApps)
			show("more apps at " + location);
		moreApps = false;
	}

	public static boolean hasRewardedVideo(String location)
	{
		return rewardedVideo;
	}

	public static void showRewardedVideo(String location)
	{
		if (rewardedVideo)
			show("rewarded video at " + location);
		rewardedVideo = false;
	}

	private static void show(String ad)
	{
		showing = ad;
		Log.i(TAG, "Showing " + ad);
	}
}
