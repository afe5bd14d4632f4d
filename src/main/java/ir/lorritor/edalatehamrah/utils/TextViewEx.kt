package ir.lorritor.edalatehamrah.utils

import android.content.Context
import android.os.Build
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose text can be justified. Justification needs API 26, so on older devices the
 * text is only set.
 */
class TextViewEx : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Sets the text. With justify true every line but the last is stretched to the full width;
     * with false the lines keep their natural width. A null text shows nothing.
     */
    fun setText(text: String?, justify: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            justificationMode = if (justify) Layout.JUSTIFICATION_MODE_INTER_WORD else Layout.JUSTIFICATION_MODE_NONE
        }
        setText(text)
    }
}
