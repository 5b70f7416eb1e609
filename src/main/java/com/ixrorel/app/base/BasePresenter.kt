/*
 * Base presenter that gathers Rx subscriptions in a CompositeDisposable created on first
 * addDispose; unDispose disposes them but keeps the container, while onDestroy also drops it, so
 * later adds start a fresh one.
 */
package com.ixrorel.app.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BasePresenter(private val view: IBaseView) {

    protected var compositeDisposable: CompositeDisposable? = null

    fun addDispose(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    fun onDestroy() {
        unDispose()
        compositeDisposable = null
    }

    fun unDispose() {
        compositeDisposable?.clear()
    }


}
