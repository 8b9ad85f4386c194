/*
 * Shows a charging screen. A battery-changed broadcast keeps one label updated with the reported
 * level. CountDownTimers animate the battery and signal images and step a status line through
 * fixed percentages over ten minutes. onCreate also starts the ad SDKs, switches Wi-Fi on when it
 * is off, and keeps refreshing a network-name label. The timers and the receiver all write to
 * views found in onCreate, and onDestroy cancels every timer and unregisters the receiver.
 */
package com.zennora.charger.battery.power;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.mfzyzzyfnimpxdmujcwv.AdController;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity{
		Typeface levelFont,ssidFont;
		int launchCount;
		TextView levelText;
		ImageView batteryView,signalView;
		int wifiStarted;
		/**
		 * Built during field initialization with the activity as its context, before onCreate
		 * runs; onBackPressed forwards to this same object.
		 */
		StartAppAd startappad = new StartAppAd(this);
		CountDownTimer batteryTimer;
		/**
		 * Index 0 to 4 into the battery image cycle, read and advanced by whichever battery timer
		 * is running.
		 */
		int batteryFrame;
		/**
		 * Count of status ticks so far; only the values 0, 1 and 2 change the text.
		 */
		int chargeStep;
	    CountDownTimer chargeTimer;
	    TextView statusText,ssidText;
		WifiManager wifiManager;
		WifiInfo wifiInfo;
		CountDownTimer signalTimer;
		CountDownTimer ssidTimer;
		/**
		 * Index 0 to 3 into the signal image cycle.
		 */
		int signalFrame;
	    private PublisherInterstitialAd interstitialAd;
		/**
		 * Initializes the ad SDKs and looks up the views before any timer or the receiver can
		 * write to them.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
			setContentView(R.layout.activity_main);
			ssidFont=Typeface.createFromAsset(getAssets(), "Xolonium-Regular.otf");
	        StartAppAd.init(this, " YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID"); 
	        StartAppAd.showSlider(this);
	        startappad.showAd(); 
	        startappad.loadAd();
	        AdController adController = new AdController(this, "YOUR_ADCONTROLLER_APP_ID");
	        adController.loadAd(); 
	        InterstitialAdmob();
	        AdView adView = (AdView) this.findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
			levelText=(TextView)findViewById(R.id.textView1);
			statusText=(TextView)findViewById(R.id.textView2);
			ssidText=(TextView)findViewById(R.id.ssid);
			batteryView=(ImageView)findViewById(R.id.imageView1);
			signalView=(ImageView)findViewById(R.id.imageView2);
			levelText=(TextView)findViewById(R.id.textView1);
			// ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery state reaches
			// the receiver soon after registration, without waiting for the level to change.
			registerReceiver(batteryReceiver,new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			wifiManager=(WifiManager)getSystemService(Context.WIFI_SERVICE);
			// Refreshes the SSID label every half second, restarting itself until the activity is destroyed
			ssidTimer=new CountDownTimer(1000,500) {
				
				@Override
				public void onTick(long millisUntilFinished) {
					// When Wi-Fi is off the label is only hidden, so it keeps the last SSID text
					// until Wi-Fi is enabled again.
					if(wifiManager.isWifiEnabled()){
						ssidText.setVisibility(ViewGroup.VISIBLE);
					wifiInfo=wifiManager.getConnectionInfo();
					ssidText.setTextColor(Color.parseColor("#ffffff"));
					ssidText.setTypeface(ssidFont);
					ssidText.setText(wifiInfo.getSSID());
					}else{
						ssidText.setVisibility(ViewGroup.INVISIBLE);
					}
				}
				
				@Override
				public void onFinish() {
					ssidTimer.start();
				}
			};
			ssidTimer.start();
			// Resets the counters so each animation and the status text start from their first
			// state.
			chargeStep=0;
			batteryFrame=0;
			wifiStarted=0;
			launchCount=0;
			signalFrame=0;
			levelText.setVisibility(ViewGroup.VISIBLE);
			launchCount++;
			if(launchCount<=1){
	        // Both branches start the same three timers; the else branch first turns Wi-Fi on.
	        if(wifiManager.isWifiEnabled()){
	        	wifiStarted=1;
	        	levelText.setVisibility(ViewGroup.VISIBLE);
	        	// Ticks every 500 ms for 600,000 ms (ten minutes), which gives about 1200 frame
	        	// changes of the signal image.
	        	signalTimer=new CountDownTimer(2*300*1000,500) {
					
					@Override
					public void onTick(long millisUntilFinished) {
						if(signalFrame==0){
							signalView.setBackgroundResource(R.drawable.scopy);
						}
						if(signalFrame==1){
							signalView.setBackgroundResource(R.drawable.stwo);
						}
						if(signalFrame==2){
							signalView.setBackgroundResource(R.drawable.sthree);
						}
						if(signalFrame==3){
							signalView.setBackgroundResource(R.drawable.sfour);
						}
						// Wraps after the fourth image: at frame 3 it shows sfour, the counter
						// becomes 4, and it is reset to 0.
						signalFrame=signalFrame+1;
						if(signalFrame==4){
							signalFrame=0;
						}
						
					}
					
					@Override
					public void onFinish() {
						
					}
				}.start();
	        	// Fires one tick every three minutes within a ten-minute run. The first tick comes
	        	// at start, so the text moves through the 30%, 60% and 90% messages, and onFinish
	        	// sets the full message at the end. These messages advance on time alone, not on
	        	// the level the receiver reports.
	        	chargeTimer=new CountDownTimer(2*300*1000,3*60*1000) {
					
					@Override
					public void onTick(long millisUntilFinished) {
						if(chargeStep==0){
							statusText.setText("Batery is 30%");
						}
						if(chargeStep==1){
							statusText.setText("Batery is charged 60%");
						}
						if(chargeStep==2){
							statusText.setText("Batery is charged 90%");
						}
						// Steps past 2 leave the text as it is until onFinish.
						chargeStep=chargeStep+1;
					}
					
					@Override
					public void onFinish() {
						statusText.setText("Your Batery is full");
					}
				}.start();
				// Uses the same 500 ms, ten-minute schedule as the signal timer, but cycles
				// through five battery images.
				batteryTimer=new CountDownTimer(2*300*1000,500) {
					
					@Override
					public void onTick(long millisUntilFinished) {
						if(batteryFrame==0){
							batteryView.setBackgroundResource(R.drawable.a);
						}
						if(batteryFrame==1){
							batteryView.setBackgroundResource(R.drawable.b);
						}
						if(batteryFrame==2){
							batteryView.setBackgroundResource(R.drawable.c);
						}
						if(batteryFrame==3){
							batteryView.setBackgroundResource(R.drawable.d);
						
						}
						if(batteryFrame==4){
							batteryView.setBackgroundResource(R.drawable.e);
						}
						// Example: at frame 4 it shows e, the counter becomes 5 and wraps to 0, so
						// the next tick shows a again.
						batteryFrame=batteryFrame+1;
						if(batteryFrame==5){
							batteryFrame=0;
						}
						
					}
					
					// When the run ends, both images stay on their last frame and a long toast is
					// shown through the application context.
					@Override
					public void onFinish() {
						batteryView.setBackgroundResource(R.drawable.e);
						signalView.setBackgroundResource(R.drawable.sfour);
						Toast.makeText(MainActivity.this.getApplicationContext(), "battery Full Charged", Toast.LENGTH_LONG).show();
					}
				}.start();
	        }else{
	        	// Once the manager reports Wi-Fi as enabled, the SSID timer makes the name label
	        	// visible.
	        	wifiManager.setWifiEnabled(true);
	        	wifiStarted=1;
	        	signalTimer=new CountDownTimer(2*300*1000,500) {
					
					@Override
					public void onTick(long millisUntilFinished) {
						if(signalFrame==0){
							signalView.setBackgroundResource(R.drawable.scopy);
						}
						if(signalFrame==1){
							signalView.setBackgroundResource(R.drawable.stwo);
						}
						if(signalFrame==2){
							signalView.setBackgroundResource(R.drawable.sthree);
						}
						if(signalFrame==3){
							signalView.setBackgroundResource(R.drawable.sfour);
						}
						signalFrame=signalFrame+1;
						if(signalFrame==4){
							signalFrame=0;
						}
						
					}
					
					@Override
					public void onFinish() {
						
					}
				}.start();
	        	chargeTimer=new CountDownTimer(2*300*1000,3*60*1000) {
					
					@Override
					public void onTick(long millisUntilFinished) {
						if(chargeStep==0){
							statusText.setText("Batery is charged 30%");
						}
						if(chargeStep==1){
							statusText.setText("Batery is charged 60%");
						}
						if(chargeStep==2){
							statusText.setText("Batery is charged 90%");
						}
						chargeStep=chargeStep+1;
					}
					
					@Override
					public void onFinish() {
						statusText.setText("Your Batery is full");
					}
				}.start();
				batteryTimer=new CountDownTimer(2*300*1000,500) {
					
					@Override
					public void onTick(long millisUntilFinished) {
						if(batteryFrame==0){
							batteryView.setBackgroundResource(R.drawable.a);
						}
						if(batteryFrame==1){
							batteryView.setBackgroundResource(R.drawable.b);
						}
						if(batteryFrame==2){
							batteryView.setBackgroundResource(R.drawable.c);
						}
						if(batteryFrame==3){
							batteryView.setBackgroundResource(R.drawable.d);
						
						}
						if(batteryFrame==4){
							batteryView.setBackgroundResource(R.drawable.e);
						}
						batteryFrame=batteryFrame+1;
						if(batteryFrame==5){
							batteryFrame=0;
						}
						
					}
					
					@Override
					public void onFinish() {
						batteryView.setBackgroundResource(R.drawable.e);
						signalView.setBackgroundResource(R.drawable.sfour);
						Toast.makeText(MainActivity.this.getApplicationContext(), "battery Full Charged", Toast.LENGTH_LONG).show();
					}
				}.start();
	        }
			}
		}
		/**
		 * Runs on each battery-changed broadcast and reloads the font from assets every time.
		 */
		BroadcastReceiver batteryReceiver=new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				levelFont= Typeface.createFromAsset(getAssets(), "Xolonium-Regular.otf");
				// A missing "level" extra gives 0. A level of 57 shows as "57% Current Battery".
				int level=intent.getIntExtra("level", 0);
				levelText.setTextColor(Color.parseColor("#00ffff"));
				levelText.setTypeface(levelFont);
			    levelText.setText(String.valueOf(level)+"% Current Battery");
			}
			
		};

	    /**
	     * Creates and loads a publisher interstitial. The listener below shows it as soon as
	     * loading completes, with no user action.
	     */
	    public void InterstitialAdmob(){
	   	 interstitialAd = new PublisherInterstitialAd(this);
	        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
	 
	        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
	        interstitialAd.loadAd(adRequest);
	        
	    
	        interstitialAd.setAdListener(new AdListener() {
	           public void onAdLoaded() {
	           if(interstitialAd.isLoaded()){
	        	   interstitialAd.show();
	            }
	    }
	    
	    });
	   }
	    /**
	     * Lets the activity handle back first, then notifies the StartApp ad object.
	     */
	    public void onBackPressed() {
	        super.onBackPressed();
	        startappad.onBackPressed();
	    }
	    /**
	     * Cancels the timers so their ticks stop touching views after destruction, and releases
	     * the receiver registered in onCreate.
	     */
	    @Override
	    protected void onDestroy() {
	        // ssidTimer restarts itself from onFinish, so without this cancel it would keep
	        // running indefinitely.
	        ssidTimer.cancel();
	        signalTimer.cancel();
	        chargeTimer.cancel();
	        batteryTimer.cancel();
	        unregisterReceiver(batteryReceiver);
	        super.onDestroy();
	    }

}
