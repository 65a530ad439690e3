package com.belveza.box.http.response

/** A music service reply whose result is a T (MusicApi). */
class MusicResponse<T> : BaseResponse<T>()
