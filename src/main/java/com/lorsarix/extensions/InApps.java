/*
 * Connects in-app billing through the anjlab BillingProcessor to native code: the constructor
 * creates the processor with the license key and registers itself as the handler. The static
 * requestDetails, purchase and consume take a product ID, and results reach native code as
 * comma-separated key:value strings through nativeResultDetails and nativeResultPurchase. A
 * purchase finishes asynchronously: the host activity must pass onActivityResult here so the
 * processor can complete the flow, which then calls onProductPurchased or onBillingError.
 */
package com.lorsarix.extensions;

import android.app.Activity;
import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

public class InApps implements com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler
{
	private static InApps me = null;

	private static Activity app = null;

	private boolean readyToPurchase = true;
	private static final String LOG_TAG = "id_inapp";        
	private static BillingProcessor billingProcessor;
	private static String licenseKey;

	public InApps( Activity _requestedActivity, String license)
	{
		// Set its application reference
		app = _requestedActivity;
		licenseKey=license;
		billingProcessor =  new BillingProcessor(app, licenseKey, this);
		me = this;
	}

	public void onDestroy() 
	{
		if( me == null )
			return;
		if( billingProcessor != null )
	        	billingProcessor.release();
	}

	public static void requestDetails(String id){
		if( me == null )
			return;
		// For a found product the string reads like
		// "result:ok,id:<id>,title:...,pricevalue:<number>", and a missing product gives just
		// "result:fail".
		String sResult = new String();

		SkuDetails productDetails = billingProcessor.getPurchaseListingDetails(id);

		if( productDetails != null ){
			sResult+="result:ok";
			sResult+=",id:" + productDetails.productId;
			sResult+=",title:" + productDetails.title;
			sResult+=",description:" +  productDetails.description;
			sResult+=",pricetext:" + productDetails.priceText;
			sResult+=",pricevalue:" + productDetails.priceValue;
		}
		else{
			sResult="result:fail";
		}
		// Any exception from the native call is swallowed.
		try{         
			nativeResultDetails(sResult);
		}
		catch (Exception e)
		{
		}
	}
	public static void purchase(String id){
		if( me == null )
			return;
		if( billingProcessor != null )
			billingProcessor.purchase(app, id);
	}

	public static void consume(String id){
		if( me == null )
			return;
		if( billingProcessor != null )
			billingProcessor.consumePurchase(id);
	}


	@Override
	public void onBillingInitialized() {
	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails details)
	{
		if( me == null )
			return;

		String sResult = new String();
		// When details or productId is null, the native side receives an empty string rather than
		// a fail result.
		if(details!=null && productId!=null){
			sResult+="result:ok";
			sResult+=",id:" + productId;
			sResult+=",productId:" + details.productId;
			sResult+=",orderId:" + details.orderId;
			sResult+=",purchaseToken:" + details.purchaseToken;
			sResult+=",purchaseTime:" +  details.purchaseTime;

			// The signature field is appended only when both purchaseInfo and its signature exist.
			if(details.purchaseInfo!=null){
				if(details.purchaseInfo.signature!=null)
					sResult+=",purchaseInfo.signature:"+details.purchaseInfo.signature; 
			}
		}
		nativeResultPurchase(sResult);
	}

	@Override
	public void onBillingError(int errorCode, Throwable error)
	{
		if( me == null )
			return;

		// For example, error code 1 with no Throwable yields "result:fail,errorcode:1".
		String sResult = new String();
		sResult+="result:fail";
		sResult+=",errorcode:" + errorCode;
		if(error!=null)
			sResult+=",errormsg:" + error.getMessage();

		nativeResultPurchase(sResult);
	}


	@Override
	public void onPurchaseHistoryRestored() 
	{
		if( me == null )
			return;
	}

	/**
	 * Returns true when the processor handled the result, which tells the activity to skip its own
	 * handling.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if( me == null )
			return false;
		if( billingProcessor != null )
        		return billingProcessor.handleActivityResult(requestCode, resultCode, data);
		return false;   
	}

	// Native Callbacks Prototypes
	
	private static native void nativeResultDetails(String message);
	private static native void nativeResultPurchase(String message);
}
