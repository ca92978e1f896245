/*
 * Shows a list of VIP card rows whose number comes from data.userFreeQuota rather than from a list
 * of items. Each bind sets the card height from the window width and density and gives the last
 * card a taller slot. No content is bound into the image here.
 */
package com.fg.happyda.module.webV

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.fg.happyda.R
import com.fg.happyda.bean.HL
import com.fg.happyda.bean.winDensity
import com.fg.happyda.bean.winW

class VipCardAdapter : RecyclerView.Adapter<VipCardAdapter.myHolderV>() {
    var data: HL = HL()

    fun loadStartCell(data : HL) {
        this.data = data
        notifyDataSetChanged()
    }

    class myHolderV(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.imgV)
        lateinit var imgV: ImageView

        @BindView(R.id.v0)
        lateinit var v0: ConstraintLayout


        init {
            ButterKnife.bind(this, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): myHolderV {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_vip_cards_rv_item, parent, false)
        return myHolderV(view)
    }

    override fun onBindViewHolder(holder: myHolderV, position: Int) {
        // The base height is set on every bind so that a recycled holder that last held the final
        // card shrinks back. With winW() at 1080 and winDensity 3, it is 252 + 45 = 297.
        holder.v0.layoutParams.height = (winW()*0.7 / 3.0 + 15*winDensity).toInt()

        // The last card gets extra bottom space
        if (position == data.userFreeQuota - 1) {
            // In the same example, the last card is 252 + 105 = 357.
            holder.v0.layoutParams.height = (winW()*0.7 / 3.0 + 35*winDensity).toInt()
        }
    }

    /**
     * The card count is userFreeQuota itself; data.items is not used here, and zero shows no cards.
     */
    override fun getItemCount(): Int {
        return data.userFreeQuota
    }
}
