/*
 * Holds one compile-time constant: a complete JSON response document made of a brand object,
 * resultCode 0 and resultInfo "OK", where each non-empty brand collection holds a single sample
 * record.
 */
package ru.talnotec.guest.core.model.talnotec.mapper

/**
 * In this raw triple-quoted string, backslash sequences such as \" and \n in the restaurant
 * description stay literal, so a JSON parser reads them as escapes. A dollar sign followed by a
 * name would become a template and could stop this being const. Flags are 0/1 integers. Some
 * identifiers change type: restaurantKey is the number 165 inside restaurant but the string "165"
 * inside orders, and the news, tags and menuReviews ids are strings. The order's id matches
 * orderItems.orderId, and its clientId matches client.id.
 */
const val COMMON_DATA_JSON = """{
  "brand": {
    "date": "15212058735702",
    "full": 1,
    "apiVersion": 1.7,
    "stopList": [
      {
        "id": 2334,
        "rest": 0,
        "isActive": 1
      }
    ],
    "menuTypes": [
      {
        "id": 44,
        "code": 1,
        "name": "Основное",
        "isActive": 1
      }
    ],
    "specificities": [
      {
        "id": 584,
        "code": "6/1",
        "name": "Салат ланча",
        "isGroup": 1,
        "isOneInGroup": 1,
        "groupId": 583,
        "gravity": 0,
        "isRepeat": 0,
        "isCommon": 0,
        "isActive": 1,
        "price": 0
      }
    ],
    "restaurant": {
      "restaurantKey": 165,
      "name": "Петр I",
      "address": "Санкт-Петербург, Невский пр. 1",
      "phone": "+79000000000,000-00-00",
      "description": "В шапке меню отображать режим заказа \"Меню заведения\" и \"Меню на доставку\"\n\nУвеличить картинку блюда в списке\nУбрать описание блюда в списке\nКнопку \"Заказать\" подвинуть вверх\n\n<i>Итого по позиции сдвигаем вправо</i>\nКнопки - и +, итого выравниваем по bottom картинки\n\nУменьшить картинку в заказе\n\n<b>Масштабирование картинки блюда в списке как в iOS</b>\n\nПосле отправки позиции убрать кнопку \"Дополнениня\"\n\nИтого заказ справа\n\nДобавляем рекомендации в список позиций заказа\n\nУчитываем стоп-лист (как в эл. меню)\n\nКартинки новостей вписываем по ширине элемента, а высоту делаем с учетом пропорции картинки\n\nУбирать картинку новости если она не загружена или её нет\n\nПри переходе на новость другого заведения отображать диалог с подтверждением или как вариант показывать превью новости\n\nИконка телефона для кнопок-звонков в карточке заведения\n\nЕсли не пришли координаты, то не отображать карту\n\n",
      "currency": "RUB",
      "latitude": 59.929757,
      "longitude": 30.37358,
      "saleType": 3,
      "image": "http://media.example/test-talnotec2/111115_c19c4f80-ace1-11dd-b1f6-0011090312b3_00004?32",
      "socialNetworks": [],
      "deliveryBeginTime": 1521158400,
      "deliveryEndTime": 1521158400
    },
    "recommendations": [
      {
        "id": 95,
        "menuItemId": 2152,
        "recMenuItemId": 2331,
        "isActive": 1
      }
    ],
    "client": {
      "id": 1674,
      "code": "57",
      "name": "Ivan",
      "email": "client@mail.example",
      "discount": "",
      "bonuses": "",
      "bonusSum": 0,
      "accountSum": 0,
      "creditDepth": 0,
      "comment": "",
      "phone": "+79123456789",
      "birthday": "2000-01-01 00:00:00",
      "birthDate": 946684800,
      "addresses": "г.City, ул.Street, дом 1, подъезд 1, этаж 1, кв.1"
    },
    "orders": [
      {
        "id": "319aacd7-147a-4cb2-a007-d57fae345080",
        "code": 167,
        "visualCode": "000167",
        "status": 0,
        "date": 1516025877,
        "restaurantKey": "165",
        "deliveryStatus": 0,
        "clientId": 1674
      }
    ],
    "orderItems": [
      {
        "id": "e97e2c78-c459-4b92-acb3-4b8e2daa2e94",
        "menuId": 2269,
        "orderId": "319aacd7-147a-4cb2-a007-d57fae345080",
        "sort": 1,
        "price": 194.06,
        "count": 1,
        "total": 194.06,
        "guestCode": 1,
        "status": 30,
        "isActive": 1,
        "comment": "",
        "reason": ""
      }
    ],
    "orderSpecificities": [
      {
        "itemId": "faa34204-11b7-416f-aa42-828244574324",
        "specId": 2880,
        "sort": 1,
        "count": 1,
        "price": 194.06,
        "isActive": 1
      }
    ],
    "menu": [
      {
        "id": 2169,
        "code": "100146",
        "name": "Пицца",
        "sort": 0,
        "isGroup": 0,
        "groupId": 2146,
        "description": "Пицца (итал. pizza от итал. pizzicare — быть острым)",
        "specGroupId": 2877,
        "gravityMin": 3,
        "gravityMax": 6,
        "unit": "порц.",
        "isUnitsGroup": 0,
        "multiplicity": 1,
        "isInRoot": 0,
        "weight": "350",
        "isSeparatePos": 0,
        "isRequestQuantity": 0,
        "price": 400,
        "imageUrl": "http://media.example/test-talnotec2/123456_12b616f7-18fb-11e6-8279-8808094150df_00003?2",
        "previewUrl": "http://media.example/test-talnotec2/123456_12b616f7-18fb-11e6-8279-8808094150df_00001?2",
        "tags": [],
        "tagIds": [],
        "isActive": 1,
        "deliveryType": 1,
        "saleType": 1,
        "isDeliveryItem": 0,
        "priceFrom": 0,
        "priceTo": 0,
        "videoUrl": ""
      }
    ],
    "requestTypes": [
      {
        "id": 74,
        "name": "Вызов официанта",
        "parentId": "0",
        "isGroup": 0,
        "isActive": 1
      }
    ],
    "news": [
      {
        "id": "74",
        "title": "Тестовая новость",
        "description": "Описание\nРаз\nДва\nТри",
        "url": "https://yandex.ru",
        "imageUrl": "",
        "previewUrl": "",
        "date": "1503045783",
        "videoUrl": "",
        "isActive": 1
      }
    ],
    "supportLangs": [
      {
        "id": "29",
        "name": "eng",
        "isActive": 1
      }
    ],
    "logRules": {
      "saveLogLevel": 6,
      "sentLogLevel": 4,
      "userBehaviour": 1
    },
    "menuReviews": [
      {
        "id": "2323",
        "count": 1,
        "rating": 4,
        "summ": 4
      }
    ],
    "tags": [
      {
        "id": "46",
        "name": "вегетарианское",
        "isActive": 1,
        "promoTag": 0,
        "icon": ""
      }
    ],
    "emailRecoveryAvailable": 1,
    "merchantAvailable": 0,
    "isBookingSupported": 0
  },
  "resultCode": 0,
  "resultInfo": "OK"
}"""
