// Stand-in for AdMob's interstitial: loads on the main looper, shows a loaded ad once (logged).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;
	private boolean loading;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String id)
	{
		adUnitId = id;
	}

	public void setAdListener(AdListener adListener)
	{
		listener = adListener;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * Always succeeds on the next main-looper pass, while the SDK can fail through
	 * onAdFailedToLoad.
	 */
	public void loadAd(AdRequest request)
	{
		if (loading)
			return;
		loading = true;
		handler.post(new Runnable()
		{
			public void run()
			{
				loading = false;
				loaded = true;
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	public void show()
	{
		if (!loaded)
			return;
		loaded = false;
		Log.i("AdMob", "Interstitial shown: " + adUnitId);
	}
}
