/*
 * Each row is a plain MaterialTextView built in code, as wide as the list and as tall as its text,
 * and binding only sets the row's string. ListAdapter compares each submitted list with the
 * previous one through DIFF_CALLBACK.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView

/**
 * Shows one list of a contact (phone numbers, e-mails, addresses or web pages), one string per row.
 */
class ContactInfoAdapter : ListAdapter<String, ContactInfoAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(val textView: MaterialTextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MaterialTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = getItem(position)
    }

    companion object {
        /**
         * Both checks are the same string equality, so an edited entry counts as a removal plus an
         * insertion: going from ["a","b"] to ["a","c"] removes "b" and inserts "c".
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
