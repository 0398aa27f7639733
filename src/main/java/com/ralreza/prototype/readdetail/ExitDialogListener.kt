/*
 * Answers the unfinished-task dialog: continuing just dismisses it, while exiting also finishes
 * the fragment's activity, if one is attached.
 */
package com.ralreza.prototype.readdetail

import com.ralreza.prototype.ui.dialog.PlaneDialog

internal class ExitDialogListener(private val fragment: ReadDetailFragment) : PlaneDialog.Listener {

        override fun onContinue(dialog: PlaneDialog) {
            dialog.dismiss()
        }

        override fun onExit(dialog: PlaneDialog) {
            dialog.dismiss()
            fragment.activity?.finish()
        }
    }
