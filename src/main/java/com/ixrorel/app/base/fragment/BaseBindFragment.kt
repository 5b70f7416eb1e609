/*
 * Base fragment whose view comes from a subclass-built ViewBinding rather than a layout resource
 * id.
 */
package com.ixrorel.app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ixrorel.app.library.BaseMvcFragment

abstract class BaseBindFragment<VB : ViewBinding> : BaseMvcFragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * Returns 0 because no layout id is used; the view is built by the inflater overload below.
     */
    override fun onCreateView(): Int {
        return 0
    }



    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A failing createBinding is logged and then rethrown, so fragment creation still fails
        // and binding stays unset.
        try {
            binding = createBinding(inflater, container)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

}
