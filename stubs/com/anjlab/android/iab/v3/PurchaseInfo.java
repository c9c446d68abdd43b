// Stand-in for the billing library's signed purchase data.
package com.anjlab.android.iab.v3;

public class PurchaseInfo
{
	public final String signature;

	PurchaseInfo(String signature)
	{
		this.signature = signature;
	}
}
