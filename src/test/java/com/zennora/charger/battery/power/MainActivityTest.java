/*
 * Checks MainActivity under Robolectric: battery broadcasts, the SSID label, the timed charging
 * display, the interstitial ad and the back key. Every test calls start first, which sets Wi-Fi,
 * builds the activity and runs tasks already due. idle then moves the paused main-looper clock
 * forward, so timed changes can be asserted at chosen offsets.
 */
package com.zennora.charger.battery.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Comes from the application Robolectric creates for each test, so Wi-Fi state and connection
   * info set in one test do not carry into the next.
   */
  private final WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
  private ActivityController<MainActivity> controller;
  private MainActivity activity;

  /**
   * Wi-Fi is set before setup so that onCreate sees it. setup runs create, start and resume, and
   * idle(0) then runs tasks already due, such as the stub interstitial's posted load.
   */
  private void start(boolean wifiOn) {
    wifi.setWifiEnabled(wifiOn);
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    idle(0);
  }

  private static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private int frame(int id) {
    return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
  }

  @Test
  public void showsTheLastBatteryLevel() {
    start(true);
    activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
    activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 58));
    // idle(0) delivers both queued broadcasts in order, so the label must show the later level,
    // 58, and not 57.
    idle(0);
    assertEquals("58% Current Battery", text(R.id.textView1));
  }

  @Test
  public void ssidLabelFollowsWifi() {
    WifiInfo info = ShadowWifiInfo.newInstance();
    shadowOf(info).setSSID("HomeNet");
    shadowOf(wifi).setConnectionInfo(info);
    start(true);
    assertEquals("\"HomeNet\"", text(R.id.ssid));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.ssid).getVisibility());
    wifi.setWifiEnabled(false);
    idle(500);
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.ssid).getVisibility());
    // After destroy, turning Wi-Fi back on must leave the label invisible, so the destroyed
    // activity no longer reacts to the change.
    controller.destroy();
    wifi.setWifiEnabled(true);
    idle(500);
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.ssid).getVisibility());
  }

  @Test
  public void chargingShowWithWifiOn() {
    start(true);
    assertEquals("Batery is 30%", text(R.id.textView2));
    assertEquals(R.drawable.a, frame(R.id.imageView1));
    idle(500);
    assertEquals(R.drawable.b, frame(R.id.imageView1));
    // The offsets add up from start: 500 + 180,000 = 180,500 ms shows 60%, another 180,000 reaches
    // 360,500 ms and 90%, and 240,000 more reaches 600,500 ms and full.
    idle(180_000);
    assertEquals("Batery is charged 60%", text(R.id.textView2));
    idle(180_000);
    assertEquals("Batery is charged 90%", text(R.id.textView2));
    idle(240_000);
    assertEquals("Your Batery is full", text(R.id.textView2));
    assertEquals(R.drawable.e, frame(R.id.imageView1));
    assertEquals(R.drawable.sfour, frame(R.id.imageView2));
    assertEquals("battery Full Charged", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void chargingShowTurnsWifiOn() {
    start(false);
    // When Wi-Fi is off at start, the activity must switch it on itself, and the text then carries
    // the word charged even at 30%.
    assertTrue(wifi.isWifiEnabled());
    assertEquals("Batery is charged 30%", text(R.id.textView2));
  }

  @Test
  public void showsTheInterstitialOnceLoaded() {
    start(true);
    // The stub finishes loading on the main looper, so this check relies on start's idle(0) having
    // run the posted callback.
    assertTrue(ShadowLog.getLogsForTag("PublisherInterstitialAd").stream().anyMatch(log -> log.msg.equals("show")));
  }

  @Test
  public void backFinishes() {
    start(true);
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
