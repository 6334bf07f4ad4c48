/*
 * Swaps which of two stacked cards is on top when their container is tapped. A tap slides the
 * cards apart by length pixels and brings the lower card to the front when that slide ends. It
 * then slides them back. The animated flag ignores taps until the return slide finishes.
 */
package ru.talnotec.guest.view.widget

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import java.util.concurrent.atomic.AtomicBoolean

import ru.talnotec.util.singleClick

class TwoCardAnimator(

    private val cardsContainer: ViewGroup,
    private val length: Float = 200f
) {
	val animated : AtomicBoolean = AtomicBoolean()


	init {
        // Needs the container to have a LayoutTransition, or this line throws.
        cardsContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        initSingleClick()
    }

    private fun initSingleClick() {
	
	    // Leaves an existing click listener in place, and no tap handling is added.
	    if (cardsContainer.hasOnClickListeners()) return
	
	    cardsContainer.singleClick {
		    if (animated.get()) return@singleClick
		
		    animated.set(true)
		    val topCard = cardsContainer.getChildAt(1) as CardView
		    val bottomCard = cardsContainer.getChildAt(0) as CardView
		
		    animateCardZChange(bottomCard, topCard, object : EasyAnimationListener() {
			    override fun onAnimationEnd(animation : Animator) {
				    // Moving the card to the last child index draws it above the other one. The
				    // return call swaps the roles, so with length 200 a card at x 0 goes to 200
				    // and back to 0.
				    bottomCard.bringToFront()
				
				    animateCardZChange(topCard, bottomCard, finishAnimatedListener)
			    }
		    })
	    }
    }

	val finishAnimatedListener : Animator.AnimatorListener = object : EasyAnimationListener() {
        override fun onAnimationEnd(animation: Animator) {
	        animated.set(false)
        }
    }

	private fun animateCardZChange(rightCard: CardView, leftCard: CardView, listener: Animator.AnimatorListener?) {

        val animateRightCardForward = ObjectAnimator.ofFloat(rightCard, "x", rightCard.x + length)
        animateRightCardForward.start()

        val animateLeftCardBackward = ObjectAnimator.ofFloat(leftCard, "x", leftCard.x - length)
        animateLeftCardBackward.addListener(listener)
        animateLeftCardBackward.start()
    }
}
