/*
 * Shows a level screen for a user or an anchor, chosen by the identity extra, with the current
 * user's avatar, nickname and a level logo. The list data comes from three chained POST requests:
 * levels, then privileges, then experience. Each callback starts the next request whether it
 * succeeds or fails, so the chain always ends in showDataList. Non-empty results are appended to
 * the shared dataList in that order, while empty or failed results call adapter removeAt with a
 * fixed index. The adapter gets dataList only at the end, together with the current level index
 * found in the first response.
 */
package com.ixrorel.app.page.user.anchor.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ActivityAnchorLevelBinding
import com.ixrorel.app.library.BaseMvcActivity
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.user.anchor.adapter.AnchorLevelAdapter
import com.ixrorel.app.page.user.anchor.bean.AnchorExperienceBean
import com.ixrorel.app.page.user.anchor.bean.AnchorExperienceItemBean
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelBean
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelItemBean
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelPrivilegeBean
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelPrivilegeItemBean
import com.ixrorel.app.page.user.anchor.decoration.AnchorLevelItemDecoration
import com.ixrorel.app.page.user.anchor.itembinder.AnchorLevelViewItemBinder
import com.ixrorel.app.page.user.anchor.task.AnchorLevelTask
import com.ixrorel.app.page.user.anchor.task.ExperienceTask
import com.ixrorel.app.page.user.anchor.task.LevelTask
import com.ixrorel.app.page.user.anchor.task.PrivilegeTask
import com.ixrorel.basic.bean.ResponseDataBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.utils.UIUtils
import java.util.Objects

class AnchorLevelActivity : BaseMvcActivity(), View.OnClickListener {
    companion object {
        /**
         * Intent key for the identity: 1 is user and 2 is anchor. Any other value, including the
         * default 0, matches neither branch in onRequestData, so the title and logos are left
         * unset, and the anchor requests are used with type "2".
         */
        const val KEY_IDENTITY = "key_identity"
        const val IDENTITY_USER = 1
        const val IDENTITY_ANCHOR = 2
    }

    private lateinit var binding: ActivityAnchorLevelBinding

    /**
     * 身份
     * 1: 用户 2： 主播
     */
    var identity = 0

    /**
     * 等级
     */
    var level = 0

    private var adapter: AnchorLevelAdapter? = null

    /**
     * Index of the first level item whose status is 1. It stays -1 when the first request fails,
     * returns nothing or has no such item, and showDataList then skips setCurrentLevel.
     */
    private var currentLevel = -1

    /**
     * Filled by the three request callbacks. Because each request starts only from the previous
     * callback, items arrive as level bean, then privilege bean, then experience bean, with empty
     * results left out.
     */
    private val dataList = ArrayList<Any>()

    override fun onCreateView() {
        binding = ActivityAnchorLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onInitData(): Boolean {
        identity = intent.getIntExtra(KEY_IDENTITY, 0)
        // The "level" extra defaults to 0 and is only passed to the visible logo view's setData.
        level = intent.getIntExtra("level",0)
        return true
    }

    override fun onInitView() {
        ARouter.getInstance().inject(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is built with identity, so identity must already be read from the intent by
        // onInitData before this runs.
        adapter = AnchorLevelAdapter(identity)
        binding.recyclerView.adapter = adapter

        // Converts 8 dp to pixels for the item decoration's spacing.
        val ip = UIUtils.dp2px(context, 8)
        binding.recyclerView.addItemDecoration(AnchorLevelItemDecoration(ip))
    }

    override fun onFindView() {
    }

    override fun onSetListener() {

        binding.topBar.leftBtn().setOnClickListener(this)
    }

    override fun onRequestData() {
        val bean = CurrentData.user().get()
        binding.ivAvatar.setTextSize(12F)
        binding.ivAvatar.setImage(bean.avatar, bean.displayName)
        binding.tvNickname.text = CurrentData.user().get().displayName
        // Shows the user logo or the anchor logo, never both, and sets the matching title.
        when (identity) {
            IDENTITY_USER -> {
                binding.topBar.setTitle(R.string.anchor_user_level_title)
                binding.userLevelLogoView.visibility = View.VISIBLE
                binding.anchorLevelLogoView.visibility = View.GONE
                binding.userLevelLogoView.setData(level)
            }
            IDENTITY_ANCHOR -> {
                binding.topBar.setTitle(R.string.anchor_level_title)
                binding.userLevelLogoView.visibility = View.GONE
                binding.anchorLevelLogoView.visibility = View.VISIBLE
                binding.anchorLevelLogoView.setData(level)
            }
        }

        // Any identity other than IDENTITY_USER selects the anchor level request.
        val task: FormTask<ResponseDataBean<AnchorLevelItemBean>> = if (identity == IDENTITY_USER) {
            LevelTask()
        } else {
            AnchorLevelTask()
        }
        disposables.add(
            HttpTool.post(
                task,
                object : Response<ResponseDataBean<AnchorLevelItemBean>> {
                    override fun onSuccess(data: ResponseDataBean<AnchorLevelItemBean>?) {
                        super.onSuccess(data)
                        val list = data?.list
                        // With no usable list, no level bean is added, so currentLevel keeps -1.
                        if (data == null || list == null || list.size <= 0) {
                            adapter?.removeAt(0)
                        } else {
                            dataList.add(AnchorLevelBean(list))
                            // Stops at the first status of 1, so statuses [0, 0, 1, 1] give
                            // currentLevel 2.
                            for (i in list.indices) {
                                if (list[i].status == 1) {
                                    currentLevel = i
                                    break
                                }
                            }
                        }
                        // Called on both branches so the privilege request always follows the
                        // level request.
                        getPrivilege()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        super.onFailure(code, msg)
                        adapter?.removeAt(0)
                        getPrivilege()
                    }
                }
            )
        )
    }

    fun getPrivilege() {
        val task = PrivilegeTask()
        // Sends type "1" for users and "2" for every other identity; getExperience uses the same
        // rule.
        task.addParams(
            "type", if (identity == IDENTITY_USER) {
                "1"
            } else {
                "2"
            }
        )
        disposables.add(
            HttpTool.post(
                task,
                object : Response<ArrayList<AnchorLevelPrivilegeItemBean>> {
                    override fun onSuccess(data: ArrayList<AnchorLevelPrivilegeItemBean>?) {
                        super.onSuccess(data)

                        if (data != null && data.size > 0) {
                            dataList.add(AnchorLevelPrivilegeBean(data))
                        } else {
                            adapter?.removeAt(1)
                        }
                        // Starts the experience request after either branch, keeping the chain
                        // going.
                        getExperience()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        adapter?.removeAt(1)
                        getExperience()
                    }
                }
            )
        )
    }

    fun getExperience() {
        val task = ExperienceTask()
        task.addParams(
            "type", if (identity == IDENTITY_USER) {
                "1"
            } else {
                "2"
            }
        )
        disposables.add(
            HttpTool.post(
                task,
                object : Response<ArrayList<AnchorExperienceItemBean>> {
                    override fun onSuccess(data: ArrayList<AnchorExperienceItemBean>?) {
                        super.onSuccess(data)
                        if (data != null && data.size > 0) {
                            dataList.add(AnchorExperienceBean(data))
                        } else {
                            adapter?.removeAt(2)
                        }
                        // showDataList runs after success or failure, so the list is always shown
                        // once the chain completes.
                        showDataList()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        super.onFailure(code, msg)
                        adapter?.removeAt(2)
                        showDataList()
                    }
                }
            )
        )
    }

    private fun showDataList() {
        // The adapter receives dataList only here, once the third request has finished. By then
        // dataList holds, in order, whichever of the level, privilege and experience beans came
        // back non-empty.
        adapter?.setList(dataList)
        // currentLevel is at least 0 only when the level bean was added first, so position 0 holds
        // that bean and its binder is the level binder cast below.
        if (currentLevel >= 0) {
            // Looks up the binder for the view type at position 0 and fails with the given message
            // if none is registered.
            val viewBinder = Objects.requireNonNull<Any>(
                adapter?.getItemBinder(adapter?.getItemViewType(0) ?: 0),
                "null cannot be cast to non-null type com.ixrorel.app.page.user.anchor.itembinder.AnchorLevelViewItemBinder"
            ) as AnchorLevelViewItemBinder
            viewBinder.setCurrentLevel(currentLevel)
        }
        // Redraws the whole list after setCurrentLevel, so the level rows rebind with the new
        // current index.
        adapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        // Only the top bar's left button is handled, and it acts as back.
        if (v == binding.topBar.leftBtn()) {
            onBackPressed()
        }
    }
}
