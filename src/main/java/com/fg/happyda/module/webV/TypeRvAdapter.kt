/*
 * Shows a row of type tabs from data.items, where each item's isSelected flag decides whether its
 * underline shows and which text color it gets. Tapping a tab moves the selection to it and
 * redraws the list. It then tells the host HLHomeMore screen to reload page zero for that type's
 * id. Selection state lives on the items themselves, so it lasts across redraws as long as the
 * same HL is kept.
 */
package com.fg.happyda.module.webV

import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.fg.happyda.R
import com.fg.happyda.bean.HL
import com.fg.happyda.bean.currentActivity
import com.fg.happyda.bean.winDensity

class TypeRvAdapter : RecyclerView.Adapter<TypeRvAdapter.myHolderV>() {
   var data: HL = HL()

    /**
     * Swaps in a new HL and redraws all rows, and the selection comes from the new items'
     * isSelected flags.
     */
    fun loadStartCell(data : HL) {
        this.data = data
        notifyDataSetChanged()
    }

    class myHolderV(view: View): RecyclerView.ViewHolder(view) {

        @BindView(R.id.typeNameL)
        lateinit var nameL: TextView
        @BindView(R.id.tab_view)
        lateinit var tabV: View
        @BindView(R.id.v1)
        lateinit var v1: LinearLayout


        init {
            ButterKnife.bind(this,view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): myHolderV {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.activity_home_more_typerv_item,parent, false)
        return myHolderV(view)
    }

    override fun onBindViewHolder(holder: myHolderV, position: Int) {
        val item = data.items[position]

        holder.nameL.text = item.typeName.toString()

        // Tab width follows the measured length of the type name
        val textWidth =  TextPaint().measureText(item.typeName) + 20
        // For example, a measured width of 40 plus 20 is 60, and with winDensity 3 the container
        // gets 180 pixels.
        holder.v1.layoutParams.width = (textWidth* winDensity).toInt()

        // Both branches set visibility and color, since a recycled holder may still show the
        // previous row's selected look.
        if (item.isSelected) {
            holder.tabV.visibility = View.VISIBLE
            holder.nameL.setTextColor(currentActivity.resources.getColor(R.color.tab_color_select))
        }else{
            holder.tabV.visibility = View.INVISIBLE
            holder.nameL.setTextColor(currentActivity.resources.getColor(R.color.default_text_color))
        }

        holder.v1.setOnClickListener {
            // Clearing every flag first leaves exactly one selected item after the tap.
            for (hl in data.items) {
                hl.isSelected = false
            }
            item.isSelected = true
             loadStartCell(data)

            // The cast throws unless currentActivity is an HLHomeMore; the adapter is only usable from that
            // screen.
            val more = currentActivity as HLHomeMore
            // The id must be set, and paging restarted, before loadStart reloads the content for
            // the chosen type.
            more.listState.id = item.id
            more.listState.curPage = 0
            more.loadStart()

        }


    }

    override fun getItemCount(): Int {
        return data.items.size
    }
}
