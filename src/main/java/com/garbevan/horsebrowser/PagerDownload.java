/*
 * Shows the downloaded files stored in the database as a list and handles installing, launching
 * and deleting them. On create it loads the rows, starts a background pass that re-checks install
 * status and writes it back, and registers a receiver that reloads the list when a download
 * finishes. Background results reach the adapter through the handler, which runs its messages on
 * the main thread. A long press enters selection mode; the bottom button's text then tells the
 * delete dialog whether to clear every entry or only the selected ones. Back leaves that mode
 * before it leaves the screen.
 */
package com.garbevan.horsebrowser;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garbevan.horsebrowser.db.DBDownloadFile;
import com.garbevan.horsebrowser.model.DownloadFile;
import com.garbevan.horsebrowser.util.Dialog;
import com.garbevan.horsebrowser.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PagerDownload extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /********************************** Const **********************************/

    private static final int		UPDATE_DATA = 0x10;

    /**
     * Message code whose list payload is merged by id through the adapter's addData, while
     * UPDATE_DATA replaces all rows.
     */
    public static final int		AD_DATA_COMPLETE = 0x11;

    /**
     * Intent action the receiver listens for; the sender must put a true "down" extra for the list
     * to reload.
     */
    public static final String	DOWNLOAD_BROADCAST = "downLoad_bordcast";

    /********************************** Fields **********************************/

    private ListView			lv;
    /**
     * Its label doubles as the mode flag that the delete dialog reads.
     */
    private Button			bottomTv;
    PageDownloadAdapter			adapter;
    /**
     * Name of the file to highlight, taken from the launching intent's "name" extra; set to null
     * when a download-finished broadcast arrives.
     */
    String				downFileName;
    private DownLoadBordcast	boradcast;

    /************************************ Handler *************************************/

    Handler				handler	= new Handler(new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            // The handler is created along with the activity on
                                            // the main thread, so adapter updates posted from
                                            // background work run there.
                                            switch (msg.what) {
                                            case UPDATE_DATA:
                                                List _d = (List) msg.obj;
                                                adapter.setData(_d);
                                                break;
                                            case AD_DATA_COMPLETE:
                                                ArrayList _da = (ArrayList) msg.obj;
                                                adapter.addData(_da);
                                                break;
                                            }
                                            return true;
                                        }
                                    });

    /**
     * Database access for download entries, created in onCreate before the first query.
     */
    DBDownloadFile			dao;

    /********************************* Method ***********************************/

    private String checkInstall(String path) {
        // Returns "1" when the package manager knows the archive's package, otherwise "0" for a
        // path ending in ".apk" and "2" for any other path. An empty path, or an archive that
        // cannot be parsed, gives "". Example: a parsable /x/a.apk whose package is not installed
        // gives "0".
        PackageInfo packageInfo = this.getApkInfo(path);
        String i = "";
        if (packageInfo != null) {
            try {
                ApplicationInfo _d_info = getPackageManager().getApplicationInfo(packageInfo.applicationInfo.packageName,
                        PackageManager.GET_UNINSTALLED_PACKAGES);
                if (_d_info != null) {
                    i = "1";
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            // A lookup that throws NameNotFoundException leaves i empty, so the result falls
            // through to the extension check.
            if (i.length() == 0) {
                if (path.endsWith(".apk")) {
                    i = "0";
                } else {
                    i = "2";
                }
            }
        }
        return i;
    }

    /**
     * Runs off the main thread: only rows with install code "0" are re-checked, every row is
     * written back through dao, and the list is posted as UPDATE_DATA to replace the adapter's
     * rows. A row whose archive cannot be parsed gets "" and is skipped on later passes.
     */
    private void checkInstall(final List data) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // A new list holding the same DownloadFile objects, so setInstall changes those
                // objects while the posted list stays separate from the caller's.
                List d = new ArrayList(data);
                int size = d.size();
                for (int i = 0; i < size; i++) {
                    if ("0".equals(((DownloadFile) d.get(i)).getInstall())) {
                        String _c = PagerDownload.this.checkInstall(((DownloadFile) d.get(i)).getPath());
                        ((DownloadFile) d.get(i)).setInstall(_c);
                    }
                }
                Iterator _itr = d.iterator();
                while (_itr.hasNext()) {
                    dao.updateDownloadFile((DownloadFile) _itr.next());
                }
                handler.obtainMessage(UPDATE_DATA, d).sendToTarget();
            }
        });
    }

    /**
     * Loads the icon from the archive at the path. When the path cannot be parsed or no icon
     * loads, it returns the app's launcher drawable.
     */
    final Drawable getApkIcon(String apkPath) {
        Drawable i = null;
        PackageInfo pkg = this.getApkInfo(apkPath);
        if (pkg != null) {
            ApplicationInfo _d_info = pkg.applicationInfo;
            // Resources are resolved through these directories, so pointing both at the archive
            // makes the icon come from the downloaded file.
            _d_info.sourceDir = apkPath;
            _d_info.publicSourceDir = apkPath;

            _d_info.loadLabel(getPackageManager());
            if (_d_info.loadIcon(getPackageManager()) != null) {
                i = _d_info.loadIcon(getPackageManager()) != null ? _d_info.loadIcon(getPackageManager()) : _d_info
                        .loadLogo(getPackageManager());
            }
        }
        if (i == null) {
            i = this.getResources().getDrawable(R.drawable.ic_launcher);
        }
        return i;
    }

    /**
     * An empty or null path returns null without asking the package manager; an archive that
     * cannot be parsed also yields null.
     */
    private PackageInfo getApkInfo(String filePath) {
        return TextUtils.isEmpty(filePath) ? null : getPackageManager()
                .getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
    }

    /**
     * Shows a short toast when the file is missing. Otherwise it opens the system installer
     * through an ACTION_VIEW intent with the package-archive type, and any failure to start it is
     * printed and ignored.
     */
    final void installApk(String apkPath) {
        File _file = new File(apkPath);
        if (TextUtils.isEmpty(apkPath) || !_file.exists()) {
            T.show(this, R.string.download_file_not_exists, Toast.LENGTH_SHORT);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri _uri = Uri.fromFile(new File(apkPath));
                intent.setDataAndType(_uri, "application/vnd.android.package-archive");
                startActivity(intent);
            } catch (Exception _e) {
                _e.printStackTrace();
            }
        }
    }

    /**
     * The button text set here is what the delete dialog later compares against to choose between
     * clearing all entries and deleting the selection.
     */
    final void openOrCloseDelOperate(boolean enable) {
        if (enable) {
            adapter.setOperateDel(true);
            bottomTv.setText(R.string.delete_process);
        } else {
            adapter.setOperateDel(false);
            bottomTv.setText(R.string.delete_task);
        }
    }

    final List queryData() {
        return dao.getAllDownloadFile();
    }

    /**
     * Launches the installed app whose package matches the archive at the path. An unparsable path
     * does nothing, and any exception from starting the app is ignored.
     */
    final void startUpApk(String apkPath) {
        PackageInfo packageInfo = this.getApkInfo(apkPath);
        if (packageInfo != null) {
            try {
                PackageManager packageManager = getPackageManager();
                Intent _ss = packageManager.getLaunchIntentForPackage(packageInfo.applicationInfo.packageName);
                startActivity(_ss);
            } catch (Exception _e) {
            }
        }
    }

    /**
     * Deletes the files of the given rows on a background thread, skipping rows with an empty path
     * or completion code "0". A null or empty list does nothing, and database rows are not touched
     * here.
     */
    public void delFile(final List data) {
        if (data != null && data.size() != 0) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0, size = data.size(); i < size; i++) {
                        String _path = ((DownloadFile) data.get(i)).getPath();
                        if (!TextUtils.isEmpty(_path) && !"0".equals(((DownloadFile) data.get(i)).getIsComplete())) {
                            File _f = new File(_path);
                            if (_f.exists()) {
                                _f.delete();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode, so a second press is needed to close the screen.
        if (adapter.isOperateDel) {
            openOrCloseDelOperate(false);
        } else {
            super.onBackPressed();
        }
    }

    /********************************** Override **********************************/

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
        case R.id.left:
            onBackPressed();
            break;
        case R.id.delete:
            // The confirmation acts only on the delete choice. The tapped button's current label
            // picks between clearing every entry with its files and removing just the selected
            // ones; either way the list is then reloaded from the database.
            new Dialog(this).show(getString(R.string.message), getString(R.string.download_message),
                    null, getString(R.string.delete), getString(R.string.cancel), null, new Dialog.OnClickListener() {
                        @Override
                        public void onClick(Dialog view, View clickView) {
                            TextView bt = (TextView) v;
                            if (getString(R.string.delete_task).equals(bt.getText())) {
                                dao.clearDownloadFile();
                                // Passes the adapter's current rows, which still hold the file
                                // paths after the database has been cleared.
                                delFile(adapter.data);
                            } else if (getString(R.string.delete_process).equals(bt.getText())) {
                                // Copied first: closing the mode clears the selection.
                                List selected = new ArrayList(adapter.getOperateDelData());
                                dao.delDownloadFile(adapter.getOperateDelData());
                                openOrCloseDelOperate(false);
                                delFile(selected);
                            }
                            adapter.setData(queryData());
                        }
                    }, null, true, true);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_download);
        // Read before the adapter exists, so the first draw already highlights the named row.
        if (getIntent() != null) {
            downFileName = getIntent().getStringExtra("name");
        }
        lv = (ListView) findViewById(R.id.list);
        bottomTv = (Button) findViewById(R.id.delete);
        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(this);
        dao = new DBDownloadFile();
        // The status pass works on one query result while the adapter gets a second; when the pass
        // finishes, it replaces the adapter's rows with its updated list.
        checkInstall(queryData());
        adapter = new PageDownloadAdapter(this, queryData());
        lv.setAdapter(adapter);

        boradcast = new DownLoadBordcast(this);
        IntentFilter _filter = new IntentFilter(DOWNLOAD_BROADCAST);
        // Registered on the application context, so onDestroy unregisters it there too.
        getApplicationContext().registerReceiver(boradcast, _filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (boradcast != null) getApplicationContext().unregisterReceiver(boradcast);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row with completion code "1" installs its file; code "4" and all other codes
        // do nothing.
        DownloadFile fs = (DownloadFile) parent.getItemAtPosition(position);
        if ("1".equals(fs.getIsComplete())) {
            installApk(fs.getPath());
        } else if ("4".equals(fs.getIsComplete())) {
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DownloadFile f = ((PageDownloadAdapter) parent.getAdapter()).getItem(position);
        // Enters selection mode unless it is already on or the row has code "4"; returning true
        // consumes the long press, so no click follows.
        if (!adapter.isOperateDel && !"4".equals(f.getIsComplete())) {
            openOrCloseDelOperate(true);
        }
        return true;
    }
}
