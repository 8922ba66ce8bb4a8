/*
 * An AutoDisposable whose compute returns 0. When built with an owner, it is disposed once that
 * owner is destroyed.
 */
package app.lifecycle.rx

import androidx.lifecycle.LifecycleOwner

class LifecycleAutoDisposable: AutoDisposable<Any?> {
	constructor()
	
	constructor(owner: LifecycleOwner): this() {
		owner.lifecycle.addObserver(LifecycleDisposeObserver(this))
	}
	override fun compute(): Any? = 0
}
