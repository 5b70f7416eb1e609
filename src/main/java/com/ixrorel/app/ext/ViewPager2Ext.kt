/*
 * Forwards every ViewPager2 page-change callback to a MagicIndicator so that it follows drags,
 * settles and page selection. Each call registers one more callback and nothing here unregisters
 * it, so call it once per pager and indicator pair.
 */
package com.ixrorel.app.ext

import androidx.viewpager2.widget.ViewPager2

import net.lucode.hackware.magicindicator.MagicIndicator

fun ViewPager2.bindIndicator(magicIndicator: MagicIndicator) {
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // The position, offset and pixel values let the indicator move smoothly between tabs while
        // a page is being dragged.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            magicIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator.onPageScrollStateChanged(state)
        }
    })
}
