/*
 * Tab-strip adapter for the magic indicator's CommonNavigator. Titles live in a list that addAll
 * appends to and clear empties, and getCount reports that list's size. Each title view is built
 * for its index with text size 16 and a click handler that reports that index to the listener. A
 * single rounded line indicator of fixed width is shared by the strip. addAll and clear do not
 * call notifyDataSetChanged, so the owner has to trigger a refresh for the strip to change.
 */
package com.ixrorel.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.ixrorel.app.R;
import com.ixrorel.app.view.ColorAndSizePagerTitleView;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.SingleClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IndicatorAdapter extends CommonNavigatorAdapter {

    private OnItemClickListener onItemClickListener;
    private final List<String> beans = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<String> beans) {
        // A null list is ignored. New titles are appended after existing ones, so clear must be
        // called first to replace them.
        if (beans != null)
            this.beans.addAll(beans);
    }


    public void clear() {
        beans.clear();
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorAndSizePagerTitleView(context);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_121212));
        // Normal and selected colors are identical, so the title color does not change with
        // selection.
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_121212));
        simplePagerTitleView.setText(beans.get(index));

        simplePagerTitleView.setTextSize(16f);
        simplePagerTitleView.setOnClickListener(new OnItemClick(index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The radius and width are given in dp and converted to pixels for the device's screen
        // density.
        indicator.setRoundRadius(UIUtils.dp2px(context, 2));
        indicator.setLineWidth(UIUtils.dp2px(context, 12));
        indicator.setColors(0xFFFF912A);
        // MODE_EXACTLY makes the line use the 12 dp width set above instead of the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Different interpolators for the start and end edges make the two ends move at different
        // rates while the line slides between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private class OnItemClick extends SingleClick {

        private final int position;

        private OnItemClick(int position) {
            this.position = position;
        }

        @Override
        protected void onDo(View view) {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(position);
        }
    }
}
