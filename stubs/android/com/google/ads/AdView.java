/*
 * Stand-in for the old AdMob SDK's AdView, which no registry these machines reach serves.
 * An ad service is not rebuilt here: this is a plain, empty view that the app adds to its
 * ad holder; loadAd shows no ad, and the view takes no room.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // no ad is shown, so the view takes no room from the screen it stands in
        setMeasuredDimension(0, 0);
    }
}
