/*
 * Holds one home grid tile's icon, name and delete button for PageGridViewAdapter.
 */
package com.garbevan.horsebrowser.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * gridview 里面的item的ViewHolder类
 * @ClassName: PageGridViewHolder 
 *
 */
class PageGridViewHolder{   
	ImageView icon;  
    TextView name;  
    ImageButton delBtn;    
}
