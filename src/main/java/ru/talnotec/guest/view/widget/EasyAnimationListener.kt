/*
 * Implements all four AnimatorListener callbacks as empty methods, so a subclass overrides only
 * the ones it needs.
 */
package ru.talnotec.guest.view.widget

import android.animation.Animator

open class EasyAnimationListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
