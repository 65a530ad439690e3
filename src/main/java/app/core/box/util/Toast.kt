package app.core.box.util

import app.util3.ToastUtils

/** Shows the text as a toast (ToastUtils.show). */
fun String.toast() = ToastUtils.show(this)
