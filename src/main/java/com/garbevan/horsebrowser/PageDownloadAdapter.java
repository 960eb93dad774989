/*
 * Backs the download list. Each row is built from a DownloadFile in data, with an icon chosen by
 * its completion code, an install button whose tag carries the row, and a checkbox in selection
 * mode. Checkbox changes add or remove rows in selectList, which the screen reads through
 * getOperateDelData when deleting; setOperateDel clears that list, so the selection has to be read
 * before the mode is left. setData replaces the rows outright, while addData appends only rows
 * with new ids, and both refresh the view. Install and launch taps are handed back to the owning
 * screen.
 */
package com.garbevan.horsebrowser;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridetia.android.core.util.ImageLoader2;
import com.garbevan.horsebrowser.model.DownloadFile;
import com.garbevan.horsebrowser.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PageDownloadAdapter extends BaseAdapter {

    /**
     * Owning screen; supplies the layout inflater, the highlighted name, APK icons and the install
     * and launch actions.
     */
    final PagerDownload		activity;

    /**
     * True while rows show selection checkboxes; it changes only through setOperateDel, so the
     * selection is reset on every toggle.
     */
    boolean					isOperateDel;

    /**
     * Rows currently checked; contains and remove compare entries with DownloadFile equality.
     */
    List					selectList	= new ArrayList();

    /**
     * Rows shown by position; never null after construction, because both the constructor and
     * setData refuse null.
     */
    List					data;

    /**
     * Loads the remote icon of rows with completion code "4".
     */
    public ImageLoader2		imageLoader;

    /**
     * One listener shared by every checkbox; the row comes from the checkbox tag, which
     * getDownLoadView sets just before attaching this listener.
     */
    CompoundButton.OnCheckedChangeListener	mOnCheckedChangeListener	= new CompoundButton.OnCheckedChangeListener() {
                                                                        @Override
                                                                        public void onCheckedChanged(CompoundButton buttonView,
                                                                                boolean isChecked) {
                                                                            if (isChecked) {
                                                                                selectList.add((DownloadFile) buttonView.getTag());
                                                                            } else {
                                                                                selectList.remove(buttonView.getTag());
                                                                            }
                                                                        }
                                                                    };

    /**
     * One listener shared by every install button: install code "0" opens the installer for the
     * file, "1" launches the installed app, and any other code does nothing.
     */
    View.OnClickListener					mOnClickListener			= new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            DownloadFile i = (DownloadFile) v.getTag();
                                                                            if ("0".equals(i.getInstall())) {
                                                                                activity.installApk(i.getPath());
                                                                            } else if ("1".equals(i.getInstall())) {
                                                                                activity.startUpApk(i.getPath());
                                                                            }
                                                                        }
                                                                    };

    /**
     * A null list becomes an empty one, so getCount and getItem never see null.
     */
    public PageDownloadAdapter(PagerDownload activity, List list) {
        this.activity = activity;
        imageLoader = new ImageLoader2(this.activity);
        if (list == null) {
            data = new ArrayList();
        } else {
            data = list;
        }
    }

    @SuppressLint("NewApi")
    private View getDownLoadView(int position, View convertView) {
        // Type 4 rows use their own layout; every other type uses the standard download row.
        int i = getItemViewType(position);
        View v = null;
        if (i == 4) {
            v = activity.getLayoutInflater().inflate(R.layout.adapter_ad_download, null);
        } else {
            v = activity.getLayoutInflater().inflate(R.layout.adapter_download, null);
        }
        ViewHolder mHolder = new ViewHolder();
        mHolder.cb = (CheckBox) v.findViewById(R.id.adapter_download_checkBox);
        mHolder.icon = (ImageView) v.findViewById(R.id.adapter_downloader_image);
        mHolder.name = (TextView) v.findViewById(R.id.adapter_download_name);
        mHolder.size = (TextView) v.findViewById(R.id.adapter_downloader_size);
        mHolder.install = (ImageButton) v.findViewById(R.id.adapter_download_install);
        v.setTag(mHolder);
        DownloadFile d = getItem(position);
        mHolder.install.setTag(d);
        mHolder.install.setOnClickListener(mOnClickListener);
        // The checkbox shows only in selection mode and never for "4" rows. Its tag tells the
        // listener which row was checked, and a row already selected shows checked.
        if (isOperateDel && !"4".equals(d.getIsComplete())) {
            mHolder.cb.setVisibility(View.VISIBLE);
            mHolder.cb.setChecked(selectList.contains(d));
            mHolder.cb.setTag(d);
            // Attached after setChecked, so restoring the checked state of a selected row does not
            // add it to selectList a second time.
            mHolder.cb.setOnCheckedChangeListener(mOnCheckedChangeListener);
        } else {
            mHolder.cb.setVisibility(View.GONE);
            mHolder.cb.setChecked(false);
        }
        // The row named by the screen's downFileName gets a light grey background; the view is
        // inflated fresh on each call, so every other row keeps the layout default.
        if (d.getName().equals(activity.downFileName)) {
            v.setBackgroundColor(0xfff0f0f0);
        }

        // Icon by completion code: "1" reads the icon from the APK at the path, "0" shows a fixed
        // drawable, "4" loads d.getIcon() through the image loader, and any other code shows the
        // launcher icon.
        if ("1".equals(d.getIsComplete())) {
            mHolder.icon.setBackground(activity.getApkIcon(d.getPath()));
        } else if ("0".equals(d.getIsComplete())) {
            mHolder.icon.setBackgroundResource(R.drawable.down_unknow_install);
        } else if ("4".equals(d.getIsComplete())) {
            imageLoader.displayImage(d.getIcon(), mHolder.icon);
        } else {
            mHolder.icon.setBackgroundResource(R.drawable.ic_launcher);
        }
        mHolder.name.setText(d.getName());
        mHolder.size.setText(d.getSize());
        return v;
    }

    @SuppressLint("NewApi")
    private View getNotiyView(int position, View convertView) {
        ViewHolder mHolder = null;
        View v = null;
        if (convertView == null) {
            v = activity.getLayoutInflater().inflate(R.layout.adapter_download_task, null);
            mHolder = new ViewHolder();
            mHolder.icon = (ImageView) v.findViewById(R.id.downloader_icon);
            mHolder.name = (TextView) v.findViewById(R.id.downloader_name);
            mHolder.date = (TextView) v.findViewById(R.id.downloader_date);
            mHolder.bar = (ProgressBar) v.findViewById(R.id.downloader_progress);
            mHolder.size = (TextView) v.findViewById(R.id.download_size);
            mHolder.rate = (TextView) v.findViewById(R.id.download_rate);
            v.setTag(mHolder);
        } else {
            v = convertView;
            mHolder = (ViewHolder) convertView.getTag();
        }

        DownloadFile d = getItem(position);
        if (d.getName().equals(activity.downFileName)) {
            v.setBackgroundColor(0xfff0f0f0);
        }
        if ("1".equals(d.getIsComplete())) {
            mHolder.icon.setBackground(activity.getApkIcon(d.getPath()));
        } else if ("0".equals(d.getIsComplete())) {
            mHolder.icon.setBackgroundResource(R.drawable.down_unknow_install);
        } else {
            mHolder.icon.setBackgroundResource(R.drawable.ic_launcher);
        }
        mHolder.name.setText(d.getName());
        mHolder.date.setText(Util.getCurrentTime());
        mHolder.size.setText(R.string.have_download);
        mHolder.rate.setText("0%");

        return v;
    }

    /**
     * Drops every incoming entry whose id matches an existing row, then appends the rest; each
     * existing row removes at most one match. Example: existing ids 1,2 and incoming ids 2,3 leave
     * only 3 to append. The inner loop breaks right after a remove, so its iterator is not
     * advanced after the change. data2 is modified in place, and a null argument still triggers a
     * refresh.
     */
    public void addData(ArrayList data2) {
        if (data2 != null) {
            data2.trimToSize();
            Iterator _itr = data.iterator();
            while (_itr.hasNext()) {
                DownloadFile i = (DownloadFile) _itr.next();
                Iterator _itr_sub = data2.iterator();
                while (_itr_sub.hasNext()) {
                    DownloadFile s = (DownloadFile) _itr_sub.next();
                    if (i.getId() == s.getId()) {
                        data2.remove(s);
                        break;
                    }
                }
            }
            data2.trimToSize();
            data.addAll(data2);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public DownloadFile getItem(int position) {
        return (DownloadFile) data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps the completion code to a view type: "0" gives 0, "4" gives 4, anything else gives 1.
     * Every value stays below the 5 returned by getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        if ("0".equals(((DownloadFile) data.get(position)).getIsComplete())) {
            return 0;
        } else if ("4".equals(((DownloadFile) data.get(position)).getIsComplete())) {
            return 4;
        } else {
            return 1;
        }
    }

    /**
     * Returns the live selection list, not a copy; a later setOperateDel call empties it.
     */
    public List getOperateDelData() {
        return selectList;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getDownLoadView(position, convertView);
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    public boolean isOperateDel() {
        return isOperateDel;
    }

    /**
     * A null list keeps the current rows but still refreshes the view.
     */
    public void setData(List data) {
        if (data != null) this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Any toggle, even to the same value, empties the selection and redraws so the checkboxes
     * appear or vanish.
     */
    public void setOperateDel(boolean isOperateDel) {
        this.isOperateDel = isOperateDel;
        selectList.clear();
        notifyDataSetChanged();
    }

}
