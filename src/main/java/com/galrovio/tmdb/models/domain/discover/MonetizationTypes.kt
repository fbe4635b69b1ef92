/*
 * Holds which monetization kinds are selected plus an Operator, and turns the selection into a
 * query string by joining the selected names in a fixed order with the operator's separator.
 * Equality and hashing cover all six fields, so two instances with the same flags and operator
 * compare equal.
 */
package com.galrovio.tmdb.models.domain.discover

import androidx.compose.runtime.Immutable

@Immutable
class MonetizationTypes(
    val flatrate: Boolean, val free: Boolean, val ads: Boolean, val rent: Boolean, val buy: Boolean, val operator: Operator
) {
    /**
     * Default selection: only free and ads, joined with OR.
     */
    constructor() : this(
        flatrate = false,
        free = true,
        ads = true,
        rent = false,
        buy = false,
        operator = Operator.OR
    )

    /**
     * Keeps the five flags of types and replaces only the operator.
     */
    constructor(types: MonetizationTypes, operator: Operator) : this(
        types.flatrate, types.free, types.ads, types.rent, types.buy, operator
    )

    /**
     * Собирает выбранные типы монетизации в строку, разделённую разделителем оператора
     */
    fun toQueryString(): String {
        val del = operator.separator
        var result = ""
        if (flatrate) {
            result += "flatrate$del"
        }
        if (free) {
            result += "free$del"
        }
        if (ads) {
            result += "ads$del"
        }
        if (rent) {
            result += "rent$del"
        }
        if (buy) {
            result += "buy$del"
        }
        // Each name is appended with a trailing separator, so the last one is dropped here; with
        // free and ads set, the result is free, separator, ads. With nothing selected the result
        // is empty.
        result = result.removeSuffix(del)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonetizationTypes) return false

        if (flatrate != other.flatrate) return false
        if (free != other.free) return false
        if (ads != other.ads) return false
        if (rent != other.rent) return false
        if (buy != other.buy) return false
        if (operator != other.operator) return false

        return true
    }

    /**
     * Mixes the fields in the same order as equals, so equal instances get the same hash.
     */
    override fun hashCode(): Int {
        var result = flatrate.hashCode()
        result = 31 * result + free.hashCode()
        result = 31 * result + ads.hashCode()
        result = 31 * result + rent.hashCode()
        result = 31 * result + buy.hashCode()
        result = 31 * result + operator.hashCode()
        return result
    }

    override fun toString(): String {
        return "MonetizationTypes(flatrate=$flatrate, free=$free, ads=$ads, rent=$rent, buy=$buy, operator=$operator)"
    }

    companion object {
        /**
         * Every kind selected, joined with OR.
         */
        val ALL = MonetizationTypes(
            flatrate = true, free = true, ads = true, rent = true, buy = true, operator = Operator.OR
        )
    }
}
