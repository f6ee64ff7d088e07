/*
 * Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: a request carries
 * nothing, it only lets SecondPage's ad code run. Only the members that SecondPage calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
