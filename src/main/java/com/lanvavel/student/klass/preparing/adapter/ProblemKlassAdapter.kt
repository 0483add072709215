/*
 * Shows a list of strings as tappable tags in a RecyclerView, with at most one tag selected at a
 * time. A click toggles the tapped row's selection and rebinds every row so that each row restyles
 * itself from the shared select index. getSelect returns the chosen string, or an empty string
 * when nothing is chosen.
 */
package com.lanvavel.student.klass.preparing.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import android.support.v7.widget.RecyclerView

import com.lanvavel.student.R

class ProblemKlassAdapter(val datas: List<String>) :
    RecyclerView.Adapter<ProblemKlassAdapter.ProblemKlassViewHolder>() {
    /**
     * Index into datas of the selected tag; -1 means no selection.
     */
    private var select = -1
    fun getSelect(): String {
        return if (select != -1) datas[select] else ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProblemKlassViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_problem_klass, null)
        return ProblemKlassViewHolder(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: ProblemKlassViewHolder, position: Int) {
        holder.tvTag.text = datas[position]
        setStateStyle(position, holder.tvTag)
        holder.itemView.setOnClickListener {
            // adapterPosition is read when the click happens, so the toggle uses the row's current
            // position rather than the one it was bound at.
            if (holder.adapterPosition == select) {
                select = -1
            } else {
                select = holder.adapterPosition
            }
            // A full rebind is needed because the previously selected row must also lose its
            // highlighted style.
            notifyDataSetChanged()
        }
    }

    private fun setStateStyle(position: Int, tvTag: TextView) {
        if (position == select) {
            tvTag.setBackgroundResource(R.drawable.tag_select)
            tvTag.setTextColor(Color.WHITE)
        } else {
            tvTag.setBackgroundResource(R.drawable.tag_normal)
            tvTag.setTextColor(Color.BLACK)
        }
    }

    class ProblemKlassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTag: TextView = itemView.findViewById(R.id.tvTag)
    }
}
