/*
 * Reads and writes JSON through the shared JacksonConfigurator.mapper. Fields holding 0 and 1 read
 * as booleans, integer codes read as enums, and unknown keys are ignored. Booleans are written
 * back as 1 and 0.
 */
package ru.talnotec.guest.core.model.talnotec.mapper

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talnotec.guest.core.model.talnotec.api.CommonDataResponse
import ru.talnotec.guest.core.model.talnotec.api.ResponseResult
import ru.talnotec.guest.core.model.talnotec.entity.PaymentType
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget

/**
 * Plain JUnit, without the Robolectric runner.
 */
class JacksonConfiguratorTest {

    /**
     * The brand object sits under "brand" yet is read as response.data; unknownField checks that
     * extra keys don't break reading.
     */
    private val brandPayload = """
        {"resultCode": 0, "resultInfo": "",
         "brand": {"date": 1700, "full": 1, "merchantAvailable": 1, "isBookingSupported": 0,
                   "restaurant": {"restaurantKey": 7, "name": "Pizza", "saleType": 2},
                   "menu": [{"id": 11, "name": "Margherita", "price": 450.5, "isGroup": 0}],
                   "deliveryPayTypes": [1, 3, 99],
                   "unknownField": "ignored"}}
    """

    @Test
    fun brandPayloadReadsIntegersAsBooleansAndEnums() {
        val response = JacksonConfigurator.mapper.readValue(brandPayload, CommonDataResponse::class.java)

        assertEquals(ResponseResult.SUCCESS, response.resultCode)
        assertTrue(response.isSuccess)
        val brand = response.data
        assertTrue(brand.full)
        assertTrue(brand.merchantAvailable)
        assertTrue("defaults to merchantAvailable", brand.nonDeliveryMerchantAvailable)
        assertFalse(brand.isBookingSupported)
        assertEquals(7L, brand.restaurant!!.restaurantKey)
        // The JSON key saleType, holding 2, reads into saleTarget as DELIVERY.
        assertEquals(SaleTarget.DELIVERY, brand.restaurant!!.saleTarget)
        // assertEquals uses BigDecimal.equals, so the scale of 450.5 must come through as well as
        // its value.
        assertEquals(BigDecimal("450.5"), brand.menu.single().price)
        assertFalse(brand.menu.single().isGroup)
        // an unknown code falls back as PaymentType.fromInt says
        assertEquals(listOf(PaymentType.CASH, PaymentType.CARD_IN_APP, PaymentType.CARD_IN_APP), brand.deliveryPayTypes)
    }

    @Test
    fun failureCodeAndBooleansWriteBackAsIntegers() {
        // BaseResponse is used for a body that carries no data.
        val failed = JacksonConfigurator.mapper.readValue(
            """{"resultCode": 32, "resultInfo": "Unknown restaurant"}""",
            ru.talnotec.guest.core.model.talnotec.api.BaseResponse::class.java
        )
        assertFalse(failed.isSuccess)
        assertEquals("Unknown restaurant", failed.resultInfo)
        // a code the app doesn't know, such as two error flags at once, is a failure too
        val unknown = JacksonConfigurator.mapper.readValue(
            """{"resultCode": 40}""",
            ru.talnotec.guest.core.model.talnotec.api.BaseResponse::class.java
        )
        // Code 40 still parses, and isSuccess is false for it.
        assertFalse(unknown.isSuccess)

        // A plain map of booleans is written as 1 and 0, so the integer form is set on the mapper
        // as a whole, not per field.
        val written = JacksonConfigurator.mapper.writeValueAsString(mapOf("flag" to true, "off" to false))
        assertEquals("""{"flag":1,"off":0}""", written)
    }
}
