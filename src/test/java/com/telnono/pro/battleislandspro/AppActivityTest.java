/*
 * Robolectric tests that bring AppActivity fully up before each test, then check its work mostly
 * through the log: messages under the Parse, AdMob, Chartboost and PRESAGE tags, and the results
 * reported under nativeResultPurchase and nativeResultDetails. The helpers gather one tag's
 * messages in order and take the newest purchase result. Billing flows go through buy, which
 * starts a purchase, picks up the store screen the activity launched, and feeds a result code back
 * into the activity. The static storeAnswersPaid switch is shared by every test, so it is reset
 * after each one.
 */
package com.telnono.pro.battleislandspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.lorsarix.extensions.AdMob;
import com.lorsarix.extensions.ChartBoost;
import com.lorsarix.extensions.InApps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void startApp()
	{
		// setup() drives create, start, post-create, resume and visible, so the activity is
		// already running, with ads and billing set up, when a test begins.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void storeUnpaid()
	{
		// The flag is static, so without this reset a test that sets it would make purchases in
		// later tests succeed.
		BillingProcessor.storeAnswersPaid = false;
	}

	/**
	 * Gathers the message of every line logged under the tag so far, oldest first.
	 */
	private static List<String> log(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	private static void idle()
	{
		// Runs only the tasks that are already due on the main looper and does not advance the
		// clock, so delayed tasks stay pending.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Expects the purchase to have launched a store screen for result; otherwise
	 * getNextStartedActivityForResult gives null and the .intent access throws.
	 */
	private String buy(String productId, int resultCode)
	{
		InApps.purchase(productId);
		Intent buyScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(buyScreen, resultCode, new Intent());
		return lastPurchaseResult();
	}

	private static String lastPurchaseResult()
	{
		List<String> results = log("nativeResultPurchase");
		// Throws if nothing has been logged under the tag yet, because the index is then -1.
		return results.get(results.size() - 1);
	}

	@Test
	public void appStartRegistersWithParse() throws Exception
	{
		assertTrue(RuntimeEnvironment.getApplication() instanceof ParseApplication);
		assertTrue(log("Parse").contains("Initialized with application id YOUR_PARSE_APPLICATION_ID and client key YOUR_PARSE_CLIENT_KEY"));
		assertTrue(log("Parse").contains("Default push callback " + AppActivity.class.getName()));
		// The installation is saved on its own thread, so this polls up to 100 times 20 ms, about
		// two seconds, before the final check.
		for (int i = 0; i < 100 && !log("Parse").toString().contains("saved for YOUR_PARSE_APPLICATION_ID"); i++)
			Thread.sleep(20);
		assertTrue(log("Parse").toString().contains("saved for YOUR_PARSE_APPLICATION_ID"));
	}

	@Test
	public void interstitialShownOnLoadThenTwoMinutesAfterStart()
	{
		// The one entry is the interstitial shown once its load completed during setup.
		assertEquals(1, log("AdMob").size());
		// 119 seconds of looper time is not enough; the extra second reaches the two-minute mark
		// and the second show fires.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
		assertEquals(1, log("AdMob").size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Interstitial shown: YOUR_ADMOB_AD_UNIT_ID", log("AdMob").get(1));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	// The game asks from its own thread; the ad is handled on the main thread
	@Test
	public void displayInterstitialFromAnyThread() throws Exception
	{
		Thread game = new Thread(new Runnable()
		{
			public void run()
			{
				AdMob.displayInterstitial("");
			}
		});
		game.start();
		game.join();
		// The call only queues work on the main looper, so nothing is logged until the looper is
		// idled; the join makes sure the post has already happened.
		idle();
		assertEquals(2, log("AdMob").size());
	}

	@Test
	public void destroyReleasesBilling()
	{
		// Destroy releases billing, which empties the catalogue, so a product that had a listing
		// now fails.
		controller.pause().stop().destroy();
		InApps.requestDetails("coins");
		assertEquals(List.of("result:fail"), log("nativeResultDetails"));
	}

	@Test
	public void storeAnswerReachesBillingOtherResultsDoNot()
	{
		// A result for any request code other than the billing one must not produce a purchase
		// result.
		activity.startActivityForResult(new Intent("other"), 7);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertTrue(log("nativeResultPurchase").isEmpty());
		// By default the store answers unpaid, so even RESULT_OK is reported as error 1.
		assertEquals("result:fail,errorcode:1", buy("coins", Activity.RESULT_OK));
	}

	@Test
	public void openUrlStartsView()
	{
		AppActivity.openUrl("https://example.com/");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/", view.getDataString());
	}

	@Test
	public void productDetails()
	{
		InApps.requestDetails("coins");
		InApps.requestDetails("unknown");
		// The listing is split on ';' into title, description, price text and price value; an id
		// that is not in the catalogue gets no listing and reports fail.
		assertEquals(List.of("result:ok,id:coins,title:Coins,description:A bag of 500 coins,pricetext:$0.99,pricevalue:0.99", "result:fail"), log("nativeResultDetails"));
	}

	@Test
	public void purchaseOfUnknownProductFailsWithMessage()
	{
		InApps.purchase("unknown");
		// Unknown products fail before any store screen starts, so nothing was started for result.
		assertEquals("result:fail,errorcode:4,errormsg:Item unavailable: unknown", lastPurchaseResult());
		assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void paidPurchaseReportsTransaction()
	{
		BillingProcessor.storeAnswersPaid = true;
		// The orderId is GPA. followed by the first 8 characters of the token; the signature is
		// the hex hash of the product id joined with the token.
		assertTrue(buy("coins", Activity.RESULT_OK).matches("result:ok,id:coins,productId:coins,orderId:GPA\\.\\w+,purchaseToken:[-\\w]+,purchaseTime:.+,purchaseInfo\\.signature:\\w+"));
	}

	@Test
	public void consumedProductCanBeBoughtAgain()
	{
		BillingProcessor.storeAnswersPaid = true;
		buy("island", Activity.RESULT_OK);
		// A paid product counts as owned, so it can't be bought again (error 7) until consume
		// removes it.
		InApps.purchase("island");
		assertEquals("result:fail,errorcode:7,errormsg:Item already owned: island", lastPurchaseResult());
		InApps.consume("island");
		assertTrue(buy("island", Activity.RESULT_OK).startsWith("result:ok,id:island"));
	}

	@Test
	public void chartboostStartedAndBackPressClosesAd()
	{
		assertTrue(log("Chartboost").contains("Started with app id YOUR_CHARTBOOST_APP_ID and signature YOUR_CHARTBOOST_APP_SIGNATURE"));
		ChartBoost.showInterstitial("");
		// The first back press only closes the interstitial that is showing; the second reaches
		// the activity and finishes it.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	// Cached again on each start
	@Test
	public void chartboostInterstitialShownWhenCached()
	{
		ChartBoost.showInterstitial("");
		// A shown interstitial leaves the cache, so this second call shows nothing.
		ChartBoost.showInterstitial("");
		controller.pause().stop().restart().resume();
		ChartBoost.showInterstitial("");
		// The first show and the one after the restart make 2.
		assertEquals(2, log("Chartboost").stream().filter(m -> m.startsWith("Showing interstitial")).count());
	}

	@Test
	public void chartboostMoreAppsShownWhenAvailable()
	{
		ChartBoost.showMoreApps("");
		// The first show clears the availability flag, so this call shows nothing until the next
		// start.
		ChartBoost.showMoreApps("");
		assertEquals(1, log("Chartboost").stream().filter(m -> m.startsWith("Showing more apps")).count());
	}

	@Test
	public void chartboostRewardedVideoShownWhenAvailable()
	{
		ChartBoost.showRewardedVideo("");
		ChartBoost.showRewardedVideo("");
		assertEquals(1, log("Chartboost").stream().filter(m -> m.startsWith("Showing rewarded video")).count());
		// The second PRESAGE message must match exactly, trailing space included.
		assertEquals("No video available ", log("PRESAGE").get(1));
	}
}
