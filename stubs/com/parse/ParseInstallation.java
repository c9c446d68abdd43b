// Stand-in for Parse's installation: one per app, saved on a background thread.
package com.parse;

import android.util.Log;

import java.util.UUID;

public class ParseInstallation
{
	private static final ParseInstallation current = new ParseInstallation();
	private final String installationId = UUID.randomUUID().toString();

	public static ParseInstallation getCurrentInstallation()
	{
		return current;
	}

	public void saveInBackground()
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				Log.i("Parse", "Installation " + installationId + " saved for " + Parse.applicationId);
			}
		}).start();
	}
}
