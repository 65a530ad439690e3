package app.http.api

/**
 * 空的标记接口
 */
interface ApiMarker
