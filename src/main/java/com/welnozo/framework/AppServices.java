/*
 * Static bridge between the native game and Android services: dialogs, in-app billing, ads,
 * analytics, Facebook, Play Games, rating prompts and HTTP downloads. init must run first. It
 * stores the context and builds the Handler that turns queued DialogMessage objects into toasts or
 * alert dialogs. It also chooses Amazon, Samsung or Google billing from AppConfig and creates the
 * helpers that the lifecycle forwarders call. Public methods post to that handler or use
 * runOnUiThread so the UI work runs on the main thread. Download results go back to the game
 * through native callbacks.
 */
package com.welnozo.framework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.chartboost.sdk.ChartBoost;
import com.welnozo.configuration.AppConfig;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialOverlay;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

@SuppressLint("ParserError")
public class AppServices implements PlayServicesHelper.GameHelperListener {
	private static Context mContext; 
	/**
	 * Message codes: all five are routed to showDialog, which also uses the code to decide what
	 * each button does.
	 */
	private static final int HANDLER_SHOW_DIALOG = 1;
	private static final int HANDLER_RATE_DIALOG = 2;
	private static final int HANDLER_SHOW_DIALOG_FOR_INAPP = 3;
	private static final int HANDLER_SHOW_DIALOG_OPEN_URL = 4;
	private static final int HANDLER_ASK_EXIT = 5;
	private static Handler handler;
	private static FlurryAnalytics flurryAnalytics; 
	private static Facebook facebook;
	private static PlayServices playServices;
	/**
	 * Read by App's Chartboost delegate when deciding whether to display; set by showChartboost.
	 */
	public static boolean canShowInterstitial = false;
    /**
     * At most one of these is created in init, depending on the store flags; on Samsung both stay
     * null.
     */
    private static Billing billing = null;
    private static BillingAmazon billingAmazon = null;
    
	/**
	 * Dereferences facebook and playServices without checks, so init must have run first.
	 */
	public static void onActivityResult (int requestCode, int resultCode, Intent data) {
		facebook.onActivityResult(requestCode, resultCode, data);
		playServices.onActivityResult(requestCode, resultCode, data);
	}
	
	public static void onStart() {
		if (flurryAnalytics != null) {
			flurryAnalytics.onStart();
		}
		playServices.onStart();
	}
	
	public static void onStop() {
		if (flurryAnalytics != null) {
			flurryAnalytics.onStop();
		}
		
		playServices.onStop();
	}
	
	public static void init(Context context, final Cocos2dxGLSurfaceView mGLView) {
		mContext = context;		
		
		// The Handler is bound to the thread that calls init (App.onCreate, the UI thread), so
		// queued dialogs are built there.
		handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	switch (msg.what) {
	        		case HANDLER_SHOW_DIALOG:
	        		case HANDLER_RATE_DIALOG:
	        		case HANDLER_SHOW_DIALOG_FOR_INAPP:
	        		case HANDLER_SHOW_DIALOG_OPEN_URL:
	        		case HANDLER_ASK_EXIT:
	        				showDialog((DialogMessage)msg.obj, msg.what);
	        				break;	        		
	        	}
	        }
	    };
	    
	    // The null checks keep one billing object across repeated init calls; the helpers below,
	    // by contrast, are recreated on every call.
	    if (AppServices.isAmazon()) {
	    	if (billingAmazon == null) {
	    		billingAmazon = new BillingAmazon(context);
	    	}
	    } else {
	    	if (AppServices.isSamsung()) {

	    	} else {
	    		if (billing == null) {
	    			billing = new Billing(context);
	    		}
	    	}
	    }
	    
		flurryAnalytics = new FlurryAnalytics(context, mGLView);
		facebook = new Facebook(context, mGLView);
		playServices = new PlayServices(context);
        
		HeyzapAds.start(mContext);
		Vungle.init(context, mGLView);
		Everyplay.init(context, mGLView);
		AdmobInterstitial.init(context, mGLView);
		
	}	
	
	public static boolean isAmazon() {
		if (AppConfig.isAmazon) {
			return true;
		}
		return false;
	}
	
	public static boolean isSamsung() {
		if (AppConfig.isSamsung) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Samsung reports false without touching either billing object; the other paths dereference
	 * the object made in init.
	 */
	public static boolean androidBillingIsSupported() {
		if (isAmazon()) {
			return billingAmazon.isBillingSupported();
		}
		if (isSamsung()) {
			return false;
		}
		return billing.isBillingSupported();
	}
	
	
	@SuppressLint("ParserError")
	public static void androidBillingPurchase(String title, String message, String productId) {
		// With both texts non-empty, a Yes/No dialog is queued that carries productId in the URL
		// slot, and the purchase runs only on Yes. Otherwise the purchase starts at once, or
		// nothing happens on Samsung.
		if (title.length() > 0 && message.length() > 0) {
			Message msg = new Message();
			msg.what = HANDLER_SHOW_DIALOG_FOR_INAPP;
			msg.obj = new DialogMessage(title, message, "Yes", "No, thanks", null, productId);
			handler.sendMessage(msg);
		} else {
			if (isAmazon()) {
				billingAmazon.purchaseProduct(productId);
			} else {
				if (isSamsung()) {
					
				} else {
					billing.purchaseProduct(productId);
				}
			}
		}
	}
	
	public static void androidShowMessage(String title, String message, String buttonOk, int notification) {
		// The two branches differ only in the trailing true passed to DialogMessage.
		if (notification != 0) {
			Message msg = new Message();
			msg.what = HANDLER_SHOW_DIALOG;
			msg.obj = new DialogMessage(title, message, buttonOk, null, null, null, true);
			handler.sendMessage(msg);	
		} else {
			Message msg = new Message();
			msg.what = HANDLER_SHOW_DIALOG;
			msg.obj = new DialogMessage(title, message, buttonOk, null, null, null);
			handler.sendMessage(msg);			
		}
	}	
	
	/**
	 * Any exception, such as no app able to open the link, is swallowed, so the call then does
	 * nothing.
	 */
	public static void openURL(String link) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(link));
			mContext.startActivity(i);
		} catch (Exception e) {
			
		}		
	}
	
	private static void showDialog(DialogMessage message, final int type) {
		// Notification messages become a long toast that shows only the message text; the title
		// and button labels are not used.
		if (message.isNotification) {
			Toast.makeText(mContext, message.msg, Toast.LENGTH_LONG).show();
		} else {
			Dialog item = new AlertDialog.Builder(mContext) 				
				 .setTitle(message.title)
				 .setMessage(message.msg)
				 .setPositiveButton(message.buttonOk, new DialogInterface.OnClickListener() {
					  // Positive button, by type. Rate opens the URL and stores rated=true, so
					  // showRatingAlert returns early from then on. Exit moves the whole task to
					  // the background. In-app purchases the product ID held in url. Plain and
					  // open-URL messages open url.
					  public void onClick(DialogInterface dialog, int whichButton) {
						  	switch (type) {
						  	case HANDLER_RATE_DIALOG:   
							  	  openURL(message.url);
							  	  SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
						              SharedPreferences.Editor editor = prefs.edit();
						              editor.putBoolean("rated", true);
						              editor.commit();
							  	  break;
						  	case HANDLER_ASK_EXIT:
						  		((Activity) mContext).moveTaskToBack(true);
						  		break;
						  	case HANDLER_SHOW_DIALOG_FOR_INAPP:
						  		if (isAmazon()) {
						  			billingAmazon.purchaseProduct(message.url);
						  		} else {
						  			if (isSamsung()) {
						  				
						  			} else {
						  				billing.purchaseProduct(message.url);
						  			}
						  		}
						  		break;
						  	default:
						  		openURL(message.url);
						  		break;
						  	}	
					  }
				 })
				 .setNegativeButton(message.buttonCancel, new DialogInterface.OnClickListener() {
					  // Negative button, by type. Rate stores dontshowagain=true, which silences
					  // showRatingAlert for good. In-app reports the product ID through the
					  // store's static notify call with both values 0. Other types do nothing.
					  public void onClick(DialogInterface dialog, int whichButton) {
						  switch (type) {
						  	case HANDLER_RATE_DIALOG:   
						  		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
					              SharedPreferences.Editor editor = prefs.edit();
					              editor.putBoolean("dontshowagain", true);
					              editor.commit();
					              break;
						  	case HANDLER_SHOW_DIALOG_FOR_INAPP:
						  		if (isAmazon()) {
						  			BillingAmazon.androidBillingNotifyPurchase(message.url, 0, 0);
						  		} else {
						  			if (isSamsung()) {
						  				
						  			} else {
						  				Billing.androidBillingNotifyPurchase(message.url, 0, 0);
						  			}
						  		}
						  		break;
						  	case HANDLER_SHOW_DIALOG_OPEN_URL:
						  		break;
						  	}
					  }
				 })
				 .setNeutralButton(message.buttonNeutral, new DialogInterface.OnClickListener() {
					  // Neutral button: for the rate dialog it resets the launch counter, and
					  // other types do nothing.
					  public void onClick(DialogInterface dialog, int whichButton) {
						  	switch (type) {
						  	case HANDLER_RATE_DIALOG:  
							  	 SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
						         SharedPreferences.Editor editor = prefs.edit();
						         // Resets the counter, so the prompt returns once showThreshold
						         // further calls have been made.
						         editor.putLong("launch_count", 0);
						         editor.commit();	
							  	 break;
				             case HANDLER_ASK_EXIT:
				            	 break;
						  }
					   }
				 })             
				 .create();		
						  
			item.show();
		}
	}	

	/**
	 * OK opens the URL through the positive button's default branch, and Cancel does nothing.
	 */
	public static void openURLMessageBox(String title, String msg, String buttonOk, String buttonCancel, String url) {
		Message message = new Message(); 
	    message.what = HANDLER_SHOW_DIALOG_OPEN_URL;
	    message.obj = new DialogMessage(title, msg, buttonOk, buttonCancel, null, url);	    
	    handler.sendMessage(message);
	}
	
	/**
	 * Asks Chartboost to preload an interstitial; App calls this after install, on resume and
	 * after each dismissal.
	 */
	public static void cacheNewsfeed() {
    	ChartBoost cb = ChartBoost.getSharedChartBoost(mContext);
    	cb.cacheInterstitial();
	}
	
	/**
	 * The flag is stored before posting, so the delegate's shouldDisplayInterstitial sees the same
	 * value. Passing false also blocks any display Chartboost attempts later.
	 */
	public static void showChartboost(boolean ready) {
		canShowInterstitial = ready;
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChartBoost cb = ChartBoost.getSharedChartBoost(mContext);
				if (AppServices.canShowInterstitial) {
					if(cb.hasCachedInterstitial()) {
						cb.showInterstitial();
					}
				}
			}
		});
	}
	
	public static void showHeyzap() {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				InterstitialOverlay.display(mContext);
			}
		});
	}
	
	/**
	 * Skips the request while an overlay is already available, so repeated calls do not refetch.
	 */
	public static void fetchHeyzap() {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!InterstitialOverlay.isAvailable()) {
					InterstitialOverlay.fetch();
				}
			}
		});
	}
	
	/**
	 * AdMob calls are moved to the UI thread because the ad object is created and shown there.
	 */
	public static void showAdmob(final String admobID) {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdmobInterstitial.show(admobID);
			}
		});
	}
	
	public static void fetchAdmob(final String admobID) {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdmobInterstitial.fetch(admobID);
			}
		});
	}
	
	/**
	 * Amazon billing resumes only on that store and once created; facebook is skipped if init has
	 * not created it.
	 */
	public static void onResume() {
		if (isAmazon() &&  billingAmazon != null) {
			billingAmazon.onResume();
		}
		if (facebook != null) {
			facebook.onResume();
		}		
		GoogleAds.onResume();
		Vungle.onResume();
		Everyplay.onResume();
		
	}
	
	public static void onPause() {
		Vungle.onPause();
		Everyplay.onPause();
	}
	
	public static boolean androidFacebookCheckForWelnozoLike() {		
		return facebook.checkForWelnozoLike();		
	}
	
	/**
	 * Implemented in the native libraries loaded by App; downloadConfiguration reports its outcome
	 * through the last two.
	 */
	public native static boolean isLite();
	public native static boolean downloadConfigurationFailed();
	public native static boolean downloadConfigurationSuccess(byte[] data, int size);
	
	/**
	 * Any non-zero value means show.
	 */
	public static void showAds(int show) {
		if (show != 0) {
			GoogleAds.showAds(true);
		} else {
			GoogleAds.showAds(false);
		}	
	}
	
	public static void reloadAds() {		
        GoogleAds.reloadAds();
	}
	
	public static void configureAds(int small, int normal, int large) {
		GoogleAds.configureAds(small, normal, large);
	}
	
	public static void setAdPosition(int position) {
		GoogleAds.setAdPosition(position);
	}
	
	/**
	 * Each call counts as one launch. Once the user has rated or declined, it returns at once.
	 * Example: with showThreshold 3, the dialog appears on the third call and on every later call
	 * until a button is pressed.
	 */
	public static void showRatingAlert(String appName, String url, int showThreshold) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
	    if (prefs.getBoolean("dontshowagain", false) || 
	    		prefs.getBoolean("rated", false)) { return ; }
	     
	    SharedPreferences.Editor editor = prefs.edit(); 
	     
	    // Increment launch counter
	    long launch_count = prefs.getLong("launch_count", 0) + 1;
	    editor.putLong("launch_count", launch_count);
	    
	    // Show the rate dialog once the launch threshold is reached
	    if (launch_count >= showThreshold) {
	    	// The dialog is only queued here; this editor commits the incremented count right
	    	// away, before any button's own commit can reset it.
	    	showRateDialog(editor, appName, url);
        }
	     
	    editor.commit();
	}
	
	/**
	 * The three labels map to the positive, negative and neutral handling of HANDLER_RATE_DIALOG
	 * in showDialog.
	 */
	public static void showRateDialog(SharedPreferences.Editor editor, String appName, String url) {
		Message msg = new Message();
		msg.what = HANDLER_RATE_DIALOG;
		msg.obj = new DialogMessage("Rate "+appName, "If you enjoy using "+appName+", please take a moment to rate it. Thanks for your support!", "Rate "+appName, "No, thanks", "Remind me later", url);
		handler.sendMessage(msg);		
	}
	
	/**
	 * Blocks the calling thread while it reads the whole response into a growable buffer. The loop
	 * ends only at end of stream (-1), so reads that return 0 are simply retried. A non-empty body
	 * goes to downloadConfigurationSuccess, while an empty body or any exception goes to
	 * downloadConfigurationFailed.
	 */
	public static void downloadConfiguration(String urlName) {		
	    Log.d("DOWNLOAD", "Downloading "+urlName);
	    InputStream is = null;
	    try {	       
	        URL urlToDownload = new URL(urlName);
	        URLConnection conn = urlToDownload.openConnection();
	        conn.connect();
	        is = conn.getInputStream();		
	        BufferedInputStream bis = new BufferedInputStream(is);		
	        ByteArrayBuffer baf = new ByteArrayBuffer(65535);
	        int ret = 0;
	        int current = 0;
	        byte[] buffer = new byte[65535];
			while (true) {
				current = bis.read(buffer, 0, buffer.length);
				if (current > 0) {
					baf.append(buffer, 0, current);
					ret += current;
				}
				
				if (current < 0) {
					break;
				}
			}

			// Example: reads of 65535, 65535 and 10 bytes give ret 131080, passed as the size
			// alongside an array of the same length.
			if (ret > 0) {
				AppServices.downloadConfigurationSuccess(baf.toByteArray(), ret);
			} else {
				AppServices.downloadConfigurationFailed();
			}            
	    } catch (Exception e) {
	    	Log.d("DOWNLOAD", "download failed");	    	
	        AppServices.downloadConfigurationFailed();	                
	    } finally {
	        closeQuietly(is);
	    }
	}
	
	/**
	 * Overwrites the target (append false) and copies in 8 KB chunks until a read returns 0 or
	 * less. A failure is only logged, and bytes already written stay in the file.
	 */
	public static void downloadFile(String urlName, String file) {
		InputStream is = null;
		FileOutputStream fos = null;
		try {			
			File destinationFile = new File(file);
			URL urlToDownload = new URL(urlName);
		    URLConnection conn = urlToDownload.openConnection();
		    conn.connect();
		    is = conn.getInputStream();			
	
			fos = new FileOutputStream(destinationFile, false);
			int ret = 0;
			int count;
			byte[] bytes = new byte[8*1024];
			while ((count = is.read(bytes)) > 0) {
				ret += count;
				fos.write(bytes, 0, count);
			}
				
			fos.flush();
			// The stream is closed here and again in finally; closeQuietly ignores any IOException
			// from the second close.
			fos.close();
			
			Log.d("DOWNLOAD", "downloaded file, "+ret+" bytes");
			return;
		} catch (Exception e) {
			Log.d("DOWNLOAD", "download failed, error " + e);
			
		} finally {
			closeQuietly(is);
			closeQuietly(fos);
		}
	}	
	
	/**
	 * Accepts null and swallows IOException, so cleanup in finally can never throw.
	 */
	private static void closeQuietly(Closeable stream) {
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (IOException e) {
		}
	}
	
	/**
	 * These wrappers forward to the PlayServices helper created in init.
	 */
	public static void signInGooglePlus() {
    	playServices.signIn();
    }
    
    public static void showLeaderboards() {
    	playServices.showLeaderboards();
    }
    
    public static void showAchievements() {
    	playServices.showAchievements();
    }
    
    public static void showLeaderboardWithID(String lId) {
    	playServices.showLeaderboardWithID(lId);
    }
    
    public static void submitScore(String lId, int score) {
    	playServices.submitScore(lId, score);
    }
    
    public static void unlockAchievement(String aId) {
    	playServices.unlockAchievement(aId);
    }
    
    /**
     * Reads the sign-in state directly from the helper's playServicesHelper field.
     */
    public static boolean isGooglePlayUserSignedIn() {
    	return playServices.playServicesHelper.isSignedIn();
	}
    
    /**
     * Both listener callbacks are empty, so the sign-in outcome is not acted on here.
     */
    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onSignInSucceeded() {

    }
    
    /**
     * Yes moves the task to the background; No does nothing and no neutral button is given.
     */
    public static void askExit(String title) {
    	Message msg = new Message();
		msg.what = HANDLER_ASK_EXIT;
		msg.obj = new DialogMessage("Confirm Exit", "Are you sure you want to exit "+title+"?", "Yes", "No", null, null);
		handler.sendMessage(msg);
    }
}
