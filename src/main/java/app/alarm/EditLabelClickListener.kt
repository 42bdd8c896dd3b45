/*
 * Opens a dialog for renaming an alarm, with a text field prefilled from the row's current label.
 * Confirming writes the typed text to the row's label view, the in-memory list entry and the
 * stored record, then hands the entry to the adapter's scheduleAlarm. Cancelling only dismisses.
 */
package app.alarm

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import net.zalnovan.alarmrec.R

/**
 * The position is fixed when the listener is created, so every click reads and writes
 * adapter.mItems at that index.
 */
class EditLabelClickListener(
        private val adapter: AlarmListAdapter,
        private val position: Int,
        private val holder: AlarmViewHolder) : View.OnClickListener {

    /**
     * This is a stateless singleton, so every dialog shares it.
     */
    object EditCancelListener : DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
        }
    }

    override fun onClick(v: View?) {
        val inflater: LayoutInflater = adapter.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_text_input, null)
        val textInputLayout: TextInputLayout = dialogView.findViewById(R.id.layout)
        textInputLayout.editText!!.setText(adapter.mItems[position].label)
        val textEditDialog = AlertDialog.Builder(adapter.mActivity)
                .setView(dialogView)
                .setPositiveButton(adapter.getContext().getString(R.string.ok)) { dialog: DialogInterface?, _ ->
                    val labelText: String = textInputLayout.editText!!.text.toString()
                    holder.tvLabel.text = labelText
                    // Any text is accepted, even an empty string. The record is fetched again by
                    // recordId so the database copy gets the same label. The list entry is updated
                    // before scheduleAlarm receives it.
                    val item = adapter.dbHelper.getById(adapter.mItems[position].recordId)
                    item.setLabel(labelText)
                    adapter.mItems[position].label = labelText
                    adapter.dbHelper.update(item)
                    adapter.scheduleAlarm(adapter.mItems[position])
                    dialog!!.dismiss()
                }
                .setNegativeButton(adapter.getContext().getString(R.string.cancel), EditCancelListener)
                .show()
    }
}
