/*
 * Base fragment that declares abstract hooks for its layout, view setup, data loading and listener
 * wiring, and owns a CompositeDisposable for subscriptions.
 */
package com.ixrorel.basic.ui

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BasicFragment : Fragment() {

    protected val disposables = CompositeDisposable()

    @LayoutRes
    protected abstract fun layoutRes(): Int

    protected abstract fun onInitView(v: View)

    protected abstract fun onRequestData()

    protected abstract fun onSetListener(v: View)

    override fun onDestroy() {
        // clear disposes every added subscription when the fragment is destroyed.
        disposables.clear()
        super.onDestroy()
    }
}
