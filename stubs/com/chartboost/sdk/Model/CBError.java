package com.chartboost.sdk.Model;

/** Ad SDK stand-in. */
public class CBError {
	public enum CBImpressionError {
		INTERNET_UNAVAILABLE, NO_AD_FOUND
	}
}
