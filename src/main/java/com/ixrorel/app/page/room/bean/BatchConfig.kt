/*
 * Holds one batch option, a quantity with its title and subtitle, filled from JSON by Gson;
 * @Parcelize lets it be passed in a Bundle.
 */
package com.ixrorel.app.page.room.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BatchConfig(
    @field:SerializedName("quantity")
    val quantity: Int,
    @field:SerializedName("subtitle")
    val subtitle: String,
    @field:SerializedName("title")
    val title: String
) : Parcelable
