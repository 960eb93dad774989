/*
 * Runs the in-app update. start checks the network and asks VersionsService for the latest
 * version, with the reply coming back through hand. VersionHandler parses that reply into ver and
 * calls doNewVersionUpdate; accepting the dialog calls Update, which starts DownloadThread and
 * shows a progress dialog. The listeners, the thread and the handler share this object's package
 * fields, including the update flag that cancelling clears and the fileName that setFileName must
 * set before a download.
 */
package com.garbevan.horsebrowser.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.model.Versions;
import com.garbevan.horsebrowser.service.VersionsService;

import java.util.Locale;

@SuppressLint("HandlerLeak")
public class VersionUtil {

	/**
	 * 是否继续下载更新，点击取消后为false
	 */
	boolean update = true;
	/**
	 * 下载apk文件的名称
	 */
	String fileName;
	/**
	 * 上下文
	 */
	private Context context;
	Activity activity;
	
	private String verstr;
	
	private TextView tv_downtitle;
	private TextView tvPart;
	ProgressBar pb;
	
	
	/**
	 * Holds the version dialog first, then is replaced by the progress dialog, which case 4
	 * dismisses.
	 */
	Dialog dialog;
	Versions ver;
	/**
	 * Content length set by DownloadThread; it is negative when the server sends none.
	 */
	int fileSize = 0;
	int downLoadFileSize = 0;
	/**
	 * Set by UpdateClickListener; DismissListener acts only while it is false.
	 */
	boolean isupdate = false;
    
    public final static int GETVERSION_FALSE = 184614;
    /**
     * The caller's handler; it may be null, and every send checks it first.
     */
    Handler handler;
	
	public VersionUtil(Context _context,Activity _activity,Handler _handler){
		context = _context;
		activity = _activity;
		handler = _handler;
	}
	
	/**
	 * 获取当前版本号
	 * @return
	 */
	protected int getVerCode() {
		int verCode = -1;
		try {
			String pkgName = activity.getApplicationContext().getPackageName();
			verCode = activity.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			 
		}
		
		return verCode;
	}
	
	/**
	 * 请求最新版本信息
	 */
	public void getVersion() {
		VersionsService versionservice = new VersionsService(context);
		// hand receives the reply, which VersionHandler expects as a RESULT_OK message carrying an
		// ARModel.
		versionservice.GetNewVersions(hand);
	}

	
	/**
	 * 显示版本信息
	 */
	final void doNewVersionUpdate() {
		TextView msgText = new TextView(context);
		// The Chinese text is used only for a zh locale with a non-empty message; anything else
		// falls back to the English text.
		if(isZh() && ver.getMessageCN()!=null && !ver.getMessageCN().equals(""))
			verstr = ver.getMessageCN();
		else
			verstr = ver.getMessageEN();
			
		int padden = Util.dip2px(context,10);
		msgText.setPadding(padden, padden*2, padden, padden*2);
		msgText.setTextColor(Util.ConvertColorToInt("555555"));
		// Turns the two-character sequence backslash-n from the server into real line breaks.
		msgText.setText(verstr.replace("\\n","\n"));
		
		dialog = new Dialog(activity);
		
		dialog.show(activity.getString(R.string.soft_version), "", 
				msgText, 
				activity.getString(R.string.update), 
				activity.getString(R.string.cancel), 
				new LevelExitClickListener(this), 
				new UpdateClickListener(this), 
				new DismissListener(this),
				true,
				false);  
	}
	
	/**
	 * 是否中文 
	 */
	private boolean isZh() 
	{
	     Locale locale = activity.getResources().getConfiguration().locale;
	     String language = locale.getLanguage();
	     if (language.endsWith("zh"))
	          return true;
	     else
	          return false;
	}
	
	/**
	 * 显示下载进度对话框并开始下载
	 */
	@SuppressLint("NewApi")
	protected void Update() {
		LinearLayout ll_mian = new LinearLayout(context);
		ll_mian.setPadding(dip2px(context,15), dip2px(context,15),dip2px(context,15), dip2px(context,15));
		ll_mian.setOrientation(LinearLayout.VERTICAL);
		ll_mian.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		pb = new ProgressBar(context, null,android.R.attr.progressBarStyleHorizontal);
		pb.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar));
		LinearLayout ll_tv = new LinearLayout(context);
		
		tvPart = new TextView(context);
		tvPart.setTextColor(Util.ConvertColorToInt("#555555"));
		tvPart.setText(Html.fromHtml("0KB/<font color=\"#fd7100\">...</font>"));
		tvPart.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		tv_downtitle = new TextView(context);
		// Weight 1 lets the title take the width left beside tvPart.
		tv_downtitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));
		tv_downtitle.setTextColor(Util.ConvertColorToInt("#555555"));
		tv_downtitle.setText(Html.fromHtml(activity.getString(R.string.downloadtile)+"<font color=\"#fd7100\">0%</font>"));
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lp.setMargins(0, 0, 0, Util.dip2px(context, 5));
		ll_tv.setLayoutParams(lp);
		ll_tv.addView(tv_downtitle);
		ll_tv.addView(tvPart);
		
		ll_mian.addView(ll_tv);
		ll_mian.addView(pb);
		
		// The progress views are built before the thread starts, so its handler messages can find
		// them.
		downFile();
		dialog = new Dialog(activity);
		dialog.show(activity.getString(R.string.isdownloading), "", 
				ll_mian, 
				activity.getString(R.string.cancel_download), 
				"", 
				new CancelClickListener(this), 
				null, 
				null,
				true,
				false);	
	}
	
	/**
	 * As a field initializer this exists before the constructor body runs; the no-argument Handler
	 * binds to the constructing thread, which must have a Looper.
	 */
	public Handler hand = new VersionHandler(this);
	
	/**
	 * 设置最新APK文件的名称
	 * @param fileName
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public void start(){
		// Without a network, no request is made and the caller is told through GETVERSION_FALSE.
		if(goodNet()){
			getVersion();
		}else{
			if(handler != null)
				handler.sendEmptyMessage(GETVERSION_FALSE);
		}
	}
	
	/**
	 * 百分比进度
	 */
	protected void buildNumPart() {
		// Sizes use 1000 bytes per KB with integer division; for example, 2,500,000 of 5,000,000
		// bytes shows as 2500KB/5000KB.
		tvPart.setText(Html.fromHtml((downLoadFileSize / 1000) + "KB/"+ "<font color=\"#fd7100\">"+ (fileSize / 1000) + "KB</font>"));
		// The long cast avoids int overflow once the downloaded bytes pass about 21 MB; for
		// example, 2,500,000*100/5,000,000 gives 50.
		int i = (int) (((long) downLoadFileSize * 100) / fileSize);
		if (i > 100)
			i = 100;
		tv_downtitle.setText(Html.fromHtml(activity.getString(R.string.downloadtile)+ "<font color=\"#fd7100\">" + i + "%</font>"));
		pb.setProgress(downLoadFileSize);
	}
	
	
	/**
	 * 下载新版本APK
	 */
	protected void downFile() {
		new DownloadThread(this).start();
	}
	
	/** 
	 * 根据手机的分辨率从 dp 的单位 转成为 px
	 */
	public int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel; for example, 15 dp at density 2.0 gives (int)30.5 = 30.
		return (int) (dpValue * scale + 0.5f);
	}
	
	public boolean goodNet(){		
		try {
			ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				// 获取网络连接管理的对象
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				// This is true only for an active network that is reported as available; a missing
				// manager, no network or any exception gives false.
				if (info != null && info.isAvailable()) {
					// 判断当前网络是否可用
					return true;
				}
			}
			
		} catch (Exception e) {
			 
		}
		
		return false;
	}
}
