package app.adapter

import android.view.View
import com.dalrotra.smezone.responseBean.OnCorpActionNewsModel
import com.permissionx.guolindev.dialog.RationaleDialog
import com.permissionx.guolindev.request.ChainTask

class ActionClickListener(
        // on below line storing the click target, the click type and its data
        val target: Any, val type: Int, val data: Any
) : View.OnClickListener {

    // on below line creating an override function on click method.
    override fun onClick(v: View) {
        // on below line checking the type.
        when (type){
            // Type 0 expects target to be a CorpActionAdapter and data an OnCorpActionNewsModel.
            // Any other type expects a RationaleDialog and a ChainTask, and a mismatched pair fails
            // its cast only when clicked.
            0 -> {
                // on below line cast the target to the corp action adapter.
                val adapter = target as CorpActionAdapter
                // on below line creating a variable for our news model.
                val news = data as OnCorpActionNewsModel
                // on below line calling a on news clicked method to handle click.
                adapter.onNewsListener.onNewsClicked(news)
            }
            else -> {
                val dialog = target as RationaleDialog
                val chainTask = data as ChainTask
                // The dialog is dismissed before the chain continues, so the next step runs with
                // it closed.
                dialog.dismiss()
                chainTask.finish()
            }
        }
       
    }

}
