/*
 * Shows a bottom dialog before a download, with an editable file name, a directory button and the
 * file size. Pressing download starts DownLoadService with url, length, name and directory.
 * newInstance puts the url and known length into the arguments, which onCreateView reads; a length
 * of 0 makes getLength fetch the size in the background, then set contentLength and the size
 * label. The directory button inflates a chooser from a ViewStub on first use. onBackPress
 * switches between the main view and that chooser, with the back key routed through onKeyListener.
 * A product set through setDdlProduct is also reported to MARService when the download starts.
 */
package com.garbevan.horsebrowser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbevan.horsebrowser.model.DDLProduct;
import com.garbevan.horsebrowser.service.DownLoadService;
import com.garbevan.horsebrowser.service.MARService;
import com.garbevan.horsebrowser.util.Dialog;
import com.garbevan.horsebrowser.util.FilePath;
import com.garbevan.horsebrowser.util.RandomFilePath;
import com.garbevan.horsebrowser.util.T;
import com.garbevan.horsebrowser.widget.DownloadHintView;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

public class PageDownloadHintDialog extends DialogFragment
{

    /**
     * Main content, hidden while the directory chooser is shown.
     */
    private LinearLayout ll;

    /**
     * Placeholder for the directory chooser, inflated on the first click of the directory button.
     */
    ViewStub stub;

    /**
     * Default directory in two parts, the external storage root ("" when missing) and
     * "/Download/"; the button text and the chooser's starting data are built from them.
     */
    String[] path = new String[2];

    private Button fileDirTv;

    private EditText fileNameTv;

    /**
     * Size label, set from onCreateView and again from the post in getLength.
     */
    TextView fileSizeTv;

    /**
     * Size in bytes from the arguments, or written later by getLength's background fetch; passed
     * to DownLoadService as "length".
     */
    long contentLength;

    String url;

    private View view;

    /**
     * Directory chooser, null until the directory button is first clicked; onBackPress and the key
     * listener use that null to tell whether the chooser exists.
     */
    DownloadHintView dhv;

    /**
     * Product this download belongs to, or null; set through setDdlProduct.
     */
    DDLProduct ddlProduct;

    View.OnClickListener onclickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.dir_bt:
                    // The chooser is inflated and wired once. Its root is sized to the drawing
                    // rect of the activity's content view, so it takes that view's full width and
                    // height.
                    if (dhv == null)
                    {
                        View downView = stub.inflate();
                        dhv = (DownloadHintView)downView.findViewById(R.id.dhv);
                        LinearLayout mainLl = (LinearLayout)downView.findViewById(R.id.main_ll);
                        downView.findViewById(R.id.new_file_bt).setOnClickListener(onclickListener);
                        downView.findViewById(R.id.save_file_bt).setOnClickListener(onclickListener);
                        downView.findViewById(R.id.cancel_flui_bt).setOnClickListener(onclickListener);
                        Rect frame = new Rect();
                        getActivity().getWindow().findViewById(android.R.id.content).getDrawingRect(frame);
                        ViewGroup.LayoutParams params = mainLl.getLayoutParams();
                        params.height = frame.height();
                        params.width = frame.width();
                        mainLl.setLayoutParams(params);
                    }
                    // The chooser gets a fresh list of the two default path parts each time it
                    // opens.
                    dhv.setData(new LinkedList<>(Arrays.asList(path)));
                    onBackPress(true, false);
                    break;
                case R.id.cancel_bt:
                    dismiss();
                    break;
                case R.id.download_bt:
                    Intent service = new Intent(getActivity(), DownLoadService.class);
                    service.putExtra("url", url);
                    service.putExtra("length", contentLength);
                    service.putExtra("name", fileNameTv.getText().toString());
                    // Until the chooser has been opened, the default directory is sent. After
                    // that, the directory shown on the button, which the chooser's save sets.
                    if (dhv == null)
                    {
                        service.putExtra("dir", path[0] + path[1]);
                    }
                    else
                        service.putExtra("dir", fileDirTv.getText().toString());
                    // When the dialog was opened for a product, MARService is given the product's
                    // id and type id before the service starts.
                    if (ddlProduct != null)
                    {
                        new MARService(getActivity()).AddMAR(null, ddlProduct.getId(), 1, ddlProduct.getTypeId());
                    }
                    getActivity().startService(service);
                    T.showLong(getActivity(), R.string.statte_avoid_file_already_downloaded_);

                    dismiss();
                    break;
                // Only the save button takes the chooser's directory; the cancel and new-file
                // buttons below just return to the main view.
                case R.id.save_file_bt:
                    onBackPress(false, true);
                    break;
                case R.id.cancel_flui_bt:
                    onBackPress(false, false);
                    break;
                case R.id.new_file_bt:
                    onBackPress(false, false);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Returns 0 at once; the real size arrives later through contentLength and the label. The
     * background task reads the Content-Length with a 2000 ms read timeout and disconnects an HTTP
     * connection afterwards. A MalformedURLException or IOException is printed and leaves the size
     * unchanged.
     */
    private long getLength(final String url)
    {
        AsyncTask.execute(new Runnable()
        {

            @Override
            public void run()
            {

                try
                {
                    URL url1 = new URL(url);
                    URLConnection urlConnection = null;
                    if (url1.openConnection() != null)
                    {
                        urlConnection = url1.openConnection();
                        if (urlConnection != null)
                        {
                            urlConnection.setReadTimeout(2000);
                            contentLength = urlConnection.getContentLength();
                            if (urlConnection instanceof HttpURLConnection)
                                ((HttpURLConnection)urlConnection).disconnect();
                            // The label may only be changed on the main thread, so the update is
                            // posted to the view.
                            fileSizeTv.post(new Runnable()
                            {

                                @Override
                                public void run()
                                {
                                    // Integer division truncates to whole megabytes: 5,500,000
                                    // bytes gives 5371 KB, then 5 MB. An unknown length of -1, or
                                    // anything under 1 MB, shows "0MB".
                                    fileSizeTv.setText(contentLength / 1024 / 1024 + "MB");

                                }
                            });
                        }

                    }
                }
                catch (MalformedURLException e1)
                {
                    e1.printStackTrace();
                }
                catch (IOException e2)
                {
                    e2.printStackTrace();
                }
            }
        });
        return 0;
    }

    /**
     * Returns the external storage root, or "" when it is empty or its lookup throws. In that case
     * it also shows an error dialog whose listener dismisses this download dialog.
     */
    private String isSdCardExists()
    {
        String p = null;
        try
        {
            p = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(p))
        {
            new Dialog(getActivity()).show(getString(R.string.dialog_err_tip), getString(R.string.statte_avoid_sdcard_miss), null, null, getString(R.string.statte_avoid_sdcard_i_know), null,
            new Dialog.OnClickListener()
            {

                @Override
                public void onClick(Dialog dialog, View widget)
                {
                    dismiss();
                }
            }, null, true, true);
            return "";
        }

        return p;
    }

    /**
     * Keeps url and len in the arguments so they survive fragment recreation; len 0 means unknown
     * and triggers a size fetch in onCreateView.
     */
    public static PageDownloadHintDialog newInstance(String url, long len)
    {
        PageDownloadHintDialog f = new PageDownloadHintDialog();

        Bundle args = new Bundle();
        args.putString("url", url);
        args.putLong("contentLength", len);

        f.setArguments(args);

        return f;
    }

    /**
     * @param flag
     *            true shows the directory chooser, false returns to the main view
     * @param flag1
     *            true takes over the directory chosen in the chooser
     */
    final void onBackPress(boolean flag, boolean flag1)
    {
        if (flag)
        {
            // The directory button inflates the stub before calling this; after inflation,
            // ViewStub.setVisibility applies to the inflated view.
            ll.setVisibility(View.GONE);
            stub.setVisibility(View.VISIBLE);
        }
        else
        {
            // Before the chooser is first inflated there is nothing to return from, so the call
            // does nothing.
            if (dhv != null)
            {
                ll.setVisibility(View.VISIBLE);
                stub.setVisibility(View.GONE);
                if (flag1)
                    fileDirTv.setText(dhv.getDir());
            }
        }

    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The title feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_download, null);

        fileNameTv = (EditText)view.findViewById(R.id.file_name_et);
        fileDirTv = (Button)view.findViewById(R.id.dir_bt);
        fileSizeTv = (TextView)view.findViewById(R.id.filesize_tv);

        ll = (LinearLayout)view.findViewById(R.id.ll);
        stub = (ViewStub)view.findViewById(R.id.stub);

        Bundle args = getArguments();
        url = args.getString("url");
        contentLength = args.getLong("contentLength", 0);
        if (contentLength == 0)
        {
            // getLength sets contentLength itself when its fetch finishes.
            getLength(url);
        }
        // RandomFilePath supplies the default file name for this url; the user can still edit it.
        RandomFilePath randomFilepath = new RandomFilePath(url, FilePath.FileType.FILE_DOWN);
        // With no external storage path[0] is "", leaving "/Download/" as the shown directory.
        path[0] = isSdCardExists();
        path[1] = "/Download/";
        // Shows the argument length, so "0MB" until getLength's result is posted.
        fileSizeTv.setText(contentLength / 1024 / 1024 + "MB");

        fileNameTv.setText(randomFilepath.getName());
        fileDirTv.setText(path[0] + path[1]);
        fileDirTv.setOnClickListener(onclickListener);
        view.findViewById(R.id.cancel_bt).setOnClickListener(onclickListener);
        view.findViewById(R.id.download_bt).setOnClickListener(onclickListener);

        getDialog().setOnKeyListener(onKeyListener);
        return view;
    }

    /**
     * Receives every key, both down and up. It consumes back, down and up, only while the chooser
     * is shown, and returns to the main view once, on the key up.
     */
    DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener()
    {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
        {
            // Returning false lets the dialog handle back itself, which by default cancels it.
            boolean tag = false;
            if (dhv != null && keyCode == KeyEvent.KEYCODE_BACK)
            {
                if (dhv.onBackPress())
                {
                    if (event.getAction() == KeyEvent.ACTION_UP)
                        onBackPress(false, false);
                    tag = true;
                }
            }

            return tag;
        }
    };

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Runs when the dialog starts, once its window exists. It widens the window to the screen
     * width, keeps the window's own height, places it at the bottom and gives it a white
     * background.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Must be called before download is pressed; with null, MARService is not called.
     */
    public void setDdlProduct(DDLProduct product)
    {
        this.ddlProduct = product;
    }
}
