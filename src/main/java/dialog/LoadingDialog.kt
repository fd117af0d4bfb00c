package dialog

import android.app.Dialog
import android.content.Context

/** A dialog shown while work runs; app.adapter.ActionClickListener dismisses it. */
class LoadingDialog(context: Context) : Dialog(context)
