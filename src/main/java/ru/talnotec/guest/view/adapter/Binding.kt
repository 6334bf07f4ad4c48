/*
 * Data binding adapters and number formats that layouts use through custom XML attributes. They
 * cover Glide image loading with optional progress and hide-on-failure handling, number, price and
 * date text, visibility flags, HTML and link text, and key listeners. The two lazy Format values
 * are shared here and by titleWithPrice.
 */
package ru.talnotec.guest.view.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.KeyListener
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Locale

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

import ru.talnotec.guest.view.widget.RoundedCornersTransformation
import ru.talnotec.util.MILLIS_IN_SECOND
import ru.talnotec.util.fromHtml
import ru.talnotec.util.isPositive
import ru.talnotec.util.hidden
import ru.talnotec.util.visible

/**
 * Keeps at most two fraction digits, drops trailing zeros and always uses '.' as the separator,
 * whatever the locale; for example, 12.50 becomes "12.5" and 3 becomes "3".
 */
val DEFAULT_SUM_FORMAT: Format by lazy {
	DecimalFormat(
			"0.##",
			DecimalFormatSymbols.getInstance().apply {
				decimalSeparator = '.'
			}
	)
}

/**
 * The same as the sum format but with up to three fraction digits; for example, 2.5000 becomes
 * "2.5".
 */
val DEFAULT_COUNT_FORMAT: Format by lazy {
	DecimalFormat(
			"0.###",
			DecimalFormatSymbols.getInstance().apply {
				decimalSeparator = '.'
			}
	)
}

private fun View.getAppContext(): Context = context.applicationContext

@BindingAdapter(
		requireAll = false,
		value = ["title", "imageUrl", "imageError", "progressView", "placeholder", "hideWhenEmptyImage", "roundCorners"]
)
fun loadImageWithProgressBar(
		view: ImageView,
		title: TextView?,
		imageUrl: String?,
		imageError: Drawable?,
		progressView: View?,
		placeholder: Drawable?,
		hideWhenEmptyImage: Boolean = false,
		roundCorners: Boolean = false
) {

	Glide.with(view.getAppContext())
			.load(imageUrl)
			.apply(RequestOptions().apply {
				imageError?.apply { error(imageError) }
				placeholder?.apply { placeholder(placeholder) }
				if (roundCorners) {
					// The rounded-corner transform is added to these same options, so it is
					// combined with any error and placeholder drawables set just above.
					apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(view.context, 30, 0)))
				}
			})
			.apply {
				// The progress view is shown and, when hideWhenEmptyImage is set, the image is
				// shown again before each load, so a view hidden by an earlier failure can come
				// back.
				progressView?.visible = true
				if (hideWhenEmptyImage) {
					view.visible = true
				}
				// A listener is only attached when there is something to update; both callbacks
				// return false, so Glide still applies the error drawable or the loaded image
				// itself.
				if (progressView != null || hideWhenEmptyImage)
					listener(object : RequestListener<Drawable> {
						override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
							if (hideWhenEmptyImage) {
								title?.apply { textAlignment = View.TEXT_ALIGNMENT_CENTER }
								view.visible = false
							}
							progressView?.visible = false
							return false
						}

						override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
							title?.apply { textAlignment = View.TEXT_ALIGNMENT_TEXT_START }
							progressView?.visible = false
							return false
						}

					})
			}
			.into(view)
}

@BindingAdapter(
		requireAll = false,
		value = ["value", "format", "prefix", "suffix"]
)
fun formatNumberValue(textView: TextView, value: BigDecimal? = null, format: Format? = null, prefix: String? = null, suffix: String? = null) {
	// Joins the optional prefix, the value and the optional suffix with single spaces, and uses
	// DEFAULT_SUM_FORMAT when no format is given; prefix "A", value 12.50 and suffix "B" give "A
	// 12.5 B". A null value leaves only the prefix and suffix parts.
	textView.text = "${prefix?.plus(" ") ?: ""}${value?.run { (format ?: DEFAULT_SUM_FORMAT).format(value) } ?: ""}${suffix?.let { " $it" } ?: ""}"
}

@BindingAdapter(
		requireAll = true,
		value = ["visibleAwareText"]
)
fun setTextWithVisibility(
		textView: TextView,
		value: String?
) {
	// Null or blank text hides the view and leaves its old text as it is.
	if (value == null || value.isBlank()) textView.visible = false
	else {
		textView.text = value
		textView.visible = true
	}
}

@BindingAdapter(
		requireAll = true,
		value = ["number"]
)
fun setTextWithNumber(
		textView: TextView,
		value: Int
) {
	textView.text = value.toString()
}

@BindingAdapter(
		requireAll = true,
		value = ["visible"]
)
fun setViewVisibility(
		view: View,
		isVisible: Boolean
) {
	view.visible = isVisible
}

@BindingAdapter(
		requireAll = true,
		value = ["hidden"]
)
fun setViewHidden(
		view: View,
		isHidden: Boolean
) {
	view.hidden = isHidden
}

@BindingAdapter("html")
fun loadHtml(textView: TextView, htmlData: String?) {
	textView.text = fromHtml(htmlData)
	textView.movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter("title", "price")
fun titleWithPrice(textView: TextView, title: String, price: BigDecimal) {
	textView.text = titleWithPrice(title, price)
}

/**
 * Adds the formatted price and a trailing "=" only when isPositive holds; title "Tea" with price
 * 12.50 gives "Tea 12.5=", and otherwise the result is just the title.
 */
fun titleWithPrice(title: String, price: BigDecimal) = "$title${price
		.takeIf { it.isPositive() }
		?.run { " ${DEFAULT_SUM_FORMAT.format(this)}=" }
		?: ""}"

@BindingAdapter(
		requireAll = false,
		value = ["seconds", "millis", "dateFormat", "utc"]
)
fun formatDate(textView: TextView,
			   seconds: Long? = 0L,
			   millis: Long? = 0L,
			   pattern: String? = null,
			   utc: Boolean? = true
) {
	// Seconds are turned into milliseconds with MILLIS_IN_SECOND and win over millis whenever they
	// are non-null; if both are null, the text is set to null. The zone is UTC only when utc is
	// true. The result is lowercased, and ".." is collapsed for cases where a month abbreviation
	// already ends with the dot in the default pattern.
	textView.text = (seconds?.times(MILLIS_IN_SECOND) ?: millis)?.let { millis ->
		DateTimeFormatter.ofPattern(pattern ?: "d MMM. yyyy").format(
				Instant.ofEpochMilli(millis).atZone(
						if (utc == true) ZoneId.of("UTC") else ZoneId.systemDefault()
				)
		).run { lowercase(Locale.getDefault()) }.replace("..", ".")
	}
}

@BindingAdapter("keyListener")
fun setKeyListener(textView: TextView, keyListener: KeyListener?) {
	textView.setKeyListener(keyListener)
}

@BindingAdapter(
		"linkRef",
		"linkText"
)
fun formatHtml(textView: TextView, ref: String?, text: String?) {
	// An empty or null ref makes the view INVISIBLE, so it keeps its layout space. Otherwise text
	// is placed inside an anchor and LinkMovementMethod makes the link tappable.
	if (ref.isNullOrEmpty()) {
		textView.visibility = View.INVISIBLE
	} else {
		textView.text = fromHtml("<a href=\"$ref\">$text</a>")
		textView.movementMethod = LinkMovementMethod.getInstance()
		textView.visibility = View.VISIBLE
	}
}
