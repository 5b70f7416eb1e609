// Stands in for pager2banner's Indicator: a view that shows how many pages a Banner has and which is current.
package com.to.aboomy.pager2banner;

import android.view.View;

public interface Indicator {

    View getView();

    void initIndicatorCount(int pagerCount);

    void onPageSelected(int position);
}
