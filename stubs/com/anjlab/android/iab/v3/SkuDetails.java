// Stand-in for the billing library's product listing.
package com.anjlab.android.iab.v3;

public class SkuDetails
{
	public final String productId;
	public final String title;
	public final String description;
	public final String priceText;
	public final Double priceValue;

	/**
	 * Fields come from arguments; the library parses them from JSON.
	 */
	SkuDetails(String productId, String title, String description, String priceText, Double priceValue)
	{
		this.productId = productId;
		this.title = title;
		this.description = description;
		this.priceText = priceText;
		this.priceValue = priceValue;
	}
}
