package com.unity3d.ads.core.domain.capability

/**
 * Проверяет, доступен ли класс в текущем runtime приложения.
 *
 * [Class.forName] с `initialize = false` не инициализирует класс и безопасен в присутствии
 * corrupted-классов, которые бросают ошибки при static-инициализации.
 *
 * Возвращает `false` при отсутствии класса или при попытке завести corrupted-class.
 */
internal fun isClassResolvable(className: String): Boolean = runCatching {
    Class.forName(className, /* initialize = */ false, CapabilitiesChecker::class.java.classLoader)
}.isSuccess
