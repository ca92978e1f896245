package com.fg.happyda.module.webV

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fg.happyda.R
import com.fg.happyda.bean.HL
import com.fg.happyda.bean.currentActivity
import com.fg.happyda.bean.pageState
import com.fg.happyda.util.GlideRoundTransform

class MySendRvAdapter : RecyclerView.Adapter<MySendRvAdapter.myHolderV>() {
     var data: HL = HL()

    /**
     * Replaces the whole backing HL and redraws every row; there is no per-item diff, so positions
     * are always taken from the new data.items.
     */
    fun loadStartCell(data : HL) {
        this.data = data
        notifyDataSetChanged()
    }


    class myHolderV(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.tv_title)
        lateinit var nameL: TextView

        @BindView(R.id.tv_date)
        lateinit var timeL: TextView

        @BindView(R.id.iv_content)
        lateinit var imgV: ImageView

        @BindView(R.id.tv_see)
        lateinit var seeL: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): myHolderV {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_my_send_rvitem, parent, false)
        return myHolderV(view)
    }

    override fun onBindViewHolder(holder: myHolderV, position: Int) {
        // Position indexes data.items directly, so the list must not change size without a
        // loadStartCell call, or this can go out of range.
        val item =data.items[position]
        holder.nameL.text = item.schemeName
        // createdTime is treated as epoch milliseconds; seconds would show a date near 1970.
        holder.timeL.text = TimeUtils.millis2String(item.createdTime)

        Glide.with(holder.imgV)
            .load(item.schemePic)
            .apply(RequestOptions.bitmapTransform(GlideRoundTransform(5)))
            .into(holder.imgV)

        // Opens the detail page for the tapped item
        holder.seeL.setOnClickListener {
            // The id is passed through shared state rather than the Intent, so it must be set
            // before startActivity.
            pageState.id = item.id
            currentActivity.startActivity(Intent(currentActivity,HLSendImg::class.java))
        }

        }

    /**
     * Row count tracks data.items; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return data.items.size
    }
}
