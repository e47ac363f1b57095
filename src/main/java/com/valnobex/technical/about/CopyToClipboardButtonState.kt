package com.valnobex.technical.about

import com.valnobex.R

/**
 * The copy button is disabled while the app info is gathered and says it was copied afterwards;
 * INACTIVE keeps the text the layout gives it.
 */
public enum class CopyToClipboardButtonState(public val buttonParams: CopyToClipboardButtonParams) {
    INACTIVE(CopyToClipboardButtonParams(isVisible = true, isEnabled = true, textStringRes = null)),
    /**
     * Disabled while gathering, so a disabled button takes no second tap. The text is left as the
     * layout has it.
     */
    GATHERING_DATA(CopyToClipboardButtonParams(isVisible = true, isEnabled = false, textStringRes = null)),
    COPIED(CopyToClipboardButtonParams(isVisible = true, isEnabled = true, textStringRes = R.string.copied_to_clipboard))
}
