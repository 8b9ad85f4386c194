/*
 * Drives MainActivity through a scripted run under Robolectric and prints one status line per
 * step. Its inputs come from the system properties wifi, ssid and level. run sets up Wi-Fi and the
 * connection info before the activity is built, so onCreate already sees them. It then sends
 * battery broadcasts and moves the main looper to fixed offsets. step relies on the fields
 * activity and start, which run sets first.
 */
package com.zennora.charger.battery.power;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

// The start (see README): does the phone's part, runs MainActivity and prints the screen after each step.
@RunWith(RobolectricTestRunner.class)
public class Launch {
  private MainActivity activity;
  private long start;

  @Test
  public void run() {
    ShadowLog.stream = System.out;
    WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    // Wi-Fi is on unless the wifi property is exactly off; any other value, or none, leaves it on.
    wifi.setWifiEnabled(!"off".equals(System.getProperty("wifi", "on")));
    WifiInfo info = ShadowWifiInfo.newInstance();
    shadowOf(info).setSSID(System.getProperty("ssid", "HomeNet"));
    shadowOf(wifi).setConnectionInfo(info);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // start is read after setup, so every step offset counts from the activity's start and not
    // from test launch.
    start = SystemClock.uptimeMillis();
    step("started", 0);
    // Each comma-separated entry is trimmed and parsed, so "57, 58" works, but a non-number throws
    // NumberFormatException; every level is printed at once with at = 0.
    for (String level : System.getProperty("level", "57,58").split(",")) {
      activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", Integer.parseInt(level.trim())));
      step("level " + level, 0);
    }
    for (int half = 1; half <= 4; half++) {
      step("tick", half * 500);
    }
    // Offsets count from start and not from the last tick, so 181,000 ms is 3 minutes and 1 second
    // in.
    step("past 3 min", 181_000);
    step("past 6 min", 361_000);
    step("past 10 min", 601_000);
    activity.onBackPressed();
    System.out.println("back pressed: finishing=" + activity.isFinishing());
  }

  private void step(String what, long at) {
    // Idles the main looper up to start + at. For example, at = 1000 with 600 ms already gone
    // idles 400 ms. Math.max holds a step whose time has passed at 0, which still runs tasks
    // already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, start + at - SystemClock.uptimeMillis())));
    TextView ssid = activity.findViewById(R.id.ssid);
    System.out.printf("%6.2fs %-11s | %s | status: %s | ssid: %s (%s) | battery: %s | signal: %s | toast: %s%n",
        (SystemClock.uptimeMillis() - start) / 1000.0, what, text(R.id.textView1), text(R.id.textView2),
        ssid.getText(), ssid.isShown() ? "visible" : "hidden", frame(R.id.imageView1), frame(R.id.imageView2),
        ShadowToast.getTextOfLatestToast());
  }

  private CharSequence text(int id) {
    return ((TextView) activity.findViewById(id)).getText();
  }

  private String frame(int id) {
    Drawable background = activity.findViewById(id).getBackground();
    // Prints the name of the drawable resource the background was made from, such as a or sfour; a
    // view with no background prints a dash.
    return background == null ? "-" : activity.getResources().getResourceEntryName(shadowOf(background).getCreatedFromResId());
  }
}
