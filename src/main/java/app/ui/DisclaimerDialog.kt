/*
 * DialogFragment that shows a title, a message and up to two text buttons over a half-dimmed
 * screen, and reports to listener when either button is tapped. onCreateView fills the binding and
 * wires both buttons to this fragment, and onClick handles them.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.CommonDialogBinding
import com.dalrotra.smezone.R

class DisclaimerDialog(
	private val title: String?,
	private val message: String?,
	private val negativeText: String?
): DialogFragment(), View.OnClickListener {

	companion object {
		const val UNSET: Int = 0
	}
	
	var listener: DisclaimerListener? = null
	lateinit var binding: CommonDialogBinding

	private val TAG = "DisclaimerDialog"
	private val positiveText: String? = ""

	interface DisclaimerListener {
		fun onConfirm(TAG: String)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = CommonDialogBinding.inflate(inflater, container, false)
		// The window exists once DialogFragment has built its dialog; a transparent background
		// leaves only the inflated layout visible.
		val window: Window = dialog!!.window!!
		// Window background
		window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
		window.setDimAmount(0.5f)
		binding.tvTitle.text = title
		binding.tvMessage.text = message
		// A button appears only for non-null, non-empty text; otherwise it is GONE and takes no
		// space.
		if (negativeText != null && negativeText!!.isNotEmpty()) {
			binding.tvPositive.text = negativeText
			binding.tvPositive.visibility = View.VISIBLE
		} else {
			binding.tvPositive.visibility = View.GONE
		}
		if (positiveText != null && positiveText!!.isNotEmpty()) {
			binding.tvNegative.text = positiveText
			binding.tvNegative.visibility = View.VISIBLE
		} else {
			binding.tvNegative.visibility = View.GONE
		}
		binding.tvPositive.setOnClickListener(this)
		binding.tvNegative.setOnClickListener(this)

		return binding!!.root
	}
	
	/**
	 * Both buttons dismiss first and then call onConfirm with the dialog's TAG, so listener must
	 * be set beforehand or the !! throws.
	 */
	override fun onClick(v: View) {
		when (v.id) {
			R.id.tvNegative -> {
				dismiss()
				listener!!.onConfirm(TAG)
			}
			R.id.tvPositive -> {
				dismiss()
				listener!!.onConfirm(TAG)
			}

			else -> {}
		}
	}


}
