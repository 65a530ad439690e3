/*
 * Holds one questionnaire result as immutable fields: identifier and text fields, eight
 * value/percent pairs with Float values and Int percents, a nested Description and a date.
 */
package com.belveza.box.bean

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any value
 * left out becomes an empty string, zero or an empty Description.
 */
data class Questionnaire(
    val type: String = "",
    val typecode: String = "",
    val id: String = "",
    val state: String = "",
    val typecontent: String = "",
    val prescriptname: String = "",
    val prescripttile: String = "",
    val prescriptcontent: String = "",
    val qixuvalue: Float = 0.0f,
    val qixupercent: Int = 0,
    val yangxuvalue: Float = 0.0f,
    val yangxupercent: Int = 0,
    val yinxuvalue: Float = 0.0f,
    val yinxupercent: Int = 0,
    val tanshivalue: Float = 0.0f,
    val tanshipercent: Int = 0,
    val shirevalue: Float = 0.0f,
    val shirepercent: Int = 0,
    val xueyuvalue: Float = 0.0f,
    val xueyupercent: Int = 0,
    val qiyuvalue: Float = 0.0f,
    val qiyupercent: Int = 0,
    val tebingvalue: Float = 0.0f,
    val tebingpercent: Int = 0,
    val constitution_obj: Description = Description(),
    val date: String = ""
) {
    class Description(
        val consticareful: String = "",
        val consticode: String = "",
        val constidescribe: String = "",
        val constiname: String = ""
    )
}
