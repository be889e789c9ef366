/*
 * Static helpers with no shared state. They mute or unmute the music stream and test whether the
 * stored own country code appears in the stored country list from ClassMySetting. They also build
 * a feedback email intent filled with device and app details, return a fixed list of promoted
 * games, pick a random native-ad colour, and colour the status bar. The connectivity checks read
 * the active network, and turnOnWifi and turnOffWifi decide through isWifiConnected whether to
 * change the Wi-Fi state.
 */
package com.zalletor.wifihotspot.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.zalletor.wifihotspot.R;
import com.zalletor.wifihotspot.discovery.MoreGame;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ClassHelper {

	/**
	 * Any exception inside, including a null service, is printed and swallowed, so callers get no
	 * failure signal; muteSound below works the same way.
	 */
	@SuppressLint("MissingPermission")
	public static void unMuteSound(Context mContext){
		try {
			AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
			am.setStreamMute(AudioManager.STREAM_MUSIC, false);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("MissingPermission")
	public static void muteSound(Context mContext){
		try {
			AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
			am.setStreamMute(AudioManager.STREAM_MUSIC, true);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Matches by substring after trimming and lower-casing both values: with list "us,gb,de" and
	 * own code "GB " the result is true. A null or empty value on either side gives false.
	 */
	public static boolean isPriorityFacebook(Context context){
		boolean isPriorityFB = false;
		String myCCode = ClassMySetting.getMyCountryCode(context);
		String listCCode = ClassMySetting.getListCountryCode(context);
		
		if (listCCode != null && !listCCode.equals("") && myCCode != null && !myCCode.equals("")) {
			if (listCCode.trim().toLowerCase().contains(myCCode.trim().toLowerCase())) {
				isPriorityFB = true;
			}
		}
		
		return isPriorityFB;
		
	}
	
	/**
	 * Starts whichever intent createEmailIntent returns, either the direct mailto intent or the
	 * chooser.
	 */
	public static void feedback(Context context) {
		context.startActivity(createEmailIntent(context));
	}

	/**
	 * The subject and body are URI-encoded into a mailto SENDTO intent. The body lists device
	 * name, API level, OS release and app version, and ends with a "Content : " prompt for the
	 * user's text.
	 */
	public static Intent createEmailIntent(Context context) {

		String email = ClassConstant.EMAIL_DEVELOPER;
		String phoneOSVersion = Build.VERSION.RELEASE;
		int APILevel = Build.VERSION.SDK_INT;
		String yourName = "customer";

		String phoneName = getDeviceName();

		PackageManager manager = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		String appversion = info.versionName;
		String title = "FeedBack from Android";
		String content = "--------------------" + "\n" + "App information:"
				+ "\n\n" + "Phone name :" + phoneName + "\n" + "API Level: "
				+ APILevel + "\n" + "Version: " + phoneOSVersion + "\n"
				+ "App version: " + appversion + "\n" + "Username: " + yourName
				+ "\n" + "--------------------" + "\n\n" + "Content : ";

		Intent email_intent = new Intent(Intent.ACTION_SENDTO);
		String uriText = "mailto:"
				+ Uri.encode(email)
				+ "?subject="
				+ Uri.encode(title) + "&body="
				+ Uri.encode(content);
		Uri uri = Uri.parse(uriText);
		email_intent.setData(uri);

		// An empty result means no installed activity handles mailto, which triggers the
		// plain-text ACTION_SEND fallback wrapped in a chooser with the same address, subject and
		// body.
		List<ResolveInfo> emailApp = context.getPackageManager()
				.queryIntentActivities(email_intent, 0);
		if (emailApp.isEmpty()) {

			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { email });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);
			email_intent = Intent.createChooser(emailIntent, "send gmail for developer");
		}

		return email_intent;
	}

	/**
	 * Avoids repeating the maker when the model already starts with it, case-sensitively. Maker
	 * "Google" and model "Google Pixel" give "Google Pixel", while maker "samsung" and model
	 * "SM-G960F" give "Samsung SM-G960F".
	 */
	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}

	/**
	 * Null or empty input returns "". Otherwise only the first character is upper-cased and the
	 * rest is kept, so "lge" becomes "Lge".
	 */
	public static String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	/**
	 * Builds a new list on each call with six hard-coded entries in this order. Only the third
	 * entry has a non-empty second argument.
	 */
	public static ArrayList<MoreGame> getMoreGame(Context context) {
		ArrayList<MoreGame> list = new ArrayList<MoreGame>();

		list.add(new MoreGame("Dragon Goku", "",
				"com.dragonboy.fighter", R.drawable.exit_dragonball, "Action"));
		
		list.add(new MoreGame("Egg Shooting", "",
				"com.eggshoot.bubbleshoot", R.drawable.exit_egg_shooting, ""));

		list.add(new MoreGame(
				"Block Classic",
				"https://play.google.com/store/apps/details?id=com.ziky.blockpuzzle.jewel.blockgame.classic&referrer=utm_source%3Dother_source%26utm_medium%3Dmore_games%26utm_campaign%3Dantivirus",
				"com.ziky.blockpuzzle.jewel.blockgame.classic",
				R.drawable.exit_block_classic, ""));

		list.add(new MoreGame("Cup on Head Run", "",
				"com.zikysoft.cuponhead", R.drawable.exit_cuphead, "Adventure"));
		
		list.add(new MoreGame("Block Puzzle", 
				"",
				"com.ziky.blockpuzzle.jewel.blockblack.blockgame",
				R.drawable.exit_block_jewel, "Adventure"));
		
		list.add(new MoreGame("Fruit Blast Mania", 
				"",
				"com.ziky.fruitsplash.match3",
				R.drawable.exit_fruit_mania, "Adventure"));
		

		return list;
	}


	/**
	 * Returns a colour resource id rather than a resolved colour, chosen uniformly from ten
	 * entries with a new Random on each call. The purple starting value is always overwritten.
	 */
	public static int getColorNativeAds(Context context){
		int color = R.color.purple_native;

		int items[] = new int[]{
				R.color.blue_native, R.color.purple_native, R.color.green_native, R.color.orange_native, R.color.red_native,
				R.color.darkblue_native, R.color.darkpurple_native, R.color.darkgreen_native, R.color.darkorange_native, R.color.darkred_native
		};
		Random rnd = new Random();
		int index = rnd.nextInt(items.length);

		color = items[index];

		return color;
	}


	/**
	 * With no active network, getActiveNetworkInfo returns null and the first type check throws.
	 * The catch then leaves both flags false, so the result is false. Otherwise the result is true
	 * only for a connected Wi-Fi or mobile network, and other types such as Ethernet give false.
	 */
	@SuppressLint("MissingPermission")
	public static boolean isConnectedInternet(Context context){
		boolean isWifi = false, isMobile = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		try {
			if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
				if(cm.getActiveNetworkInfo() != null
						&& cm.getActiveNetworkInfo().isConnected()) {
					isWifi = true;
				} else {
					isWifi = false;
				}
			}

			if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE) {
				if(cm.getActiveNetworkInfo() != null
						&& cm.getActiveNetworkInfo().isConnected()) {
					isMobile = true;
				} else {
					isMobile = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.d("abcd", "" + (isWifi | isMobile));
		return (isWifi | isMobile);
	}


	@SuppressLint("MissingPermission")
	public static boolean isWifiConnected(Context context) {
		boolean isWifi = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		try {
			if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
				if(cm.getActiveNetworkInfo() != null
						&& cm.getActiveNetworkInfo().isConnected()) {
					isWifi = true;
				} else {
					isWifi = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isWifi;
	}

	/**
	 * Same pattern as isWifiConnected, but for TYPE_MOBILE.
	 */
	public static boolean is3GConnected(Context context) {
		boolean isMobile = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		try {

			if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE) {
				if(cm.getActiveNetworkInfo() != null
						&& cm.getActiveNetworkInfo().isConnected()) {
					isMobile = true;
				} else {
					isMobile = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isMobile;

	}

	/**
	 * Calls ConnectivityManager's hidden getMobileDataEnabled method through reflection. The boxed
	 * result stays null when the lookup or the call fails, so callers must check for null before
	 * unboxing.
	 */
	public static Boolean isMobileDataEnabled(Context context){
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		Boolean mobileDataEnable = null;

		try {
			Method m = cm.getClass().getDeclaredMethod("getMobileDataEnabled");
			m.setAccessible(true);
			mobileDataEnable = (Boolean)m.invoke(cm);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mobileDataEnable;
	}
	
	/**
	 * Disables Wi-Fi only while a connected Wi-Fi is the active network; Wi-Fi that is on but not
	 * connected is left as it is.
	 */
	public static void turnOffWifi(Context context){
		if(isWifiConnected(context)) {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			wifiManager.setWifiEnabled(false);
		}
	}
	
	/**
	 * Enables Wi-Fi whenever connected Wi-Fi is not the active network, including when the device
	 * is on mobile data or has no network at all.
	 */
	public static void turnOnWifi(Context context){
		if(!isWifiConnected(context)) {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			wifiManager.setWifiEnabled(true);
		}
	}

	// api 21
	public static void setColorStatusBar(Activity activity, int colorId) {
		// On versions below Lollipop this does nothing. The window must draw its own system bar
		// background, and must not be translucent, for setStatusBarColor to take effect. colorId
		// is a resource id resolved through ContextCompat.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
		}
	}

}
