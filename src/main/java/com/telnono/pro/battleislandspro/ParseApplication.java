/*
 * Initializes Parse when the application process starts, makes AppActivity the default target for
 * push notifications and saves the current installation in the background.
 */
package com.telnono.pro.battleislandspro;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.PushService;

public class ParseApplication  extends Application {
    @Override
    public void onCreate() {
        super.onCreate();      
        Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
        PushService.setDefaultPushCallback(this, AppActivity.class);
        ParseInstallation.getCurrentInstallation().saveInBackground();

    }
}
