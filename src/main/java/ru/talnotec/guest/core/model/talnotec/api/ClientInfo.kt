package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonProperty

class ClientInfo (
    var name: String = "", //Имя
    var email: String = "",
    var phone: String = "", // всегда передаем. Логин zug
    @JsonProperty ("birthDate")
    var birthday: Long? = null //можно не передавать
)
