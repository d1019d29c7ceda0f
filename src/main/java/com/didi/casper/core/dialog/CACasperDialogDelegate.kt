package com.didi.casper.core.dialog

/**
 * Casper Dialog Delegate
 *
 */
interface CACasperDialogDelegate
