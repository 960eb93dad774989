/*
 * Runs file downloads in a started service, one AsyncTask per start intent that carries a url, all
 * on the shared thread pool so several run at once. Each task records the file through
 * DBDownloadFile, shows a notification and streams the HTTP body to disk while updating a
 * percentage. It then stores state "1" on success or "3" on cancellation and broadcasts
 * NOTIFY_DOWNLOAD_COMPLETE. The service's own receiver counts those broadcasts against the number
 * of tasks started and stops the service when they match, and dismissing a notification stops it
 * at once. urlData and the two counters are the state shared between onStartCommand and the
 * receiver.
 */
package com.garbevan.horsebrowser.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.garbevan.horsebrowser.PagerDownload;
import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.app.App;
import com.garbevan.horsebrowser.db.DBDownloadFile;
import com.garbevan.horsebrowser.model.DownloadFile;
import com.garbevan.horsebrowser.util.FilePath.FileType;
import com.garbevan.horsebrowser.util.RandomFilePath;
import com.garbevan.horsebrowser.util.Util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载服务
 * 
 * 
 */
public class DownLoadService extends Service {
	/**
	 * Registered in onCreate on the application context and unregistered in onDestroy; it holds
	 * this service so it can stop it and update urlData and endId.
	 */
	private NotifyBroadcast broadcast = new NotifyBroadcast(this);
	/**
	 * Urls of downloads started but not yet reported through NOTIFY_DOWNLOAD_COMPLETE; whatever is
	 * left when the service is destroyed goes to downloadFileCancel.
	 */
	List urlData = new ArrayList();
	/**
	 * 开始下载的任务数
	 */
	int startId;
	/**
	 * 结束下载的任务数
	 */
	int endId;

	@Override
	public IBinder onBind(Intent intent) {
		// No binding, so the service is driven only through startService intents.
		return null;
	}

	@Override
	public void onCreate() {
		IntentFilter filter = new IntentFilter(NotifyBroadcast.NOTIFY_CLEAR);
		filter.addAction(NotifyBroadcast.NOTIFY_DOWNLOAD_COMPLETE);
		// One filter carries both actions, so a single receiver handles notification dismissal and
		// task completion.
		App.getApp().registerReceiver(broadcast, filter);
		startId = 0;
		endId = 0;
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (broadcast != null) {
			App.getApp().unregisterReceiver(broadcast);
		}
		// Runs after the receiver is unregistered, so the urls still listed belong to downloads
		// that had not reported completion.
		new DBDownloadFile().downloadFileCancel(urlData);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String url = null;
		long length = 0;
		String dir = null;
		String name = null;
		if (intent != null) {
			url = intent.getStringExtra("url");
			length = intent.getLongExtra("length", 0);
			dir = intent.getStringExtra("dir");
			name = intent.getStringExtra("name");
		}
		// An intent without a url starts nothing and leaves the counters unchanged; this.startId
		// is the field, which the parameter of the same name hides.
		if (!TextUtils.isEmpty(url)) {
			this.startId++;
			DownloadTask task = new DownloadTask(this);
			// AsyncTask takes one parameter type, so the length travels as decimal text and is
			// parsed back in doInBackground; THREAD_POOL_EXECUTOR lets tasks run in parallel
			// instead of one after another.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url,
					length + "", dir, name);
			urlData.add(url);

		}
		// The system does not recreate the service after killing it.
		return START_NOT_STICKY;
	}

	/**
	 * Params are the four strings from onStartCommand, progress is the running byte count, and the
	 * String result is always empty.
	 */
	static class DownloadTask extends AsyncTask<String, Long, String> {
		private NotificationManager manager;
		/**
		 * 用来操作通知消息
		 */
		private int notify_id;
		/**
		 * Built in initNotify and reused by later updates, which change its contentView and repost
		 * it under notify_id.
		 */
		private Notification notify;
		private CycleCount cycle;
		private DownloadFile data;
		final DownLoadService owner;

		DownloadTask(DownLoadService service) {
			owner = service;
		}

		/**
		 * 基础下载文件方法
		 */

		private void baseTask() {
			// Each task makes its own client and shuts its connection manager down in finally.
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(data.getUrl());
			InputStream input = null;
			FileOutputStream os = null;
			int code;
			try {
				HttpResponse resp = client.execute(get);
				code = resp.getStatusLine().getStatusCode();
				// Only a 200 response opens the file. Any other status writes nothing and ends
				// the task as cancelled.
				if (200 == code) {
					input = resp.getEntity().getContent();
					os = new FileOutputStream(data.getPath());
				} else {
					cancel(false);
					return;
				}
				byte[] buff = new byte[1024];
				int i = 0;
				while ((i = input.read(buff)) != -1) {
					os.write(buff, 0, i);
					// publishProgress is given the running total, not the size of this chunk.
					cycle.count(i);
					if (cycle.isCycleTime()) {
						publishProgress(cycle.count);
					}
				}

			} catch (ClientProtocolException e) {
				e.printStackTrace();
				cancel(false);
			} catch (IOException e) {
				e.printStackTrace();
				cancel(false);
			} finally {
				// On a non-200 status or a failed execute, os and input are still null; the
				// exception from flush or close is caught here so the shutdown below still runs.
				try {
					os.flush();
					os.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					input.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				client.getConnectionManager().shutdown();
			}

		}

		/**
		 * 初始化通知消息
		 */
		private void initNotify() {
			Random random = new Random();
			// A random id from 0 to 999, used as the notification id and as the request code of
			// both pending intents.
			notify_id = random.nextInt(1000);
			manager = (NotificationManager) App.getApp().getSystemService(
					Context.NOTIFICATION_SERVICE);
			Intent intent = new Intent(App.getApp(), PagerDownload.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("name", data.getName());
			// The request code is notify_id, so FLAG_CANCEL_CURRENT leaves the pending intents of
			// other tasks' notifications in place.
			PendingIntent pending = PendingIntent.getActivity(App.getApp(), notify_id,
					intent, PendingIntent.FLAG_CANCEL_CURRENT);
			notify = new Notification();
			notify.icon = R.drawable.ic_launcher;
			RemoteViews view = new RemoteViews(App.getApp()
					.getPackageName(), R.layout.down_notity);
			// The bar is set again below, after contentView is assigned, with the file length as
			// its maximum.
			view.setProgressBar(R.id.progress, 100, 0, true);
			notify.contentView = view;
			notify.contentView.setTextViewText(R.id.title, data.getName());
			notify.contentView.setTextViewText(R.id.time, Util.getTime());
			notify.contentView.setProgressBar(R.id.progress,
					(int) cycle.getLength(), 1, true);
			notify.contentIntent = pending;
			Intent clear = new Intent(NotifyBroadcast.NOTIFY_CLEAR);
			PendingIntent pe = PendingIntent.getBroadcast(App.getApp(),
					notify_id, clear, 0);
			// Dismissing the notification broadcasts NOTIFY_CLEAR, which makes the receiver stop
			// the whole service.
			notify.deleteIntent = pe;
			manager.notify(notify_id, notify);

		}

		private void notifyComplete() {
			notify.contentView.setTextViewText(R.id.progressText, "100%");
			// Auto-cancel lets a tap remove the finished notification; the progress views are
			// hidden so only the completion text remains.
			notify.flags = Notification.FLAG_AUTO_CANCEL;
			notify.contentView.setTextViewText(R.id.percent, App.getApp()
					.getString(R.string.complete));
			notify.contentView.setViewVisibility(R.id.progress, View.GONE);
			notify.contentView.setViewVisibility(R.id.progressText, View.GONE);
			notify.contentView.setViewVisibility(R.id.notify_down_iv, View.GONE);
			manager.notify(notify_id, notify);
		}

		/**
		 * 发送下载完成广播
		 */
		private void sendBroadCast() {
			Intent intent = new Intent(
					NotifyBroadcast.NOTIFY_DOWNLOAD_COMPLETE);
			// The receiver removes this url from urlData and counts one finished task; both
			// onCancelled and onPostExecute send it, so failed downloads also count toward
			// stopping the service.
			intent.putExtra("url", data.getUrl());
			App.getApp().sendBroadcast(intent);
		}

		@Override
		protected String doInBackground(String... params) {
			String url = params[0];
			// Params order is url, length as decimal text, target directory, then the file name
			// the user chose (the name taken from the url when empty).
			long length = Long.parseLong(params[1]);
			String dir = params[2];
			// Order matters: data uses cycle.getLength() for its size label, and initNotify reads
			// both data and cycle.
			cycle = new CycleCount(owner, length);
			RandomFilePath random = new RandomFilePath(url, FileType.FILE_DOWN);
			String name = TextUtils.isEmpty(params[3]) ? random.getName() : params[3];
			// The size label uses integer division, so 5,500,000 bytes gives "5MB" and anything
			// under 1,048,576 bytes gives "0MB".
			data = new DownloadFile(name, dir + "/"
					+ name, url, cycle.getLength() / 1024 / 1024
					+ "MB");
			DBDownloadFile venDownload = new DBDownloadFile();
			// The record is stored before any byte is fetched and updated later with its final
			// state.
			venDownload.addDownloadFile(data);
			initNotify();
			baseTask();
			// After a non-200 status or a caught IOException the task is cancelled, so
			// onCancelled runs instead of onPostExecute.
			return "";
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			Log.i("MainActivity", "onCancelled");
			DBDownloadFile venDownload = new DBDownloadFile();
			/**
			 * 跟新数据库
			 */
			data.setIsComplete("3");
			venDownload.updateDownloadFile(data);
			/**
			 * 发送下载完成跟新列表信息
			 */
			sendBroadCast();
			/**
			 * 取消通知显示
			 */
			manager.cancel(notify_id);
			/**
			 * 清理资源
			 */
			notify.clone();
			manager = null;
			data = null;

		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			DBDownloadFile venDownload = new DBDownloadFile();
			/**
			 * 跟新数据库
			 */
			data.setIsComplete("1");
			venDownload.updateDownloadFile(data);
			/**
			 * 通知消息显示下载完成
			 */
			notifyComplete();
			/**
			 * 发送下载完成跟新列表信息
			 */
			sendBroadCast();
		}

		@Override
		protected void onProgressUpdate(Long... values) {
			super.onProgressUpdate(values);
			// Example: 512,000 of 1,024,000 bytes gives 50. A length of 0 never reaches here,
			// since isCycleTime returns false when step is 0 and nothing is published.
			int percent = (int) (values[0] / (double) cycle.getLength() * 100);
			// The clamp covers a body longer than the length passed in the intent.
			if (percent >= 100) {
				percent = 100;
			}
			notify.contentView.setTextViewText(R.id.title, data.getName());
			notify.contentView.setTextViewText(R.id.progressText, percent
					+ "%");
			manager.notify(notify_id, notify);
		}

	}

	/**
	 * 周期数
	 * 
	 * 
	 */
	static class CycleCount {
		final DownLoadService owner;
		/**
		 * 文件大小
		 */
		long length;
		/**
		 * 更新的大小
		 */
		private int updateLength;
		/**
		 * 计数
		 */
		long count;

		/**
		 * length is the expected size in bytes from the intent, and count grows with each read.
		 * Example: 10,485,760 bytes gives updateLength 104,857, which isCycleTime turns into a
		 * step of 102 KiB.
		 */
		public CycleCount(DownLoadService service, long length) {
			owner = service;
			this.length = length;
			/**
			 * 定义更新到通知界面的配置信息,将总文件大小均分为100份
			 */
			updateLength = (int) (length / 100);
			this.count = 0;
		}

		/**
		 * 计数器，统计读取的文件大小
		 * 
		 * @param i
		 *            count 变量
		 */
		public void count(int i) {
			count += i;
		}

		/**
		 * 获取文件总大小
		 * 
		 * @return length 变量
		 */
		public long getLength() {
			return length;
		}

		/**
		 * 是不是可以跟新信息
		 * 
		 * @return boolean
		 */
		public boolean isCycleTime() {
			// Step is the update interval in KiB and is 0 below 102,400 bytes. The check is true
			// for reads ending in the second KiB of each interval (in every KiB when step is 1).
			// Reads are at most 1024 bytes, so no interval is skipped.
			int step = updateLength / 1024;
			// 文件太小或大小未知时没有周期
			if (step == 0) {
				return false;
			}
			/**
			 *
			 * 当下载的文件大小达到100个周期的时候更新信息
			 * 
			 */
			if (count / 1024 % step == 1 % step) {
				// Example with step 102: totals from 1,024 to 2,047 bytes, then 105,472 to 106,495
				// and so on return true, about one update per hundredth of the file.
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 获取下载完成的广播
	 * 
	 * 
	 */
	static class NotifyBroadcast extends BroadcastReceiver {
		public static final String NOTIFY_DOWNLOAD_COMPLETE = "notify_download_complete";
		public static final String NOTIFY_CLEAR = "notify_clear";
		final DownLoadService owner;

		/**
		 * The nested class is static, so it holds the service explicitly to reach urlData, endId
		 * and stopSelf.
		 */
		NotifyBroadcast(DownLoadService service) {
			owner = service;
		}

		@Override
		public void onReceive(Context paramContext, Intent paramIntent) {
			if (paramIntent != null) {
				if (NOTIFY_CLEAR.equals(paramIntent.getAction())) {
					// Stops the service even while other downloads are running; onDestroy then
					// hands their urls to downloadFileCancel.
					owner.stopSelf();
				} else if (NOTIFY_DOWNLOAD_COMPLETE.equals(paramIntent
						.getAction())) {
					Intent intent = new Intent();
					intent.putExtra("down", true);
					// Rebroadcast with down=true for other listeners of DOWNLOAD_BROADCAST.
					intent.setAction(PagerDownload.DOWNLOAD_BROADCAST);
					paramContext.sendBroadcast(intent);
					String url = paramIntent.getStringExtra("url");
					// remove(Object) drops one matching entry, so a url started twice needs two
					// broadcasts to leave the list.
					owner.urlData.remove(url);
					owner.endId++;
					// Equal counts mean every task started so far has finished or been cancelled.
					if (owner.startId == owner.endId) {
						owner.stopSelf();
					}
				}
			}
		}

	}

}
