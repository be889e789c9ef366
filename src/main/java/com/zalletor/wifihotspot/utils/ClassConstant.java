/*
 * Compile-time string constants: placeholder ad unit identifiers for interstitial, banner and
 * native placements, two Play Store URL prefixes, the feedback address, and an ip-api.com endpoint
 * that returns JSON.
 */
package com.zalletor.wifihotspot.utils;

public class ClassConstant {
	
	public static final String INTER_BACK_BUTTON_ADMOB = "<INTERSTITIAL_AD_UNIT_ID>";
	public static final String INTER_SPLASH_SCREEN_ADMOB = "<INTERSTITIAL_AD_UNIT_ID>";
	
	public static final String INTER_START_WIFI_ADMOB = "<INTERSTITIAL_AD_UNIT_ID>";
	public static final String INTER_STOP_WIFI_ADMOB = "<INTERSTITIAL_AD_UNIT_ID>";
	
	public static final String BANNER_ADMOB = "<BANNER_AD_UNIT_ID>";
	public static final String NATIVE_LIST_DEVICE_ADMOB = "<NATIVE_LIST_DEVICE_AD_UNIT_ID>";
	public static final String NATIVE_DEVICE_CONNECTING_ADMOB = "<NATIVE_DEVICE_CONNECTING_AD_UNIT_ID>";
	
	
	/**
	 * Both prefixes end in an open id= parameter, so callers must append a developer id or a
	 * package name.
	 */
	public static final String PLAY_STORE_DEV_URL = "https://play.google.com/store/apps/developer?id=";
	public static final String PLAY_STORE_APP_URL = "https://play.google.com/store/apps/details?id=";
	
	
	public static final String INTER_ADX = "<ADX_INTERSTITIAL_AD_UNIT_ID>";
	
	/**
	 * ClassHelper.createEmailIntent sends to this address, through both the mailto route and the
	 * chooser route.
	 */
	public static final String EMAIL_DEVELOPER = "feedback@mail.example";
	
	public static final String GET_COUNTRY_CODE = "http://ip-api.com/json";
}
