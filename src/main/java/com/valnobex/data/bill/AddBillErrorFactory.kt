package com.valnobex.data.bill

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.valnobex.data.bill.responsebody.AddBillErrorResponseBody
import com.valnobex.domain.bill.model.BillModel
import retrofit2.HttpException

/**
 * Turns the HTTP errors of adding a bill into BillModel.ErrorType: 409 is a bill that already exists,
 * 400 carries the rejected fields in an AddBillErrorResponseBody. Anything else gives null.
 */
class AddBillErrorFactory(private val gson: Gson) {

    @Suppress("MagicNumber")
    fun create(exception: HttpException): BillModel.ErrorType? =
        when (exception.code()) {
            409 -> BillModel.ErrorType.DuplicatedBill
            // A 400 whose body is missing or not valid JSON gives null, so the caller rethrows it.
            400 -> parseErrorBody(exception)?.let { errorResponseBody ->
                BillModel.ErrorType.ApiValidation(errorResponseBody.errors.map { it.field })
            }
            else -> null
        }

    private fun parseErrorBody(exception: HttpException): AddBillErrorResponseBody? =
        try {
            // string() reads the error body to the end and closes it, so it can be read only once.
            exception.response()?.errorBody()?.string()
                ?.let { gson.fromJson(it, AddBillErrorResponseBody::class.java) }
        } catch (e: JsonParseException) {
            null
        }
}
