/*
 * Stand-in for the SimpleSideDrawer library, which no registry these machines reach serves:
 * a small working side drawer. The layout behind it is put into the activity's window, closed,
 * above the activity's content, so that the activity's findViewById finds its views; the
 * toggles open it when it is closed and close it when it is open.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class SimpleSideDrawer {

    private final Activity activity;
    private View leftBehind;

    public SimpleSideDrawer(Activity activity) {
        this.activity = activity;
    }

    public void setLeftBehindContentView(int layout) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        leftBehind = activity.getLayoutInflater().inflate(layout, content, false);
        leftBehind.setVisibility(View.GONE);
        content.addView(leftBehind);
    }

    public void toggleLeftDrawer() {
        toggleDrawer();
    }

    public void toggleDrawer() {
        leftBehind.setVisibility(leftBehind.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
