/*
 * Posts a status-bar notification whenever this receiver gets a broadcast, taking the title, body,
 * ticker text and vibration and LED choices from the intent's extras. It fills a custom
 * RemoteViews layout, attaches a tap action that opens this app's launcher activity, and then
 * hands the result to NotificationManager.
 */
package com.fenrotra.alarmnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.nanu.cook.R;

public class MyReceiverSetNotification extends BroadcastReceiver{
	public void onReceive(Context myContext, Intent intent) {
		String title = intent.getStringExtra("title");
		String content = intent.getStringExtra("content");
		String tickerText = intent.getStringExtra("tickerText");
		// Missing boolean extras default to false, so vibration and the LED stay off unless the
		// sender asks for them.
		boolean isViberate = intent.getBooleanExtra("isViberate", false);
		boolean isLed = intent.getBooleanExtra("isLed", false);
		Notification notification = new Notification();
		notification.icon = R.drawable.a;
		notification.tickerText = tickerText;
		notification.when = System.currentTimeMillis();
		//自定义
		RemoteViews remoteViews = new RemoteViews(myContext.getPackageName(),R.layout.actionmenu_item_layout);
		remoteViews.setImageViewResource(R.id.icon, R.drawable.a);
		remoteViews.setTextViewText(R.id.title,title);
		remoteViews.setTextViewText(R.id.content,content);
		
		//设置自定义通知栏
		notification.contentView = remoteViews;
		//设置点击跳转
		Intent mIntent = new Intent(Intent.ACTION_MAIN);
		mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Limiting the launcher intent to this package means a tap opens only this app's entry
		// activity.
		mIntent.setPackage(myContext.getPackageName());
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PendingIntent pendIntent = PendingIntent.getActivity(myContext, 0, mIntent, 0);
		notification.contentIntent = pendIntent;
		// 点击后消息自动消失
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// 声音可用
		notification.defaults |= Notification.DEFAULT_SOUND;
		// 震动可用
		if(isViberate){
			// The pattern waits 500 ms and then vibrates for 500 ms.
			notification.vibrate = new long[] {500,500};
		}
		if(isLed){
			notification.ledARGB = 0xff0000ff ;
			notification.ledOffMS = 500; 
			// The LED blinks on for 1000 ms and off for 500 ms.
			notification.ledOnMS = 1000;
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		}
	
		NotificationManager notificationManager = (NotificationManager)myContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// Because the id is always 0, each new broadcast replaces the notification already shown
		// instead of adding another.
		notificationManager.notify(0, notification);
	}

}
