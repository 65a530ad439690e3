/*
 * Gson-mapped tea entry with two grouping types; every field has a default, so each class can be
 * built with no arguments.
 */
package com.belveza.box.bean

import com.google.gson.annotations.SerializedName

/**
 * For shortAnswer and imageUrl, Gson also accepts the all-lowercase keys when reading.
 */
data class Tea(
    val id: String = "",
    val code: String = "",
    val teaCode: String = "",
    val tea: String = "",
    val sdescribe: String = "",
    val placeOfOrigin: String = "",

    @SerializedName(value = "shortAnswer", alternate = ["shortanswer"])
    val shortAnswer: String = "",
    val detailanswer: String = "",

    @SerializedName(value = "imageUrl", alternate = ["imageurl"])
    val imageUrl: String = "",

    val brewTime: String = "",  //冲泡时间
    val teaGram: String = "",   //茶量
) {
    /**
     * Nests recursively through categoryList, ending where that list is empty.
     */
    data class Category(
        val id: String = "",
        val name: String = "",
        val healthcode: String = "",
        val categoryList: List<Category> = emptyList()
    )

    /**
     * Pairs a category name with its list of Tea entries.
     */
    data class Alphabet(
        val categoryName: String = "",
        val teaList: List<Tea> = emptyList()
    )
}
