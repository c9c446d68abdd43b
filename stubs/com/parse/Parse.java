// Stand-in for the Parse backend's entry point: keeps the keys.
package com.parse;

import android.content.Context;
import android.util.Log;

public class Parse
{
	static String applicationId;
	static String clientKey;

	public static void initialize(Context context, String appId, String key)
	{
		applicationId = appId;
		clientKey = key;
		Log.i("Parse", "Initialized with application id " + appId + " and client key " + key);
	}
}
