package com.RENVATIX.renvatix;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * An ArrayAdapter that hides its last item.
 */
public class HintAdapter extends ArrayAdapter<String> {

    public HintAdapter(Context theContext, int theLayoutResId, List<String> objects) {
        super(theContext, theLayoutResId, objects);
    }

    @Override
    public int getCount() {
        // don't display last item
    	int count = super.getCount();
    	// An empty list stays at 0 instead of -1. For example, 3 items report 2.
    	return   count>0 ? count - 1 :count;
    }
}
