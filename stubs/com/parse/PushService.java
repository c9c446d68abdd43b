// Stand-in for Parse's push service: keeps the activity that opens pushes.
package com.parse;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class PushService
{
	static Class<? extends Activity> defaultPushCallback;

	public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls)
	{
		defaultPushCallback = cls;
		Log.i("Parse", "Default push callback " + cls.getName());
	}
}
