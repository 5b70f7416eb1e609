/*
 * Holds the LiveData shared between the home page and its header: tips, banner ads, ranking arrow
 * offset, a top-icon refresh signal and the joined room's member count.
 */
package com.ixrorel.app.page.index;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixrorel.app.bean.TipsBean;
import com.ixrorel.app.library.bean.AdBean;

import java.util.List;

public class HomeIndexViewModel extends ViewModel {

    /**
     * 首页顶部消息提示
     */
    public final MutableLiveData<TipsBean> mTipsBeansLiveData = new MutableLiveData<>();

    /**
     * 刷新首页顶部图标
     */
    public final MutableLiveData<Boolean> refTopIconLiveData = new MutableLiveData<>();

    /**
     * 房间成员变化（有人入场或离开）
     */
    public final MutableLiveData<Integer> roomMemberChangeLiveData = new MutableLiveData<>();

    /**
     * banner数据
     */
    public final MutableLiveData<List<AdBean>> indexBannerLiveData = new MutableLiveData<>();

    /**
     * Value passed unchanged to the header's ranking arrow.
     */
    public final MutableLiveData<Integer> rankingArrowOffset = new MutableLiveData<>();
}
