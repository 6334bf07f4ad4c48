/*
 * Keeps the field formatted as a +7 phone number while the user types. Each text change reduces
 * the text to its digits. If their formatted form differs from what is shown, the listener
 * rewrites the field through setText, which formats the digits and puts the cursor at the end.
 * phoneString gives the digits back without punctuation.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText

class TextInputPhone : TextInputEditText {
	constructor(context : Context) : super(context) {
		init()
	}
	
	constructor(context : Context, attrs : AttributeSet) : super(context, attrs) {
		init()
	}
	
	constructor(context : Context, attrs : AttributeSet, defStyleAttr : Int) : super(context, attrs, defStyleAttr) {
		init()
	}
	
	/**
	 * Strips the formatting characters, so a leading 8 typed by the user comes back as 7.
	 */
	val phoneString : String
		get() = text.toString()
				  .replace("(", "")
				  .replace(")", "")
				  .replace(" ", "")
				  .replace("+", "")
				  .replace("-", "")
	
	fun init() {
		addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s : Editable) {}
			override fun beforeTextChanged(s : CharSequence, start : Int, count : Int, after : Int) {}
			
			override fun onTextChanged(s : CharSequence, start : Int, before : Int, count : Int) {
				val s1 = s.toString().replace("[^\\d]".toRegex(), "")
				// This comparison ends the loop: the setText below fires this listener again, and
				// then the formatted digits match the text, so nothing more is set.
				if (getFormatPhone(s1) != text.toString()) {
					setText(s1)
					// Puts the cursor after the last character once the text is replaced.
					setSelection(length())
				}
			}
		})
	}
	
	fun setText(phone : String?) : Unit? =
		if (phone != null)
			super.setText(
				getFormatPhone(
					phone.replace("(", "")
						.replace(")", "")
						.replace(" ", "")
						.replace("+", "")
						.replace("-", "")
				)
			)
		else null
	
	/**
	 * Groups the digits as +7 (XXX) XXX-XX-XX and drops the first digit after the prefix. For
	 * example, 89161234567 becomes +7 (916) 123-45-67. Digits past the eleventh stay joined to the
	 * last group.
	 */
	private fun getFormatPhone(cleanNumbers : String) : String {
		val builder = StringBuilder()
		if (cleanNumbers.isNotEmpty() && cleanNumbers.startsWith("7")) {
			builder.append("+7")
		}
		else if (cleanNumbers.isNotEmpty() && cleanNumbers.startsWith("8")) {
			builder.append("+7")
		}
		else if (cleanNumbers.isNotEmpty() && cleanNumbers.startsWith("9")) {
			builder.append("+79")
		}
		//+7 +79
		if (cleanNumbers.length > 1) {
			builder.append(" (")
			if (cleanNumbers.length > 4) {
				builder.append(cleanNumbers.substring(1, 4))
				builder.append(") ")
			}
			else {
				builder.append(cleanNumbers.substring(1))
			}
		}
		
		if (cleanNumbers.length > 4) {
			if (cleanNumbers.length > 7) {
				builder.append(cleanNumbers.substring(4, 7))
				builder.append("-")
			}
			else {
				builder.append(cleanNumbers.substring(4))
			}
		}
		
		//+7 (XXX) XXX-XX-XX
		if (cleanNumbers.length > 7) {
			if (cleanNumbers.length > 9) {
				builder.append(cleanNumbers.substring(7, 9))
				builder.append("-")
			}
			else {
				builder.append(cleanNumbers.substring(7))
			}
		}
		
		if (cleanNumbers.length > 9) {
			builder.append(cleanNumbers.substring(9))
		}
		
		return builder.toString()
		
	}
}
