/*
 * About screen that shows "V " followed by the version name from AppUtils, and closes when the
 * return icon is tapped.
 */
package com.garbevan.horsebrowser;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garbevan.horsebrowser.util.AppUtils;

public class PageAbout extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_return_icon:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView tv = (TextView) findViewById(R.id.version_id);

        tv.setText("V " + AppUtils.getVersionName(this));
    }

}
