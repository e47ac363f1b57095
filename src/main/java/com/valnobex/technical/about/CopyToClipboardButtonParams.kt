/*
 * Bundles copy button visibility, enabled state and an optional text resource id.
 */
package com.valnobex.technical.about

public class CopyToClipboardButtonParams(
    public val isVisible: Boolean,
    public val isEnabled: Boolean,
    public val textStringRes: Int?
)
