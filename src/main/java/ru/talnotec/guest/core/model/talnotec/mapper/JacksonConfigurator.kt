/*
 * Builds one shared ObjectMapper that writes booleans as the numbers 1 and 0, reads them back from
 * numbers or from true/false, maps objects through their fields alone, and tolerates unknown keys.
 * The mapper is created on the first use of the lazy property. warmUp uses it early by reading a
 * sample document into CommonData and writing the result back out, so construction and per-type
 * setup happen ahead of time. No call order is required, because any access to mapper builds it
 * first.
 */
package ru.talnotec.guest.core.model.talnotec.mapper

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import ru.talnotec.guest.core.model.talnotec.entity.CommonData

/**
 * A singleton, so the configured mapper exists once and every caller shares the same instance.
 */
object JacksonConfigurator {

    /**
     * Kotlin's default lazy mode is synchronized, so this block runs at most once, on the first
     * access from any thread, and later reads return the same instance. All configuration happens
     * before the mapper is handed out, and the block's last expression is its value.
     */
    val mapper by lazy {

        val mapper = ObjectMapper()

        // The module groups the custom boolean handlers so that one call registers them all; types
        // it does not cover keep Jackson's default handling.
        val fieldJavaModule = SimpleModule()

        // Neither handler keeps state, so one instance of each serves both the primitive and the
        // boxed registrations.
        val boolAsIntSerializer = BoolAsIntSerializer()
        val boolAsIntDeserializer = BoolAsIntDeserializer()

        // Registered for the primitive boolean and for the boxed Boolean that nullable fields use.
        fieldJavaModule.addSerializer(Boolean::class.javaPrimitiveType!!, boolAsIntSerializer)
        fieldJavaModule.addSerializer(Boolean::class.javaObjectType, boolAsIntSerializer)

        // Reading mirrors writing for either boolean type, so a value this mapper writes as 1 or 0
        // reads back as the same boolean.
        fieldJavaModule.addDeserializer(Boolean::class.javaPrimitiveType!!, boolAsIntDeserializer)
        fieldJavaModule.addDeserializer(Boolean::class.javaObjectType, boolAsIntDeserializer)

        // A module affects the mapper only once it is registered. That happens here, before the
        // lazy block returns, so the first readValue or writeValueAsString already uses integer
        // booleans.
        mapper.registerModule(fieldJavaModule)
        // The Kotlin module adds Jackson support for Kotlin classes, such as nullability and
        // default parameter values, when handlers are built for them.
        mapper.registerModule(KotlinModule.Builder().build())

        // Property discovery switches to fields only. Fields of any visibility, private ones
        // included, are read and written directly, while getters, setters, is-getters and creator
        // constructors are ignored. Names therefore come from field names as they stand, and a
        // computed property with only a getter and no backing field is never written.
        mapper.setVisibility(mapper.serializationConfig.defaultVisibilityChecker
                .withFieldVisibility(JsonAutoDetect.Visibility.ANY)
                .withGetterVisibility(JsonAutoDetect.Visibility.NONE)
                .withSetterVisibility(JsonAutoDetect.Visibility.NONE)
                .withCreatorVisibility(JsonAutoDetect.Visibility.NONE)
                .withIsGetterVisibility(JsonAutoDetect.Visibility.NONE)
        )

        // The same field-only rules are set again, starting from the deserialization config's
        // checker, so reading discovers the same fields as writing; keep both chains identical
        // when editing either one.
        mapper.setVisibility(mapper.deserializationConfig.defaultVisibilityChecker
                .withFieldVisibility(JsonAutoDetect.Visibility.ANY)
                .withGetterVisibility(JsonAutoDetect.Visibility.NONE)
                .withSetterVisibility(JsonAutoDetect.Visibility.NONE)
                .withCreatorVisibility(JsonAutoDetect.Visibility.NONE)
                .withIsGetterVisibility(JsonAutoDetect.Visibility.NONE)
        )

        // Input keys with no matching field are skipped instead of raising an exception, so extra
        // fields do not fail the whole read, and misspelled keys are silently ignored as well.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // A string that names no constant of the target enum falls back to that enum's
        // @JsonEnumDefaultValue constant; this takes effect only for enums that declare one.
        mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
        mapper
    }

    @Throws(JsonProcessingException::class)
    fun warmUp() {
        // The sample has one entry per list and covers varied value shapes: 1/0 flags, fractional
        // numbers, digit strings, nested objects, empty arrays, empty strings, escaped quotes and
        // newlines, HTML tags and non-Latin text. Keys missing from CommonData are dropped by the
        // unknown-property setting, but a value that cannot be converted to its field's type makes
        // the warm-up fail.
        val sample = "{\n" +
                "  \"brand\": {\n" +
                "    \"date\": \"15212058735702\",\n" +
                "    \"full\": 1,\n" +
                "    \"apiVersion\": 1.7,\n" +
                "    \"stopList\": [\n" +
                "      {\n" +
                "        \"id\": 2334,\n" +
                "        \"rest\": 0,\n" +
                "        \"isActive\": 1\n" +
                "      }\n" +
                "    ],\n" +
                "    \"menuTypes\": [\n" +
                "      {\n" +
                "        \"id\": 44,\n" +
                "        \"code\": 1,\n" +
                "        \"name\": \"Основное\",\n" +
                "        \"isActive\": 1\n" +
                "      }\n" +
                "    ],\n" +
                "    \"specificities\": [\n" +
                "      {\n" +
                "        \"id\": 584,\n" +
                "        \"code\": \"6/1\",\n" +
                "        \"name\": \"Салат ланча\",\n" +
                "        \"isGroup\": 1,\n" +
                "        \"isOneInGroup\": 1,\n" +
                "        \"groupId\": 583,\n" +
                "        \"gravity\": 0,\n" +
                "        \"isRepeat\": 0,\n" +
                "        \"isCommon\": 0,\n" +
                "        \"isActive\": 1,\n" +
                "        \"price\": 0\n" +
                "      }\n" +
                "    ],\n" +
                "    \"restaurant\": {\n" +
                "      \"restaurantKey\": 165,\n" +
                "      \"name\": \"Петр I\",\n" +
                "      \"address\": \"Санкт-Петербург, Невский пр. 1\",\n" +
                "      \"phone\": \"+70000000000,000-00-00\",\n" +
                "      \"description\": \"В шапке меню отображать режим заказа \\\"Меню заведения\\\" и \\\"Меню на доставку\\\"\\n\\nУвеличить картинку блюда в списке\\n" +
                "Убрать описание блюда в списке\\n" +
                "Кнопку \\\"Заказать\\\" подвинуть вверх\\n\\n<i>Итого по позиции сдвигаем вправо</i>\\n" +
                "Кнопки - и +, итого выравниваем по bottom картинки\\n\\nУменьшить картинку в заказе\\n\\n<b>Масштабирование картинки блюда в списке как в iOS</b>\\n\\n" +
                "После отправки позиции убрать кнопку \\\"Дополнениня\\\"\\n\\nИтого заказ справа\\n\\nДобавляем рекомендации в список позиций заказа\\n\\nУчитываем стоп-лист (как в эл. меню)\\n\\n" +
                "Картинки новостей вписываем по ширине элемента, а высоту делаем с учетом пропорции картинки\\n\\nУбирать картинку новости если она не загружена или её нет\\n\\n" +
                "При переходе на новость другого заведения отображать диалог с подтверждением или как вариант показывать превью новости\\n\\nИконка телефона для кнопок-звонков в карточке заведения\\n\\n" +
                "Если не пришли координаты, то не отображать карту\\n\\n\",\n" +
                "      \"currency\": \"RUB\",\n" +
                "      \"latitude\": 59.929757,\n" +
                "      \"longitude\": 30.37358,\n" +
                "      \"saleType\": 3,\n" +
                "      \"image\": \"http://files.example/test-talnotec2/111115_c19c4f80-ace1-11dd-b1f6-0011090312b3_00004?32\",\n" +
                "      \"socialNetworks\": [],\n" +
                "      \"deliveryBeginTime\": 1521158400,\n" +
                "      \"deliveryEndTime\": 1521158400\n" +
                "    },\n" +
                "    \"recommendations\": [\n" +
                "      {\n" +
                "        \"id\": 95,\n" +
                "        \"menuItemId\": 2152,\n" +
                "        \"recMenuItemId\": 2331,\n" +
                "        \"isActive\": 1\n" +
                "      }\n" +
                "    ],\n" +
                "    \"client\": {\n" +
                "      \"id\": 1674,\n" +
                "      \"code\": \"57\",\n" +
                "      \"name\": \"Test User\",\n" +
                "      \"email\": \"client@mail.example\",\n" +
                "      \"discount\": \"\",\n" +
                "      \"bonuses\": \"\",\n" +
                "      \"bonusSum\": 0,\n" +
                "      \"accountSum\": 0,\n" +
                "      \"creditDepth\": 0,\n" +
                "      \"comment\": \"\",\n" +
                "      \"phone\": \"+79123456789\",\n" +
                "      \"birthday\": \"2000-01-01 00:00:00\",\n" +
                "      \"birthDate\": 946684800,\n" +
                "      \"addresses\": \"г.City, ул.Street, дом 1, подъезд 1, этаж 1, кв.1\"\n" +
                "    },\n" +
                "    \"orders\": [\n" +
                "      {\n" +
                "        \"id\": \"319aacd7-147a-4cb2-a007-d57fae345080\",\n" +
                "        \"code\": 167,\n" +
                "        \"visualCode\": \"000167\",\n" +
                "        \"status\": 0,\n" +
                "        \"date\": 1516025877,\n" +
                "        \"restaurantKey\": \"165\",\n" +
                "        \"deliveryStatus\": 0,\n" +
                "        \"clientId\": 1674\n" +
                "      }\n" +
                "    ],\n" +
                "    \"orderItems\": [\n" +
                "      {\n" +
                "        \"id\": \"e97e2c78-c459-4b92-acb3-4b8e2daa2e94\",\n" +
                "        \"menuId\": 2269,\n" +
                "        \"orderId\": \"319aacd7-147a-4cb2-a007-d57fae345080\",\n" +
                "        \"sort\": 1,\n" +
                "        \"price\": 194.06,\n" +
                "        \"count\": 1,\n" +
                "        \"total\": 194.06,\n" +
                "        \"guestCode\": 1,\n" +
                "        \"status\": 30,\n" +
                "        \"isActive\": 1,\n" +
                "        \"comment\": \"\",\n" +
                "        \"reason\": \"\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"orderSpecificities\": [\n" +
                "      {\n" +
                "        \"itemId\": \"faa34204-11b7-416f-aa42-828244574324\",\n" +
                "        \"specId\": 2880,\n" +
                "        \"sort\": 1,\n" +
                "        \"count\": 1,\n" +
                "        \"price\": 194.06,\n" +
                "        \"isActive\": 1\n" +
                "      }\n" +
                "    ],\n" +
                "    \"menu\": [\n" +
                "      {\n" +
                "        \"id\": 2169,\n" +
                "        \"code\": \"100146\",\n" +
                "        \"name\": \"Пицца\",\n" +
                "        \"sort\": 0,\n" +
                "        \"isGroup\": 0,\n" +
                "        \"groupId\": 2146,\n" +
                "        \"description\": \"Пицца (итал. pizza от итал. pizzicare — быть острым)\",\n" +
                "        \"specGroupId\": 2877,\n" +
                "        \"gravityMin\": 3,\n" +
                "        \"gravityMax\": 6,\n" +
                "        \"unit\": \"порц.\",\n" +
                "        \"isUnitsGroup\": 0,\n" +
                "        \"multiplicity\": 1,\n" +
                "        \"isInRoot\": 0,\n" +
                "        \"weight\": \"350\",\n" +
                "        \"isSeparatePos\": 0,\n" +
                "        \"isRequestQuantity\": 0,\n" +
                "        \"price\": 400,\n" +
                "        \"imageUrl\": \"http://files.example/test-talnotec2/123456_12b616f7-18fb-11e6-8279-8808094150df_00003?2\",\n" +
                "        \"previewUrl\": \"http://files.example/test-talnotec2/123456_12b616f7-18fb-11e6-8279-8808094150df_00001?2\",\n" +
                "        \"tags\": [],\n" +
                "        \"tagIds\": [],\n" +
                "        \"isActive\": 1,\n" +
                "        \"deliveryType\": 1,\n" +
                "        \"saleType\": 1,\n" +
                "        \"isDeliveryItem\": 0,\n" +
                "        \"priceFrom\": 0,\n" +
                "        \"priceTo\": 0,\n" +
                "        \"videoUrl\": \"\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"requestTypes\": [\n" +
                "      {\n" +
                "        \"id\": 74,\n" +
                "        \"name\": \"Вызов официанта\",\n" +
                "        \"parentId\": \"0\",\n" +
                "        \"isGroup\": 0,\n" +
                "        \"isActive\": 1\n" +
                "      }\n" +
                "    ],\n" +
                "    \"news\": [\n" +
                "      {\n" +
                "        \"id\": \"74\",\n" +
                "        \"title\": \"Тестовая новость\",\n" +
                "        \"description\": \"Описание\\nРаз\\nДва\\nТри\",\n" +
                "        \"url\": \"https://yandex.ru\",\n" +
                "        \"imageUrl\": \"\",\n" +
                "        \"previewUrl\": \"\",\n" +
                "        \"date\": \"1503045783\",\n" +
                "        \"videoUrl\": \"\",\n" +
                "        \"isActive\": 1\n" +
                "      }\n" +
                "    ],\n" +
                "    \"supportLangs\": [\n" +
                "      {\n" +
                "        \"id\": \"29\",\n" +
                "        \"name\": \"eng\",\n" +
                "        \"isActive\": 1\n" +
                "      }\n" +
                "    ],\n" +
                "    \"logRules\": {\n" +
                "      \"saveLogLevel\": 6,\n" +
                "      \"sentLogLevel\": 4,\n" +
                "      \"userBehaviour\": 1\n" +
                "    },\n" +
                "    \"menuReviews\": [\n" +
                "      {\n" +
                "        \"id\": \"2323\",\n" +
                "        \"count\": 1,\n" +
                "        \"rating\": 4,\n" +
                "        \"summ\": 4\n" +
                "      }\n" +
                "    ],\n" +
                "    \"tags\": [\n" +
                "      {\n" +
                "        \"id\": \"46\",\n" +
                "        \"name\": \"вегетарианское\",\n" +
                "        \"isActive\": 1,\n" +
                "        \"promoTag\": 0,\n" +
                "        \"icon\": \"\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"emailRecoveryAvailable\": 1,\n" +
                "    \"merchantAvailable\": 0,\n" +
                "    \"isBookingSupported\": 0\n" +
                "  },\n" +
                "  \"resultCode\": 0,\n" +
                "  \"resultInfo\": \"OK\"\n" +
                "}"

        // When warmUp runs before any other use, this is the first access to mapper, so the
        // construction cost falls here; flags such as isActive go through BoolAsIntDeserializer
        // wherever the matching field is a boolean.
        val data = mapper.readValue(sample, CommonData::class.java)
        // The string is discarded. Writing walks the object just read, so every serializer,
        // BoolAsIntSerializer included, is built and cached, and boolean fields come out as 1 or 0
        // again.
        mapper.writeValueAsString(data)
    }
}
