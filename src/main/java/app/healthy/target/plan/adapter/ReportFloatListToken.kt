/*
 * A Gson type token that keeps the List<Float> generic type when parsing.
 */
package app.healthy.target.plan.adapter

import com.google.gson.reflect.TypeToken

class ReportFloatListToken :TypeToken<List<Float>>()
