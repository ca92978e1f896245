/*
 * Shows the items of an HL as form rows in a RecyclerView, each either a text field or an image,
 * and writes typed text back into the item models. loadStartCell swaps in a new HL, and its items
 * drive both getItemCount and onBindViewHolder. Each bind points the holder's row at the current
 * item, so the holder's single TextWatcher always writes into that item's district. A typeValue of
 * 0 shows the text container v1. Any other value shows the image, which loads district through
 * Glide and, when editable, hands image picking to the current activity.
 */
package com.fg.happyda.module.webV

import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.fg.happyda.R
import com.fg.happyda.bean.HL
import com.fg.happyda.bean.currentActivity
import com.fg.happyda.bean.winDensity

class AdRvAdapter() : RecyclerView.Adapter<AdRvAdapter.myHolderV>() {

    /**
     * Starts as an empty HL until loadStartCell replaces it.
     */
    var data: HL = HL()

    class myHolderV(itemV: View) : RecyclerView.ViewHolder(itemV) {

        @BindView(R.id.nameL)
        lateinit var nameL: TextView
        @BindView(R.id.textTF)
        lateinit var textTF: EditText
        @BindView(R.id.v0)
        lateinit var v0: ConstraintLayout
        @BindView(R.id.v1)
        lateinit var v1: ConstraintLayout
        @BindView(R.id.imgV)
        lateinit var imgV: ImageView

        // The model that the text watcher writes into. It is reassigned on every bind, so edits
        // land on whichever item the holder currently shows.
        var row: HL = HL()

        init {
            ButterKnife.bind(this, itemView)

            // Added once per holder in init rather than per bind, so a recycled holder never
            // stacks several watchers.
            textTF.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // 文字赋值给模型
                    row.district = textTF.text.toString()
                }
            })
        }
    }

    /**
     * Replaces the whole list and redraws every row; the items are read from data.items.
     */
    fun loadStartCell(data: HL) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): myHolderV {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.activity_adget_rv_item, parent, false)
        return myHolderV(itemView)
    }

    override fun onBindViewHolder(holder: myHolderV, position: Int) {
        val row = data.items[position]
        // Must come before setText below, because setText fires afterTextChanged, which writes
        // into holder.row; set later, it would copy this row's text into the previous row's model.
        holder.row = row

        // rowHeight is in dp; for example rowHeight 44 at density 3.0 gives 132 pixels.
        holder.v0.layoutParams.height = (row.rowHeight * winDensity).toInt()
        // A name of "A" shows as "A:".
        holder.nameL.text = "${row.name}:"
        holder.textTF.hint = row.placeholder
        // A null district goes through newEditable and is written straight back into district by
        // the watcher.
        holder.textTF.setText(Editable.Factory.getInstance().newEditable(row.district))
        if (row.name == "联系方式") {
            // Set on each bind, so a recycled holder does not keep the phone type on another row.
            holder.textTF.inputType = InputType.TYPE_CLASS_PHONE
        } else {
            holder.textTF.inputType = InputType.TYPE_CLASS_TEXT
        }

        // Both branches set the visibility of imgV and v1, so a recycled holder never shows both
        // the image and the text field.
        when (row.typeValue) {
            0 -> {
                holder.imgV.visibility = View.GONE
                holder.v1.visibility = View.VISIBLE
                // Rows with isEditable false keep their text but cannot receive focus, so they cannot be
                // edited.
                holder.textTF.isFocusable = row.isEditable
                // Only a district exactly equal to "审核通过" turns green; any other status text,
                // including empty, is red.
                if (row.name == "状态") {
                    if (row.district == "审核通过") {
                        holder.textTF.setTextColor(Color.GREEN)
                    } else {
                        holder.textTF.setTextColor(Color.RED)
                    }
                } else {
                    // Every other row is reset to the default colour, so a recycled status row
                    // does not keep its green or red.
                    holder.textTF.setTextColor(currentActivity.resources.getColor(R.color.default_text_color))
                }
            }
            else -> {
                holder.imgV.visibility = View.VISIBLE
                holder.v1.visibility = View.GONE
                if (row.isEditable) {
                    // Set or cleared on each bind, so a recycled holder keeps no click handler from
                    // an earlier row.
                    holder.imgV.setOnClickListener {
                        // 选取图片
                        val adget = currentActivity as HLAdGet
                        // Assumes the current activity is an HLAdGet; the tapped row is stored in
                        // adInfo.current after selectImage returns.
                        adget.selectImage()
                        adget.adInfo.current = row
                    }
                } else {
                    holder.imgV.setOnClickListener(null)
                }

                // An empty district skips the Glide load.
                if (row.district!!.isNotEmpty()) {
                    Glide.with(holder.imgV).load(row.district).into(holder.imgV)
                }
            }
        }
    }

    /**
     * The count comes from the same items list that onBindViewHolder indexes, so a position is
     * always within range.
     */
    override fun getItemCount(): Int {
        return data.items.size
    }
}
