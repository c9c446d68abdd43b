// Stand-in for the Play billing library and store. Products come from catalogue.properties beside
// this file. The store answers a purchase unpaid (error 1); only a test may set storeAnswersPaid.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

public class BillingProcessor
{
	public interface IBillingHandler
	{
		void onProductPurchased(String productId, TransactionDetails details);

		void onPurchaseHistoryRestored();

		void onBillingError(int errorCode, Throwable error);

		void onBillingInitialized();
	}

	public static final int PURCHASE_FLOW_REQUEST_CODE = 32459;
	public static final String ACTION_BUY = "com.android.vending.billing.BUY";
	public static boolean storeAnswersPaid = false;

	private final Properties catalogue = new Properties();
	private final Set<String> owned = new HashSet<String>();
	private final IBillingHandler handler;
	private String buying;

	/**
	 * Context and licenseKey are ignored and onBillingInitialized is never called, whereas the
	 * library binds to the Play billing service and calls it once connected.
	 */
	public BillingProcessor(Context context, String licenseKey, IBillingHandler billingHandler)
	{
		handler = billingHandler;
		try
		{
			catalogue.load(BillingProcessor.class.getResourceAsStream("catalogue.properties"));
		}
		catch (Exception e)
		{
			throw new IllegalStateException("No catalogue", e);
		}
	}

	public SkuDetails getPurchaseListingDetails(String productId)
	{
		String listing = catalogue.getProperty(productId);
		if (listing == null)
			return null;
		String[] fields = listing.split(";");
		return new SkuDetails(productId, fields[0], fields[1], fields[2], Double.valueOf(fields[3]));
	}

	public boolean purchase(Activity activity, String productId)
	{
		if (getPurchaseListingDetails(productId) == null)
		{
			handler.onBillingError(4, new Exception("Item unavailable: " + productId));
			return false;
		}
		if (owned.contains(productId))
		{
			handler.onBillingError(7, new Exception("Item already owned: " + productId));
			return false;
		}
		buying = productId;
		activity.startActivityForResult(new Intent(ACTION_BUY).putExtra("productId", productId), PURCHASE_FLOW_REQUEST_CODE);
		return true;
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != PURCHASE_FLOW_REQUEST_CODE)
			return false;
		if (!storeAnswersPaid || resultCode != Activity.RESULT_OK || buying == null)
		{
			handler.onBillingError(1, null);
			return true;
		}
		owned.add(buying);
		String token = UUID.randomUUID().toString();
		PurchaseInfo info = new PurchaseInfo(Integer.toHexString((buying + token).hashCode()));
		handler.onProductPurchased(buying, new TransactionDetails(buying, "GPA." + token.substring(0, 8), token, new Date(), info));
		buying = null;
		return true;
	}

	public boolean consumePurchase(String productId)
	{
		return owned.remove(productId);
	}

	/**
	 * Only empties the catalogue, so later listings give null; the library unbinds from the
	 * billing service instead.
	 */
	public void release()
	{
		catalogue.clear();
	}
}
