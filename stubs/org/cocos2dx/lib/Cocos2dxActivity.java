// Stand-in for the Cocos2d-x engine's activity: loads the game's native library and keeps the screen on.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public class Cocos2dxActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Unlike the engine, no GL view is built here.
		System.loadLibrary("cocos2dcpp");
	}

	public void setKeepScreenOn(boolean value)
	{
		if (value)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		else
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
