/*
 * Gallery subclass that adds only the attribute constructor, so layout XML can inflate it.
 */
package com.quadetix.treeframeseditor.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontal, adapter-backed list with item clicks.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
