package com.elrotra;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.elrotra.model.SDKActionRecord;
import com.elrotra.service.SARS;
import com.elrotra.util.SP;

import java.io.File;

public class Zreceiver extends BroadcastReceiver {
	private DownloadManager downloadManager;
	private void installApk(Context context,String filefullname) {
		
		Intent intent = new Intent(Intent.ACTION_VIEW);  
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);		
		intent.setDataAndType(Uri.fromFile(new File(filefullname)), "application/vnd.android.package-archive");  
		context.startActivity(intent);
	}
	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

			long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
			if (downLoadId != SP.getLong(context, WU.ZYA_DOWNLOAD_ID)) return;			
			DownloadManager.Query downloadQuery = new DownloadManager.Query();
			downloadQuery.setFilterById(downLoadId);

			downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			Cursor cusor = downloadManager.query(downloadQuery);
			int columnCount = cusor.getColumnCount();
			String localFilename = null;
			while (cusor.moveToNext()) {
				for (int i = 0; i < columnCount; ++i) {
					String columnName = cusor.getColumnName(i);
					String columnValue = cusor.getString(i);										
					if (columnName.equals(DownloadManager.COLUMN_LOCAL_FILENAME)) {
						localFilename = columnValue;						
						break;
					}
				}
			}
			cusor.close();
			if (TextUtils.isEmpty(localFilename)) return;			
			installApk(context, localFilename);
			String pbindkey="";
			int proid = 0;
			try {
				
				proid= Integer.parseInt(SP.get(context, WU.ZYA_PRODUCT_ID));
				pbindkey = SP.get(context, WU.ZYA_CHANNEL_KEY);
			} catch (Exception e) {
				pbindkey="";
			}
			if (proid>0 && pbindkey !=null && !"".equals(pbindkey)) {
				final SDKActionRecord record =new SDKActionRecord();
				record.setProid(proid);
				record.setType(2);
				record.setChannlekey(pbindkey);		
				try {
					record.setPackid((int)SP.getLong(context, WU.ZYA_PACKAGE_ID_KEY));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}				
				new SARS(context).AddSAR(null, record);
			}
		} 
		else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {

			Toast.makeText(context, "点击通知了....", Toast.LENGTH_LONG).show();
		}		
		context.unregisterReceiver(this);
	}
}
