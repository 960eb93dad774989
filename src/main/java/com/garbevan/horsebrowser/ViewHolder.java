/*
 * Holds the views of one download list row so the adapter looks them up once; each row layout
 * fills only the fields it has.
 */
package com.garbevan.horsebrowser;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewHolder {
    CheckBox					cb;

    ImageView					icon;

    TextView					name;

    TextView					size;

    TextView					date;

    ImageButton					install;

    ProgressBar					bar;
    TextView					rate;

}
