package com.elrotra.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.elrotra.model.Products;
import com.elrotra.util.SS;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class DLImage
{
	Handler handler;
	public DLImage(Handler handler) {		
		this.handler = handler;
	}
	public void getCacheStorage()
	{
		File cacheDir = Environment.getDownloadCacheDirectory();
	}

	public void getExternalStorage()
	{
		File cacheDir = Environment.getDataDirectory();
	}
	public String getFilePath(String fileurl){
		String filename = fileurl.substring(fileurl.lastIndexOf("/") + 1);


		return new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Download/", filename).getAbsolutePath();
	}
	public void start(final  Products products) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (products==null || TextUtils.isEmpty(products.getImgfile())) {
						Log.i("MainActivity", "url is null");
						return;
					}						
					URL url = new URL(SS.SERVICEPATH+products.getImgfile());					
					URLConnection conn = url.openConnection();	
					if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
						
												
						Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream());
						BitmapDrawable bd = new BitmapDrawable(bitmap);
						handler.obtainMessage(1000, bd).sendToTarget();							
						return;	
					}
										
					File bitmapFile = new File(getFilePath(products.getImgfile()));
					if (bitmapFile.exists()) {
						handler.obtainMessage(1000, BitmapDrawable.createFromPath(getFilePath(products.getImgfile()))).sendToTarget();
						return;
					}else{						
						bitmapFile.getParentFile().mkdirs();
					}					
					FileOutputStream fos = new FileOutputStream(getFilePath(products.getImgfile()));					
					InputStream is = conn.getInputStream();					
					byte[] buffer = new byte[1024];
					int len = 0;
					while ((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
					fos.flush();
					is.close();
					fos.close();
					handler.obtainMessage(1000, BitmapDrawable.createFromPath(getFilePath(products.getImgfile()))).sendToTarget();
					// 图片下载完成后释放handler
					handler = null;
				}
				catch (MalformedURLException e) {
					e.printStackTrace();
					handler = null;
				}
				catch (FileNotFoundException e) {
					e.printStackTrace();
					handler = null;
				}
				catch (IOException e) {
					e.printStackTrace();
					handler = null;
				}
				
			}
		}).start();
	}
}
