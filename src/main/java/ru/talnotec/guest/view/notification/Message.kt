/*
 * Builds a notification message through chained calls. A companion `get`, `info`, `alert` or
 * `confirm` creates an instance, sets its type and optionally its text, and the instance methods
 * then change text or duration and return the same object. Text given as a resource id is looked
 * up through the context stored by `init`, so `init` must run first.
 */
package ru.talnotec.guest.view.notification

import android.content.Context

class Message private constructor() {

    val creationDateMillis: Long
    internal var type: Type
    internal var duration: Duration
    internal var text: String

    /**
     * Defaults are an info type, a short duration and empty text. Each factory overwrites only the
     * fields it sets.
     */
    init {
        this.creationDateMillis = System.currentTimeMillis()
        this.type = Type.INFO
        this.duration = Duration.SHORT
        this.text = ""
    }

    fun text(resId: Int): Message {
        // If `init` has not stored a context yet, the text silently becomes empty.
        this.text = ctx?.getString(resId) ?: ""
        return this
    }

    fun short_(): Message {
        this.duration = Duration.SHORT
        return this
    }

    fun long_(): Message {
        this.duration = Duration.LONG
        return this
    }

    fun indef(): Message {
        this.duration = Duration.INDEFINITE
        return this
    }

    companion object {
        /**
         * Holds the application context rather than the caller's, so this static field does not
         * keep an activity alive.
         */
        private var ctx: Context? = null

        fun init(context: Context) {
            ctx = context.applicationContext
        }

        fun get(): Message {
            return Message()
        }

        fun get(text: String): Message {
            val message = get()
            message.text = text
            return message
        }

        fun info(): Message {
            val message = get()
            message.type = Type.INFO
            return message
        }

        fun info(text: String): Message {
            val message = info()
            message.text = text
            return message
        }

        fun info(resId: Int): Message {
            val message = info()
            return message.text(resId)
        }

        fun alert(): Message {
            val message = get()
            message.type = Type.ALERT
            // Alerts default to a long duration. A later short_() or indef() call still overrides
            // it.
            message.duration = Duration.LONG
            return message
        }

        fun alert(text: String): Message {
            val message = alert()
            message.text = text
            return message
        }

        fun alert(resId: Int): Message {
            val message = alert()
            return message.text(resId)
        }

        fun confirm(): Message {
            val message = get()
            message.type = Type.CONFIRM
            return message
        }

        fun confirm(text: String): Message {
            val message = confirm()
            message.text = text
            return message
        }

        fun confirm(resId: Int): Message {
            val message = confirm()
            return message.text(resId)
        }
    }
}
