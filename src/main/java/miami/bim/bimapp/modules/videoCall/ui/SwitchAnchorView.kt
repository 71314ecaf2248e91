/*
 * Shows a bottom sheet that lists AgoraMember entries and reports the one the user taps. All setup
 * runs in the constructor: the layout is inflated and installed, the sheet container is made
 * transparent and forced fully expanded, and an AnchorAdapter is bound to the list. A tap on a row
 * first calls the caller's SwitchListener with that member, then dismisses the sheet, while the
 * back icon only dismisses.
 */
package miami.bim.bimapp.modules.videoCall.ui

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.adapter.AnchorAdapter
import com.solrivex.afterfifty.common.bean.AgoraMember
import android.view.LayoutInflater

class SwitchAnchorView(context: Context, members: ArrayList<AgoraMember>, clickListener: SwitchListener)
    : BottomSheetDialog(context) {

    interface SwitchListener {
        fun onSwitchAnchorClickListener(members: AgoraMember)
    }

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.view_change_people, null, true) as ConstraintLayout
        setContentView(layout)
        val configuration = context.resources.configuration
        // By this point setContentView has placed the layout inside the dialog's bottom-sheet
        // FrameLayout, which is why its params can be cast to FrameLayout.LayoutParams.
        val layoutParams = layout.layoutParams as FrameLayout.LayoutParams
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = LayoutParams.MATCH_PARENT
            layoutParams.height = LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.width = LayoutParams.MATCH_PARENT
            layoutParams.height = LayoutParams.WRAP_CONTENT
        }
        layoutParams.gravity = Gravity.CENTER
        layout.layoutParams = layoutParams

        val bottomSheet = layout.parent as FrameLayout
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With the collapsed state skipped, dragging the sheet down closes it instead of leaving
        // it half shown.
        behavior.skipCollapsed = true

        val rv: RecyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        val mAdapter = AnchorAdapter(context, members) {
            clickListener.onSwitchAnchorClickListener(it)
            dismiss()
        }
        rv.adapter = mAdapter
        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener { dismiss() }
    }
}
