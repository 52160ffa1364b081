/*
 * Robolectric tests that broadcast intents to MyReceiverSetNotification and inspect the one
 * notification it posts. The send helper routes each intent to the receiver, runs the main looper
 * so the broadcast is delivered, and checks that exactly one notification exists. Each test varies
 * the extras and checks the custom layout, the vibration and LED settings, or the tap intent.
 */
package com.fenrotra.alarmnotification;

import static android.app.Notification.*;
import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.widget.*;
import com.nanu.cook.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverSetNotificationTest {
	Context context = RuntimeEnvironment.getApplication();

	Notification send(Intent extras) {
		// setClass makes the broadcast explicit, and idle() delivers it; without idle() the
		// manager would still be empty.
		context.sendBroadcast(extras.setClass(context, MyReceiverSetNotification.class));
		Shadows.shadowOf(context.getMainLooper()).idle();
		var manager = Shadows.shadowOf(context.getSystemService(NotificationManager.class));
		assertEquals(1, manager.size());
		return manager.getNotification(0);
	}

	@Test
	public void postsTheCustomViewAndReplacesTheLast() {
		// Both calls assert a count of one, so the second notification must replace the first.
		send(new Intent());
		Notification notification = send(new Intent().putExtra("title", "Tea").putExtra("content", "Boil").putExtra("tickerText", "Tick"));
		assertEquals("Tick", notification.tickerText);
		assertEquals(R.drawable.a, notification.icon);
		assertEquals(DEFAULT_SOUND, notification.defaults);
		assertEquals(FLAG_AUTO_CANCEL, notification.flags);
		assertNull(notification.vibrate);
		// apply inflates the RemoteViews into real views so their children can be read.
		var view = notification.contentView.apply(context, new FrameLayout(context));
		assertNotNull(view.<ImageView>findViewById(R.id.icon).getDrawable());
		assertEquals("Tea", "" + view.<TextView>findViewById(R.id.title).getText());
		assertEquals("Boil", "" + view.<TextView>findViewById(R.id.content).getText());
	}

	@Test
	public void vibratesAndLightsWhenAsked() {
		Notification notification = send(new Intent().putExtra("isViberate", true).putExtra("isLed", true));
		assertArrayEquals(new long[] {500, 500}, notification.vibrate);
		// Packing the fields into arrays checks LED, defaults and flags in one assertion.
		assertArrayEquals(new int[] {0xff0000ff, 1000, 500, DEFAULT_SOUND, FLAG_AUTO_CANCEL | FLAG_SHOW_LIGHTS},
				new int[] {notification.ledARGB, notification.ledOnMS, notification.ledOffMS, notification.defaults, notification.flags});
	}

	@Test
	public void tapOpensTheLauncherActivity() {
		var launcher = new ComponentName(context, "com.nanu.cook.Main");
		var filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		var packages = Shadows.shadowOf(context.getPackageManager());
		// Registering an activity with a MAIN/LAUNCHER filter gives resolveActivity a target for
		// the tap intent.
		packages.addActivityIfNotPresent(launcher);
		packages.addIntentFilterForActivity(launcher, filter);
		Intent tap = Shadows.shadowOf(send(new Intent()).contentIntent).getSavedIntent();
		assertEquals(launcher.getClassName(), context.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, tap.getFlags());
	}
}
