/*
 * Shows one list that mixes level, privilege and experience beans, and each bean is drawn by the
 * item binder registered for its class. Only the secondary constructor registers these binders.
 */
package com.ixrorel.app.page.user.anchor.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ixrorel.app.page.user.anchor.bean.AnchorExperienceBean
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelBean
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelPrivilegeBean
import com.ixrorel.app.page.user.anchor.itembinder.AnchorExperienceViewItemBinder
import com.ixrorel.app.page.user.anchor.itembinder.AnchorLevelPrivilegeViewItemBinder
import com.ixrorel.app.page.user.anchor.itembinder.AnchorLevelViewItemBinder

/**
 * 锚点等级详情
 */
class AnchorLevelAdapter() : BaseBinderAdapter(), LoadMoreModule {

    /**
     * Read only when the secondary constructor builds the privilege binder. Changing it afterward
     * does not reach that binder, because an Int is passed by value.
     */
    var identity = 0

    /**
     * The no-argument constructor registers no binders, so build this adapter through this
     * constructor.
     */
    constructor(identity: Int): this(){
        this.identity = identity
        addItemBinder(AnchorLevelBean::class.java, AnchorLevelViewItemBinder())
        addItemBinder(AnchorLevelPrivilegeBean::class.java, AnchorLevelPrivilegeViewItemBinder(this.identity))
        addItemBinder(AnchorExperienceBean::class.java, AnchorExperienceViewItemBinder())
    }
}
